/*
 * Shows one category's goods in a two-column grid under a header that holds a banner and a
 * sort/filter bar, and drives a presenter that loads the goods and banners. The presenter reads
 * its query back through the getters (offset, sort, sort field, category id, price and stock
 * bounds), so every handler sets those fields before calling goods_list. Results return through
 * goods_list and banner_beans. Pull-to-refresh, lazy load, network reload, sort clicks and filter
 * events reset page to 0, while load-more advances it. Filter bounds arrive over EventBus from the
 * activity's drawer and are matched by category id.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GoodsListTagsContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.GoodsListTagsPresenter;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.weight.BannerGlideImageLoader;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SpaceItemHeadDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeItemFragment extends BaseFragment<GoodsListTagsContract.Presenter> implements GoodsListTagsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Banner banner;
    private GoodsAdapter mAdapter;
    private List<GoodsListBean> beans = new ArrayList<>();
    /**
     * Grows by 10 on each load-more and returns to 0 on every reload, so it works as an offset in
     * steps of ten rather than a page index.
     */
    private int page = 0;
    /**
     * Sort value sent to the presenter: 2 for the combined sort, otherwise copied from price_sort
     * or store_sort.
     */
    private int sort = 2;
    /**
     * Category id from the "id" argument; also matched against the tag of drawer filter events.
     */
    private int tid;
    private String min_price;
    private String max_price;
    private String min_stock;
    /**
     * Backs max_stock() and receives event.maxStock.
     */
    private String max_store;
    /**
     * Toggles between 1 and 2 on each price click, and is set back to 1 when another sort is
     * chosen, so the first click after switching gives 2.
     */
    private int price_sort = 1;
    private int store_sort = 1;
    /**
     * 1 for the combined sort, 2 for price, 3 for stock.
     */
    private int sort_field = 1;
    private View headView;
    private TextView synthesizeTv;
    private TextView priceTv;
    private ImageView priceUpIv;
    private ImageView priceDownIv;
    private TextView storeTv;
    private ImageView storeUpIv;
    private ImageView storeDownIv;
    private TextView filtrateTv;
    private LinearLayout priceLl;
    private LinearLayout storeLl;
    private LinearLayout filtrateLl;

    @Override
    public int page() {
        return page;
    }

    @Override
    public String min_stock() {
        // A null or empty bound is reported as "", so the presenter never receives null from these
        // getters.
        return (TextUtils.isEmpty(min_stock) ? "" : min_stock);
    }

    @Override
    public String max_stock() {
        return (TextUtils.isEmpty(max_store) ? "" : max_store);
    }

    @Override
    public String min_price() {
        return (TextUtils.isEmpty(min_price) ? "" : min_price);
    }

    @Override
    public String max_price() {
        return (TextUtils.isEmpty(max_price) ? "" : max_price);
    }

    @Override
    public int sort() {
        return sort;
    }

    @Override
    public int sort_field() {
        return sort_field;
    }

    @Override
    public int tid() {
        return tid;
    }

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.item_home;
    }

    @Override
    protected GoodsListTagsContract.Presenter initPresenter() {
        presenter = new GoodsListTagsPresenter(this);
        return presenter;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Bundle.getInt yields 0 when "id" is absent; the bundle itself must not be null.
        tid = bundle.getInt("id");
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Registers for EventBus so the two onMainThreadEvent handlers receive filter and refresh
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // findHeadView must run before initAdapter, because initAdapter calls resetTvIv, which
        // touches the header's views.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_home_head, null);
        findHeadView(headView);
        initAdapter();
        // Load-more is handled by the adapter's listener, so the refresh layout only does
        // pull-to-refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at offset 0 and reloads both the list and the banner, passing false
                // where the first load passes true.
                page = 0;
                presenter.goods_list(false);
                presenter.banner_list();
            }
        });
    }

    private void findHeadView(View headView) {
        banner = headView.findViewById(R.id.banner);
        //初始化-----------------------------------
        synthesizeTv = headView.findViewById(R.id.synthesize_tv);
        priceTv = headView.findViewById(R.id.price_tv);
        priceUpIv = headView.findViewById(R.id.price_up_iv);
        priceDownIv = headView.findViewById(R.id.price_down_iv);
        storeTv = headView.findViewById(R.id.store_tv);
        storeUpIv = headView.findViewById(R.id.store_up_iv);
        storeDownIv = headView.findViewById(R.id.store_down_iv);
        filtrateTv = headView.findViewById(R.id.filtrate_tv);
        priceLl = headView.findViewById(R.id.price_ll);
        storeLl = headView.findViewById(R.id.store_ll);
        filtrateLl = headView.findViewById(R.id.filtrate_ll);
        //设置点击事件-----------------------------
        synthesizeTv.setOnClickListener(onClickListener);
        priceLl.setOnClickListener(onClickListener);
        storeLl.setOnClickListener(onClickListener);
        filtrateLl.setOnClickListener(onClickListener);
    }

    private void initAdapter() {
        mAdapter = new GoodsAdapter(beans);
        recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // 6dp spacing for a grid of 2 columns, matching the layout manager's span count.
        recycler.addItemDecoration(new SpaceItemHeadDecoration(SizeUtils.dp2px(6), 2));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
        resetTvIv();
        // Highlights the combined sort to match the initial sort = 2 and sort_field = 1.
        synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * Returns all four labels to the default colour and every arrow to dark; each click case calls
     * this first and then highlights only its own control.
     */
    private void resetTvIv() {
        synthesizeTv.setTextColor(getResources().getColor(R.color.three));
        priceTv.setTextColor(getResources().getColor(R.color.three));
        priceDownIv.setImageResource(R.drawable.dark_down_img);
        priceUpIv.setImageResource(R.drawable.dark_up_img);
        storeTv.setTextColor(getResources().getColor(R.color.three));
        storeUpIv.setImageResource(R.drawable.dark_up_img);
        storeDownIv.setImageResource(R.drawable.dark_down_img);
        filtrateTv.setTextColor(getResources().getColor(R.color.three));
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after two load-more calls page is 20.
        page += 10;
        presenter.goods_list(false);
    }

    @Override
    protected void onNetReload() {
        // Same reset as onLazyLoad: offset 0, with true passed to both list loading and a banner
        // reload.
        page = 0;
        presenter.goods_list(true);
        presenter.banner_list();
    }

    @Override
    protected void onLazyLoad() {
        page = 0;
        presenter.goods_list(true);
        presenter.banner_list();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.synthesize_tv:
                    resetTvIv();
                    synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
                    sort = 2;
                    sort_field = 1;
                    // sort and sort_field are set before the request because the presenter reads
                    // them through sort() and sort_field(). A new sort restarts at offset 0.
                    page = 0;
                    presenter.goods_list(false);
                    // Both toggles go back to 1, so the next price or stock click starts at 2.
                    price_sort = 1;
                    store_sort = 1;
                    break;
                case R.id.price_ll:
                    resetTvIv();
                    priceTv.setTextColor(getResources().getColor(R.color.orange));
                    // Trace: price_sort 1 becomes 2, the up arrow turns orange and sort = 2. A
                    // second click gives 1, the down arrow turns orange and sort = 1.
                    price_sort = price_sort == 1 ? 2 : 1;
                    priceDownIv.setImageResource(price_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                    priceUpIv.setImageResource(price_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                    sort = price_sort;
                    sort_field = 2;
                    page = 0;
                    presenter.goods_list(false);
                    // Resets the stock toggle, so stock ordering starts fresh when it is chosen
                    // next.
                    store_sort = 1;
                    break;
                case R.id.store_ll:
                    resetTvIv();
                    storeTv.setTextColor(getResources().getColor(R.color.orange));
                    store_sort = store_sort == 1 ? 2 : 1;
                    storeDownIv.setImageResource(store_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                    storeUpIv.setImageResource(store_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                    sort = store_sort;
                    sort_field = 3;
                    page = 0;
                    presenter.goods_list(false);
                    price_sort = 1;
                    break;
                case R.id.filtrate_ll:
                    resetTvIv();
                    // Sends no request here: the current tid and bounds are handed to the
                    // activity's drawer, and new bounds come back as a ClassifyDrawLayoutEvent.
                    filtrateTv.setTextColor(getResources().getColor(R.color.orange));
                    ((MainActivity) mActivity).openDrawLayout(tid, min_price, max_price, min_stock, max_store);
                    break;
            }
        }
    };

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void goods_list(List<GoodsListBean> goodsListBeans) {
        // Hands the new items, the shared beans list, the adapter and the current offset to the
        // base-class helper.
        initLoadHeadMoreList(goodsListBeans, beans, mAdapter, page);
    }


    @Subscribe
    public void onMainThreadEvent(final EventClass.ClassifyDrawLayoutEvent event) {
        // Only the fragment whose tid equals the event tag applies the bounds; other instances
        // ignore the event.
        if (event.tag == tid) {
            min_price = event.minPrice;
            max_price = event.maxPrice;
            min_stock = event.minStock;
            max_store = event.maxStock;
            page = 0;
            presenter.goods_list(true);
        }
    }

    @Subscribe
    public void onMainThreadEvent(final EventClass.RefreshEvent refreshEvent) {
        // Reloads only when the list already holds items; an empty list is left as it is.
        if (!mAdapter.getData().isEmpty()) {
            page = 0;
            presenter.goods_list(true);
        }
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void banner_beans(List<BannerBean> bannerBean) {
        initBanner(bannerBean);
    }

    private void initBanner(final List<BannerBean> bannerBean) {
        // Banner images are the BannerBean list itself, loaded through the Glide image loader.
        banner.setImages(bannerBean).setImageLoader(new BannerGlideImageLoader()).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only type 1 opens goods detail, using getGid; banners of other types do nothing
                // when clicked.
                if (bannerBean.get(position).getType() == 1) {
                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("id", bannerBean.get(position).getGid()));
                }
            }
        });
    }
}
