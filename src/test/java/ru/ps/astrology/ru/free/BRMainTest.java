/*
 * Robolectric tests play both sides of the exchange. request sends the broadcast that BRMain
 * handles, which either starts SGet or shows a toast. reply then starts the queued service by hand
 * and returns the first content broadcast, so request must come before reply. The tests share the
 * Robolectric application, whose shadow records the started services, broadcasts and toasts that
 * the assertions read.
 */
package ru.ps.astrology.ru.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.ps.astrology.ids._BrediElLite;

@RunWith(RobolectricTestRunner.class)
public class BRMainTest
{
	static Application app ()
	{
		return RuntimeEnvironment.getApplication();
	}
	
	/**
	 * Returns a mutable ArrayList because putIntegerArrayListExtra takes an ArrayList.
	 */
	static ArrayList<Integer> list (Integer... values)
	{
		return new ArrayList<Integer> (Arrays.asList(values));
	}
	
	/** Plays the astrology app: the request broadcast to BRMain. */
	static void request (int contentVersion, int kind, _BrediElLite element, Integer... values)
	{
		Intent in = new Intent (app(), BRMain.class);
		// The service intent must carry this value on, as requestComesBackAsTexts checks with 7.
		in.putExtra("VersionOfApplication", 7);
		in.putExtra("ContentApplicationVersion", contentVersion);
		in.putIntegerArrayListExtra("TheValueArrayList", list(values));
		in.putExtra("WhatWeAreLookingFor", kind);
		in.putExtra("BrediContent", element);
		app().sendBroadcast(in);
		ShadowLooper.idleMainLooper();
	}
	
	/** Does Android's part: starts the service that BRMain asked for, then waits for its reply. */
	static Intent reply () throws InterruptedException
	{
		// getNextStartedService consumes the intent BRMain queued, and startCommand runs
		// onStartCommand, which starts the worker thread.
		SGet service = Robolectric.buildService(SGet.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1).get();
		// Polls at most 200 times 50 ms, about ten seconds, for the service to record stopSelf,
		// then reads the broadcasts whatever the outcome.
		for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(50);
		for (Intent out : shadowOf(app()).getBroadcastIntents())
			if ("ru.ps.astrology.CONTENT".equals(out.getAction())) return out;
		return null;
	}
	
	static String[] items (int arrayId)
	{
		return app().getResources().getStringArray(arrayId);
	}
	
	@Test
	public void requestComesBackAsTexts () throws Exception
	{
		// Kind 0 selects planets, so values 9, 0, 4 must come back as planets[9], planets[0],
		// planets[4]; the expected house texts follow the element's where-lists.
		request (1, 0, new _BrediElLite (0, 4, 2, 3, 11, 6, list(9, 0), list(5)), 9, 0, 4);
		// peek leaves the intent queued, so reply can still take it.
		assertEquals(7, shadowOf(app()).peekNextStartedService().getIntExtra("VersionOfApplication", 0));
		Intent out = reply ();
		String[] planets = items (R.array.planets), houses = items (R.array.houses);
		assertEquals(0, out.getIntExtra("WhatWeAreLookingFor", -1));
		assertEquals(Arrays.asList(planets[9], planets[0], planets[4]), out.getStringArrayListExtra("TheContentArrayList"));
		assertEquals(Arrays.asList(houses[3], houses[11]), out.getStringArrayListExtra("WhereBeginsHouses"));
		assertEquals(Arrays.asList(houses[6]), out.getStringArrayListExtra("WhereCurrentsHouses"));
		assertEquals(Arrays.asList(houses[9], houses[0], houses[5]), out.getStringArrayListExtra("WhereFinishesHouses"));
	}
	
	@Test
	public void requestWithoutElementGetsNoHouses () throws Exception
	{
		// Kind 1 selects aspects, and the null element means the reply carries no house keys.
		request (1, 1, null, 4, 2);
		Intent out = reply ();
		String[] aspects = items (R.array.aspects);
		assertEquals(Arrays.asList(aspects[4], aspects[2]), out.getStringArrayListExtra("TheContentArrayList"));
		assertFalse(out.hasExtra("WhereBeginsHouses"));
	}
	
	@Test
	public void otherContentVersionIsRefused ()
	{
		// Content version 1 passes in the other tests; version 2 ends in the update toast and
		// starts no service.
		request (2, 0, null, 0);
		assertEquals("Your applications are out-of-date. Please, update them.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedService());
	}
	
	@Test
	public void runningServiceIsNotStartedAgain ()
	{
		// Reporting SGet as already running makes BRMain refuse with a toast instead of starting
		// it.
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo ();
		info.service = new ComponentName (app(), SGet.class);
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
		request (1, 0, null, 0);
		assertEquals("Service is already running", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedService());
	}
	
	@Test
	public void versionCodeComesFromPackage ()
	{
		assertEquals(1, VersionApplication.getVersionCode(app(), app().getPackageName()));
		// An unknown package yields 0 instead of throwing.
		assertEquals(0, VersionApplication.getVersionCode(app(), "no.such.package"));
	}
}
