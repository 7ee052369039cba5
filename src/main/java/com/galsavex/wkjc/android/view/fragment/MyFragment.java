/*
 * Shows the signed-in member's profile page: presenter callbacks fill in the avatar, name,
 * experience bar, grade badge and per-status order counts, and click handlers open other screens,
 * dialogs and share flows. Each onResume asks the presenter for the home page and member data
 * again and resets scaleStr from SpHelper. scale() hands that string back, and the scale dialog
 * overwrites it just before calling edit_scale. WeChat sharing uses one helper made in initView
 * and released in onDestroy. QQ sharing makes a Tencent instance per click and routes results
 * through onActivityResult to baseUiListener. Logging out goes through the presenter, whose
 * exit_success callback opens the login screen.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.HomePageBean;
import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.contract.HomePageContract;
import com.galsavex.wkjc.android.presenter.HomePagePresenter;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.wechatshare.OnResponseListener;
import com.galsavex.wkjc.android.util.wechatshare.WXShare;
import com.galsavex.wkjc.android.view.activity.AccountSafetyActivity;
import com.galsavex.wkjc.android.view.activity.AddressListActivity;
import com.galsavex.wkjc.android.view.activity.HtmlWebViewActivity;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MyCollectActivity;
import com.galsavex.wkjc.android.view.activity.OrderActivity;
import com.galsavex.wkjc.android.view.activity.PersonalActivity;
import com.galsavex.wkjc.android.weight.CustomizedProgressBar;
import com.galsavex.wkjc.android.weight.NoticeDialog;
import com.galsavex.wkjc.android.weight.ScaleDialog;
import com.galsavex.wkjc.android.weight.ScaleOnClick;
import com.galsavex.wkjc.android.weight.ShareDialog;
import com.galsavex.wkjc.android.weight.ShareDialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The views are injected by ButterKnife from the ids in fragment_my, so they are usable only once
 * the base fragment has bound the layout.
 */
