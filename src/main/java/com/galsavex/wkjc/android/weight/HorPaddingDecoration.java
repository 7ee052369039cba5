/*
 * Adds a left gap before every item except adapter position 0, so in a horizontal list the gaps
 * appear only between neighbouring items.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.galsavex.wkjc.android.R;

public class HorPaddingDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    public HorPaddingDecoration(Context context) {
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        // This second assignment sets the stored width to 0.5dp in pixels, replacing the resource
        // value just read.
        dividerHeight = SizeUtils.dp2px(0.5f);
    }

    public HorPaddingDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only left is changed; the other edges keep the values from the superclass call.
        if (parent.getChildAdapterPosition(view) != 0)
            outRect.left = dividerHeight;

    }
}
