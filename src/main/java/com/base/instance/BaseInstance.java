/*
 * Keeps the app's context and activity in static fields, and configure builds one
 * GoogleAnalyticsApp, ADSHelper, SocialShare and SentOption object, handing each that activity.
 */
package com.base.instance;

import android.app.Activity;
import android.content.Context;

import com.google.ads.ADSHelper;
import com.google.analytics.GoogleAnalyticsApp;
import com.taltenor.option.SentOption;
import com.torletor.share.SocialShare;

public class BaseInstance
{
	public static BaseInstance instance;
	public static Context context;
	public static Activity app;
	
	public static BaseInstance sharedInstance()
	{
		if(instance == null)
			instance = new BaseInstance();
		
		return instance;
	}
	
	public static void configure(Context context)
	{
		BaseInstance.context = 	context;
		// The context passed in must be an Activity, or this cast throws ClassCastException before
		// any helper is built.
		app = (Activity) BaseInstance.context;

		BaseInstance.sharedInstance();
		new GoogleAnalyticsApp(app);
		
		BaseInstance.sharedInstance();
		new ADSHelper(app);
	
		BaseInstance.sharedInstance();
		new SocialShare(app);
	
		BaseInstance.sharedInstance();
		new SentOption(app);
	}
	
}
