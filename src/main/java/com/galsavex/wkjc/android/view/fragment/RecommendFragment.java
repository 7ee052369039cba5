/*
 * Wires RecommendPresenter to two GoodsAdapter grids and a banner. initPresenter creates the
 * presenter and initView builds the header and lists. Data is requested in onLazyLoad, after a
 * network reload, on pull to refresh and on a RefreshEvent from EventBus. The presenter answers
 * through the View methods: recommend_goods fills both grids, banner_beans restarts the banner,
 * finishRefresh stops the pull spinner and showCallback switches the load state page. The first
 * load, a reload and a RefreshEvent call recommend_goods(true), while a pull to refresh passes
 * false.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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
import com.galsavex.wkjc.android.bean.RecommendBean;
import com.galsavex.wkjc.android.contract.RecommendContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.RecommendPresenter;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.MoreSpecialGoodsActivity;
import com.galsavex.wkjc.android.weight.BannerGlideImageLoader;
import com.galsavex.wkjc.android.weight.SpaceItemDecoration;
import com.galsavex.wkjc.android.weight.SpaceItemHeadDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home page's 推荐 tab: the banner and the special goods (with a link to all of them) as the
 * header of a grid of recommended goods. The list has no paging; pull to refresh reloads it all.
 */
public class RecommendFragment extends BaseFragment<RecommendContract.Presenter> implements RecommendContract.View {
    private SmartRefreshLayout refreshLayout;
    private Banner banner;
    private GoodsAdapter mAdapter;
    private GoodsAdapter specialAdapter;
    /**
     * Backs mAdapter from its construction; recommend_goods passes this list together with the
     * adapter to initLoadHeadMoreList.
     */
    private List<GoodsListBean> beans = new ArrayList<>();

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.item_home;
    }

    @Override
    protected RecommendContract.Presenter initPresenter() {
        presenter = new RecommendPresenter(this);
        return presenter;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Registration lets EventBus deliver RefreshEvents to onMainThreadEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recycler = findViewById(R.id.recycler);
        // Inflated with no parent, so the layout_ attributes on the header's root element are
        // ignored.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_recommend_head, null);
        banner = headView.findViewById(R.id.banner);
        headView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MoreSpecialGoodsActivity.class));
            }
        });

        // Special goods: a fixed two-column grid inside the header, scrolled with the page.
        RecyclerView specialRecycler = headView.findViewById(R.id.special_recycler);
        specialAdapter = new GoodsAdapter(new ArrayList<GoodsListBean>());
        specialRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Plain SpaceItemDecoration fits here because these positions start at 0. With 6dp at
        // density 2 (12px), column 0 gets 0px left and 6px right and column 1 gets 6px and 0px,
        // leaving a 12px gap.
        specialRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6), 2));
        // Without this the inner grid would take part in nested scrolling instead of moving with
        // the outer list.
        specialRecycler.setNestedScrollingEnabled(false);
        specialRecycler.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(onItemClickListener);

        mAdapter = new GoodsAdapter(beans);
        recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The main grid holds the header at position 0, so the first goods item sits at layout
        // position 1, and position % 2 would put it in column 1; hence a different decoration
        // here.
        recycler.addItemDecoration(new SpaceItemHeadDecoration(SizeUtils.dp2px(6), 2));
        recycler.setAdapter(mAdapter);
        // The header, holding the banner and the special grid, becomes the first row of the main
        // list, so both scroll together.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(onItemClickListener);

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both are requested again; the spinner stops only when the presenter calls
                // finishRefresh.
                presenter.recommend_goods(false);
                presenter.banner_list();
            }
        });
    }

    /**
     * Both grids open the tapped goods' detail with its id under "id".
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is read against adapter.getData(), so the same listener works for
            // either grid, whatever list that adapter holds.
            startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("id", ((GoodsListBean) adapter.getData().get(position)).getId()));
        }
    };

    @Override
    protected void onLazyLoad() {
        presenter.recommend_goods(true);
        presenter.banner_list();
    }

    @Override
    protected void onNetReload() {
        presenter.recommend_goods(true);
        presenter.banner_list();
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onMainThreadEvent(final EventClass.RefreshEvent refreshEvent) {
        // Prices follow the user's scale: reload once the first result has arrived.
        if (!mAdapter.getData().isEmpty()) {
            presenter.recommend_goods(true);
        }
    }

    @Override
    public void recommend_goods(RecommendBean mRecommendBean) {
        // setNewData replaces the special goods wholesale on every answer.
        specialAdapter.setNewData(mRecommendBean.getSpecial_goods());
        // One page only: offset 0 replaces the list, and an empty list shows the empty view.
        initLoadHeadMoreList(mRecommendBean.getRecommend_goods(), beans, mAdapter, 0);
    }

    @Override
    public void banner_beans(final List<BannerBean> bannerBean) {
        banner.setImages(bannerBean).setImageLoader(new BannerGlideImageLoader()).start();
        // Set anew on each answer, so taps always look up the list from the latest call.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only type 1 items open a goods detail, using gid.
                if (bannerBean.get(position).getType() == 1) {
                    startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("id", bannerBean.get(position).getGid()));
                }
            }
        });
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        // loadService comes from BaseFragment; the presenter picks which Callback page shows.
        loadService.showCallback(callback);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
