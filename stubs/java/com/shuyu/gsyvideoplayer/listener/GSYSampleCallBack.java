// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer.listener).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events with empty defaults. Nothing plays in the stand-in, so none is ever called.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
