// Stand-in for Android-PickerView (com.bigkoo.pickerview): the date picker dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a DatePicker (plus a TimePicker when hours or minutes are shown). Confirming
 * hands the picked time to the listener. The dialog is kept, so it reopens on the last pick.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        if (dialog == null) {
            final DatePicker datePicker = new DatePicker(context);
            final TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(datePicker);
            // Hours and minutes share one TimePicker, added when either is asked for, and seconds
            // are never shown. Android-PickerView instead gives each of the six type columns its
            // own wheel.
            if (type[3] || type[4]) {
                content.addView(timePicker);
            }
            dialog = new AlertDialog.Builder(context)
                    .setView(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.clear();
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            if (timePicker.getParent() != null) {
                                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                            }
                            listener.onTimeSelect(calendar.getTime(), null);
                        }
                    })
                    .create();
        }
        dialog.show();
    }
}
