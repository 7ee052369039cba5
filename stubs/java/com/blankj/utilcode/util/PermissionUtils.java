// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): runtime permissions.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Checks permissions against the app. There is no permission dialog here: a request is granted
 * at once and its callback told so.
 */
public final class PermissionUtils {
    private SimpleCallback callback;

    private PermissionUtils() {
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils();
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    /** Told whether the requested permissions were granted. */
    public interface SimpleCallback {

        void onGranted();

        void onDenied();
    }
}
