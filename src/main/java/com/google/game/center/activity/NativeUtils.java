/*
 * Keeps a lazily created shared NativeUtils and a static reference to the running Cocos2dx
 * activity.
 */
package com.google.game.center.activity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeUtils
{
	public static NativeUtils instance;
	public static Cocos2dxActivity app;

	public static NativeUtils sharedInstance()
	{
		if(instance == null)
			instance = new NativeUtils();

		return instance;
	}
}
