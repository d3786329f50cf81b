/*
 * Gives static access to app resources and storage: it looks up a string resource by name, returns
 * the package name, and returns a Levels folder on external storage, creating it if absent.
 * Lookups go through BaseInstance.app, not through the context stored by the constructor.
 */
package com.cyriria;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.base.instance.BaseInstance;

import java.io.File;

public class Localization {
protected static Context context;

	public Localization(Context context) {
		Localization.context = context;
	}

	/**
	 * getIdentifier returns 0 for an unknown name, and getString then throws
	 * Resources.NotFoundException.
	 */
	public static String getStringResourceByName(String keyString) {
		BaseInstance.sharedInstance();
		String packageName = BaseInstance.app.getPackageName();
		BaseInstance.sharedInstance();
		int resId = BaseInstance.app.getResources().getIdentifier(keyString,
				"string", packageName);
		BaseInstance.sharedInstance();
		return BaseInstance.app.getString(resId);
	}

	public static String getpackageName() {

		BaseInstance.sharedInstance();
		return BaseInstance.app.getPackageName();
	}

	public static String getLevelPath() {

		// Stays empty if building the File or reading storage throws; a failed mkdir still returns
		// the path.
		String path = "";
		try {
			File newDirectory = new File(Environment
					.getExternalStorageDirectory() + "/Levels");
			if (!newDirectory.exists()) {
				if (newDirectory.mkdir()) {
					Log.d("File Name", newDirectory.getPath()
							+ " directory created");
				}
			}
			path = newDirectory.getPath();

		} catch (Exception e) {
		}
		return path;

	}

}
