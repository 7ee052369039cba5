/*
 * Adds blank space under every RecyclerView item, sized either from the divider_height dimension
 * resource or from a pixel count passed in directly. Nothing is drawn, so the list's background
 * shows through the gap.
 */
package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsavex.wkjc.android.R;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;

    public SimplePaddingDecoration(Context context) {
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    public SimplePaddingDecoration(int px) {
        dividerHeight = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }
}
