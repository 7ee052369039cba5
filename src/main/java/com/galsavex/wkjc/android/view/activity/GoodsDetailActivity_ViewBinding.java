/*
 * Looks up the goods detail screen's views under a root view and stores them in the activity's
 * fields. It then routes clicks on eight of those views to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so a missing id or a wrong view type fails
 * there rather than later. unbind reverses this work by nulling the activity's fields and removing
 * each listener. The binding keeps its own references to the clickable views so unbind can still
 * reach them after the activity's fields are cleared. The constructor runs first, and unbind may
 * run only once.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.weight.DrawLineTextView;
import com.galsavex.wkjc.android.weight.GoodsDetailTitle;
import com.galsavex.wkjc.android.weight.MyScroll;
import com.galsavex.wkjc.android.weight.richtext.RichText;

/**
 * Holds the activity and the clickable views that unbind needs; target also marks whether unbind
 * has already run.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;
    /**
     * One field per click target. Only likeGoodsView also backs an activity field; the other seven
     * are kept only here so their listeners can be removed.
     */
    private View likeGoodsView;
    private View noticeLlView;
    private View couponRlView;
    private View downLlView;
    private View cartLlView;
    private View collectLlView;
    private View addCartTvView;
    private View buyTvView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        // The second constructor accepts any root view, so the same lookups work against a tree
        // other than the window.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScroll.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", GoodsDetailTitle.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.linePriceTv = Utils.findRequiredViewAsType(source, R.id.line_price_tv, "field 'linePriceTv'", DrawLineTextView.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.goodsExplainTv = Utils.findRequiredViewAsType(source, R.id.goods_explain_tv, "field 'goodsExplainTv'", TextView.class);
        target.stockNumTv = Utils.findRequiredViewAsType(source, R.id.stock_num_tv, "field 'stockNumTv'", TextView.class);
        target.reductionTv = Utils.findRequiredViewAsType(source, R.id.reduction_tv, "field 'reductionTv'", TextView.class);
        target.attributesRecycler = Utils.findRequiredViewAsType(source, R.id.attributes_recycler, "field 'attributesRecycler'", RecyclerView.class);
        target.downIv = Utils.findRequiredViewAsType(source, R.id.down_iv, "field 'downIv'", ImageView.class);
        target.richTv = Utils.findRequiredViewAsType(source, R.id.rich_tv, "field 'richTv'", RichText.class);
        target.similarityRecycler = Utils.findRequiredViewAsType(source, R.id.similarity_recycler, "field 'similarityRecycler'", RecyclerView.class);
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
        target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
        target.goodsDetailLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_ll, "field 'goodsDetailLl'", LinearLayout.class);
        // likeGoodsTv is both a field and a click target, so the view is fetched once untyped,
        // cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.like_goods_tv, "field 'likeGoodsTv' and method 'onViewClicked'");
        target.likeGoodsTv = Utils.castView(view, R.id.like_goods_tv, "field 'likeGoodsTv'", TextView.class);
        likeGoodsView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has posted back
        // after the first one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view along, so the activity tells the eight
                // targets apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
        // notice_ll only needs a click handler, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.notice_ll, "method 'onViewClicked'");
        noticeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_rl, "method 'onViewClicked'");
        couponRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downLl, "method 'onViewClicked'");
        downLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_ll, "method 'onViewClicked'");
        cartLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
        collectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart_tv, "method 'onViewClicked'");
        addCartTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
        buyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run on the UI thread; overriding subclasses must call through.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is read and then cleared before any other work, so a second call throws instead
        // of touching the fields again.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree.
        target.scroll = null;
        target.titleRl = null;
        target.vp = null;
        target.priceTv = null;
        target.linePriceTv = null;
        target.noticeTv = null;
        target.typeTv = null;
        target.goodsNameTv = null;
        target.goodsExplainTv = null;
        target.stockNumTv = null;
        target.reductionTv = null;
        target.attributesRecycler = null;
        target.downIv = null;
        target.richTv = null;
        target.similarityRecycler = null;
        target.collectIv = null;
        target.pointLl = null;
        target.goodsDetailLl = null;
        target.likeGoodsTv = null;
        target.recyclerLl = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures the activity.
        likeGoodsView.setOnClickListener(null);
        likeGoodsView = null;
        noticeLlView.setOnClickListener(null);
        noticeLlView = null;
        couponRlView.setOnClickListener(null);
        couponRlView = null;
        downLlView.setOnClickListener(null);
        downLlView = null;
        cartLlView.setOnClickListener(null);
        cartLlView = null;
        collectLlView.setOnClickListener(null);
        collectLlView = null;
        addCartTvView.setOnClickListener(null);
        addCartTvView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
    }
}
