/*
 * Lets the user pick a scale factor from five preset check boxes or type a percentage, then
 * reports the choice as a float through ScaleOnClick. Every clickable view shares one click
 * listener. It keeps at most one box checked by clearing all of them before checking the tapped
 * one. setCheck preselects the box matching a current value, and the confirm button reads the
 * checked box and calls back before dismissing. Every tap is ignored until setOnClick has supplied
 * a callback.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.R;

public class ScaleDialog extends Dialog {
    private ImageView backImg;
    /**
     * Five preset boxes stand for 1, 0.8, 0.9, 1.1 and 1.2. editCheck instead selects the
     * percentage typed into ed.
     */
    private CheckBox CustomCheck, CustomOneCheck, CustomTwoCheck, CustomThreeCheck, CustomFourCheck, editCheck;
    private Button btn;
    private EditText ed;
    /**
     * Holds the chosen-factor callback and stays null until setOnClick runs. While it is null the
     * shared listener returns before handling any view, the back icon included.
     */
    private ScaleOnClick onClick;

    public ScaleDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        initView();
    }

    public void setOnClick(ScaleOnClick onClick) {
        this.onClick = onClick;
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scale, null);
        backImg = contentView.findViewById(R.id.back_iv);
        CustomCheck = contentView.findViewById(R.id.custom_check);
        CustomOneCheck = contentView.findViewById(R.id.custom_one_check);
        CustomTwoCheck = contentView.findViewById(R.id.custom_two_check);
        CustomThreeCheck = contentView.findViewById(R.id.custom_three_check);
        CustomFourCheck = contentView.findViewById(R.id.custom_four_check);
        editCheck = contentView.findViewById(R.id.edit_check);
        ed = contentView.findViewById(R.id.ed);
        btn = contentView.findViewById(R.id.btn);
        btn.setOnClickListener(onClickListener);
        backImg.setOnClickListener(onClickListener);
        CustomCheck.setOnClickListener(onClickListener);
        CustomOneCheck.setOnClickListener(onClickListener);
        CustomTwoCheck.setOnClickListener(onClickListener);
        CustomThreeCheck.setOnClickListener(onClickListener);
        CustomFourCheck.setOnClickListener(onClickListener);
        editCheck.setOnClickListener(onClickListener);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //设置点击外部是否可关闭
        setCanceledOnTouchOutside(true);
    }

    /**
     * Maps a factor back to the UI. Exact matches of 1, 0.8, 0.9, 1.1 or 1.2 check their preset
     * box. Any other value checks the edit box and fills it with the rounded percentage, so 0.75
     * shows 75 and 2.5 shows 250.
     */
    public void setCheck(float f) {
        // Clears first so that a previously checked box does not stay checked alongside the new
        // one.
        cleanCheck();
        if (f == 1) {
            CustomCheck.setChecked(true);
        } else if (f == 0.8f) {
            CustomOneCheck.setChecked(true);
        } else if (f == 0.9f) {
            CustomTwoCheck.setChecked(true);
        } else if (f == 1.1f) {
            CustomThreeCheck.setChecked(true);
        } else if (f == 1.2f) {
            CustomFourCheck.setChecked(true);
        } else {
            editCheck.setChecked(true);
            ed.setText(Math.round(f * 100) + "");
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClick == null) return;
            switch (v.getId()) {
                case R.id.back_iv:
                    dismiss();
                    break;
                case R.id.custom_check:
                    // Each check-box case clears all six boxes and rechecks only the tapped one.
                    // This gives radio-button behaviour across separate CheckBox views.
                    cleanCheck();
                    CustomCheck.setChecked(true);
                    break;
                case R.id.edit_check:
                    cleanCheck();
                    editCheck.setChecked(true);
                    break;
                case R.id.custom_one_check:
                    cleanCheck();
                    CustomOneCheck.setChecked(true);
                    break;
                case R.id.custom_two_check:
                    cleanCheck();
                    CustomTwoCheck.setChecked(true);
                    break;
                case R.id.custom_three_check:
                    cleanCheck();
                    CustomThreeCheck.setChecked(true);
                    break;
                case R.id.custom_four_check:
                    cleanCheck();
                    CustomFourCheck.setChecked(true);
                    break;
                case R.id.btn:
                    // Typed values are percentages. Empty text, or a number above 1000, is refused
                    // with a toast and the dialog stays open. Otherwise the number is divided by
                    // 100, so 150 becomes 1.5f.
                    if (editCheck.isChecked()) {
                        if (!TextUtils.isEmpty(ed.getText().toString().trim())) {
                            if (Double.parseDouble(ed.getText().toString().trim()) <= 1000) {
                                float scale = Float.parseFloat(ed.getText().toString().trim()) /100;
                                onClick.scale(scale);
                                dismiss();
                            } else {
                                ToastUtils.showShort("请输入1000以内任意整数");
                            }
                        } else {
                            ToastUtils.showShort("请输入1000以内任意整数");
                        }
                    } else {
                        // Presets are tested in this order. If none is checked, the dialog still
                        // closes but makes no callback.
                        if (CustomOneCheck.isChecked()) {
                            onClick.scale(0.8f);
                        } else if (CustomTwoCheck.isChecked()) {
                            onClick.scale(0.9f);
                        } else if (CustomThreeCheck.isChecked()) {
                            onClick.scale(1.1f);
                        } else if (CustomFourCheck.isChecked()) {
                            onClick.scale(1.2f);
                        } else if (CustomCheck.isChecked()) {
                            onClick.scale(1f);
                        }
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Unchecks all six boxes, the edit box included, and leaves the typed text in place.
     */
    private void cleanCheck() {
        CustomCheck.setChecked(false);
        CustomOneCheck.setChecked(false);
        CustomTwoCheck.setChecked(false);
        CustomThreeCheck.setChecked(false);
        CustomFourCheck.setChecked(false);
        editCheck.setChecked(false);
    }
}
