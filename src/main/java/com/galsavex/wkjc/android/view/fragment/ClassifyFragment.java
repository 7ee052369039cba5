/*
 * A category browsing screen with four lists: top-level categories on the left, the chosen
 * category's children in a grid on the right, the picked categories in a grid above, and a paged
 * goods grid below with sort and filter controls. The category tree in beans arrives through
 * get_classify_list and also holds the selection state. Clicks in the left, right and top lists
 * change that selection through the presenter, rebuild the affected lists from beans, then call
 * refreshDada. refreshDada recomputes classify_id_json, resets the offset and asks for goods. The
 * presenter reads its request parameters back through this view's getters and delivers pages to
 * classify_goods. A sort bar sticks to the top once scrolling passes it.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.ClassifyLeftAdapter;
import com.galsavex.wkjc.android.adapter.ClassifyRightAdapter;
import com.galsavex.wkjc.android.adapter.ClassifyTopAdapter;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.bean.LevelTwoBean;
import com.galsavex.wkjc.android.contract.ClassifyContract;
import com.galsavex.wkjc.android.presenter.ClassifyPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.weight.ClassifyPaddingDecoration;
import com.galsavex.wkjc.android.weight.MyScroll;
import com.galsavex.wkjc.android.weight.ScrollViewListener;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;
import com.galsavex.wkjc.android.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseTitleFragment<ClassifyContract.Presenter> implements ClassifyContract.View {

    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;
    @BindView(R.id.selected_recycler)
    RecyclerView selectedRecycler;
    @BindView(R.id.synthesize_tv)
    TextView synthesizeTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_up_iv)
    ImageView priceUpIv;
    @BindView(R.id.price_down_iv)
    ImageView priceDownIv;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.store_up_iv)
    ImageView storeUpIv;
    @BindView(R.id.store_down_iv)
    ImageView storeDownIv;
    @BindView(R.id.filtrate_tv)
    TextView filtrateTv;
    @BindView(R.id.min_stock_ed)
    EditText minStockEd;
    @BindView(R.id.max_stock_ed)
    EditText maxStockEd;
    @BindView(R.id.min_price_ed)
    EditText minPriceEd;
    @BindView(R.id.max_price_ed)
    EditText maxPriceEd;
    @BindView(R.id.myScroll)
    MyScroll myScroll;
    @BindView(R.id.goodsRecycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.classifyLl)
    LinearLayout classifyLl;
    @BindView(R.id.headLl)
    LinearLayout headLl;
    @BindView(R.id.draw_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.backTopIv)
    ImageView backTopIv;
    @BindView(R.id.stick_ll)
    LinearLayout stickLl;
    @BindView(R.id.stick_top_ll)
    LinearLayout stickTopLl;
    @BindView(R.id.stick_content_ll)
    LinearLayout stickContentLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;

    /**
     * Category tree shared with the presenter, which marks selections inside it. get_classify_list
     * replaces this reference, so the left adapter gets the new list through setNewData rather
     * than the list it was built with.
     */
    private List<ClassifyBean> beans = new ArrayList<>();
    private List<MultiItemEntity> right_beans = new ArrayList<>();
    private List<ClassifyTopBean> topBeans = new ArrayList<>();
    private List<GoodsListBean> goodsBeans = new ArrayList<>();

    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    private ClassifyTopAdapter topAdapter;
    private GoodsAdapter mAdapter;

    /**
     * Used as an item offset rather than a page number: each load-more adds 10 (0, 10, 20, ...),
     * and refresh or refreshDada sets it back to 0.
     */
    private int page = 0;
    /**
     * sort is the direction sent with the request (1 or 2). price_sort and store_sort remember
     * each column's last direction so that repeated taps toggle it. The start state is sort 2 on
     * field 1.
     */
    private int sort = 2;
    private int price_sort = 1;
    private int store_sort = 1;
    private int sort_field = 1;// 1 综合，2 价格 ，3库存
    /**
     * Index of the left item whose children the right grid shows; the right-grid and top-grid
     * handlers rebuild from beans.get(parentIndex).
     */
    private int parentIndex = 0;
    /**
     * Stays null until the first refreshDada computes it from the selection in beans.
     */
    private String classify_id_json;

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
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void classify_goods(List<GoodsListBean> data) {
        initLoadMoreList(data,goodsBeans,mAdapter,page);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refresh.finishLoadmore();
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public String min_stock() {
        return TextUtils.isEmpty(minStockEd.getText().toString()) ? "" : minStockEd.getText().toString();
    }

    @Override
    public String max_stock() {
        return TextUtils.isEmpty(maxStockEd.getText().toString()) ? "" : maxStockEd.getText().toString();
    }

    @Override
    public String min_price() {
        return TextUtils.isEmpty(minPriceEd.getText().toString()) ? "" : minPriceEd.getText().toString();
    }

    @Override
    public String max_price() {
        return TextUtils.isEmpty(maxPriceEd.getText().toString()) ? "" : maxPriceEd.getText().toString();
    }

    @Override
    public String classify_id_json() {
        return classify_id_json;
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
    public void get_classify_list(List<ClassifyBean> data) {
        beans = data;
        beans.get(0).setCheck(true);
        leftAdapter.setNewData(beans);
        rightAdapter.setNewData(presenter.initRightData(beans.get(0).get_child()));
        rightAdapter.expandAll();
        refreshDada();
    }

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected ClassifyContract.Presenter initPresenter() {
        return presenter = new ClassifyPresenter(this);
    }

    @Override
    protected void initToolBar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(mActivity, toolbar);
        helper.showToolBarTitle("分类");
    }

    @Override
    protected void initView() {
        initClassifyLlHeight();
        initScroll();
        initRefresh();
        initLeftAdapter();
        initRightAdapter();
        initTopAdapter();
        initGoodsAdapter();
        presenter.classify_list();
    }

    @Override
    protected void onNetReload() {
        presenter.classify_list();
    }

    private void initScroll() {
        myScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(int ScrollY) {
                backTopIv.setVisibility(ScrollY > SizeUtils.dp2px(700) ? View.VISIBLE : View.GONE);
                if (ScrollY >= stickLl.getTop()) {
                    if (stickContentLl.getParent() != stickTopLl) {
                        stickLl.removeView(stickContentLl);
                        stickTopLl.addView(stickContentLl);
                        stickTopLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (stickContentLl.getParent() != stickLl) {
                        stickTopLl.removeView(stickContentLl);
                        stickTopLl.setVisibility(View.GONE);
                        stickLl.addView(stickContentLl);
                    }
                }
            }
        });

    }

    private void initRefresh() {
        refresh.setEnableLoadmore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at offset 0, while load-more asks for the next block
                // of 10 with the same sort and filters.
                page = 0;
                presenter.classify_goods(false);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page = page + 10;
                presenter.classify_goods(false);
            }
        });
    }

    private void initClassifyLlHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) classifyLl.getLayoutParams();
        // The category area is fixed at half the screen height, whatever its content.
        params.height = ScreenUtils.getScreenHeight() / 2;
        classifyLl.setLayoutParams(params);
    }

    private void initLeftAdapter() {
        leftAdapter = new ClassifyLeftAdapter(beans);
        leftRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        leftRecycler.addItemDecoration(new SimplePaddingDecoration(mActivity));
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv:
                        // The presenter updates which top-level category is checked in beans, and
                        // the right grid is rebuilt from the newly chosen category's children.
                        // Goods are not reloaded here; they reload only when the chosen children
                        // change.
                        parentIndex = position;
                        presenter.left_select(beans, position);
                        leftAdapter.notifyDataSetChanged();
                        leftAdapter.notifyDataSetChanged();
                        rightAdapter.setNewData(presenter.initRightData(beans.get(position).get_child()));
                        rightAdapter.expandAll();
                        break;
                }
            }
        });
    }

    private void initRightAdapter() {
        rightAdapter = new ClassifyRightAdapter(right_beans);
        // Three columns. With the span lookup below, one-cell items sit three to a row, and every
        // other item type takes all 3 spans, so it fills a row of its own.
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rightRecycler.setLayoutManager(manager);
        rightRecycler.addItemDecoration(new ClassifyPaddingDecoration(SizeUtils.dp2px(8)));
        rightRecycler.setAdapter(rightAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 2 take one cell, all others span the whole row
                return rightAdapter.getItemViewType(position) == ClassifyRightAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.two_tv:
                        // Only child entries react. position is the index in the flattened
                        // right-grid list and is passed with parentIndex so the presenter can find
                        // the entry in beans. After the selection changes, the right grid and the
                        // grid of picked categories are both rebuilt from beans, and goods are
                        // reloaded.
                        if (rightAdapter.getData().get(position) instanceof LevelTwoBean) {
                            presenter.right_select(beans, position, parentIndex);
                            rightAdapter.setNewData(presenter.initRightData(beans.get(parentIndex).get_child()));
                            rightAdapter.expandAll();
                            topAdapter.setNewData(presenter.initTopData(beans));
                            refreshDada();
                        }
                        break;
                }
            }
        });

    }

    private void initTopAdapter() {
        topAdapter = new ClassifyTopAdapter(topBeans);
        selectedRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        selectedRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10), 3));
        selectedRecycler.setAdapter(topAdapter);
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_iv:
                        // The id is read before the item is removed from the top list. The
                        // presenter gets that id with the flag false to update beans, and the
                        // right grid is rebuilt so its state matches. The top list itself is
                        // edited in place rather than rebuilt with initTopData.
                        List<Integer> list = new ArrayList<>();
                        list.add(topAdapter.getData().get(position).getId());
                        presenter.initSelectData(beans, list, false);
                        rightAdapter.setNewData(presenter.initRightData(beans.get(parentIndex).get_child()));
                        rightAdapter.expandAll();
                        topAdapter.getData().remove(position);
                        topAdapter.notifyDataSetChanged();
                        refreshDada();
                        break;
                }
            }
        });
    }

    private void initGoodsAdapter() {
        // Two-column goods grid. Nested scrolling is off so that the outer MyScroll does the
        // scrolling; the sticky bar and back-to-top logic depend on it. A tap opens the goods
        // detail with the item's id as the "id" extra.
        mAdapter = new GoodsAdapter(goodsBeans);
        goodsRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6), 2));
        mAdapter.bindToRecyclerView(goodsRecycler);
        goodsRecycler.setAdapter(mAdapter);
        goodsRecycler.setHasFixedSize(true);
        goodsRecycler.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mActivity, GoodsDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId())
                );
            }
        });
    }

    @OnClick({R.id.synthesize_tv, R.id.price_ll, R.id.store_ll, R.id.reset_tv, R.id.confirm_tv, R.id.backTopIv, R.id.filtrate_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.synthesize_tv:
                resetTvIv();
                synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
                sort = 2;
                sort_field = 1;
                refreshDada();
                price_sort = 1;
                store_sort = 1;
                break;
            case R.id.price_ll:
                resetTvIv();
                priceTv.setTextColor(getResources().getColor(R.color.orange));
                price_sort = price_sort == 1 ? 2 : 1;
                priceDownIv.setImageResource(price_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                priceUpIv.setImageResource(price_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                sort = price_sort;
                sort_field = 2;
                refreshDada();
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
                refreshDada();
                price_sort = 1;
                break;
            case R.id.reset_tv:
                // Reset clears all four filter fields before reloading, while confirm reloads with
                // the current text as it stands.
                cleanEd();
                drawerLayout.closeDrawer(GravityCompat.END);
                refreshDada();
                break;
            case R.id.confirm_tv:
                drawerLayout.closeDrawer(GravityCompat.END);
                refreshDada();
                break;
            case R.id.backTopIv:
                // Animates the scroll view's scrollY property to 0 over 200 ms instead of jumping.
                ObjectAnimator animator = ObjectAnimator.ofInt(myScroll, "scrollY", 0);
                animator.setDuration(200);
                animator.start();
                break;
            case R.id.filtrate_ll:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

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

    private void cleanEd() {
        minPriceEd.setText("");
        maxPriceEd.setText("");
        minStockEd.setText("");
        maxStockEd.setText("");
    }

    /**
     * classify_id_json must be recomputed before the request because the presenter reads it back
     * through classify_id_json(). The offset goes back to 0 so the new query starts from the first
     * block.
     */
    private void refreshDada() {
        page = 0;
        classify_id_json = presenter.getSelectIdList(beans);
        presenter.classify_goods(false);
    }

    @Override
    public ClassifyRightAdapter getAdapter() {
        return rightAdapter;
    }
}
