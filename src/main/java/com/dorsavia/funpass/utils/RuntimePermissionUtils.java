package com.dorsavia.funpass.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Run-time permission checks.
 */
public class RuntimePermissionUtils {

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission.
     */
    public static int checkPermission(Context context, String permission) {
        // Checks this app's own grant at this moment; the answer can change while the app runs.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
