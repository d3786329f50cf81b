/*
 * Sends an event and a screen view through GoogleAnalyticsApp and reads them from the tracker's
 * hits list, then sets the dispatch period and dispatches. The GoogleAnalytics stub keeps one
 * shared instance, so the period set through the app is read back from getInstance(app).
 */
package com.google.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.welsalin.samuraidefense.SamuraiDefense;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsAppTest {

	@Test
	public void eventsAndViewsReachTheTrackerAndAreDispatched() {
		SamuraiDefense app = Robolectric.buildActivity(SamuraiDefense.class).setup().get();

		GoogleAnalyticsApp.sendEvent("Level", "Won", "Forest", 3);
		// The event value 3 is stored as the string "3" by the stub event builder.
		Map<String, String> hit = Map.of("category", "Level", "action", "Won", "label", "Forest", "value", "3");
		assertEquals(Collections.singletonList(hit), GoogleAnalyticsApp.tracker.hits);

		GoogleAnalyticsApp.sendView("Menu");
		// The screen name appears in the view hit because the stub tracker adds its current screen
		// name to each hit sent after the name is set.
		Map<String, String> view = Map.of("hitType", "screenview", "screenName", "Menu");
		assertEquals(List.of(hit, view), GoogleAnalyticsApp.tracker.hits);

		GoogleAnalyticsApp.setDispatchPeriod(30);
		assertEquals(30, GoogleAnalytics.getInstance(app).localDispatchPeriod);

		GoogleAnalyticsApp.dispatch();
		assertEquals(List.of(hit, view), GoogleAnalyticsApp.tracker.dispatched);
		// Dispatching moves both hits, in order, to dispatched and leaves hits empty.
		assertTrue(GoogleAnalyticsApp.tracker.hits.isEmpty());
	}
}
