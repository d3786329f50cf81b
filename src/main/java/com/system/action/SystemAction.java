/*
 * Static helpers that vibrate the device and read the app's version code, each using the
 * application context held by BaseInstance's shared instance.
 */
package com.system.action;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.base.instance.BaseInstance;

public class SystemAction {



    /**
     * Kept so stopVibration can cancel the repeating pattern begun by startVibration; null until
     * that first call.
     */
    protected static Vibrator vibrator;

    public SystemAction() {

    }

    public static void vibration() {

        Vibrator v = (Vibrator) BaseInstance.sharedInstance().app.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(200);

    }

    public static void startVibration() {

        vibrator = (Vibrator) BaseInstance.sharedInstance().app.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern is 0 ms delay, 200 ms on, 0 ms off; repeat index 0 loops it until stopVibration
        // cancels.
        long[] pattern = {0, 200, 0};
        vibrator.vibrate(pattern, 0);

    }

    public static void stopVibration() {

        if (vibrator != null)
            vibrator.cancel();
    }

    public static int getAppVersion() {

        final Context cont = BaseInstance.sharedInstance().app;
        PackageInfo pInfo = null;
        try {
            pInfo = cont.getPackageManager().getPackageInfo(cont.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {

        }
        return pInfo.versionCode;
    }

}
