/*
 * Stand-in for Google Play services' analytics tracker, which cannot be had here: it keeps the hits it is sent,
 * with the screen name set before them, until they are dispatched.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

	public final String trackingId;
	public String screenName;
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	public final List<Map<String, String>> dispatched = new ArrayList<Map<String, String>>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit) {
		if (screenName != null)
			hit.put("screenName", screenName);
		hits.add(hit);
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}
}
