/*
 * Order confirmation screen: it reads the order source from the launching intent, asks the
 * presenter for the order summary, and fills address, goods list, discounts and totals from the
 * returned bean. Showing that bean triggers a freight request, and each freight result selects the
 * left delivery tab, which hides the address and shows zero postage. The tabs left_tv and right_tv
 * form a toggle in which the disabled tab is the selected one; delivery(), setVisibility and
 * initTotalPrice all read that state. Address and coupon choices come back from other screens as
 * EventBus events, and a successful submission opens the payment screen with the new order id.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.ConfirmOrderAdapter;
import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.bean.FreightBean;
import com.galsavex.wkjc.android.bean.GoodsBean;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.contract.ConfirmOrderContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.ConfirmOrderPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.FreightDialog;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseTitleActivity<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {

    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.goods_total_tv)
    TextView goodsTotalTv;
    @BindView(R.id.full_tv)
    TextView fullTv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.freight_price_tv)
    TextView freightPriceTv;
    @BindView(R.id.explain_iv)
    ImageView explainIv;
    @BindView(R.id.freight_explain_tv)
    TextView freightExplainTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.total_num_tv)
    TextView totalNumTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.color_line_iv)
    ImageView colorLineIv;
    @BindView(R.id.remark_ed)
    EditText remarkEd;
    /**
     * Order inputs taken from the intent in init: type 1 carries cid_json, type 2 carries gid,
     * amount and stock_id, and the presenter reads them back through the getters below.
     */
    private int gid;


    private int type;
    private String cid_json;
    private int amount;
    private String stock_id;
    /**
     * Starts as the summary's address id and is replaced by each address chosen on the address
     * list.
     */
    private int addressId;
    @Override
    protected int requestLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected ConfirmOrderContract.Presenter initPresenter() {

        // Assigns the field as well as returning it; the base class then stores the same instance
        // again.
        presenter = new ConfirmOrderPresenter(this);

        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("确认订单");
    }

    @Override
    protected void init() {
        // Registered here and unregistered by the base class in onDestroy.
        EventBus.getDefault().register(this);

        // The current field value, 0, is the default, so a missing extra leaves type 0 and neither
        // branch below reads anything.
        type = getIntent().getIntExtra("type", type);

        if (type == 1) {
            cid_json = getIntent().getStringExtra("cid_json");

        } else if (type == 2) {

            gid = getIntent().getIntExtra("gid", gid);

            amount = getIntent().getIntExtra("amount", amount);

            stock_id = getIntent().getStringExtra("stock_id");
        }

        // Also called again from onNetReload when the user taps retry on the error page.
        presenter.confirm_order();
    }

    /**
     * Tab clicks re-enable both tabs and then disable the tapped one, so exactly one tab is
     * disabled and that one is the selection.
     */
    @OnClick({R.id.address_rl, R.id.left_tv, R.id.right_tv,R.id.explain_iv,R.id.coupon_rl, R.id.send_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_rl:
                startActivity(new Intent(this, AddressListActivity.class));
                break;

            case R.id.left_tv:
                initSwitchTv();
                leftTv.setEnabled(false);
                setVisibility(View.GONE);
                break;

            case R.id.right_tv:
                initSwitchTv();
                rightTv.setEnabled(false);
                setVisibility(View.VISIBLE);
                break;
            case R.id.coupon_rl:
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("index",2);
                intent.putExtra("goods_json",new Gson().toJson(goods_json));
                intent.putExtra("isOrder",true);
                // Passes the price without freight. When rightTv is disabled and the freight has
                // arrived, postage is included in totalPrice, so it is subtracted here. For
                // example, a total of 93 with postage 8 sends 85.
                intent.putExtra("total_price",rightTv.isEnabled()||freightBean==null?totalPrice:new BigDecimal(String.valueOf(totalPrice)).subtract(new BigDecimal(freightBean.getTotal_postage())).floatValue());
                startActivity(intent);
                break;
            case R.id.explain_iv:
                // The dialog exists only after freight data arrived; before that a tap does
                // nothing.
                if (freightDialog != null) {
                    freightDialog.show();
                }
                break;
            case R.id.send_order_tv:

                presenter.refer_order();

                break;
        }
    }

    private void initSwitchTv() {
        leftTv.setEnabled(true);
        rightTv.setEnabled(true);
    }

    /**
     * GONE is used for the left tab and VISIBLE for the right, so the address and freight
     * explanation appear only when the right tab is chosen.
     */
    private void setVisibility(int visibility) {
        addressRl.setVisibility(visibility);
        explainIv.setVisibility(visibility);
        freightExplainTv.setVisibility(visibility);
        colorLineIv.setVisibility(visibility);

        if (freightBean != null) {
            // With postage 8, GONE shows "+￥0" and VISIBLE shows "+￥8"; before freight arrives the
            // label is left as it is.
            freightPriceTv.setText(visibility == View.GONE ? "+￥0" : "+￥" + freightBean.getTotal_postage());
        }
        initTotalPrice();
    }
    @Subscribe
    public void onMainThreadEvent(EventClass.SelectAddressEvent event) { //地址列表选择传回来的地址
        // Replaces the id returned by aid() and then requests freight again; when that result
        // arrives, freight_bean resets the tabs to the left option.
        addressId = event.id;
        infoTv.setText(event.info);
        addressTv.setText(event.address);
        defaultTv.setVisibility(event.default_state== 1 ? View.VISIBLE : View.GONE);

        presenter.freight();
    }

    @Subscribe
    public void onMainThreadEvent(EventClass.MyCouponEvent event) { //优惠券列表选择传回来的优惠券
        // Overrides the coupon preselected in confirm_order_bean and recomputes the total with the
        // new discount.
        coupon_id = event.id;
        offer_money = event.price;
        couponPriceTv.setText("-￥" + offer_money);
        initTotalPrice();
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
    public int aid() {

        return addressId;
    }

    @Override
    public int gid() {

        return gid;
    }

    @Override
    public int type() {

        return type;
    }

    @Override
    public String cid_json() {
        // Never null: a null or empty value becomes "".
        return TextUtils.isEmpty(cid_json) ? "" : cid_json;
    }

    @Override
    public int amount() {
        return amount;
    }

    @Override
    public String stock_id() {
        return TextUtils.isEmpty(stock_id) ? "" : stock_id;
    }

    @Override
    public String remark() {

        // Surrounding spaces are trimmed, so a remark of only spaces is sent as "".
        return TextUtils.isEmpty(remarkEd.getText().toString().trim()) ? "" : remarkEd.getText().toString().trim();    }

    @Override
    public int coupon_id() {
        // Either the coupon from the summary or the latest one picked on the coupon screen.
        return coupon_id;
    }

    @Override
    protected void onNetReload(View v) {
        presenter.confirm_order();
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    /**
     * Must be set before initTotalPrice runs, since the total is built from its goods price and
     * full cut.
     */
    private ConfirmOrderBean confirmOrderBean;
    /**
     * Rebuilt from the summary's goods and sent as JSON to the coupon screen.
     */
    private List<GoodsBean> goods_json = new ArrayList<>();
    private int coupon_id;
    private float offer_money;
    /**
     * Last computed total, including postage only while the right tab is selected.
     */
    private float totalPrice;
    @Override
    public void confirm_order_bean(ConfirmOrderBean bean) {

        confirmOrderBean= bean;

        // The server's address is used until the user picks another one.
        addressId = bean.getAddress().getId();

        String gender = null;
        // Maps the gender code to the label shown between receiver name and phone.
        switch (bean.getAddress().getGender()) {

            case 0:
                gender = "保密";
                break;
            case 1:
                gender = "男";
                break;
            case 2:
                gender = "女";
                break;
            default:
                break;
        }

        infoTv.setText(bean.getAddress().getReceiver() + "  " + gender + "  " + bean.getAddress().getMobile());
        addressTv.setText(bean.getAddress().getProvince() + " " + bean.getAddress().getCity() + " " + bean.getAddress().getDistrict() + " " + bean.getAddress().getAddress() + bean.getAddress().getHouse_number());
        defaultTv.setVisibility(bean.getAddress().getDefault_state() == 1 ? View.VISIBLE : View.GONE);

        ConfirmOrderAdapter adapter = new ConfirmOrderAdapter(bean.getGoods_list());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);

        goodsTotalTv.setText("￥"+bean.getGoods_price());
        fullTv.setText("-￥"+bean.getFull_cut());

        totalNumTv.setText("一共" + bean.getTotal_amount() + "片商品");


        // Requested only after confirmOrderBean is stored, because freight_bean recomputes the
        // total from it.
        presenter.freight();

        couponPriceTv.setText("-￥"+bean.getOffer_money());
        // The summary may already carry a coupon; its id and amount become the starting discount.
        coupon_id = bean.getCoupon_id();
        offer_money =Float.parseFloat(bean.getOffer_money());


        // Copies gid, amount and the price parsed to float for each goods item into the list sent
        // to the coupon screen.
        for (int i = 0; i < bean.getGoods_list().size(); i++) {

            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setGid(bean.getGoods_list().get(i).getGid());
            goodsBean.setAmount(bean.getGoods_list().get(i).getAmount());
            goodsBean.setPrice(Float.parseFloat(bean.getGoods_list().get(i).getPrice()));
            goods_json.add(goodsBean);
        }
    }

    private FreightBean freightBean;
    private FreightDialog freightDialog;
    @Override
    public void freight_bean(FreightBean bean) {
        freightBean=bean;

        freightDialog = new FreightDialog(this);
        freightDialog.setData(bean);

        // Each freight result selects the left tab, so the total excludes postage until the user
        // picks the right one.
        initSwitchTv();
        leftTv.setEnabled(false);
        setVisibility(View.GONE);
    }

    @Override
    public int delivery() {
        // Returns 1 when the right tab is the selection (leftTv still enabled) and 2 when the left
        // tab is.
        return (leftTv.isEnabled()?1:2);
    }

    @Override
    public void refer_order(ReferOrderBean bean) {

        Intent intent=new Intent(this,PayOrderActivity.class);
        intent.putExtra("orderId",bean.getId());
        startActivity(intent);
        // Finishing removes this screen, so back from payment does not return to the confirmed
        // order.
        finish();
    }
    /**
     * Total = goods price - full cut - coupon, plus postage when rightTv is selected and the freight
     * has arrived. For example, 100 - 10 - 5 = 85, or 93 with postage 8. The sum is taken in
     * decimal, so cents leave no rounding residue, and the float prints as "85.0".
     */
    private void initTotalPrice() {

        // offer_money goes through String.valueOf so a float such as 0.1f enters as "0.1", not as
        // its long binary expansion 0.100000001490116….
        BigDecimal total = new BigDecimal(confirmOrderBean.getGoods_price()).subtract(new BigDecimal(confirmOrderBean.getFull_cut())).subtract(new BigDecimal(String.valueOf(offer_money)));

        if (!rightTv.isEnabled() && freightBean != null) {
            total = total.add(new BigDecimal(freightBean.getTotal_postage()));
        }
        totalPrice = total.floatValue();
        totalPriceTv.setText("￥"+totalPrice);
    }

}
