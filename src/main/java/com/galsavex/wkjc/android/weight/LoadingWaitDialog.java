/*
 * A loading dialog that shows the given message, stays open on outside taps and is made
 * non-cancelable, yet closes when Back is pressed while it is showing.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsavex.wkjc.android.R;

public class LoadingWaitDialog extends Dialog {

    private String content;

    public LoadingWaitDialog(Context context, String content) {
        super(context, R.style.CustomLoadingDialog);
        this.content = content;
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        return true;
    }

    private void initView() {
        setContentView(R.layout.dialog_loading_view);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        //点击屏幕不能取消
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.9 leaves the whole dialog window slightly see-through.
        lp.alpha = 0.9f;//透明度
        getWindow().setAttributes(lp);
        setCancelable(false);
    }
}
