/*
 * Sends Google Analytics events and screen views through one tracker, which the constructor
 * creates from the google_analytices_id string. Every static method posts its work to the stored
 * activity's UI thread. The constructor must therefore run first, or app and tracker are still
 * null.
 */
package com.google.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welsalin.samuraidefense.R;

public class GoogleAnalyticsApp {
	
	
  protected static Activity app;
  static GoogleAnalytics analytics = null;
  static Tracker tracker = null;
  
  public GoogleAnalyticsApp(Activity app) {
	  GoogleAnalyticsApp.app = app;
	  analytics = GoogleAnalytics.getInstance(GoogleAnalyticsApp.app);
	  tracker = analytics.newTracker(GoogleAnalyticsApp.app.getString(R.string.google_analytices_id));
  }
  
	 /**
	  * Each call becomes one event hit, with value sent as the event's numeric value.
	  */
	 public static void sendEvent(final String category,final String action,final String label,final long value){
		 
		 app.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 tracker.send(new HitBuilders.EventBuilder()
					.setCategory(category)
					.setAction(action)
					.setLabel(label)
					.setValue(value)
					.build()); 
			}
		}); 
	 }
	 
	 public static void sendView(final String appScreen){
	
			app.runOnUiThread(new Runnable() {			
				@Override
				public void run() {					
					tracker.setScreenName(appScreen);
					tracker.send(new HitBuilders.ScreenViewBuilder().build());
				}
			});		
	 }
	 
	 /**
	  * Sets how often queued hits are sent automatically, in seconds; dispatch() sends queued hits
	  * at once.
	  */
	 public static void setDispatchPeriod(final int time){
		 app.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GoogleAnalytics.getInstance(app).setLocalDispatchPeriod(time);				
			}
		});
		 
	 }
	 public static void dispatch(){
		 
		 app.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GoogleAnalytics.getInstance(app).dispatchLocalHits();			
			}
		});
		 
	 }
	 
}
