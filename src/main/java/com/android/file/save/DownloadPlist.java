package com.android.file.save;

import android.app.Activity;

public class DownloadPlist {
	protected Activity activity;
	public DownloadPlist(Activity activity)
	{
		this.activity =activity;
	}
	public static void downloadPlist(String url) 
	{

	}
}
