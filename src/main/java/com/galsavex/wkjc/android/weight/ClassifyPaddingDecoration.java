/*
 * Adds spacing on the right and bottom of every RecyclerView item, so neighbouring cells are
 * separated by a gap of that many pixels.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.galsavex.wkjc.android.R;

public class ClassifyPaddingDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;

    /**
     * The offset this constructor leaves in place is half a dp converted to pixels.
     */
    public ClassifyPaddingDecoration(Context context) {
        this.dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        this.dividerHeight = SizeUtils.dp2px(0.5f);
    }

    /**
     * Takes the gap directly in pixels, with no density conversion.
     */
    public ClassifyPaddingDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Left and top stay at the zero the superclass sets, so each gap appears once between
        // neighbours rather than twice.
        outRect.right = outRect.bottom = dividerHeight;
    }
}
