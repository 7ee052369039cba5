// Stand-in for Android-PickerView (com.bigkoo.pickerview): the confirm listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the confirmed date. The view is the one passed to show, here always null.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
