/*
 * Shows a web page inside the app, with a themed title bar, a loading progress bar and back
 * navigation. initViews inflates the layout, binds the views and reads the optional "URL" and
 * "name" extras, falling back to a bundled asset page. setupWebView then configures the WebView
 * and loads that page. Links tapped in the page open in the same WebView, and
 * ProgressWebChromeClient drives the progress bar. Both the title-bar arrow and the hardware back
 * key go back through the page history first and leave the activity only when there is no history.
 */
package com.fensazo.bookkeeping.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.krsh.cd.crjz.R;

public class BrowserUsActivity extends BaseActivity {

    @BindView(R.id.ub_back)
    ImageView ubBack;

    @BindView(R.id.ub_title_tv)
    TextView ubTitleTv;

    @BindView(R.id.ub_title)
    RelativeLayout ubTitle;

    @BindView(R.id.ub_progressBarLoading)
    ProgressBar ubProgressBarLoading;

    @BindView(R.id.b_webView)
    WebView bWebView;

    /**
     * The default page, used when no usable "URL" extra is present or when reading the extras
     * fails.
     */
    private  String url="file:///android_asset/conceal2.html";

    /**
     * Handles the title-bar arrow in the same way that onKeyDown handles the hardware back key.
     */
    @OnClick(R.id.ub_back)
    public void onViewClicked() {
        if (bWebView.canGoBack()){
            bWebView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_up_browser);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        try {
            String stringExtra = getIntent().getStringExtra("URL");
            // A missing or empty extra keeps the default page.
            if (!TextUtils.isEmpty(stringExtra)){
                url=stringExtra;
            }
            String name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name)){
                ubTitleTv.setText(name);
            }

        }catch (Exception e){
            // Any exception here restores the default page, even when the "URL" extra was already
            // read and assigned.
            url="file:///android_asset/conceal2.html";

        }


        // Runs last because setupWebView loads whatever url was settled above.
        setupWebView();
    }

    @Override
    protected void initTheme(boolean isLight, String color) {
        // Color.parseColor accepts strings such as "#3F51B5" and throws IllegalArgumentException
        // for an unparsable color.
        ubTitle.setBackgroundColor(Color.parseColor(color));
        // A light background gets the black text and arrow, and a dark background gets the white
        // ones.
        if (isLight) {
            ubTitleTv.setTextColor(getResources().getColor(R.color.black));
            ubBack.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            ubTitleTv.setTextColor(getResources().getColor(R.color.white));
            ubBack.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // onProgressChanged reports values from 0 to 100, so a maximum of 100 lets those values be
        // set on the bar directly.
        ubProgressBarLoading.setMax(100);
        bWebView.getSettings().setUseWideViewPort(true);
//（设置js可用，重要）
        bWebView.getSettings().setJavaScriptEnabled(true);
        // 支持缩放
        bWebView.getSettings().setSupportZoom(true);
        // 设置默认缩放方式尺寸是far
        bWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        bWebView.loadUrl(url);
        bWebView.setWebChromeClient(new ProgressWebChromeClient());
        bWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url); }
            @Override
            // 设置点击网页里面的链接还是在当前的appwebview打开
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after this load tells the WebView that the app has handled the
                // url, so it does not start a load of its own.
                view.loadUrl(url);
                // The progress client is installed again here; the first load already reports to it.
                view.setWebChromeClient(new ProgressWebChromeClient());
                return true;

            }
        });

    }

    /**
     * A non-static inner class, so it can reach the activity's progress bar.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ProgressBar progressBar = BrowserUsActivity.this.ubProgressBarLoading;
            // The bar field becomes null once the binding is cleared, while the WebView may still
            // be reporting progress.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // A value of 100 means the page has finished loading, so the bar is removed from
                // the layout.
                if (newProgress == 100) {
                    BrowserUsActivity.this.ubProgressBarLoading.setVisibility(View.GONE);

                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击的是返回键且网页可以后退，则后退
        if (keyCode == KeyEvent.KEYCODE_BACK && bWebView.canGoBack()) {
            bWebView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
