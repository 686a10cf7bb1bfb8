package com.dorsavia.funpass.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to the app's store page (to update or rate it).
 */
public class AppRate {

    /**
     * Opens the store app on this app's page; without a store app, the store's web page.
     */
    public static void navigateToPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens the installed store app. Without a handler the call throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                // Falls back to the web page. With neither a store nor a browser, it only logs and
                // returns.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException noBrowser) {
                Log.e("AppRate", "No store or browser for " + packageName);
            }
        }
    }
}
