/*
 * Presents a bottom sheet of four share targets and a close icon. Tapping a target reports its
 * index through ShareDialogListener and then closes the sheet. The layout is built in the
 * constructor, while show() widens the window to full screen width once it is displayed.
 * setDialogListener must be called before any target is tapped, because the click handler calls
 * the listener directly.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsavex.wkjc.android.R;

public class ShareDialog extends Dialog {
    private ShareDialogListener listener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.share_dialog, null);
        LinearLayout wechatLl = contentView.findViewById(R.id.wechat_ll);
        LinearLayout wechat_circle_ll = contentView.findViewById(R.id.wechat_circle_ll);
        LinearLayout qq_ll = contentView.findViewById(R.id.qq_ll);
        LinearLayout qq_zone_ll = contentView.findViewById(R.id.qq_zone_ll);
        ImageView closeIv = contentView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(onClickListener);
        wechatLl.setOnClickListener(onClickListener);
        wechat_circle_ll.setOnClickListener(onClickListener);
        qq_ll.setOnClickListener(onClickListener);
        qq_zone_ll.setOnClickListener(onClickListener);
        setContentView(contentView);
        Window window = getWindow();
        // Applies the MyDialogAnimation style to showing and hiding, and pins the window to the
        // bottom edge.
        window.setWindowAnimations(R.style.MyDialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        //设置点击外部是否可关闭
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each target reports its fixed index before dismissing, so the listener runs while the dialog
     * is still showing. The close icon only dismisses.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
//            0微信好友，1微信朋友圈，2qq好友,3qq空间
            switch (view.getId()) {
                case R.id.wechat_ll:
                    listener.onClick(0);
                    dismiss();
                    break;
                case R.id.wechat_circle_ll:
                    listener.onClick(1);
                    dismiss();
                    break;
                case R.id.qq_ll:
                    listener.onClick(2);
                    dismiss();
                    break;
                case R.id.qq_zone_ll:
                    listener.onClick(3);
                    dismiss();
                    break;
                case R.id.close_iv:
                    dismiss();
                    break;
            }
        }
    };

    public void setDialogListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after super.show() so the attributes apply to the displayed window. It sets full width,
     * content height and bottom gravity, and removes the decor padding so the sheet meets both
     * screen edges.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
