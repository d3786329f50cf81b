/*
 * Shows a list of other apps read from a JSON feed and opens the tapped one in the Play Store.
 * With a network present, onCreate either downloads the feed, when MoreAppTools.chekHours returns
 * true, or parses the copy saved at SAVE_FILE_PATH. A successful download overwrites that copy,
 * stores the time under TIME_SAVE_KEY and refreshes the list. The parsed entries live in the
 * static moreAppObjects list. The adapter displays that list and the click handler indexes it by
 * position, so all three must stay in step.
 */
package com.pelvitix.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnevia.NetworkResponses;
import com.welsalin.samuraidefense.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;

public class MoreAppActivity  extends Activity {

	protected static TextView internetError;
	/**
	 * Static, so it outlives this activity; the Done button clears it, and each load clears it
	 * before parsing.
	 */
	protected static ArrayList<MoreAppObject> moreAppObjects = new ArrayList<MoreAppObject>();
	protected static MoreAppCustomListAdapter moreAppAdapter;
	protected static Context CURRENT_CONTEXT;
	protected static ListView moreAppListView;
	protected static ProgressBar moreAppProgressBar;
	protected static String DOWNLOAD_FILE_URL = "https://www.config-host.example/config/MoreApps.json";
	protected static String MORE_APP = "/moreApp"; 
	protected static String JSON_NAME = "/moreApp.json"; //JsonFileName
	protected static String SAVE_FILE_PATH ; //Full path to the saved JSON file

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_app_activity);
		CURRENT_CONTEXT = this;

		// Resolves to filesDir + /moreApp/moreApp.json; the download writes here and the offline
		// branch reads from here.
		SAVE_FILE_PATH = 	new   StringBuilder()   
					      	.append(getFilesDir().getAbsoluteFile().toString())
					      	.append(MORE_APP)
					      	.append(JSON_NAME)
					      	.toString();
				
		moreAppListView = findViewById(R.id.more_app_list);
		moreAppAdapter = new MoreAppCustomListAdapter(this, moreAppObjects);
		moreAppListView.setAdapter(moreAppAdapter);
		moreAppProgressBar = findViewById(R.id.more_app_progerssbar);
		internetError = findViewById(R.id.more_app_internet_connection);
		TextView done = findViewById(R.id.more_app_done);
		
		if(done != null ) {
			done.setOnClickListener( new  View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Cleared before finishing so a later launch does not start with old entries.
					moreAppObjects.clear();
					finish();
					overridePendingTransition(0, R.anim.push_down_out);
					
				}
			});
		}
		// Without a network nothing is loaded, and only the error text is shown.
		if (MoreAppTools.haveNetworkConnection(CURRENT_CONTEXT)) { 
		
			if (MoreAppTools.chekHours(this)) {
		// Download the list from the server
				
		new DownloadFileFromURL().execute(DOWNLOAD_FILE_URL, SAVE_FILE_PATH);
		
			} else {
		// Get Data From Saved File
				moreAppProgressBar.setVisibility(View.GONE);
				// Any exception here, such as a missing saved file, is only logged and can leave
				// the list empty or partly filled.
				try {
					moreAppObjects.clear();
					MoreAppTools.parseJson(MoreAppTools.getJsonStringFromFile(SAVE_FILE_PATH, CURRENT_CONTEXT),moreAppObjects);
					MoreAppTools.chekApplicationInYourDevice(getApplicationContext(), moreAppObjects);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Binds a fresh adapter over the same list so the parsed entries are drawn.
				moreAppListView.setAdapter(new MoreAppCustomListAdapter((Activity) CURRENT_CONTEXT, moreAppObjects));
				}
		} else { 
			moreAppProgressBar.setVisibility(View.GONE);
			if(internetError!= null) { 
			internetError.setVisibility(View.VISIBLE);
			internetError.setText("Check Your Network Connection !");
			} 
		}
		moreAppListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
					
				// position maps straight into moreAppObjects because the adapter shows the same
				// list in the same order.
				MoreAppObject appOnItem = moreAppObjects.get(position);
				String appPackageName = appOnItem.PackageName ;
				 try {
						   // Tries the Play Store app's market: scheme first, then falls back to
						   // the web page when no activity handles it.
						   startActivity(new Intent(Intent.ACTION_VIEW, 
						   Uri.parse("market://details?id=" + appPackageName)));
						   } catch (ActivityNotFoundException anfe) {
						   startActivity(new Intent(Intent.ACTION_VIEW, 
						   Uri.parse("https://play.google.com/store/apps/details?id="
						   + appPackageName)));
						  }
				 }

					   });
	}

	/**
	 * An inner class, so it can call getApplicationContext() and reach the activity's static views
	 * directly.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		String conUrl = null;
		String saveFilepath = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected String doInBackground(String... stringParam) {

			try {

				conUrl = stringParam[0];
				saveFilepath = stringParam[1];

				URL url = new URL(conUrl);
				URLConnection connection = url.openConnection();

				connection.setRequestProperty("Accept-Encoding", "identity");
				connection.connect();
				int lengthOfFile = connection.getContentLength();

				if (lengthOfFile <= 0) {
					lengthOfFile = 800;
				}

				InputStream input = new BufferedInputStream(url.openStream(),
						lengthOfFile);
				StringBuilder jsonStringBuffer = new StringBuilder();

				((HttpURLConnection) connection).getResponseCode();

				File file = MoreAppTools.createRecyrciveDirectoyGetPath(
						saveFilepath, CURRENT_CONTEXT);
				OutputStream output = new FileOutputStream(file);

				byte data[] = new byte[1024];

				long total = 0;
				int count;
				// Each chunk is both written to the file and appended to the string that
				// onPostExecute parses.
				while ((count = input.read(data)) != -1) {
					total += count;

					jsonStringBuffer.append(new String(data, 0, count));

					int percentage = (int) ((total * 100) / lengthOfFile);
					publishProgress("" + percentage);
					output.write(data, 0, count);

				}
				// flushing output
				output.flush();
				// closing streams
				output.close();
				input.close();

				 return 	jsonStringBuffer.toString();
				
			} catch (Exception e) {
				// On failure, the failConnection code as text goes to onPostExecute as if it were
				// the body.
				return  String.valueOf(NetworkResponses.failConnection.getValue());
			}
		}

		protected void onProgressUpdate(String... progress) {
		}

		@Override
		protected void onPostExecute(String result) {
			
			try {
				moreAppObjects.clear();
				// If parsing throws JSONException, the error text is shown and TIME_SAVE_KEY keeps
				// its old value.
				MoreAppTools.parseJson(result, moreAppObjects);
				MoreAppTools.chekApplicationInYourDevice(getApplicationContext(), moreAppObjects);
				moreAppAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
						e.printStackTrace();
						internetError.setVisibility(View.VISIBLE);
						internetError.setText("Json Error Form Server");
						moreAppProgressBar.setVisibility(View.GONE);
						return;
			}		
			// Stored only after a successful parse.
			MoreAppTools.setStringForKey("TIME_SAVE_KEY", String.valueOf(System
					.currentTimeMillis()),CURRENT_CONTEXT);
			moreAppProgressBar.setVisibility(View.GONE);
		}
	};
}
