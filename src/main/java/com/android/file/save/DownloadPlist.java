/*
 * Fetches the whole body of a URL into memory and writes it to the app's files directory under the
 * URL's last path segment. DownloadManager's path helper creates the directories and the target
 * file before the bytes are written.
 */
package com.android.file.save;

import android.app.Activity;
import android.net.Uri;

import com.base.instance.BaseInstance;
import com.telnevia.DownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class DownloadPlist {
	protected Activity activity;
	public DownloadPlist(Activity activity)
	{
		this.activity =activity;
	}
	public static void downloadPlist(String url) 
	{
		try {
			InputStream input = new URL(url).openStream();
			byte[] plist = input.readAllBytes(); // read whole first, so a broken download leaves the saved file as it was
			input.close();
			File file = DownloadManager.createRecyrciveDirectoyGetPath(BaseInstance.app.getFilesDir().getAbsolutePath()
					+ File.separator + Uri.parse(url).getLastPathSegment());
			Files.write(file.toPath(), plist);
		} catch (Exception e) {
		}
	}
}
