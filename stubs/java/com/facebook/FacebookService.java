/*
 * Stand-in for the Facebook sign-in and publishing service (com.facebook.FacebookService), which cannot be
 * had here: login reports a successful login; publishMessage keeps what it published and reports success.
 */
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FacebookService {

	public interface FacebookLoginListener {
		void onFacebookLoginSucceeded(String accessToken);

		void onFacebookLoginFailed();

		void onFacebookLoginCancelled();
	}

	public interface FacebookRequestResultListener {
		void onRequestFinished(boolean success);
	}

	/** Each published message, as "message link". */
	public final List<String> published = new ArrayList<String>();

	public FacebookService(Activity activity) {
	}

	public void login(Activity activity, FacebookLoginListener listener) {
		listener.onFacebookLoginSucceeded(UUID.randomUUID().toString());
	}

	public void publishMessage(String link, String message, FacebookRequestResultListener listener) {
		published.add(message + " " + link);
		listener.onRequestFinished(true);
	}
}
