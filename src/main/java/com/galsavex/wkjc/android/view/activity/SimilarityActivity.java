/*
 * Shows a sortable two-column goods list for the product id passed in the launching intent, with a
 * right-side drawer holding price and stock ranges and a category picker made of a parent list, a
 * child grid and a grid of chosen categories. The activity is the view side of a presenter
 * contract: the presenter reads paging, sort and filter values back through the getter methods and
 * pushes results into like_goods and get_classify_list. Category choice state lives in the shared
 * beans list, which the presenter changes through left_select, right_select and initSelectData
 * before the activity rebuilds the child and chosen grids from it. Sort and filter changes, and
 * category changes made in the picker, go through refreshDada, which resets paging and recomputes
 * the category id string before asking for goods.
 */
package com.galsavex.wkjc.android.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.galsavex.wkjc.android.contract.SimilarityContract;
import com.galsavex.wkjc.android.presenter.SimilarityPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.ClassifyPaddingDecoration;
import com.galsavex.wkjc.android.weight.MyScroll;
import com.galsavex.wkjc.android.weight.ScrollViewListener;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;
import com.galsavex.wkjc.android.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SimilarityActivity extends BaseTitleActivity<SimilarityContract.Presenter> implements SimilarityContract.View {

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
    @BindView(R.id.myScroll)
    MyScroll myScroll;
    @BindView(R.id.draw_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.headLl)
    LinearLayout headLl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.stick_top_ll)
    LinearLayout stickTopLl;
    @BindView(R.id.stick_content_ll)
    LinearLayout stickContentLl;
    @BindView(R.id.stick_ll)
    LinearLayout stickLl;
    @BindView(R.id.backTopIv)
    ImageView backTopIv;
    @BindView(R.id.min_stock_ed)
    EditText minStockEd;
    @BindView(R.id.max_stock_ed)
    EditText maxStockEd;
    @BindView(R.id.min_price_ed)
    EditText minPriceEd;
    @BindView(R.id.max_price_ed)
    EditText maxPriceEd;
    @BindView(R.id.goodsRecycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.classifyLl)
    LinearLayout classifyLl;//筛选主要内容容器LinearLayout
    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;//左侧分类
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;//右侧分类
    @BindView(R.id.selected_recycler)
    RecyclerView selectedRecycler;//已选分类


    /**
     * Starts empty and is swapped for the server list in get_classify_list; the left adapter is
     * rebound there with setNewData, because it was built on this first empty list.
     */
    private List<ClassifyBean> beans = new ArrayList<>();//分类列表
    private List<MultiItemEntity> right_beans = new ArrayList<>();//分类列表右侧的分类
    private ClassifyLeftAdapter leftAdapter;//左侧分类适配器
    private ClassifyRightAdapter rightAdapter;//右侧分类适配器
    private GoodsAdapter mAdapter;//商品适配器
    private List<ClassifyTopBean> topBeans = new ArrayList<>();//已选分类列表
    private List<GoodsListBean> goodsBeans = new ArrayList<>();//商品列表
    /**
     * An item offset rather than a page number: load-more adds 10 to it, and any refresh or filter
     * change puts it back to 0.
     */
    private int page = 0;//页数
    /**
     * Takes the value of price_sort or store_sort when one of those headers is tapped, and 2 when
     * the default header is tapped.
     */
    private int sort = 2;//排序方式
    /**
     * Toggles between 1 and 2; 1 highlights the down arrow, 2 the up arrow.
     */
    private int price_sort = 1;//价格排序方式
    private int store_sort = 1;//库存排序方式
    private int sort_field = 1;//排序依据 1=默认排序 2=价格排序 3=库存排序
    private ClassifyTopAdapter topAdapter;//已选分类适配器
    private int parentIndex = 0;//选择的父类下标
    private int gid;
    /**
     * Starts from the intent extra, then is overwritten by presenter.getSelectIdList on every
     * refreshDada.
     */
    private String classify_id_json;//分类id列表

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
    public int page() {
        return page;
    }

    @Override
    public int gid() {
        return gid;
    }

    @Override
    public String min_stock() {
        // Returns the trimmed text, so "  12 " gives "12" and input of only spaces gives "".
        return TextUtils.isEmpty(minStockEd.getText().toString().trim()) ? "" : minStockEd.getText().toString().trim();
    }

    @Override
    public String max_stock() {
        return TextUtils.isEmpty(maxStockEd.getText().toString().trim()) ? "" : maxStockEd.getText().toString().trim();
    }

    @Override
    public String min_price() {
        return TextUtils.isEmpty(minPriceEd.getText().toString().trim()) ? "" : minPriceEd.getText().toString().trim();
    }

    @Override
    public String max_price() {
        return TextUtils.isEmpty(maxPriceEd.getText().toString().trim()) ? "" : maxPriceEd.getText().toString().trim();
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
    public String classify_list() {
        return classify_id_json;
    }

    @Override
    public void showCallback(Class<? extends Callback> cls) {
        loadService.showCallback(cls);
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
    public void like_goods(List<GoodsListBean> datas) {
        // Passes the current offset along with the shared goods list and adapter into the base
        // class helper.
        initLoadMoreList(datas, goodsBeans, mAdapter, page);
    }

    @Override
    public void get_classify_list(List<ClassifyBean> datas) {
        // Needs a list with more than parentIndex items, since the next line reads that index
        // without checking the size.
        beans = datas;
        beans.get(parentIndex).setCheck(true);
        leftAdapter.setNewData(beans);
        // Only when chosen categories came in through the intent are their ids applied to the new
        // tree, the child grid filled and goods requested; otherwise nothing here asks for goods.
        if (!topBeans.isEmpty()) {
            List<Integer> idList = new ArrayList<>();
            for (int i = 0; i < topBeans.size(); i++)
                idList.add(topBeans.get(i).getId());
            // The true flag here is the opposite of the false passed when a chosen category is
            // deleted in initTopAdapter.
            presenter.initSelectData(datas, idList, true);

            // parentIndex is 0 unless a left item was tapped, and matches the item checked above.
            rightAdapter.setNewData(presenter.initRightData(datas.get(parentIndex).get_child()));
            rightAdapter.expandAll();
            refreshDada();
        }
    }

    @Override
    public ClassifyRightAdapter getAdapter() {
        return rightAdapter;
    }

    @Override
    protected SimilarityContract.Presenter initPresenter() {
        presenter = new SimilarityPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("相似推荐");
    }

    @Override
    protected void init() {

        // Falls back to 0 when the intent has no gid extra.
        gid = getIntent().getIntExtra("gid", 0);
        classify_id_json = getIntent().getStringExtra("classify_list");
        // Extras are read before the adapters are built so that initTopAdapter shows these
        // incoming choices at once.
        topBeans = (List<ClassifyTopBean>) getIntent().getSerializableExtra("topBean");

        initClassifyLlHeight();
        initScroll();
        initRefresh();
        initLeftAdapter();
        initRightAdapter();
        initTopAdapter();
        initGoodsAdapter();

        // The reply arrives in get_classify_list, which expects leftAdapter and rightAdapter to
        // exist, so this request comes after every init step above.
        presenter.classify_list();
    }

    /**
     * 滚动距离
     */
    private void initScroll() {
        myScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // The back-to-top button shows once the scroll passes 700dp and hides again below
                // that.
                backTopIv.setVisibility(scrollY > SizeUtils.dp2px(700) ? View.VISIBLE : View.GONE);

                // Pins the sort bar: past the top of its place in the page, stickContentLl moves
                // into stickTopLl, and scrolling back moves it home. The getParent checks keep
                // each move to one time, since adding a view that already has a parent throws
                // IllegalStateException.
                if (scrollY >= stickLl.getTop()) {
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from offset 0.
                page = 0;
                presenter.like_goods(false);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more steps the offset by 10, so successive calls ask from 0, 10, 20
                // and so on.
                page = page + 10;
                presenter.like_goods(false);
            }
        });
    }

    /**
     * 设置分类层主要内容容器的高度为屏幕的一半
     */
    private void initClassifyLlHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) classifyLl.getLayoutParams();
        // Fixes the category area at half the screen height, for example 960 pixels on a
        // 1920-pixel screen.
        params.height = ScreenUtils.getScreenHeight() / 2;
        classifyLl.setLayoutParams(params);
    }

    /**
     * 设置左侧分类
     */
    private void initLeftAdapter() {
        leftAdapter = new ClassifyLeftAdapter(beans);
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftRecycler.addItemDecoration(new SimplePaddingDecoration(this));
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv) {
                    // Stored so that later child and delete taps rebuild the child grid from this
                    // same parent.
                    parentIndex = position;
                    presenter.left_select(beans, position);

                    leftAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                    // The child grid is rebuilt from the tapped parent's children and expanded so
                    // its lower-level items show without a tap.
                    rightAdapter.setNewData(presenter.initRightData(beans.get(position).get_child()));
                    rightAdapter.expandAll();
                }
            }
        });
    }

    /**
     * 设置右侧分类
     */
    private void initRightAdapter() {
        rightAdapter = new ClassifyRightAdapter(right_beans);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rightRecycler.setLayoutManager(manager);
        rightRecycler.addItemDecoration(new ClassifyPaddingDecoration(SizeUtils.dp2px(8)));
        rightRecycler.setAdapter(rightAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Level-one items fill one of the three columns; every other item type spans the
                // whole row.
                return rightAdapter.getItemViewType(position) == ClassifyRightAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.two_tv) {
                    // Only LevelTwoBean entries react; the flat adapter position is handed to the
                    // presenter along with parentIndex to mark the choice in beans.
                    if (rightAdapter.getData().get(position) instanceof LevelTwoBean) {
                        presenter.right_select(beans, position, parentIndex);
                        rightAdapter.setNewData(presenter.initRightData(beans.get(parentIndex).get_child()));
                        rightAdapter.expandAll();
                        // The chosen grid is rebuilt from beans after the change, and goods are
                        // then reloaded with the new id list.
                        topAdapter.setNewData(presenter.initTopData(beans));
                        refreshDada();
                    }
                }
            }
        });
    }

    /**
     * 设置已选分类
     */
    private void initTopAdapter() {
        topAdapter = new ClassifyTopAdapter(topBeans);
        selectedRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        selectedRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10), 3));
        selectedRecycler.setAdapter(topAdapter);

        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_iv) {
                    List<Integer> idList = new ArrayList<>();
                    // Only the tapped entry's id is cleared in beans, then the child grid is
                    // rebuilt so its marks match.
                    idList.add(topAdapter.getData().get(position).getId());
                    presenter.initSelectData(beans, idList, false);

                    rightAdapter.setNewData(presenter.initRightData(beans.get(parentIndex).get_child()));
                    rightAdapter.expandAll();
                    // This entry is removed from the adapter's list directly rather than
                    // rebuilding the list through initTopData.
                    topAdapter.getData().remove(position);
                    topAdapter.notifyDataSetChanged();
                    refreshDada();
                }
            }
        });
    }

    private void initGoodsAdapter() {
        mAdapter = new GoodsAdapter(goodsBeans);
        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6), 2));
        // Turned off so the grid moves with the outer MyScroll instead of scrolling by itself.
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped goods id as the "id" extra.
                startActivity(new Intent(SimilarityActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * Puts every sort header back to the neutral color and dark arrows, so the tap handlers only
     * need to highlight the chosen one.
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
    protected int requestLayout() {
        return R.layout.activity_classify_goods;
    }

    @OnClick({R.id.confirm_tv, R.id.synthesize_tv, R.id.price_ll, R.id.store_ll, R.id.filtrate_ll, R.id.reset_tv, R.id.backTopIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.price_ll:
                resetTvIv();
                priceTv.setTextColor(getResources().getColor(R.color.orange));
                // First tap turns 1 into 2 and lights the up arrow; a second tap turns it back
                // into 1 and lights the down arrow.
                price_sort = price_sort == 1 ? 2 : 1;
                priceDownIv.setImageResource(price_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                priceUpIv.setImageResource(price_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                sort = price_sort;
                sort_field = 2;
                refreshDada();
                // Resetting the other toggle means the next stock tap starts again at 2 (up
                // arrow); refreshDada does not read store_sort, so doing this after the request
                // changes nothing sent.
                store_sort = 1;
                break;
            case R.id.synthesize_tv:
                resetTvIv();
                synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
                // The default order sends sort 2 with field 1 and resets both toggles, so a later
                // price or stock tap starts at 2.
                sort = 2;
                sort_field = 1;
                refreshDada();
                price_sort = 1;
                store_sort = 1;
                break;
            case R.id.store_ll:
                resetTvIv();
                storeTv.setTextColor(getResources().getColor(R.color.orange));
                // Same toggle as price: 1 becomes 2 (up arrow lit) and 2 becomes 1 (down arrow
                // lit).
                store_sort = store_sort == 1 ? 2 : 1;
                storeDownIv.setImageResource(store_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                storeUpIv.setImageResource(store_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                sort = store_sort;
                sort_field = 3;
                refreshDada();
                price_sort = 1;
                break;
            case R.id.filtrate_ll:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.reset_tv:
                // Fields are cleared before the reload, so min_stock and the other getters then
                // return "" for all four ranges.
                cleanEd();
                drawerLayout.closeDrawer(Gravity.END);
                refreshDada();
                break;
            case R.id.confirm_tv:
                // Reloads with whatever range values are in the fields now; the getters read them
                // at request time.
                drawerLayout.closeDrawer(Gravity.END);
                refreshDada();
                break;
            case R.id.backTopIv:
                // 指定myScroll的scrollY属性，目标值是0，表示平滑移动至顶部
                ObjectAnimator animator = ObjectAnimator.ofInt(myScroll, "scrollY", 0);
                //限定动画时常
                animator.setDuration(200);
                animator.start();
                break;
        }
    }

    /**
     * 清除价格库存等筛选内容
     */
    private void cleanEd() {
        minPriceEd.setText("");
        maxPriceEd.setText("");
        minStockEd.setText("");
        maxStockEd.setText("");
    }

    /**
     * 刷新数据
     */
    private void refreshDada() {
        // Every filter change restarts at offset 0, and the category ids are recomputed from
        // beans' current choice state; before the category list arrives beans is the initial empty
        // list.
        page = 0;
        classify_id_json = presenter.getSelectIdList(beans);
        presenter.like_goods(false);
    }

    @Override
    protected void onNetReload(View v) {
        // Only the categories are requested again; goods follow from get_classify_list just when
        // chosen categories came in through the intent.
        page = 0;
        presenter.classify_list();
    }
}
