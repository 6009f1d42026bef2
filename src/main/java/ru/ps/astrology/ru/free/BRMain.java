/*
 * Receives a broadcast that carries version numbers and a payload, and passes that payload on to
 * the SGet service when the versions agree. onReceive copies the extras into instance fields and
 * compares the sender's content version with this package's own version code. It then starts SGet,
 * shows a toast saying the service is already running, or asks the user to update. launchService
 * reads those same fields, so it must run only after onReceive has filled them.
 */
package ru.ps.astrology.ru.free;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;

import ru.ps.astrology.ids._BrediElLite;

public class BRMain extends BroadcastReceiver {
	
	int installedVersion = 0;
	int applicationVersion = 0;
	int contentVersion = 0;
	int lookingFor = 0;
	
	Context context = null;
	
	ArrayList valueList = new ArrayList ();
	_BrediElLite brediContent = null;
	
	Bundle extras = null;
	
	static SharedPreferences preferences = null;
	
	
	private void launchService ()
	{
		Intent in = new Intent (context, SGet.class);
		
		in.putExtra("VersionOfApplication", applicationVersion);
		// Sends this package's installed version code under the content-version key, rather than
		// the value that was received.
		in.putExtra("ContentApplicationVersion", installedVersion);
		in.putExtra("TheValueArrayList", valueList);
		in.putExtra("BrediContent", brediContent);
		in.putExtra("WhatWeAreLookingFor", lookingFor);
		
		context.startService(in);
	}
	
	private boolean isServiceRunning(Context context)
	{
		ActivityManager activityMan = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no limit on how many running services are listed, and a service
        // matches by its fully qualified class name.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityMan.getRunningServices(Integer.MAX_VALUE))
        	if ("ru.ps.astrology.ru.free.SGet".equals(serviceInfo.service.getClassName())) return true;
        return false;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		this.context = context;
		
		BRMain.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		
		extras = intent.getExtras();
		
		if (extras != null)
		{
			this.installedVersion = VersionApplication.getVersionCode(context, context.getPackageName());
			
			this.applicationVersion = extras.getInt("VersionOfApplication");
			this.contentVersion = extras.getInt("ContentApplicationVersion");
			this.valueList =  extras.getIntegerArrayList("TheValueArrayList");
			this.lookingFor = extras.getInt("WhatWeAreLookingFor", 0);
			this.brediContent = (_BrediElLite) extras.getSerializable("BrediContent");
		}
		
		// If there are no extras, both values keep their initial 0 on a new instance, so the check
		// passes and SGet starts with an empty list and null brediContent.
		if (contentVersion == installedVersion)
		{
			if (isServiceRunning(this.context) == false) launchService ();
			else Toast.makeText(context, "Service is already running", Toast.LENGTH_LONG).show();
			//end of if serviceRunning ...			
		}
		else Toast.makeText(context, "Your applications are out-of-date. Please, update them.", Toast.LENGTH_LONG).show();
	}
}
//end of class
