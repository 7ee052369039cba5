/*
 * An app bar layout that takes over vertical drags from its children and reports its own scroll
 * changes. A drag whose raw Y moves more than the touch slop from the press point is intercepted,
 * so children get a cancel and the bar handles the rest of the gesture. Scroll changes go to the
 * registered ScrollInterface before the superclass handles them.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyAppbar extends AppBarLayout {
    private ScrollInterface scrollInterface;
    /**
     * The platform's touch slop scaled for the screen density, in pixels.
     */
    private int mTouchSlop;
    private int downX, downY;

    public MyAppbar(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 首先拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // ACTION_MOVE compares against downY from the latest ACTION_DOWN, so the drag is
            // measured from the press point, not from the last move.
            case MotionEvent.ACTION_MOVE: {
                int y = (int) ev.getRawY();
                // Returning true steals the gesture, so further moves come to this layout and the
                // child gets a cancel.
                if (Math.abs(y - downY) > mTouchSlop) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollInterface != null) {
            scrollInterface.onScrollChange(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null stops the forwarding.
     */
    public void setOnScrollChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    //定义一个滚动变化监听接口
    public interface ScrollInterface {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
