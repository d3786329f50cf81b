/*
 * Stand-in for Google Play services' analytics (com.google.android.gms.analytics), which cannot be had
 * here: one instance that makes trackers, keeps the dispatch period and dispatches the trackers' hits.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public final List<Tracker> trackers = new ArrayList<Tracker>();
	public int localDispatchPeriod;

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		Tracker tracker = new Tracker(trackingId);
		trackers.add(tracker);
		return tracker;
	}

	public void setLocalDispatchPeriod(int period) {
		localDispatchPeriod = period;
	}

	/**
	 * Only moves hits to dispatched; Play services sends them.
	 */
	public void dispatchLocalHits() {
		for (Tracker tracker : trackers) {
			tracker.dispatched.addAll(tracker.hits);
			tracker.hits.clear();
		}
	}
}
