/*
 * Spaces RecyclerView items in rows of number columns. Each item gets space below it. A
 * column-start item gets a 14dp left margin; any other item gets space on its left and 14dp on its
 * right.
 */
package com.galsavex.wkjc.android.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int number;

    public GoodsItemDecoration(int space, int number) {
        super();
        this.space = space;
        this.number = number;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // With number 2, layout positions 0, 2, 4 start a row and 1, 3, 5 take the right-side
        // offsets.
        if (parent.getChildLayoutPosition(view) % number == 0) {
            outRect.left = SizeUtils.dp2px(14);
        } else {
            outRect.left = space;
            outRect.right = SizeUtils.dp2px(14);
        }
    }
}
