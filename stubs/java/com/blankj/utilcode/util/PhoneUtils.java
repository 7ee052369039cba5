// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): phone calls.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with the number. */
    public static void call(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
