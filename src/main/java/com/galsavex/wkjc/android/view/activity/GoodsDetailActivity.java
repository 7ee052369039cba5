/*
 * Shows the detail screen for one product. It reads the product id from the launching intent and
 * asks the presenter for the detail. When the detail arrives it fills the banner pager and its dot
 * indicators, the price and stock text, and a rich-text body built from the detail images plus
 * detail HTML. It also fills a collapsible attribute list and asks for similar goods, which appear
 * in a two-column grid. The presenter reports back through the contract methods and reads gid,
 * is_remind and classify_list from this view, so classify_list needs detailBean already set.
 * Add-to-cart and buy both go through a GoodsDialog whose onClick stores amount and stock_id
 * before the presenter request, and address_list reads them when it opens order confirmation.
 */
package com.galsavex.wkjc.android.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.AttributeAdapter;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.adapter.GoodsDetailPagerAdapter;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GoodsDetailContract;
import com.galsavex.wkjc.android.presenter.GoodsDetailPresenter;
import com.galsavex.wkjc.android.util.Utils;
import com.galsavex.wkjc.android.weight.DrawLineTextView;
import com.galsavex.wkjc.android.weight.GoodsDetailTitle;
import com.galsavex.wkjc.android.weight.GoodsDialog;
import com.galsavex.wkjc.android.weight.GoodsDialogListener;
import com.galsavex.wkjc.android.weight.GoodsItemDecoration;
import com.galsavex.wkjc.android.weight.MyScroll;
import com.galsavex.wkjc.android.weight.ScrollViewListener;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;
import com.galsavex.wkjc.android.weight.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailContract.Presenter> implements GoodsDetailContract.View, ScrollViewListener, GoodsDialogListener {
    @BindView(R.id.title_rl)
    GoodsDetailTitle titleRl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.rich_tv)
    RichText richTv;
    @BindView(R.id.goods_explain_tv)
    TextView goodsExplainTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.line_price_tv)
    DrawLineTextView linePriceTv;
    @BindView(R.id.stock_num_tv)
    TextView stockNumTv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.similarity_recycler)
    RecyclerView similarityRecycler;
    @BindView(R.id.like_goods_tv)
    TextView likeGoodsTv;
    @BindView(R.id.goods_detail_ll)
    LinearLayout goodsDetailLl;
    @BindView(R.id.scroll)
    MyScroll scroll;
    @BindView(R.id.reduction_tv)
    TextView reductionTv;
    @BindView(R.id.attributes_recycler)
    RecyclerView attributesRecycler;
    @BindView(R.id.down_iv)
    ImageView downIv;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;

    /**
     * One dot view per banner image; the list index matches the pager page, and initVpImg rebuilds
     * it.
     */
    private List<ImageView> imgList = new ArrayList<>();
    private GoodsDetailPagerAdapter pagerAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * id comes from the intent extra and amount from the dialog callback; is_remind holds the
     * value the presenter reads for the next reminder request, which is the inverse of the server
     * flag.
     */
    private int id, amount, is_remind;
    private AttributeAdapter attributeAdapter;
    /**
     * When false and there are more than three attributes, only the first three are listed; the
     * downLl click flips it.
     */
    private boolean isExpand;
    /**
     * The same list instance is handed to attributeAdapter, so setAttributeAdapter clears and
     * refills it in place and then notifies the adapter rather than replacing it.
     */
    private List<GoodsDetailBean.AttributesBean> attributesBeans = new ArrayList<>();
    private GoodsDetailBean detailBean;
    private GoodsDialog dialog;
    /**
     * Built from the detail's classify entries and passed to SimilarityActivity as a Serializable
     * extra.
     */
    private List<ClassifyTopBean> topBeans = new ArrayList<>();
    /**
     * 商品详情规格
     */
    private String stock_id;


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
    public void edit_succeed() {
        // Flips is_keep between 1 and 0 locally after the server confirms, so the next toggle
        // starts from the new state.
        detailBean.setIs_keep(detailBean.getIs_keep() == 1 ? 0 : 1);
        // The drawable level follows the flag, so a level-aware icon can show collected (1) or not
        // (0).
        collectIv.getDrawable().setLevel(detailBean.getIs_keep());
    }

    @Override
    public int is_remind() {
        return is_remind;
    }

    @Override
    public void arrival_remind_succeed() {
        // is_remind still holds the value just sent: sending 1 sets a reminder and disables the
        // notice view, while sending 0 re-enables it.
        noticeTv.setEnabled(is_remind != 1);
        // After the flip, 1 means the request just sent was 0, a cancel, which is why the toast
        // below reports cancellation for 1.
        is_remind = is_remind == 1 ? 0 : 1;
        ToastUtils.showShort(is_remind == 1 ? "已取消到货提醒" : "已设置到货提醒");
    }

    @Override
    public int gid() {
        return id;
    }

    @Override
    protected GoodsDetailContract.Presenter initPresenter() {
        // Also stores the presenter in the inherited field so the later presenter calls in this
        // class can use it.
        return presenter = new GoodsDetailPresenter(this);
    }

    @Override
    protected void init() {
        titleRl.setActivity(this);
        // Falls back to the current id, 0 on a fresh instance, when the intent has no "id" extra.
        id = getIntent().getIntExtra("id", id);
        scroll.setScrollViewListener(this);
        // Must run before the detail request, because goods_detail calls setAttributeAdapter,
        // which notifies attributeAdapter.
        initAttributeAdapter();
        presenter.goods_detail();
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void goods_detail(GoodsDetailBean detailBean) {
        this.detailBean = detailBean;
        // Converts each classify entry into a ClassifyTopBean; Integer.parseInt throws
        // NumberFormatException if an id is not numeric.
        for (int i = 0; i < detailBean.getClassify().size(); i++) {
            ClassifyTopBean topBean = new ClassifyTopBean();
            topBean.setName(detailBean.getClassify().get(i).getName());
            topBean.setId(Integer.parseInt(detailBean.getClassify().get(i).getId()));
            topBeans.add(topBean);
        }
        // Requested after detailBean is assigned above, since the presenter may read
        // classify_list() from it.
        presenter.like_goods(detailBean.getId());
        // A new dialog is built for every detail load and given the whole detail so it can offer
        // the stock choices.
        dialog = new GoodsDialog(this);
        dialog.setData(detailBean, this);
        goodsNameTv.setText(detailBean.getName());
        priceTv.setText(detailBean.getPrice());
        // The strikethrough price is hidden when empty, but its text is still set with the ￥
        // prefix.
        linePriceTv.setVisibility(TextUtils.isEmpty(detailBean.getLine_price()) ? View.GONE : View.VISIBLE);
        linePriceTv.setText("￥" + detailBean.getLine_price());
        typeTv.setText(detailBean.getSignage_name());
        goodsExplainTv.setText("商品说明:" + detailBean.getRemark());
        reductionTv.setText(detailBean.getReduction());
        stockNumTv.setText("库存" + detailBean.getStock_count() + "片");
        noticeTv.setEnabled(!(detailBean.getIs_remind() == 1));
        // Stores the inverse of the server flag: already reminded (1) means the next request sends
        // 0, otherwise it sends 1.
        is_remind = detailBean.getIs_remind() == 1 ? 0 : 1;
        collectIv.getDrawable().setLevel(detailBean.getIs_keep());

        StringBuilder imgStr = new StringBuilder();

        // Each detail image becomes its own HTML paragraph; two thumbs yield two <p><img
        // src="..."/></p> blocks placed ahead of the detail HTML.
        if (detailBean.getDetail_img() != null && detailBean.getDetail_img().size() > 0) {
            for (int i = 0; i < detailBean.getDetail_img().size(); i++) {
                imgStr.append("<p><img src=\"").append(detailBean.getDetail_img().get(i).getThumb()).append("\"/></p>");
            }
        }

        StringBuilder str = new StringBuilder(imgStr).append(detailBean.getDetail());

        richTv.setRichText(str.toString());
        // Tapping any image in the rich text opens SingleImgActivity with that image's URL.
        richTv.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrlList, int position) {
                Intent intent = new Intent(GoodsDetailActivity.this, SingleImgActivity.class);
                intent.putExtra("url", imageUrlList.get(position));
                startActivity(intent);
            }
        });

        initPagerAdapter();
        // The expand arrow only appears when there are more than three attributes to hide.
        downIv.setVisibility(detailBean.getAttributes().size() > 3 ? View.VISIBLE : View.GONE);
        setAttributeAdapter();
    }

    private void initPagerAdapter() {
        // The adapter receives the banner list, and the dot count below uses the same list size so
        // dots and pages line up.
        pagerAdapter = new GoodsDetailPagerAdapter(detailBean.getBanner_img(), this);
        vp.setAdapter(pagerAdapter);
        initVpImg(detailBean.getBanner_img().size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot to white, then marks the selected page gray, so exactly one dot
                // is highlighted.
                for (int i = 0; i < imgList.size(); i++) {
                    imgList.get(i).setImageResource(R.drawable.white_radius);
                }
                imgList.get(position).setImageResource(R.drawable.gray_radius);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initVpImg(int size) {
        // Clears old dots and views so that repeat calls do not add to the existing dots.
        pointLl.removeAllViews();
        imgList.clear();
        ImageView imageView;
        // Dot size and each side margin are screen width divided by 80 using integer division, so
        // a 1080 px wide screen gives 13 px dots with 13 px margins.
        int width = getResources().getDisplayMetrics().widthPixels / 80;
        for (int i = 0; i < size; i++) {
            imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.leftMargin = width;
            layoutParams.rightMargin = width;
            // The first dot starts gray to match the pager's initial page 0.
            if (i == 0) {
                imageView.setImageResource(R.drawable.gray_radius);
            } else {
                imageView.setImageResource(R.drawable.white_radius);
            }
            imgList.add(imageView);
            pointLl.addView(imageView, layoutParams);
        }
    }

    /**
     * 商品属性列表数据
     */
    private void setAttributeAdapter() {
        // Example: with 5 attributes, collapsed shows the first 3 and expanded shows all 5; with 3
        // or fewer, all are always shown.
        attributesBeans.clear();
        if (detailBean.getAttributes().size() > 3) {
            if (isExpand) {
                attributesBeans.addAll(detailBean.getAttributes());
            } else {
                for (int i = 0; i < 3; i++) {
                    attributesBeans.add(detailBean.getAttributes().get(i));
                }
            }
        } else {
            attributesBeans.addAll(detailBean.getAttributes());
        }

        attributeAdapter.notifyDataSetChanged();
    }

    private void initAttributeAdapter() {
        attributeAdapter = new AttributeAdapter(attributesBeans);
        attributesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Added once here, since init runs this only once, giving 10 dp padding per item.
        attributesRecycler.addItemDecoration(new SimplePaddingDecoration(SizeUtils.dp2px(10)));
        attributesRecycler.setAdapter(attributeAdapter);
        // Nested scrolling is off so the list moves with the outer MyScroll instead of scrolling
        // on its own.
        attributesRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onScrollChanged(int y) {
        // Maps scroll offset to a title tab: 0 above the detail section, 1 from its top up to the
        // similar-goods title, 2 from that title down.
        if (y < goodsDetailLl.getTop()) {
            titleRl.setCheck(0);
        } else if (y >= goodsDetailLl.getTop() && y < likeGoodsTv.getTop()) {
            titleRl.setCheck(1);
        } else if (y >= likeGoodsTv.getTop()) {
            titleRl.setCheck(2);
        }
    }

    /**
     * Targets match the ranges in onScrollChanged; positions other than 0, 1 and 2 do nothing.
     */
    public void scrollToIndex(int position) {
        switch (position) {
            case 0:
                scrollToPosition(0, 0);
                break;
            case 1:
                scrollToPosition(0, goodsDetailLl.getTop());
                break;
            case 2:
                scrollToPosition(0, likeGoodsTv.getTop());
                break;
        }
    }

    public void scrollToPosition(int x, int position) {
        // Animates the scroll view's scrollY property to the target offset over 200 ms instead of
        // jumping there.
        ObjectAnimator oa = ObjectAnimator.ofInt(scroll, "scrollY", position);
        oa.setDuration(200);
        oa.start();
    }

    @OnClick({R.id.notice_ll, R.id.coupon_rl, R.id.like_goods_tv, R.id.downLl, R.id.add_cart_tv, R.id.buy_tv, R.id.cart_ll, R.id.collect_ll})
    public void onViewClicked(View view) {
        // Reminder, collect, cart, add-to-cart and buy actions run only when Utils.isLogin returns
        // true.
        switch (view.getId()) {
            case R.id.notice_ll:
                if (Utils.isLogin(this)) {
                    presenter.arrival_remind();
                }
                break;
            case R.id.collect_ll:
                if (Utils.isLogin(this)) {
                    presenter.edit_collect();
                }
                break;
            case R.id.cart_ll:
                if (Utils.isLogin(this)) {
                    startActivity(new Intent(this, MainActivity.class).putExtra("flag", 1));
                }
                break;
            case R.id.add_cart_tv:
                if (Utils.isLogin(this)) {
                    // onClick later branches on the type it receives: 0 adds to cart, any other
                    // value loads addresses before confirmation.
                    dialog.setType(0);
                    dialog.show();
                }

                break;
            case R.id.buy_tv:
                if (Utils.isLogin(this)) {
                    dialog.setType(1);
                    dialog.show();
                }

                break;
            case R.id.downLl:
                // Flips the collapsed state, swaps the arrow icon and rebuilds the attribute list
                // to match.
                isExpand = !isExpand;
                downIv.setImageResource(isExpand ? R.drawable.up_img : R.drawable.down_img);
                setAttributeAdapter();
                break;
            case R.id.like_goods_tv:
                Intent intent = new Intent(this, SimilarityActivity.class);
                // Classify data travels as a JSON string, while topBeans goes as Serializable,
                // which the ArrayList satisfies.
                intent.putExtra("classify_list", new Gson().toJson(detailBean.getClassify_list()));
                intent.putExtra("topBean", (Serializable) topBeans);
                intent.putExtra("gid", detailBean.getId());
                startActivity(intent);
                break;
            case R.id.coupon_rl:
                startActivity(new Intent(this, CouponActivity.class).putExtra("index", 0));
                break;
        }
    }

    @Override
    protected void onNetReload() {
        // Repeats the initial detail request after a network retry.
        presenter.goods_detail();
    }

    @Override
    protected void onDestroy() {
        // The player is released only while it is playing, and the orientation listener is
        // released before the superclass tears down.
        if (pagerAdapter != null) {
            if (pagerAdapter.isPlay()) {
                pagerAdapter.getPlayer().release();
            }
            if (pagerAdapter.getOrientationUtils() != null) {
                pagerAdapter.getOrientationUtils().releaseListener();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (pagerAdapter != null) {
            if (pagerAdapter.getOrientationUtils() != null) {
                // Returns to portrait first; if GSYVideoManager reports it left full-screen
                // playback, the back press is consumed there.
                pagerAdapter.getOrientationUtils().backToProtVideo();
            }
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int page() {
        return 0;
    }

    @Override
    public String classify_list() {
        // Serialised the same way as the extra sent to SimilarityActivity.
        return new Gson().toJson(detailBean.getClassify_list());
    }


    @Override
    public void like_goods(List<GoodsListBean> list) {
        // A fresh adapter and grid with 6 dp spacing are set up each time similar goods arrive.
        goodsAdapter = new GoodsAdapter(list);
        similarityRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        similarityRecycler.addItemDecoration(new GoodsItemDecoration(SizeUtils.dp2px(6), 2));
        similarityRecycler.setAdapter(goodsAdapter);
        similarityRecycler.setNestedScrollingEnabled(false);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this screen for the tapped item's id.
                startActivity(new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class).putExtra("id", goodsAdapter.getData().get(position).getId()));
            }
        });
        // Both the section title and its list hide when no similar goods come back.
        likeGoodsTv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerLl.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void add_cart() {

    }

    @Override
    public void address_list(List<AddressBean> list) {
        // With no saved address, a prompt offers to add one; onAny fires for either button, but
        // only the positive one opens AddressEditActivity.
        if (list.isEmpty()) {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("您当前尚未添加地址,请补充地址信息后再下单")
                    .positiveText("去添加")
                    .negativeText("再想想")
                    .negativeColor(getResources().getColor(R.color.dialog_orange_tv))
                    .positiveColor(getResources().getColor(R.color.dialog_orange_tv))
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (DialogAction.POSITIVE == which) {
                                startActivity(new Intent(GoodsDetailActivity.this, AddressEditActivity.class));
                            }
                        }
                    }).show();
        } else {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            // Type 2 marks a direct purchase of this goods id, and amount and stock_id come from
            // the last dialog onClick.
            intent.putExtra("type", 2);
            intent.putExtra("gid", detailBean.getId());
            intent.putExtra("amount", amount);
            // A null or empty stock_id is sent as an empty string.
            intent.putExtra("stock_id", TextUtils.isEmpty(stock_id) ? "" : stock_id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(int amount, String stock_id, int type) {
        // Stored before the presenter calls, because address_list reads amount and stock_id when
        // the addresses come back.
        this.amount = amount;
        this.stock_id = stock_id;
        if (type == 0) {
            presenter.add_cart(amount, stock_id);
        } else {
            presenter.address_list(0);
        }

    }
}
