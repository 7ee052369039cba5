package com.galsavex.wkjc.android.wxapi;

/**
 * The screen WeChat opens with the answer to a share; WXPayEntryActivity's handling passes it on
 * to WXShare.
 */
public class WXEntryActivity extends WXPayEntryActivity {
}
