package com.galsavex.wkjc.android.util.wechatshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galsavex.wkjc.android.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares a web page to WeChat through the WeChat SDK (App.mWxApi). WeChat's answer to a share is
 * handed to the app's wxapi.WXEntryActivity, which passes it on as a broadcast
 * (ACTION_SHARE_RESPONSE with the BaseResp errCode and errStr); the receiver set up by register()
 * turns it into a listener call. When the SDK refuses the request (WeChat missing) the listener
 * gets onFail at once.
 */
public class WXShare {
    public static final String ACTION_SHARE_RESPONSE = "com.galsavex.wkjc.android.WX_SHARE_RESPONSE";
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_ERR_STR = "errStr";

    private final Context context;
    private OnResponseListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                return;
            }
            int code = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (code == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                String s = intent.getStringExtra(EXTRA_ERR_STR);
                listener.onFail(s == null ? "分享失败" : s);
            }
        }
    };

    public WXShare(Context context) {
        this.context = context;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Starts listening for share answers.
     */
    public void register() {
        context.registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
    }

    /**
     * Stops listening for share answers.
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    /**
     * Shares url with its title and description; imageUrl gives the 150x150 thumbnail (left out if
     * it cannot be loaded). scene 0 sends to a friend, 1 to Moments.
     */
    public void shareUrlToWx(String url, String title, String description, String imageUrl, final int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Glide.with(context).load(imageUrl).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                msg.setThumbImage(bitmap);
                send(msg, scene);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                send(msg, scene);
            }
        });
    }

    private void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (!App.mWxApi.sendReq(req) && listener != null) {
            listener.onFail("分享失败，请确认已安装微信");
        }
    }
}
