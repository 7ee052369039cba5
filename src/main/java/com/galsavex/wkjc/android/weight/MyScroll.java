/*
 * A NestedScrollView that reports its vertical scroll offset to a ScrollViewListener in three
 * ways: from onScrollChanged, on every touch event, and by polling after the finger lifts. The
 * poll starts 30 ms after ACTION_UP and rechecks getScrollY every 5 ms for as long as it keeps
 * changing, so the offset is still reported while a fling settles. The listener can receive the
 * same value more than once.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyScroll extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;
    private MyScroll seSrcoll;
    private int scrollDistanceY;

    public MyScroll(Context context) {
        super(context);
    }

    public MyScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroll(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        seSrcoll = this;
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(t);
        }

    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Created without a Looper argument, this Handler uses the Looper of the thread that builds
     * the view.
     */
    private Handler handler = new Handler() {
        //每5ms判断一次滚动距离是否变化，直到滚动停止
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int scrollY = getScrollY();
                // Polling ends on the first check where the offset has not changed since the
                // previous report.
                if (scrollY != scrollDistanceY) {
                    scrollDistanceY = scrollY;
                    if (scrollViewListener != null) {
                        scrollViewListener.onScrollChanged(scrollDistanceY);
                    }
                    handler.sendEmptyMessageDelayed(1, 5);

                }
            }
        }

    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The first check comes 30 ms after the finger lifts, which gives a fling time to
                // start moving.
                handler.sendEmptyMessageDelayed(1, 30);
                break;
        }
        // The offset is refreshed on every touch event, so the poll compares against the latest
        // value seen.
        scrollDistanceY = getScrollY();
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(scrollDistanceY);
        }
        return super.onTouchEvent(ev);
    }
}
