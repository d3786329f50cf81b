package com.google.game.center.activity;

import android.os.Build;

public class ConfigUtils {
	
	/**
	 * Whether to use Google Play Game Services or not.
	 */
	public static final boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;
	
	
	/**
	 * Whether to use cloud saves through Google Play.
	 */
	public static final boolean GOOGLE_PLAY_IN_CLOUD_SAVE = false;
	
	public static final boolean AD_MOB_DEBUG = false;
	
	public static final boolean USE_AD_MOB = false;
	
	/**
	 * If this option is set to true, it means that the ouya
	 * version of the game is being compiled.
	 */
	public static final boolean IS_OUYA_APP = false; 
	/**
	 * Returns false on Android 2.0, 2.1 and 2.2.
	 */
	public static boolean chekAplicationVersion() {
		
		if(Build.VERSION.RELEASE.startsWith("2.0") ||Build.VERSION.RELEASE.startsWith("2.1") || 
				Build.VERSION.RELEASE.startsWith("2.2") ){
			return false;
		}
			return true;	
	}
}
