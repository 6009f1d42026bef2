/*
 * Provides a static lookup of any package's version code through the PackageManager.
 */
package ru.ps.astrology.ru.free;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionApplication extends Application
{
	public static int getVersionCode (Context context, String aPackageName)
	{
		PackageInfo packageInfo = null;
		
		try 
		{
			packageInfo = context.getPackageManager().getPackageInfo(aPackageName, 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		// An unknown package name leaves packageInfo null, so the method prints the stack trace
		// and returns 0.
		return (packageInfo != null) ? packageInfo.versionCode : 0;
	}
}
//end of class
