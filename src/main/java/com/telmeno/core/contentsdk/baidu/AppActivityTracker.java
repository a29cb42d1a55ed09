/*
 * Measures how long the ad SDK's AppActivity stays alive and reports that time as a statistics
 * event. onActivityCreated stores the creation time in a map, and onActivityDestroyed reads it
 * back, subtracts it from the current time and sends the difference through EventBuilder. The
 * config attached to the event comes from a static field that setConfig fills, so every tracker
 * instance shares it. The other lifecycle callbacks do no tracking.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.AppActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventBuilder;

final class AppActivityTracker implements Application.ActivityLifecycleCallbacks{

	/**
	 * Read only when an activity is destroyed, so the event carries whatever config was set most
	 * recently, not the one in place when the activity was created.
	 */
	private static ContentConfig config;
	public static void setConfig(ContentConfig config){
		long startTime = System.currentTimeMillis();
		AppActivityTracker.config =config;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Keyed by the AppActivity class name rather than by activity instance, so a second
	 * AppActivity created before the first is destroyed overwrites the stored start time.
	 */
	private final Map<String,Long> activityStartTimes = new HashMap<>();
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		long startTime = System.currentTimeMillis();
		// instanceof also matches subclasses of AppActivity, and all of them share the same map
		// key.
		if(activity instanceof AppActivity){
    	activityStartTimes.put(AppActivity.class.getName(),System.currentTimeMillis());
    }
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivityStarted(Activity activity) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivityResumed(Activity activity) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivityPaused(Activity activity) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivityStopped(Activity activity) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Override
    public void onActivityDestroyed(Activity activity) {
		long startTime = System.currentTimeMillis();
		// Report how long the ad activity stayed open
		if(activity instanceof AppActivity){
			Long startTime2 =  activityStartTimes.get(AppActivity.class.getName());
			// With no recorded creation, for example when the callbacks were registered after the
			// activity was created, the start falls back to 0, so the reported value is the whole
			// currentTimeMillis reading.
			if(startTime2 == null){
				startTime2 = 0L;
			}
			long endtime = System.currentTimeMillis();
			// The duration is destruction time minus creation time in milliseconds: created at
			// 1000 and destroyed at 4500 gives 3500. The map entry is not removed afterwards.
			EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.putContentConfig(config).put(StringDecoder.decode(new byte[]{}, new byte[]{}),Long.valueOf(endtime-startTime2)).trackStatistics();
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1692001323812L){
		System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
