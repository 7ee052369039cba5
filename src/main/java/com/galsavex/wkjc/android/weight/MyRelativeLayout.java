/*
 * A RelativeLayout that watches every touch passing down to its children and posts HomeFloatView
 * events on EventBus to hide or show a floating view. A vertical move of more than 30 pixels
 * between two events hides it. An up or cancel while it is hidden schedules a show one second
 * later. A new press within that second removes the pending show. isShowFloatImage keeps the hide
 * event from being posted repeatedly.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galsavex.wkjc.android.event.EventClass;

import org.greenrobot.eventbus.EventBus;

public class MyRelativeLayout extends RelativeLayout {
    /**
     * 是否展示首页悬浮View
     */
    private boolean isShowFloatImage = true;
    /**
     * 手指抬起的时间
     */
    private long upTime;
    /**
     * 手指上一次触摸的Y值
     */
    private float startY;


    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press less than a second after release means the delayed show may still be
                // pending, so it is removed before it runs.
                if (System.currentTimeMillis() - upTime < 1000) {
                    //手指没隔一秒按下，移除延时事件，防止出现手指按下后自动显示首页悬浮界面
                    removeCallbacks(runnable);
                }
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // startY is updated on every move, so the 30-pixel check is per event, not for the
                // whole drag: a slow drag of 10 pixels per event never hides the view.
                if (Math.abs(startY - event.getY()) > 30 && isShowFloatImage) {
                    //滑动距离超过30且悬浮界面正在展示时
                    //隐藏首页悬浮界面
                    isShowFloatImage = false;
                    EventBus.getDefault().post(new EventClass.HomeFloatView(false));
                }
                startY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so a gesture taken over by a parent or child still
                // schedules the view to come back.
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    postDelayed(runnable, 1000);
                }
                Log.e("tyx", "手势被拦截");
                break;
            case MotionEvent.ACTION_UP:

                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    postDelayed(runnable, 1000);
                }
                break;
        }
        // The event always goes on to the normal dispatch, so children keep receiving touches.
        return super.dispatchTouchEvent(event);
    }

    //显示悬浮界面的延时事件
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //显示首页悬浮界面
            isShowFloatImage = true;
            EventBus.getDefault().post(new EventClass.HomeFloatView(true));
        }
    };
}
