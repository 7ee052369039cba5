/*
 * Shows one news article (头条). init takes the id from the launching intent's "id" extra and asks
 * NewsDetailPresenter for it. The presenter reads the id through id() and returns a NewsDetailBean
 * to news_detail. news_detail fills the title, name and time labels and renders the content as
 * HTML in the WebView.
 */
package com.galsavex.wkjc.android.view.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.NewsDetailBean;
import com.galsavex.wkjc.android.contract.NewsDetailContract;
import com.galsavex.wkjc.android.presenter.NewsDetailPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.Utils;

public class NewsDetailActivity extends BaseTitleActivity<NewsDetailContract.Presenter>
        implements NewsDetailContract.View {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Article id, 0 unless the intent carries an "id" extra; it is read by the presenter through
     * id().
     */
    private int id;

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public void news_detail(NewsDetailBean bean) {
        nameTv.setText(bean.getTitle());
        typeTv.setText(bean.getReal_name());
        timeTv.setText(bean.getAdd_time());
        // The WebView is configured each time an article arrives, just before its content is
        // loaded.
        initWebView(bean.getContent());
    }

    private void initWebView(String detail) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden by the next
        // setting.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Allows images in the HTML to be fetched from the network.
        webView.getSettings().setBlockNetworkImage(false);
        //5.0以上允许加载http和https混合的页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Renders the content as an HTML string instead of a URL, after passing it through
        // Utils.getNewContent; the base URL and history URL are null.
        webView.loadDataWithBaseURL(null, Utils.getNewContent(detail), "text/html", "UTF-8", null);
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    protected NewsDetailContract.Presenter initPresenter() {
        presenter = new NewsDetailPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("头条");
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // Passing the current id as the default keeps it at 0 when the extra is absent.
            id = getIntent().getIntExtra("id", id);
        }
        // Runs only after id is set, because the presenter reads the id through id().
        presenter.news_detail();
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
