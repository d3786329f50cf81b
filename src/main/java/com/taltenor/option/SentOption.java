/*
 * Launches external apps from the game: an email chooser with a prefilled subject and body, and a
 * URL viewer. The viewer sends one particular page URL to the installed Facebook app when it can,
 * and sends every other URL to the default ACTION_VIEW handler. Activity launches go through the
 * shared BaseInstance activity, while string lookups use the static activity stored by the
 * constructor, so an instance must be created before sendEmail is called.
 */
package com.taltenor.option;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.base.instance.BaseInstance;
import com.welsalin.samuraidefense.R;

public class SentOption {

    /**
     * Shared by all instances, and each construction overwrites it.
     */
    protected static Activity app = null;

    public SentOption(Activity _app) {
        SentOption.app = _app;
    }

    /**
     * The empty recipient array leaves the To field blank, and setPackage limits the handler to
     * that single mail package before the chooser wraps the intent.
     */
    public static void sendEmail() {
        BaseInstance.sharedInstance().app.runOnUiThread(new Runnable() {
            public void run() {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setPackage("com.google.android.gm");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[0]);
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, app.getString(R.string.email_title));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, app.getString(R.string.email_text));
                emailIntent.setType("message/rfc822");
                BaseInstance.sharedInstance().app.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            }
        });
    }

    public static void openUrl(final String url) {

        // A null or empty URL does nothing.
        if (url != null && !url.equals("")) {
            Log.d("OpenUrl Path = ", url);
            final String facebookPagePrefix = "https://www.facebook.com/pages/Example-Studio/";
            // Removing the page prefix leaves only the trailing id when the URL starts with that
            // prefix; any other URL stays unchanged and so fails the comparison below.
            String facebookId = url.replace(facebookPagePrefix, "");
            if (facebookId.equalsIgnoreCase("0000000000000000")) {
                try {
                    // getPackageInfo throws NameNotFoundException when the Facebook app is absent,
                    // which sends control to the catch block that opens the plain URL.
                    int versionCode = BaseInstance.sharedInstance().app.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    Uri uri;
                    // Installs at or above this version code get a facewebmodal link that wraps
                    // the full URL, while older installs get a page link built from the id.
                    if (versionCode >= 3002850) {
                        uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                    }
                    else {
                        uri = Uri.parse("fb://page/" + facebookId);
                    }
                    BaseInstance.sharedInstance().app.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                }
                catch (PackageManager.NameNotFoundException e) {
                    BaseInstance.sharedInstance().app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
            else {
                BaseInstance.sharedInstance().app.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BaseInstance.sharedInstance().app.startActivity(browserIntent);
                    }
                });
            }
        }
    }

}
