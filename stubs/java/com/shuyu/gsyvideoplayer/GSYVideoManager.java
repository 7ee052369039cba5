// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): no video renderer here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * Player manager. The stand-in never opens a full-screen window, so there is none to leave.
 */
public class GSYVideoManager {

    /**
     * Returns true when it closed a full-screen video window; the stand-in never opens one.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
