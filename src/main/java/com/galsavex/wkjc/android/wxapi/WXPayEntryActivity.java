package com.galsavex.wkjc.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.util.wechatshare.WXShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat opens with the answer to a payment. It hands the intent to the SDK, posts the
 * payment result code (0 paid, -1 error, -2 cancelled) as a WechatPayEvent for PayOrderActivity,
 * or a share's answer as WXShare's broadcast (through WXEntryActivity), and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that is not WeChat's answer is dropped.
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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventClass.WechatPayEvent(resp.errCode));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE).setPackage(getPackageName())
                    .putExtra(WXShare.EXTRA_ERR_CODE, resp.errCode)
                    .putExtra(WXShare.EXTRA_ERR_STR, resp.errStr));
        }
        finish();
    }
}
