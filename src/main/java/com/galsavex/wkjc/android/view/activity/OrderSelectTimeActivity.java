/*
 * Lets the user pick a start date and an end date with one shared date picker, then posts both to
 * subscribers and closes. Tapping either date row sets isStart, highlights that row and opens the
 * picker. The picker's callback then writes the chosen day into whichever field isStart names. The
 * Done button checks the start date first and then the end date. It posts a TimeEvent on the
 * default EventBus only when both are set.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.BasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class OrderSelectTimeActivity extends BaseTitleActivity{
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_line)
    View startLine;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_line)
    View endLine;
    /**
     * Chooses which field the next picker result fills. It must be set by onViewClicked before the
     * picker is shown, and it starts as false.
     */
    private boolean isStart;
    private TimePickerView pickView;
    /**
     * Both dates are kept as yyyy-MM-dd strings and stay null until a day is picked, which the
     * Done check treats as empty.
     */
    private String startTime,endTime;
    @Override
    protected void init() {
        // One picker is built once and reused for both fields, so its selection handler branches
        // on isStart, not on which row opened it.
        pickView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(isStart){
                    // The stored value and the label use the same yyyy-MM-dd pattern, so what the
                    // user sees is exactly what is posted.
                    startTime = TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd"));
                    startTimeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
                }else{
                    endTime = TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd"));
                    endTimeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
                }
            }
        }).setType(new boolean[]{true,true,true,false,false,false}).build();
    }

    @OnClick({R.id.start_time_ll, R.id.end_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_ll:
                // isStart must be set before show(), because the picker callback reads it when the
                // user confirms.
                isStart = true;
                // The active row and its underline turn orange and the other row returns to the
                // three colour, so exactly one row looks selected.
                startTimeTv.setTextColor(getResources().getColor(R.color.orange));
                startLine.setBackgroundColor(getResources().getColor(R.color.orange));
                endTimeTv.setTextColor(getResources().getColor(R.color.three));
                endLine.setBackgroundColor(getResources().getColor(R.color.three));
                pickView.show();
                break;
            case R.id.end_time_ll:
                isStart = false;
                startTimeTv.setTextColor(getResources().getColor(R.color.three));
                startLine.setBackgroundColor(getResources().getColor(R.color.three));
                endTimeTv.setTextColor(getResources().getColor(R.color.orange));
                endLine.setBackgroundColor(getResources().getColor(R.color.orange));
                pickView.show();
                break;
        }
    }

    @Override
    protected void initToolbar(Toolbar mToolbar) {
        helper = new CustomToolbarHelper(this,mToolbar);
        helper.showToolBarTitle("选择时间");
        helper.showToolBarLeftBack();
        helper.showToolBarRightText("完成", new CustomToolbarHelper.RightClick() {
            @Override
            public void rightClick() {
                // TextUtils.isEmpty is true for null as well as for an empty string, so an
                // unpicked date is caught before posting.
                if(TextUtils.isEmpty(startTime)){
                    ToastUtils.showShort("请选择开始时间!");
                }else if(TextUtils.isEmpty(endTime)){
                    ToastUtils.showShort("请选择结束时间!");
                }else{
                    // The event carries the two formatted strings. finish() runs only after a
                    // successful post, so a failed check leaves the screen open.
                    EventBus.getDefault().post(new EventClass.TimeEvent(startTime,endTime));
                    finish();
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_order_select_time;
    }
}
