/*
 * Shares a Play Store link for the app, either through Google+ or as a post on the user's Facebook
 * wall. The constructor creates the static FacebookService and login listener. shareFacebook runs
 * loginFacebook on the UI thread, a successful login triggers the post, and the post's result
 * listener shows a toast. The link is built from the package name that Localization reports.
 */
package com.torletor.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.base.instance.BaseInstance;
import com.facebook.FacebookService;
import com.google.android.gms.plus.PlusShare;
import com.cyriria.Localization;
import com.welsalin.samuraidefense.R;

public class SocialShare {

    protected static Activity app = null;

    /**
     * This field is static, so the most recent constructor call decides which service every share
     * uses.
     */
    protected static FacebookService facebook;

    public SocialShare(Activity _app) {
        SocialShare.app = _app;
        facebook = new FacebookService(app);

        listener = new FacebookService.FacebookLoginListener() {
            @Override
            public void onFacebookLoginSucceeded(String accessToken) {
                // Publishing waits for login to succeed, so the post and its toast run only from
                // this callback.
                facebook.publishMessage("https://play.google.com/store/apps/details?id=" + new Localization(BaseInstance.sharedInstance().app).getpackageName() , BaseInstance.sharedInstance().app.getString(R.string.app_name), new FacebookService.FacebookRequestResultListener() {
                    @Override
                    public void onRequestFinished(boolean success) {
                        Toast.makeText(app, "Share on your facebook  wall success", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFacebookLoginFailed() {
            }

            @Override
            public void onFacebookLoginCancelled() {
            }
        };
    }

    /**
     * Assigned only in the constructor, so loginFacebook needs an instance to have been built
     * first.
     */
    protected static FacebookService.FacebookLoginListener listener;

    public static void shareGooglePlus() {

        BaseInstance.sharedInstance().app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent shareIntent = new PlusShare.Builder(BaseInstance.sharedInstance().app).setType("text/plain")
                        .setText(BaseInstance.sharedInstance().app.getString(R.string.app_name))
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + new Localization(BaseInstance.sharedInstance().app).getpackageName())).getIntent();
                // Request code 0 tags the share dialog's result when it returns to the shared
                // activity's onActivityResult.
                BaseInstance.sharedInstance().app.startActivityForResult(shareIntent, 0);
            }
        });
    }

    public static void shareFacebook() {
        BaseInstance.sharedInstance().app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loginFacebook();
            }
        });

    }

    public static void loginFacebook() {
        facebook.login(BaseInstance.sharedInstance().app, listener);
    }
}
