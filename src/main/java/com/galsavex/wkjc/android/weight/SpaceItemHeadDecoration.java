/*
 * Spaces grid items in a RecyclerView whose first item is a header, which is given no offsets.
 */
package com.galsavex.wkjc.android.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class SpaceItemHeadDecoration extends RecyclerView.ItemDecoration {
    private int space;//间距
    private int number;//几列

    public SpaceItemHeadDecoration(int space, int number) {
        this.space = space;
        this.number = number;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {

            return;
        }
        outRect.bottom = space;

        // Items whose layout position divides evenly by number get space on the left and 14dp on
        // the right; the others get 14dp on the left. With number 2, positions 2 and 4 take the
        // first form and positions 1 and 3 the second.
        if (parent.getChildLayoutPosition(view) % number == 0) {
            outRect.left = space;
            outRect.right = SizeUtils.dp2px(14);
        } else {
            outRect.left = SizeUtils.dp2px(14);
        }
    }

}
