/*
 * Shows one order's amount, delivery details and payment deadline, and hands payment off to Alipay
 * or WeChat. init() reads the order id, subscribes to the EventBus and asks the presenter to
 * confirm payment, and the answer fills the screen through affirm_pay_bean(). A tap on a payment
 * row asks the presenter for that channel's data. ali_data() runs the blocking Alipay call on a
 * worker thread and posts its result map back through handler, while wxBean() sends a request to
 * the WeChat client and the outcome is handled when a WechatPayEvent is posted. A success from
 * either channel opens PaySucceedActivity and closes this screen.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.bean.WxBean;
import com.galsavex.wkjc.android.contract.PayContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.PayPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOrderActivity extends BaseTitleActivity<PayContract.Presenter> implements PayContract.View {

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.order_pay_price_tv)
    TextView orderPayPriceTv;
    @BindView(R.id.on_line_pay_price_tv)
    TextView onLinePayPriceTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    private int orderId;
    private ReferOrderBean referOrderBean;

    @Override
    protected PayContract.Presenter initPresenter() {
        this.presenter = new PayPresenter(this);
        return this.presenter;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The default passed is the field itself, still 0 at this point, so a missing extra leaves
        // the id at 0.
        orderId = getIntent().getIntExtra("orderId", orderId);
        presenter.affirm_pay();
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        this.helper = new CustomToolbarHelper(this, toolbar);
        this.helper.showToolBarLeftBack();
        this.helper.showToolBarTitle("在线支付");
    }

    /**
     * This only asks the presenter for channel data; the payment UI opens later, when ali_data()
     * or wxBean() is called with that data.
     */
    @OnClick({R.id.alipay_rl, R.id.wechat_pry_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_rl:
                presenter.ali_pay();
                break;
            case R.id.wechat_pry_rl:
                presenter.wechat_pay();
                break;
        }
    }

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
    protected int requestLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    public int id() {
        // Returns the id read from the launching intent in init(), or 0 if none was passed.
        return this.orderId;
    }

    @Override
    public void wxBean(WxBean wxBean) {
        // Copies the fields of wxBean unchanged into a PayReq; the timestamp becomes a String
        // because PayReq carries it as text. The outcome is not returned here but handled in
        // onMainThreadEvent().
        PayReq req = new PayReq();
        req.appId = wxBean.getAppid();
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.packageValue = wxBean.getPackageX();
        req.nonceStr = wxBean.getNoncestr();
        req.timeStamp = String.valueOf(wxBean.getTimestamp());
        req.sign = wxBean.getSign();
        App.mWxApi.sendReq(req);
    }

    /**
     * Built during construction on the main thread with no explicit Looper, so it is tied to the
     * main looper and handleMessage runs where toasts and startActivity are allowed. Only what ==
     * 1, the Alipay result posted by ali_data(), is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // 处理支付宝支付结果
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong("支付成功!");
                        startActivity(new Intent(PayOrderActivity.this, PaySucceedActivity.class));
                        finish();
                    } else {
                        ToastUtils.showLong("支付失败");
                        startActivity(new Intent(PayOrderActivity.this, OrderActivity.class));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void ali_data(final String ali_data) {

        // payV2 blocks until the Alipay flow ends, so it must stay off the main thread; its result
        // map is handed back as message 1 because this thread may not touch views.
        Runnable alipayRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(ali_data, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread alipayThread = new Thread(alipayRunnable);
        alipayThread.start();
    }

    @Override
    public void affirm_pay_bean(ReferOrderBean bean) {
        orderPayPriceTv.setText("￥" + bean.getTotal_price());
        onLinePayPriceTv.setText("￥" + bean.getTotal_price());
        // Delivery type 2 hides the whole receiver block; any other type shows receiver and mobile
        // on one line and the address on the next.
        if (bean.getDelivery_type() == 2) {
            infoLl.setVisibility(View.GONE);
        } else {
            infoTv.setText(bean.getReceiver() + "    " + bean.getMobile() + "\n" + bean.getAddress());
        }
        // last_time is divided by 60 for the minute count shown; if it is an integer the remainder
        // is dropped, so 150 shows 2 minutes.
        timeTv.setText("请在" + bean.getLast_time() / 60 + "分钟内完成支付");
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    /**
     * With the default thread mode EventBus runs this on whichever thread posts the event. Only
     * ERR_OK leaves the screen; an unknown error or a cancel just shows a toast so another channel
     * can be tried, and any other code is ignored.
     */
    @Subscribe
    public void onMainThreadEvent(EventClass.WechatPayEvent event) {
        switch (event.code) {
            case BaseResp.ErrCode.ERR_OK://正确返回
                ToastUtils.showLong("支付成功");
                startActivity(new Intent(this, PaySucceedActivity.class));
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM://有未知错误
                ToastUtils.showLong("出现未知错误");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消事件
                ToastUtils.showLong("取消支付");
                break;
        }
    }
}