public class MyFragment extends BaseFragment<HomePageContract.Presenter> implements HomePageContract.View {
    @BindView(R.id.icon_iv)
    CircleImageView iconIv;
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
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.wait_pay_tv)
    TextView waitPayTv;
    @BindView(R.id.wait_deliver_tv)
    TextView waitDeliverTv;
    @BindView(R.id.wait_take_deliver_tv)
    TextView waitTakeDeliverTv;
    @BindView(R.id.succeed_tv)
    TextView succeedTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Stays null until initView runs, which is why onDestroy checks it before unregistering.
     */
    private WXShare wxShare;
    /**
     * Replaced on each QQ or Qzone share click instead of being created once.
     */
    private Tencent mTencent;
    /**
     * One listener shared by both QQ share calls and by both result hand-offs in onActivityResult;
     * each outcome only shows a toast.
     */
    private IUiListener baseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showShort("分享成功!");
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("分享取消");
        }
    };
    /**
     * Holds the price scale as text: it is reset from SpHelper on every resume, overwritten by the
     * scale dialog's choice and returned by scale().
     */
    private String scaleStr;

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void my_msg_bean(MyMsgBean myMsgBean) {
        // Experience is used as text here and parsed as a float below, so a missing or non-numeric
        // value makes Float.parseFloat throw.
        progressNumTv.setText(myMsgBean.getMember_msg().getExperience());
        // The upper bound label comes from the value stored in SpHelper, not from this bean; for
        // example a stored 1000 shows "/1000".
        progressMaxNumTv.setText("/" + SpHelper.getUpper_limit());
        // The bar's range is set from the bean's upper and then lower limit before the current
        // value, so the value is placed within the new range.
        progress.setCount(myMsgBean.getMember_msg().getUpper_limit(), myMsgBean.getMember_msg().getLower_limit());
        progress.setCurrentCount(Float.parseFloat(myMsgBean.getMember_msg().getExperience()));
        // For example, experience "750" and integral 20 give "累计750经验,20积分".
        infoTv.setText("累计" + myMsgBean.getMember_msg().getExperience() + "经验," + myMsgBean.getMember_msg().getIntegral() + "积分");
        // Grades 1 to 6 each pick a badge drawable; any other grade leaves the previously shown
        // image unchanged.
        switch (myMsgBean.getMember_msg().getGrade()) {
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
    }

    @Override
    public void home_page(HomePageBean homePageBean) {
        // Glide ties the load to this fragment's lifecycle and shows the logo if the avatar fails
        // to load.
        Glide.with(this).load(homePageBean.getAvatar()).error(R.drawable.logo).into(iconIv);
        SpHelper.saveAvatar(homePageBean.getAvatar());
        nameTv.setText(homePageBean.getNickName());
        // Each order-count badge is hidden at zero and shown with its count otherwise, for example
        // 3 unpaid orders shows "3". The text is set even when the badge is hidden.
        waitPayTv.setVisibility(homePageBean.getWait_pay() == 0 ? View.GONE : View.VISIBLE);
        waitPayTv.setText(String.valueOf(homePageBean.getWait_pay()));

        waitDeliverTv.setVisibility(homePageBean.getWait_ship() == 0 ? View.GONE : View.VISIBLE);
        waitDeliverTv.setText(String.valueOf(homePageBean.getWait_ship()));

        waitTakeDeliverTv.setVisibility(homePageBean.getWait_receipt() == 0 ? View.GONE : View.VISIBLE);
        waitTakeDeliverTv.setText(String.valueOf(homePageBean.getWait_receipt()));

        succeedTv.setVisibility(homePageBean.getFulfil_order() == 0 ? View.GONE : View.VISIBLE);
        succeedTv.setText(String.valueOf(homePageBean.getFulfil_order()));

        cancelTv.setVisibility(homePageBean.getCancel_order() == 0 ? View.GONE : View.VISIBLE);
        cancelTv.setText(String.valueOf(homePageBean.getCancel_order()));
    }

    @Override
    public String scale() {
        // Returns the string form of the chosen float, for example 0.8f becomes "0.8".
        return scaleStr;
    }

    @Override
    public void exit_success() {
        // startActivity only queues the launch, so the login screen is created after the existing
        // activities are finished and is left running.
        startActivity(new Intent(mActivity, LoginActivity.class));
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.fragment_my;
    }

    @Override
    protected HomePageContract.Presenter initPresenter() {
        // Also stores the presenter in the field, because the click handlers and onResume call it
        // through that field.
        presenter = new HomePagePresenter(this);
        return presenter;
    }


    @Override
    protected void initView() {
        // The WeChat share helper is created and registered once per fragment, as the view is
        // set up once and reused.
        initWxShare();
    }

    @Override
    public void onDestroy() {
        // The share receiver registered in initView goes with the fragment.
        if (wxShare != null) {
            wxShare.unregister();
        }
        super.onDestroy();
    }

    @OnClick({R.id.account_rl, R.id.collect_rl, R.id.contact_us_rl, R.id.about_rl, R.id.share_app_rl, R.id.version_rl, R.id.exit_rl, R.id.address_rl, R.id.num_ll,
            R.id.identity_iv, R.id.all_order_ll, R.id.wait_pay_rl, R.id.wait_take_deliver_rl, R.id.wait_deliver_rl, R.id.succeed_rl, R.id.cancel_rl, R.id.icon_iv,
            R.id.price_proportion_rl})
    public void onViewClicked(View view) {
        // Each clickable id listed in the annotation is handled by its own case here.
        switch (view.getId()) {
            case R.id.account_rl:
                startActivity(new Intent(mActivity, AccountSafetyActivity.class));
                break;
            case R.id.address_rl:
                startActivity(new Intent(mActivity, AddressListActivity.class));
                break;
            case R.id.collect_rl:
                startActivity(new Intent(mActivity, MyCollectActivity.class));
                break;
            case R.id.contact_us_rl:
                initCallDialog();
                break;
            case R.id.about_rl:
                // HtmlWebViewActivity reads the "title" and "url" extras; the url is whatever
                // SpHelper currently holds.
                Intent intent1 = new Intent(mActivity, HtmlWebViewActivity.class);
                intent1.putExtra("title", "关于我们");
                intent1.putExtra("url", SpHelper.getAbout());
                startActivity(intent1);
                break;
            case R.id.share_app_rl:
                ShareDialog dialog = new ShareDialog(mActivity);
                dialog.setDialogListener(new ShareDialogListener() {
                    @Override
                    public void onClick(int position) {
                        // The first two dialog entries both go to WeChat, and the last argument
                        // passes 0 for entry 0 and 1 for entry 1 so WXShare knows which was
                        // picked.
                        switch (position) {
                            case 0:
                            case 1:
                                wxShare.shareUrlToWx("https://www.baidu.com/", "示例商城", "批发商都爱光顾的购物平台！", "http://cdn.shop.example/512.png", position == 0 ? 0 : 1);
                                break;
                            case 2:
                                // Entry 2 shares to QQ with the page link, title, summary and a
                                // single image url string.
                                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
                                Bundle bundle = new Bundle();
                                bundle.putInt("req_type", 1);
                                bundle.putString("title", "示例商城");
                                bundle.putString("summary", "批发商都爱光顾的购物平台！");
                                bundle.putString("targetUrl", "https://www.baidu.com");
                                bundle.putString("imageUrl", "http://cdn.shop.example/512.png");
                                bundle.putString("appName", "示例商城");
                                mTencent.shareToQQ(mActivity, bundle, baseUiListener);
                                break;
                            case 3:
                                // Entry 3 shares to Qzone, which takes the image urls as a string
                                // list under "imageUrl" instead of a single string.
                                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", "示例商城");
                                params.putString("summary", "批发商都爱光顾的购物平台！");
                                params.putString("targetUrl", "https://www.baidu.com/");
                                ArrayList<String> mArrList = new ArrayList<String>();
                                mArrList.add("http://cdn.shop.example/512.png");
                                params.putStringArrayList("imageUrl", mArrList);
                                mTencent.shareToQzone(mActivity, params, baseUiListener);
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.exit_rl:
                // Asks for confirmation before logging out; onAny receives every button, and only
                // the positive one calls presenter.exit.
                new MaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("是否退出登录?")
                        .positiveText("退出")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.dialog_orange_tv))
                        .positiveColor(getResources().getColor(R.color.dialog_orange_tv))
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (DialogAction.POSITIVE == which) {
                                    presenter.exit();
                                }
                            }
                        })
                        .show();
                break;
            // Both info dialogs read their text from SpHelper when clicked, so they show whatever
            // was last stored there.
            case R.id.num_ll:
                NoticeDialog dialog1 = new NoticeDialog(mActivity);
                dialog1.setTitle("积分体系说明");
                dialog1.setContent(SpHelper.getIntegralIntro());
                dialog1.show();
                break;
            case R.id.identity_iv:
                NoticeDialog dialog2 = new NoticeDialog(mActivity);
                dialog2.setTitle("会员体系说明");
                dialog2.setContent(SpHelper.getMemberIntro());
                dialog2.show();
                break;
            case R.id.all_order_ll:
                // The "index" extra selects the tab OrderActivity opens: 0 for all orders, 1 for
                // awaiting payment, 2 for awaiting shipment, 3 for awaiting receipt and 4 for
                // completed; the cancelled entry also passes 0.
                startToOrder(0);
                break;
            case R.id.wait_pay_rl:
                startToOrder(1);
                break;
            case R.id.wait_take_deliver_rl:
                startToOrder(3);
                break;
            case R.id.wait_deliver_rl:
                startToOrder(2);
                break;
            case R.id.succeed_rl:
                startToOrder(4);
                break;
            case R.id.cancel_rl:
                startToOrder(0);
                break;
            case R.id.icon_iv:
                startActivity(new Intent(mActivity, PersonalActivity.class));
                break;
            case R.id.price_proportion_rl:
                // The dialog starts checked on the stored scale. The chosen value is written to
                // scaleStr before edit_scale runs, so scale() already returns the new value during
                // that call.
                ScaleDialog scaleDialog = new ScaleDialog(mActivity);
                scaleDialog.setCheck(SpHelper.getScale());
                scaleDialog.setOnClick(new ScaleOnClick() {
                    @Override
                    public void scale(float scale) {
                        scaleStr = String.valueOf(scale);
                        presenter.edit_scale();
                    }
                });
                scaleDialog.show();
                break;

        }
    }

    /**
     * Opens the order list on the tab given by selectIndex, passed as the "index" extra.
     */
    private void startToOrder(int selectIndex) {
        Intent toOrder = new Intent(mActivity, OrderActivity.class);
        toOrder.putExtra("index", selectIndex);
        startActivity(toOrder);
    }

    /**
     * Shows the hotline number from SpHelper and, on confirm, dials it at once if CALL_PHONE is
     * granted. Otherwise it first requests the permission, dials on grant and shows a toast on
     * denial. The number is read from SpHelper again at call time.
     */
    private void initCallDialog() {
        new MaterialDialog.Builder(mActivity)
                .title("拨打电话")
                .content(SpHelper.getHotLine())
                .negativeText("取消")
                .positiveText("确定")
                .negativeColor(getResources().getColor(R.color.orange))
                .positiveColor(getResources().getColor(R.color.orange))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                                PhoneUtils.call(SpHelper.getHotLine());
                            } else {
                                PermissionUtils.permission(Manifest.permission.CALL_PHONE).callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        PhoneUtils.call(SpHelper.getHotLine());
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("您已拒绝拨打电话权限!");
                                    }
                                }).request();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The response listener is attached before register so results arriving after registration
     * reach these toasts; a failure toasts the message WXShare supplies.
     */
    private void initWxShare() {
        wxShare = new WXShare(mActivity);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils.showShort("取消分享");
            }

            @Override
            public void onFail(String s) {
                ToastUtils.showShort(s);
            }
        });
        wxShare.register();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first handed to the QQ SDK with baseUiListener; the second hand-off
        // below runs only for the listed request and result codes.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        // QQ SDK request/result codes for the share flows
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, baseUiListener);
        }
    }

    @Override
    public void onResume() {
        // Data is refreshed on every resume, so counts and experience update after returning from
        // orders or other screens. Resetting scaleStr from SpHelper drops any dialog choice that
        // was not stored there.
        presenter.home_page();
        presenter.my_msg_bean();
        scaleStr = String.valueOf(SpHelper.getScale());
        super.onResume();
    }
}
