/*
 * Search entry screen. It has a search box submitted by the keyboard's search action, a set of
 * saved-search chips in a FlexboxLayout, and a two-column goods grid filled by
 * GuessYouLikePresenter. init wires the search box and grid and requests the grid data, which
 * comes back through guess_you_like. Search history lives in SpHelper and is rebuilt on every
 * onResume, so terms saved by a search show up when the user returns from the results screen. The
 * delete icon opens a confirmation dialog that clears the stored history and rebuilds the chip
 * area. A network reload requests the grid again.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GuessYouLikeContract;
import com.galsavex.wkjc.android.presenter.GuessYouLikePresenter;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.weight.SpaceItemHeadDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeActivity extends BaseActivity<GuessYouLikeContract.Presenter> implements GuessYouLikeContract.View {
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.history_flexbox)
    FlexboxLayout historyFlexbox;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private GoodsAdapter mAdapter;
    /**
     * Starts empty, and guess_you_like replaces its contents wholesale.
     */
    private List<GoodsListBean> listBeans = new ArrayList<>();

    @Override
    protected int requestLayout() {
        return R.layout.activity_search_home;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected GuessYouLikeContract.Presenter initPresenter() {
        return presenter = new GuessYouLikePresenter(this);
    }

    @Override
    protected void init() {
        watchSearch();
        initAdapter();
        presenter.guess_you_like();
    }

    private void initAdapter() {
        mAdapter = new GoodsAdapter(listBeans);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration is given 2 columns to match the GridLayoutManager span count above, with
        // 6dp spacing converted to pixels.
        recycler.addItemDecoration(new SpaceItemHeadDecoration(SizeUtils.dp2px(6), 2));
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SearchHomeActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void guess_you_like(List<GoodsListBean> beans) {
        // setNewData replaces the grid contents rather than appending, so each presenter response
        // shows only the latest list.
        mAdapter.setNewData(beans);
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }


    @OnClick({R.id.back_rl, R.id.delete_history_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.delete_history_iv:
                showTipDialog();
                break;

        }
    }

    private void showTipDialog() {
        new MaterialDialog.Builder(this)
                .content("是否删除搜索记录")
                .positiveText("是")
                .negativeText("否")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clearing storage first and then rebuilding makes initHistoryData find no
                        // words and hide both history views.
                        SpHelper.searchClean();
                        initHistoryData();
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void watchSearch() {
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. For any other action the method
                // returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) searchEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Input that is empty after trimming shows a toast and does not save history
                    // or start a search.
                    if (!TextUtils.isEmpty(searchEd.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive())
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        ((GuessYouLikePresenter) presenter).updateLocalHistory(searchEd.getText().toString());
                        // The history entry is saved from the untrimmed text, while the keyword
                        // extra sent to SearchResultActivity is trimmed.
                        startActivity(new Intent(SearchHomeActivity.this, SearchResultActivity.class)
                                .putExtra("keyword", searchEd.getText().toString().trim()));
                        // The box is emptied after the results screen is started, so it is blank
                        // when the user comes back.
                        searchEd.setText("");

                    } else
                        ToastUtils.showShort("请输入搜索内容!");
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    private void initHistoryData() {
        List<String> words = SpHelper.getSearchWords();
        // A null or empty history hides both the header layout and the chip container.
        if (words == null || words.size() <= 0) {
            historyLayout.setVisibility(View.GONE);
            historyFlexbox.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyFlexbox.setVisibility(View.VISIBLE);
            // Old chips are removed before adding new ones, so repeated onResume calls don't
            // duplicate them.
            historyFlexbox.removeAllViews();
            for (int i = 0; i < words.size(); i++) {
                TextView tapTextView = new TextView(this);
                tapTextView.setText(words.get(i));
                tapTextView.setTextColor(getResources().getColor(R.color.six));
                tapTextView.setBackground(getResources().getDrawable(R.drawable.shape_search_tv));
                tapTextView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6));
                tapTextView.setMaxLines(1);
                tapTextView.setEllipsize(TextUtils.TruncateAt.END);

                tapTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each chip opens the results screen with its own text as the keyword.
                        startActivity(new Intent(SearchHomeActivity.this, SearchResultActivity.class)
                                .putExtra("keyword", TextUtils.isEmpty(((TextView) view).getText().toString()) ? "" : ((TextView) view).getText().toString()));
                    }
                });
                historyFlexbox.addView(tapTextView);
                // The layout params are read only after addView because adding the view to the
                // FlexboxLayout gives it FlexboxLayout.LayoutParams to cast to.
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tapTextView.getLayoutParams();
                // Setting order to the loop index keeps chips in the same order as the stored word
                // list.
                layoutParams.setOrder(i);
                // setMargins takes raw pixels, so these margins are not scaled by screen density
                // like the dp-converted padding above.
                layoutParams.setMargins(10, 20, 0, 0);
                tapTextView.setLayoutParams(layoutParams);
            }

        }

    }

    @Override
    protected void onNetReload() {
        presenter.guess_you_like();
    }

    @Override
    protected void onResume() {
        // The history is rebuilt here, not in init, so changes made on other screens appear each
        // time this screen is shown again.
        initHistoryData();
        super.onResume();
    }
}
