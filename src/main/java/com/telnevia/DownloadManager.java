/*
 * Downloads files in the background and reports progress and the outcome to native code. Each call
 * starts its own AsyncTask. The background step streams the URL into a file made by
 * createRecyrciveDirectoyGetPath and publishes a percentage as each chunk arrives. It encodes its
 * outcome as "code,requestId", which onPostExecute parses. Progress and completion are forwarded
 * to DownloadManagerNeitive on the GL thread.
 */
package com.telnevia;

import android.os.AsyncTask;
import android.os.Handler;

import com.base.instance.BaseInstance;
import com.google.game.center.activity.NativeUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadManager {

	protected static Handler loadDataHandler;

	/**
	 * The request id travels as a String because the task's parameters are all Strings;
	 * onPostExecute parses it back.
	 */
	public static void downloadFIleFRromUrl(String conUrl, String saveFilepath,
			int requestId) {
		new DownloadFileFromURL().execute(conUrl, saveFilepath,
				String.valueOf(requestId));
	}

	public static String[] getStringSplit(String request) {
		return request.split(",");
	}

	static class DownloadFileFromURL extends AsyncTask<String, String, String> {

		String conUrl = null;
		String saveFilepath = null;
		String requestId = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			conUrl = params[0];
			saveFilepath = params[1];
			requestId = params[2];

			try {
				URL url = new URL(conUrl);

				URLConnection connection = url.openConnection();
				// Asks for an uncompressed body, so the reported content length describes raw
				// bytes.
				connection.setRequestProperty("Accept-Encoding", "identity");
				connection.connect();
				int lengthOfFile = connection.getContentLength();
				// An unknown length (-1) falls back to 800. A 2000-byte body then reports 250
				// percent at the end.
				lengthOfFile = (lengthOfFile > 0 ? lengthOfFile : 800);

				// The expected length also sets the buffer size.
				InputStream input = new BufferedInputStream(url.openStream(),
						lengthOfFile);

				File createFile = createRecyrciveDirectoyGetPath(saveFilepath);
				OutputStream output = new FileOutputStream(createFile);
				byte data[] = new byte[1024];

				long total = 0;
				int count = -1;

				while ((count = input.read(data)) != -1) {
					total += count;
					// total is a long so that total * 100 cannot overflow int on large files. For
					// example, 512 of 1024 bytes gives 50.
					int percent = (int) ((total * 100) / lengthOfFile);
					publishProgress(String.valueOf(requestId),
							String.valueOf(percent));

					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();

			} catch (Exception e) 
			{
				// Any failure, including a partly written file, reports the failConnection code
				// with the same request id.
				return NetworkResponses.failConnection.getValue() + "," + requestId;
			}

			return NetworkResponses.Success.getValue() + "," + requestId;
		}

		@Override
		protected void onProgressUpdate(final String... progress) {

			NativeUtils.sharedInstance();
			NativeUtils.app.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					DownloadManagerNeitive.setDownloadPercent(
							Integer.parseInt(progress[0]), Integer.parseInt(progress[1]));
				}
			});
		}

		@Override
		protected void onPostExecute(String result) {
			// Splits the "code,requestId" string built in doInBackground; both parts are parsed as
			// ints.
			String[] results = getStringSplit(result);

			final int resultCode =  Integer.parseInt(results[0]);
			final int resultRequestId = Integer.parseInt(results[1]);
			final boolean isSucceeded =  resultCode == NetworkResponses.Success.getValue();
			
		
			NativeUtils.sharedInstance();
			NativeUtils.app.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					DownloadManagerNeitive.setDownloadComplate(resultRequestId,  isSucceeded, resultCode);
				}
			});

		}

	}

	/**
	 * Like CreateFileMediator.createDirectoryAtPath, except the last segment is treated as a file.
	 * Every earlier segment is created as a directory if missing, then the last one is created
	 * empty if it does not exist. For example, filesDir + "/d/x.bin" makes files/d and the empty
	 * file files/d/x.bin. An existing last segment is returned as new File(currentPath).
	 */
	public static File createRecyrciveDirectoyGetPath(String currentPath)
	     throws Exception {

		File saveFile = null;
		BaseInstance.sharedInstance();
		String appPath = BaseInstance.app.getFilesDir()
				.getAbsolutePath().toString()
				+ File.separator;
		String arrayFolderPath = currentPath.replace(appPath, "");

		ArrayList<File> createFiles = new ArrayList<File>();
		BaseInstance.sharedInstance();
		File filesDir = new File(BaseInstance.app.getFilesDir()
				.getAbsoluteFile().toString());
		createFiles.add(filesDir);

		List<String> dirs = new ArrayList<String>(
				Arrays.asList(arrayFolderPath.split("/")));

		for (int i = 0; i < dirs.size(); i++) {
			File dir = createFiles.get(createFiles.size() - 1);
			String subDir = dirs.get(i);
			File subFile = new File(dir, subDir);
			createFiles.add(subFile);
		}

		for (int i = 0; i < createFiles.size(); i++) {
			if (i != createFiles.size() - 1) {
				if (!createFiles.get(i).exists()) {
					createFiles.get(i).mkdirs();
				}
			} else {
				if (!createFiles.get(i).exists()) {
					createFiles.get(i).createNewFile();
					saveFile = createFiles.get(i);
				} else {
					saveFile = new File(currentPath);

				}
				break;
			}
		}

		return saveFile;

	}

}
