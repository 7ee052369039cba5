/*
 * Adds space above RecyclerView items whose adapter position is at least a threshold, leaving the
 * first items flush.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsavex.wkjc.android.R;

public class SimplePaddingTopDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private int length;

    /**
     * length stays 0 in this constructor, so every item gets the gap.
     */
    public SimplePaddingTopDecoration(Context context) {
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    /**
     * @param h 间距
     * @param i 从第几个碎片开始
     */
    public SimplePaddingTopDecoration(int h, int i) {
        dividerHeight = h;
        length = i;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For example, with (20, 2) positions 0 and 1 get a top offset of 0, and position 2 onward
        // get 20 px.
        if (parent.getChildAdapterPosition(view) < length) {
            outRect.top = 0;
        } else {
            outRect.top = dividerHeight;
        }
    }
}
