/*
 * Stand-in for the game's C++ callback AlertMessageHelperNative.setMessageInfo, which cannot run here:
 * a Robolectric shadow that keeps each button index the game is told.
 */
package com.elririo.message;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AlertMessageHelperNative.class)
public class ShadowAlertMessageHelperNative {

	public static final List<Integer> buttonIndexes = new ArrayList<Integer>();

	@Implementation
	protected static void setMessageInfo(int buttonIndex) {
		buttonIndexes.add(buttonIndex);
	}
}
