/*
 * Runs SGet's work in a fixed order: reload the content, collect house data only when brediContent
 * is set, broadcast the content, then stop the service.
 */
package ru.ps.astrology.ru.free;

import android.content.Context;

class ServiceStartTask implements Runnable
{
	final SGet service;
	Context context = null;
	
	ServiceStartTask (SGet service, Context context)
	{
		this.service = service;
		this.context = context;
	}
	
	@Override
	public void run()
	{
		this.service.reloadContent();
		
		if (service.brediContent != null) service.collectHouseContent();
		
		service.doNothing();
		service.sendContentBroadcast();
		
		this.service.stopSelf();
	}
}
