/*
 * Shows a centred notice popup built from the dialog_notice layout. The constructor inflates the
 * layout straight away, so setTitle and setContent can fill the title and body text right after
 * construction. Tapping the exit area or anywhere outside the window closes it.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsavex.wkjc.android.R;

public class NoticeDialog extends Dialog {

    private Context mContext;

    private TextView titleTv;
    private TextView contentTv;
    private LinearLayout exitLl;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        mContext = context;
        initView();
    }

    /**
     * Overloads Dialog.setTitle. A String argument selects this more specific method, so the text
     * goes into the layout's title view rather than the window title.
     */
    public void setTitle(String str) {
        titleTv.setText(str);
    }

    public void setContent(String str) {
        contentTv.setText(str);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        titleTv = contentView.findViewById(R.id.title);
        contentTv = contentView.findViewById(R.id.content);
        exitLl = contentView.findViewById(R.id.exit_ll);
        exitLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //设置点击外部是否可关闭
        setCanceledOnTouchOutside(true);
    }
}
