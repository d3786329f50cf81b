/*
 * Shows an app icon or banner image in an ImageView, downloading it once into internal storage and
 * reusing the saved file afterwards. downloadImage builds the local path from the app's ID and the
 * URL's extension. If that file exists it decodes it at once; otherwise it starts
 * DownloadImageFromURL. The task streams the image to that path in the background and then, on the
 * UI thread, puts the bitmap into the view only if the view's tag still names the same app.
 */
package com.pelvitix.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloadManager {
	
	protected static String MORE_APP = "/moreApp/";
	protected static String MORE_APP_BANNER = "/moreApp/Banner/";
	protected static String FILE_EXSTENTION_PNG = ".png";
	protected static String FILE_EXSTENTION_JPEG = ".jpeg";
	protected static String FILE_EXSTENTION_JPG = ".jpg";
	
		public static void downloadImage(Context context,final MoreAppObject appObject,ImageView imageView,ProgressBar bar,String downloadUrl,boolean isBanner) {
		
			String fileSavepath = "";
			String imageFolder = "";
			if(isBanner){
				imageFolder  = MORE_APP_BANNER;
			} else {
				imageFolder  = MORE_APP;
			}
			// Picks the extension by substring match on the URL and defaults to .png. For example,
			// a URL ending in icon.jpeg for ID 7, outside banners, maps to filesDir +
			// /moreApp/7.jpeg.
			if(downloadUrl.contains(FILE_EXSTENTION_JPEG)) {
				fileSavepath =  new StringBuilder()
				.append(context
						.getFilesDir().getAbsolutePath())
				.append(imageFolder)
				.append(String.valueOf(appObject.ID))
				.append(FILE_EXSTENTION_JPEG).toString();
			} else if(downloadUrl.contains(FILE_EXSTENTION_JPG)) {
				fileSavepath =  new StringBuilder()
				.append(context
						.getFilesDir().getAbsolutePath())
				.append(imageFolder)
				.append(String.valueOf(appObject.ID))
				.append(FILE_EXSTENTION_JPG).toString();
			} else if(downloadUrl.contains(FILE_EXSTENTION_PNG)){
				fileSavepath =  new StringBuilder()
					.append(context
							.getFilesDir().getAbsolutePath())
					.append(imageFolder)
					.append(String.valueOf(appObject.ID))
					.append(FILE_EXSTENTION_PNG).toString();
				
			} else  {
				fileSavepath =  new StringBuilder()
				.append(context
						.getFilesDir().getAbsolutePath())
				.append(imageFolder)
				.append(String.valueOf(appObject.ID))
				.append(FILE_EXSTENTION_PNG).toString();
			
			}		
	
		File  file = new File(fileSavepath);
		// A saved file is decoded right away on the caller's thread, with no network access.
		if(file.exists()){			
			bar.setVisibility(View.GONE);
			imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
		} else {

			// The argument order must match the casts at the start of doInBackground.
			new DownloadImageFromURL().execute( fileSavepath,context,appObject,imageView,bar,downloadUrl);
		}
	}
	
	/**
	 * Fields are filled from the execute arguments in doInBackground and read again in
	 * onPostExecute on the UI thread.
	 */
	static class DownloadImageFromURL extends AsyncTask<Object, Object, Bitmap> {

		String saveFilepath = null;
		Context context = null;
		MoreAppObject appObject = null;
		ImageView imageView = null;
		ProgressBar progressBar = null;
		String downloadUrl = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Object... params) {

			try {

				saveFilepath = (String) params[0];
				context = (Context) params[1];
				appObject = (MoreAppObject) params[2];
				imageView = (ImageView) params[3];
				progressBar = (ProgressBar) params[4];
				downloadUrl = (String) params[5];

				URL url = new URL(downloadUrl);
				URLConnection connection = url.openConnection();
				connection.setRequestProperty("Accept-Encoding", "identity");
				connection.connect();
				// The length comes from this first connection, while the bytes are read from a
				// second stream opened by url.openStream().
				int lengthOfFile = connection.getContentLength();

				// With no reported length, 800 serves both as the buffer size and as the progress
				// divisor. For example, 1600 bytes read then give 200.
				if (lengthOfFile <= 0) {
					lengthOfFile = 800;
				}

				InputStream input = new BufferedInputStream(url.openStream(),
						lengthOfFile);

				File file = MoreAppTools.createRecyrciveDirectoyGetPath(
						saveFilepath, context);
				OutputStream output = new FileOutputStream(file);

				byte data[] = new byte[1024];

				long total = 0;
				int count;
				
				while ((count = input.read(data)) != -1) {
					total += count;

					int percentage = (int) ((total * 100) / lengthOfFile);
					publishProgress(percentage);
					output.write(data, 0, count);

				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();

			} catch (Exception e) {
				// Any failure removes the partial file, so the exists check in downloadImage
				// fetches it again next time instead of decoding a truncated image. null then
				// reaches onPostExecute.
				new File(saveFilepath).delete();
				return null;
			}
			// The bitmap is decoded from the saved file, not from the stream.
			return BitmapFactory.decodeFile(new File(saveFilepath).getAbsolutePath());
		}

		protected void onProgressUpdate(String... progress) {
		}

		/**
		 * After completing background task
		 * **/
		@Override
		protected void onPostExecute(Bitmap image) {
			if (imageView.getTag() != appObject) return; // the row now shows another app
			// hide the progress bar and show the downloaded image
			progressBar.setVisibility(View.GONE);
			// A null image from a failed download clears the view.
			imageView.setImageBitmap(image);
	}
};
	

}
