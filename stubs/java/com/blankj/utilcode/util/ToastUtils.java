// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): toasts with a shared style.
package com.blankj.utilcode.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows one Toast at a time (a new one cancels the last), styled by the static setters.
 */
public final class ToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static int bgResource;
    private static Integer msgColor;
    private static int msgTextSize;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void setBgResource(int bgResource) {
        ToastUtils.bgResource = bgResource;
    }

    public static void setMsgColor(int msgColor) {
        ToastUtils.msgColor = msgColor;
    }

    /** Size in sp. */
    public static void setMsgTextSize(int msgTextSize) {
        ToastUtils.msgTextSize = msgTextSize;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Shows the toast at once on the calling thread, unlike the library, which posts it to the
     * main thread, so calls from other threads behave differently here.
     */
    private static void show(CharSequence text, int duration) {
        if (text == null) {
            text = "null";
        }
        if (toast != null) {
            toast.cancel();
        }
        Context context = Utils.getApp();
        toast = Toast.makeText(context, text, duration);
        TextView message = new TextView(context);
        message.setText(text);
        int padding = SizeUtils.dp2px(12);
        message.setPadding(padding, padding / 2, padding, padding / 2);
        if (bgResource != 0) {
            message.setBackgroundResource(bgResource);
        }
        if (msgColor != null) {
            message.setTextColor(msgColor);
        }
        if (msgTextSize > 0) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSize);
        }
        toast.setView(message);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
