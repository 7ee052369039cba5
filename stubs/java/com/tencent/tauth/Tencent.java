// Stand-in for the QQ SDK's Tencent (com.tencent.tauth, QQ share): the QQ app is not on this
// machine.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares to QQ and Qzone through the QQ app. That app is not installed here, so every share fails
 * at once and no QQ screen ever returns a result.
 */
public class Tencent {
    /** Error code of a share when the QQ app is missing. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "没有安装手机QQ", null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "没有安装手机QQ", null));
    }

    /**
     * Returns true when the result came from a QQ screen; none is ever opened here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Reads a QQ screen's result; none is ever opened here.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
