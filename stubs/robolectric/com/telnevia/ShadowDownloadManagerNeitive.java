/*
 * Stand-in for the game's C++ callbacks of DownloadManagerNeitive, which cannot run here: a Robolectric
 * shadow that keeps what the game is told, as "percent <requestId> <percent>" and
 * "complete <requestId> <isSucceeded> <resultCode>".
 */
package com.telnevia;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DownloadManagerNeitive.class)
public class ShadowDownloadManagerNeitive {

	public static final List<String> told = new ArrayList<String>();

	@Implementation
	protected static void setDownloadPercent(int requestId, int percent) {
		told.add("percent " + requestId + " " + percent);
	}

	@Implementation
	protected static void setDownloadComplate(int requestId, boolean isSucceeded, int resultCode) {
		told.add("complete " + requestId + " " + isSucceeded + " " + resultCode);
	}
}
