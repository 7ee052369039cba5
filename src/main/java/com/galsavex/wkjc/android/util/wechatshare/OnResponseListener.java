package com.galsavex.wkjc.android.util.wechatshare;

/**
 * The outcome of a WeChat share started through WXShare.
 */
public interface OnResponseListener {
    void onSuccess();

    void onCancel();

    void onFail(String message);
}
