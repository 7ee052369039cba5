package com.galsavex.wkjc.android.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even grid spacing: space below every item and space shared out between the number columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;//间距
    private int number;//几列

    public SpaceItemDecoration(int space, int number) {
        this.space = space;
        this.number = number;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column c gets c/number of the space on its left and the rest of its share on its right,
        // so every gap between two columns is space wide.
        int column = parent.getChildLayoutPosition(view) % number;
        outRect.left = column * space / number;
        outRect.right = space - (column + 1) * space / number;
        outRect.bottom = space;
    }
}
