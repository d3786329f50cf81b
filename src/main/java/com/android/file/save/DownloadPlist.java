package com.android.file.save;

import android.app.Activity;
import android.net.Uri;

import com.base.instance.BaseInstance;
import com.telnevia.DownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
			File file = DownloadManager.createRecyrciveDirectoyGetPath(BaseInstance.app.getFilesDir().getAbsolutePath()
					+ File.separator + Uri.parse(url).getLastPathSegment());
			Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			input.close();
		} catch (Exception e) {
		}
	}
}
