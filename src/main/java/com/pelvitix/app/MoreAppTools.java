/*
 * Static helpers for a cached app list. They check connectivity, keep strings in the private
 * "MoreApp" preferences, and judge from a saved time whether the list is stale. They also parse a
 * JSON array into MoreAppObject entries and drop entries whose package is already installed. The
 * methods share state only through those preferences.
 */
package com.pelvitix.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppTools {

	protected static String PREFERENCES_NAME = "MoreApp";
	protected static long REFRESH_HOURS = 24; // the saved list is downloaded again after this many hours

	public static boolean haveNetworkConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, hence the check before
		// isConnected.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void setStringForKey(String key, String value, Context context) {
		preferences(context).edit().putString(key, value).apply();
	}

	/**
	 * True when nothing is saved or the limit has passed; 24 hours gives 24*60*60*1000 =
	 * 86,400,000 ms, computed as long because REFRESH_HOURS is long. A non-numeric saved value
	 * makes parseLong throw NumberFormatException.
	 */
	public static boolean chekHours(Context context) {
		String savedTime = preferences(context).getString("TIME_SAVE_KEY", null);
		return savedTime == null
				|| System.currentTimeMillis() - Long.parseLong(savedTime) > REFRESH_HOURS * 60 * 60 * 1000;
	}

	protected static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Appends to the list without clearing it; a missing or mistyped key throws JSONException, and
	 * the earlier elements stay added.
	 */
	public static void parseJson(String json, ArrayList<MoreAppObject> moreAppObjects) throws JSONException {
		JSONArray apps = new JSONArray(json);
		for (int i = 0; i < apps.length(); i++) {
			JSONObject app = apps.getJSONObject(i);
			MoreAppObject appObject = new MoreAppObject();
			appObject.ID = app.getInt("ID");
			appObject.Name = app.getString("Name");
			appObject.Icon = app.getString("Icon");
			appObject.Rate = (float) app.getDouble("Rate");
			appObject.RateCount = app.getInt("RateCount");
			appObject.PackageName = app.getString("PackageName");
			moreAppObjects.add(appObject);
		}
	}

	public static String getJsonStringFromFile(String path, Context context) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	/**
	 * Keeps only apps not installed here; NameNotFoundException means absent, so the entry stays.
	 * Removal goes through the iterator, avoiding ConcurrentModificationException.
	 */
	public static void chekApplicationInYourDevice(Context context, ArrayList<MoreAppObject> moreAppObjects) {
		PackageManager packageManager = context.getPackageManager();
		for (Iterator<MoreAppObject> iterator = moreAppObjects.iterator(); iterator.hasNext();) {
			try {
				packageManager.getPackageInfo(iterator.next().PackageName, 0);
				iterator.remove();
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	public static File createRecyrciveDirectoyGetPath(String path, Context context) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		// Does nothing if the file exists, so existing content is kept.
		file.createNewFile();
		return file;
	}
}
