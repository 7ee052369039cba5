package com.galsavex.wkjc.android.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.contract.MyMsgContract;
import com.galsavex.wkjc.android.presenter.MyMsgPresenter;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.Utils;
import com.galsavex.wkjc.android.view.activity.MatureNewActivity;
import com.galsavex.wkjc.android.view.activity.OrderHelperActivity;
import com.galsavex.wkjc.android.view.activity.PersonalActivity;
import com.galsavex.wkjc.android.view.activity.RemindActivity;
import com.galsavex.wkjc.android.view.activity.SystemNoticeActivity;
import com.galsavex.wkjc.android.weight.CustomizedProgressBar;
import com.galsavex.wkjc.android.weight.NoticeDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgFragment extends BaseTitleFragment<MyMsgContract.Presenter> implements MyMsgContract.View {


    @Override
    protected Object setLayoutResourceId() {
        return R.layout.fragment_msg;
    }

    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
    @BindView(R.id.manager_icon_iv)
    CircleImageView managerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.identity_iv)
    ImageView identityIv;
    @BindView(R.id.progress_num_tv)
    TextView progressNumTv;
    @BindView(R.id.progress_max_num_tv)
    TextView progressMaxNumTv;
    @BindView(R.id.progress)
    CustomizedProgressBar progress;
    @BindView(R.id.manager_name_tv)
    TextView managerNameTv;
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.wechat_num_tv)
    TextView wechatNumTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.introduction_tv)
    TextView introductionTv;
    @BindView(R.id.self_introduction_ll)
    LinearLayout selfIntroductionLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.down_iv)
    ImageView downIv;
    @BindView(R.id.order_helper_tv)
    TextView orderHelperTv;
    @BindView(R.id.system_notice_tv)
    TextView systemNoticeTv;
    @BindView(R.id.remind_tv)
    TextView remindTv;
    @BindView(R.id.member_tv)
    TextView memberTv;

    @Override
    protected void initView() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected MyMsgContract.Presenter initPresenter() {
        presenter = new MyMsgPresenter(this);
        return presenter;
    }

    @Override
    public void hideLoading() {

    }

    @SuppressLint("MissingPermission")
    @OnClick({R.id.copy_iv, R.id.down_ll, R.id.icon_iv, R.id.identity_iv, R.id.order_helper_rl, R.id.system_notice_rl, R.id.remind_rl, R.id.member_rl,R.id.num_ll,R.id.mobile_iv, R.id.manager_icon_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_ll://积分
                NoticeDialog dialog1 = new NoticeDialog(mActivity);
                dialog1.setTitle("积分体系说明");
                dialog1.setContent(SpHelper.getIntegralIntro());
                dialog1.show();
                break;
            case R.id.mobile_iv:
                initCallDialog();
                break;
            case R.id.remind_rl:
                startActivity(new Intent(mActivity, RemindActivity.class));
                break;
            case R.id.system_notice_rl:
                startActivity(new Intent(mActivity, SystemNoticeActivity.class));
                break;
            case R.id.order_helper_rl:
                startActivity(new Intent(mActivity, OrderHelperActivity.class));
                break;
            case R.id.icon_iv:
                startActivity(new Intent(mActivity, PersonalActivity.class));
                break;
            case R.id.copy_iv:
                if (!TextUtils.isEmpty(wechatNumTv.getText().toString().trim())) {
                    Utils.copy(mActivity, wechatNumTv.getText().toString());
                }
                break;
            case R.id.down_ll:
                if (selfIntroductionLl.getVisibility() == View.GONE) {
                    selfIntroductionLl.setVisibility(View.VISIBLE);
                    downIv.setImageResource(R.drawable.up_img);
                } else if (selfIntroductionLl.getVisibility() == View.VISIBLE) {
                    selfIntroductionLl.setVisibility(View.GONE);
                    downIv.setImageResource(R.drawable.down_img);
                }
                break;
            case R.id.identity_iv:
                NoticeDialog dialog = new NoticeDialog(mActivity);
                dialog.setTitle("会员体系说明");
                dialog.setContent(SpHelper.getMemberIntro());
                dialog.show();
                break;
            case R.id.member_rl:
                startActivity(new Intent(mActivity, MatureNewActivity.class));
                break;

        }
    }

    private void initCallDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity)
                .title("拨打电话")
                .content(mobileTv.getText().toString())
                .negativeText("取消")
                .positiveText("确定")
                .negativeColor(getResources().getColor(R.color.orange))
                .positiveColor(getResources().getColor(R.color.orange))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                                PhoneUtils.call(mobileTv.getText().toString().trim());
                            } else {
                                PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                PhoneUtils.call(mobileTv.getText().toString().trim());
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showShort("您已拒绝拨打电话权限!");
                                            }
                                        })
                                        .request();
                            }
                        }
                    }
                });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.my_msg_bean();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    //我的信息
    @Override
    public void my_msg_bean(MyMsgBean bean) {
        progressNumTv.setText(bean.getMember_msg().getExperience());
        progressMaxNumTv.setText("/" + SpHelper.getUpper_limit());
        progress.setCount(bean.getMember_msg().getUpper_limit(), bean.getMember_msg().getLower_limit());
        progress.setCurrentCount(Float.parseFloat(bean.getMember_msg().getExperience()));
        infoTv.setText("累计" + bean.getMember_msg().getExperience() + "经验," + bean.getMember_msg().getIntegral() + "积分");

        Glide.with(this).load(bean.getMember_msg().getAvatar()).error(R.drawable.logo).into(iconIv);

        nameTv.setText(bean.getMember_msg().getNickName());

        switch (bean.getMember_msg().getGrade()) {
            case 1:
                identityIv.setImageResource(R.drawable.qt_img);
                break;

            case 2:
                identityIv.setImageResource(R.drawable.by_img);
                break;

            case 3:
                identityIv.setImageResource(R.drawable.hj_img);
                break;

            case 4:
                identityIv.setImageResource(R.drawable.bj_img);
                break;
            case 5:
                identityIv.setImageResource(R.drawable.zs_img);
                break;
            case 6:
                identityIv.setImageResource(R.drawable.zz_img);
                break;
        }

        SpannableString span = new SpannableString("个人介绍:" + bean.getMember_msg().getIntro());
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.three)), 5, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        introductionTv.setText(span);

        managerNameTv.setText(bean.getMember_msg().getReal_name());
        Glide.with(this).load(bean.getMember_msg().getMember_avatar()).error(R.drawable.logo).into(managerIconIv);

        sexTv.setText(bean.getMember_msg().getSex() == 1 ? "男" : "女");
        wechatNumTv.setText(bean.getMember_msg().getWechat());

        mobileTv.setText(bean.getMember_msg().getMember_mobile());

        orderHelperTv.setVisibility(bean.getOrderInfo_count() == 0 ? View.GONE : View.VISIBLE);
        orderHelperTv.setText(String.valueOf(bean.getOrderInfo_count()));
        memberTv.setVisibility(bean.getUserInfo_count() == 0 ? View.GONE : View.VISIBLE);
        memberTv.setText(String.valueOf(bean.getUserInfo_count()));
        systemNoticeTv.setVisibility(bean.getNoticeInfo_count() == 0 ? View.GONE : View.VISIBLE);
        systemNoticeTv.setText(String.valueOf(bean.getNoticeInfo_count()));
        remindTv.setVisibility(bean.getRemindInfo_count() == 0 ? View.GONE : View.VISIBLE);
        remindTv.setText(String.valueOf(bean.getRemindInfo_count()));
    }
}
