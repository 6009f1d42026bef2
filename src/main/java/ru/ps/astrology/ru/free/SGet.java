/*
 * Turns lists of numeric indices into display texts from string-array resources and broadcasts
 * them back. onStartCommand copies the request extras into the fields and then hands the service
 * to a background thread, so the other package-level methods read whatever the last start stored.
 * reloadContent needs lookingFor and valueList; collectHouseContent needs a non-null brediContent.
 * sendContentBroadcast attaches the house lists only when an element was sent.
 */
package ru.ps.astrology.ru.free;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import ru.ps.astrology.ids._BrediElLite;

public class SGet extends Service
{
	/**
	 * lookingFor indexes this table: 0 gives planets, 1 aspects, 2 houses; any other value throws
	 * in reloadContent.
	 */
	static final int[] KINDS = {R.array.planets, R.array.aspects, R.array.houses};
	
	int lookingFor = 0;
	ArrayList valueList = null;
	_BrediElLite brediContent = null;
	
	ArrayList<String> contentList = null;
	ArrayList<String> beginsHouses = null;
	ArrayList<String> currentsHouses = null;
	ArrayList<String> finishesHouses = null;
	
	@Override
	public IBinder onBind (Intent intent)
	{
		return null;
	}
	
	@Override
	public int onStartCommand (Intent intent, int flags, int startId)
	{
		Bundle extras = intent.getExtras();
		
		this.valueList = extras.getIntegerArrayList("TheValueArrayList");
		this.lookingFor = extras.getInt("WhatWeAreLookingFor", 0);
		this.brediContent = (_BrediElLite) extras.getSerializable("BrediContent");
		
		// START_NOT_STICKY keeps the system from restarting the service with a null intent after a
		// kill.
		new Thread (new ServiceStartTask (this, this)).start();
		return START_NOT_STICKY;
	}
	
	/**
	 * Each index picks the string at that position, in order, so indices 9, 0, 4 give items[9],
	 * items[0], items[4]; an empty list gives an empty result, and an out-of-range index throws.
	 */
	private ArrayList<String> texts (int arrayId, ArrayList indices)
	{
		String[] items = getResources().getStringArray(arrayId);
		ArrayList<String> al = new ArrayList<String> ();
		
		for (Object index : indices) al.add(items[(Integer) index]);
		
		return al;
	}
	
	void reloadContent ()
	{
		contentList = texts (KINDS[lookingFor], valueList);
	}
	
	void collectHouseContent ()
	{
		beginsHouses = texts (R.array.houses, brediContent.whereBeginsHouses());
		currentsHouses = texts (R.array.houses, brediContent.whereCurrentsHouses());
		finishesHouses = texts (R.array.houses, brediContent.whereFinishesHouses());
	}
	
	void doNothing ()
	{
	}
	
	void sendContentBroadcast ()
	{
		Intent out = new Intent ("ru.ps.astrology.CONTENT");
		
		out.putExtra("WhatWeAreLookingFor", lookingFor);
		out.putStringArrayListExtra("TheContentArrayList", contentList);
		
		// Without an element the house keys are left out entirely, not sent as null lists.
		if (brediContent != null)
		{
			out.putStringArrayListExtra("WhereBeginsHouses", beginsHouses);
			out.putStringArrayListExtra("WhereCurrentsHouses", currentsHouses);
			out.putStringArrayListExtra("WhereFinishesHouses", finishesHouses);
		}
		
		sendBroadcast(out);
	}
}
//end of class
