/*
 * Declares one native method that passes a button index to native code.
 */
package com.elririo.message;

public class AlertMessageHelperNative {

	public AlertMessageHelperNative() {
		
	}
	public static native void setMessageInfo(int buttonIndex);
}
