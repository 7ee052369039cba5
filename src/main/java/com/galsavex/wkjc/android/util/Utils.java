package com.galsavex.wkjc.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galsavex.wkjc.android.view.activity.LoginActivity;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The app's small helpers: the login gate, md5, the clipboard and text formatting.
 */
public class Utils {

    /**
     * True when a token is stored. Otherwise it opens LoginActivity and returns false, so the
     * caller simply skips what needs a login.
     */
    public static boolean isLogin(Context context) {
        if (!TextUtils.isEmpty(SpHelper.getToken())) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts text on the clipboard; the caller tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * A distance in metres as shown beside a place: below 1000 in m, else in km with one decimal,
     * e.g. 350 -> "350m", 1530 -> "1.5km".
     */
    public static String distanceFormat(int meters) {
        if (meters < 1000) {
            return meters + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000f);
    }

    /**
     * Wraps an HTML fragment from the server into a page that fits the phone: viewport width,
     * images no wider than the screen.
     */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
