package com.galsavex.wkjc.android.util;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galsavex.wkjc.android.R;

/**
 * Fills a screen's toolbar: a back arrow that finishes the activity, a centred title and an
 * optional clickable text on the right. The title and right text views are added to the toolbar
 * on first use.
 */
public class CustomToolbarHelper {
    private final Activity activity;
    private final Toolbar toolbar;
    private TextView titleTv;
    private TextView rightTv;

    public interface RightClick {
        void rightClick();
    }

    public CustomToolbarHelper(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /**
     * A back arrow that finishes the activity.
     */
    public void showToolBarLeftBack() {
        showToolBarLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * A back arrow that runs the given click instead.
     */
    public void showToolBarLeftBack(View.OnClickListener click) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(click);
    }

    public void showToolBarTitle(String title) {
        if (titleTv == null) {
            titleTv = addText(Gravity.CENTER);
            titleTv.setTextSize(18);
        }
        titleTv.setText(title);
    }

    public void showToolBarRightText(String text, final RightClick click) {
        if (rightTv == null) {
            rightTv = addText(Gravity.END);
            rightTv.setTextSize(14);
            rightTv.setPadding(0, 0, (int) (16 * activity.getResources().getDisplayMetrics().density), 0);
        }
        rightTv.setText(text);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.rightClick();
            }
        });
    }

    /**
     * Changes the right text shown by showToolBarRightText, keeping its click.
     */
    public void editToolBarRightText(String text) {
        rightTv.setText(text);
    }

    /**
     * Shows or hides the right text.
     */
    public void showRightText(boolean show) {
        rightTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private TextView addText(int gravity) {
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.three));
        tv.setSingleLine();
        toolbar.addView(tv, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_VERTICAL));
        return tv;
    }
}
