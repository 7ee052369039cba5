package com.galsavex.wkjc.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.util.wechatshare.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat opens with the answer to a share. It hands the intent to the SDK, passes the
 * answer on to WXShare as its broadcast and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!App.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE).setPackage(getPackageName())
                .putExtra(WXShare.EXTRA_ERR_CODE, resp.errCode)
                .putExtra(WXShare.EXTRA_ERR_STR, resp.errStr));
        finish();
    }
}
