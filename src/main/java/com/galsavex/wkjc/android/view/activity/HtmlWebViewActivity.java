/*
 * Fills in BaseTitleActivity's hooks for a plain web page screen: the layout to inflate, a toolbar
 * with a back button and the intent's title, a WebView loading the intent's address, and no
 * presenter.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

/**
 * Shows the page at the "url" extra in a WebView under the title bar, titled by the "title"
 * extra.
 */
public class HtmlWebViewActivity extends BaseTitleActivity {

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void init() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links followed inside the page would be handed to an outside
        // browser instead of staying in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_html_web_view;
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
