/*
 * Shows goods matching a keyword in a two-column grid, with sort tabs, a filter drawer and
 * offset-based paging. The activity is the view for SearchPresenter. Each request starts with
 * presenter.goods_list. The contract's getters (page, sort, sort_field, keyword and the four range
 * fields) report the current query, so these fields must hold the wanted values before each call.
 * Results come back through goods_list(list), which merges them into listBeans and the adapter.
 * Tab clicks, drawer buttons, the keyboard search action and load-more each change this shared
 * state and then fire a new request.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.SearchContract;
import com.galsavex.wkjc.android.presenter.SearchPresenter;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the grid is
 * scrolled to its end.
 */
public class SearchResultActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.search_ed)
    EditText searchEd;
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.min_price_ed)
    EditText minPriceEd;
    @BindView(R.id.max_price_ed)
    EditText maxPriceEd;
    @BindView(R.id.min_stock_ed)
    EditText minStockEd;
    @BindView(R.id.max_stock_ed)
    EditText maxStockEd;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    private GoodsAdapter mAdapter;
    /**
     * Works as an offset, not a page number: each load-more adds 10, so requests go 0, 10, 20. Tab
     * changes, the drawer's filters and new keyword searches set it back to 0.
     */
    private int page = 0;
    /**
     * Value reported by sort(): 2 on the default tab; on the price or stock tab it copies
     * price_sort or store_sort, so it is 1 or 2.
     */
    private int sort = 2;
    /**
     * Toggle for the price tab. Each click flips it between 1 and 2 before use, and the other tabs
     * set it back to 1, so the first click on price always yields 2 with the up arrow lit.
     */
    private int price_sort = 1;
    /**
     * Toggle for the stock tab, with the same flip-and-reset rule as price_sort.
     */
    private int store_sort = 1;
    //1为默认 2为价格 3为库存
    private int sort_field = 1;

    /**
     * Backing list handed to GoodsAdapter and to initLoadMoreList, so both work on the same
     * instance.
     */
    private List<GoodsListBean> listBeans = new ArrayList<>();

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public String min_stock() {
        // Returns the trimmed input, or "" when the field is blank or holds only spaces; the other
        // range getters follow the same rule.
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
    public String keyword() {
        // Can be "" on the first load if no keyword extra was passed, and the request still goes
        // out; only the keyboard action refuses an empty keyword.
        return TextUtils.isEmpty(searchEd.getText().toString().trim()) ? "" : searchEd.getText().toString().trim();
    }

    @Override
    public void goods_list(List<GoodsListBean> list) {
        // Passes the batch and the current offset to the base-class helper initLoadMoreList, which
        // fills listBeans and mAdapter.
        initLoadMoreList(list, listBeans, mAdapter, page);
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        // Stored in the inherited presenter field, which every request in this class goes through.
        presenter = new SearchPresenter(this);
        return presenter;
    }

    @Override
    protected void init() {
        // The listener and adapter are set up before the first request, so a response always finds
        // mAdapter ready. resetTvIv then zeroes page and greys every tab before the default tab is
        // lit.
        watchSearch();
        initAdapter();
        resetTvIv();
        synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
        // The keyword is placed in the box before the request because keyword() reads it from
        // there.
        searchEd.setText(TextUtils.isEmpty(getIntent().getStringExtra("keyword"))?"":getIntent().getStringExtra("keyword"));
        presenter.goods_list(true);
    }

    private void initAdapter() {
        mAdapter = new GoodsAdapter(listBeans);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Six dp of spacing for a grid of span 2, matching the two columns set just above.
        recycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6), 2));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter watch scrolling to trigger load-more.
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, which is the same listBeans, to get the id
                // passed to the detail screen.
                startActivity(new Intent(SearchResultActivity.this, GoodsDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.synthesize_tv, R.id.price_ll, R.id.store_ll, R.id.filtrate_ll, R.id.reset_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.synthesize_tv:
                // resetTvIv also sets page to 0, so every tab change starts again from the first
                // batch.
                resetTvIv();
                synthesizeTv.setTextColor(getResources().getColor(R.color.orange));
                sort = 2;
                sort_field = 1;
                presenter.goods_list(false);
                // Both toggles return to 1 so the next price or stock click starts at 2.
                price_sort = 1;
                store_sort = 1;
                break;
            case R.id.price_ll:
                resetTvIv();
                priceTv.setTextColor(getResources().getColor(R.color.orange));
                // Trace: from 1 the first click gives 2, lighting the up arrow and sending sort 2;
                // a second click gives 1, lighting the down arrow and sending sort 1.
                price_sort = price_sort == 1 ? 2 : 1;
                priceDownIv.setImageResource(price_sort == 1 ? R.drawable.orange_down_img : R.drawable.dark_down_img);
                priceUpIv.setImageResource(price_sort == 2 ? R.drawable.orange_up_img : R.drawable.dark_up_img);
                sort = price_sort;
                sort_field = 2;
                presenter.goods_list(false);
                // Resetting the stock toggle means returning to stock later starts again at 2.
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
                presenter.goods_list(false);
                price_sort = 1;
                break;
            case R.id.filtrate_ll:
                // Only opens the drawer; the range inputs are read when confirm or reset is
                // tapped.
                drawLayout.openDrawer(Gravity.END);
                break;
            case R.id.reset_tv:
                // Clears the four range inputs but keeps the chosen sort tab and keyword.
                cleanEd();
                drawLayout.closeDrawer(Gravity.END);
                page = 0;
                presenter.goods_list(false);
                break;
            case R.id.confirm_tv:
                drawLayout.closeDrawer(Gravity.END);
                // Applies the drawer ranges with the current sort, starting again from offset 0.
                page = 0;
                presenter.goods_list(true);
                break;
        }
    }


    public void watchSearch() {
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the input check, so it closes even when the
                    // keyword is empty.
                    InputMethodManager manager = (InputMethodManager) searchEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(SearchResultActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(searchEd.getText().toString().trim())) {
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // A new keyword restarts paging from 0 but keeps the current sort and
                        // drawer ranges.
                        page = 0;
                        presenter.goods_list(true);
                    } else {
                        // Empty input only shows a toast; no request is sent and page is left
                        // unchanged.
                        ToastUtils.showShort("请输入搜索内容!");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Puts every tab label and arrow back to the inactive look and sets page to 0; callers then
     * highlight the tab they chose.
     */
    private void resetTvIv() {
        page = 0;
        synthesizeTv.setTextColor(getResources().getColor(R.color.three));
        priceTv.setTextColor(getResources().getColor(R.color.three));
        priceDownIv.setImageResource(R.drawable.dark_down_img);
        priceUpIv.setImageResource(R.drawable.dark_up_img);
        storeTv.setTextColor(getResources().getColor(R.color.three));
        storeUpIv.setImageResource(R.drawable.dark_up_img);
        storeDownIv.setImageResource(R.drawable.dark_down_img);
        // The filter label is greyed too, though nothing in this class highlights it.
        filtrateTv.setTextColor(getResources().getColor(R.color.three));
    }

    private void cleanEd() {
        minPriceEd.setText("");
        maxPriceEd.setText("");
        minStockEd.setText("");
        maxStockEd.setText("");
    }

    @Override
    public void onLoadMoreRequested() {
        // Trace: the first load is at offset 0; the first load-more asks for 10, the next for 20.
        // Tab changes and filters set it back to 0 through resetTvIv or directly.
        page += 10;
        presenter.goods_list(false);
    }

}
