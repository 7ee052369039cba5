// Stand-in for the FlexboxLayout library (com.google.android.flexbox): the layout.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays its children out left to right in the order of their LayoutParams, starting a new row
 * when the next child does not fit the width.
 */
public class FlexboxLayout extends ViewGroup {
    /** Widest row of the last flow, padding included. */
    private int rowsWidth;

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        for (View child : ordered()) {
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int height = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(Math.min(maxWidth, rowsWidth), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /** Places the measured children in rows within width; returns the height with padding. */
    private int flow(int width, boolean place) {
        // Rows always wrap here, and children are never grown, shrunk or aligned. The library's
        // FlexboxLayout wraps only when flexWrap is set to wrap, and it applies flexGrow,
        // flexShrink, justifyContent and alignItems.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        rowsWidth = 0;
        for (View child : ordered()) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && (long) x + w + getPaddingRight() > width) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            rowsWidth = Math.max(rowsWidth, x + getPaddingRight());
        }
        return y + rowHeight + getPaddingBottom();
    }

    /** Visible children, stably sorted by their order. */
    private List<View> ordered() {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                children.add(getChildAt(i));
            }
        }
        Collections.sort(children, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return ((LayoutParams) a.getLayoutParams()).order - ((LayoutParams) b.getLayoutParams()).order;
            }
        });
        return children;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /**
     * Margins and the order in which a child is laid out (default 1, ties keep adding order).
     */
    public static class LayoutParams extends MarginLayoutParams {
        private int order = 1;

        /**
         * Reads only the size and margins from XML, so order stays 1 unless setOrder is called.
         * The library's LayoutParams also read the flex attributes, such as layout_order and
         * layout_flexGrow.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
