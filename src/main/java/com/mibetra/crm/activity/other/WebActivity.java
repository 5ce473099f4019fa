/*
 * Shows a web page inside the app: onCreate inflates the layout, binds the toolbar and web view
 * through ButterKnife, then reads the title and address from the launching Intent before
 * configuring and loading the WebView. loadIntentExtras must run after binding because it writes
 * to the toolbar title, and before initWebView because that method loads the url field it builds.
 * Links to http and https pages stay in the same WebView, while other schemes are handed to the
 * system, and the back arrow closes the screen.
 */
package com.mibetra.crm.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;

import shared.mobile.app.util.UrlParamUtils;

public class WebActivity extends BaseActivity {

    @BindView(2131232046)
    public WebView webView;
    @BindView(2131231813)
    public ImageView toolbar_back;
    @BindView(2131231819)
    public TextView toolbar_title;

    /**
     * These defaults stay in place when the Intent lacks the matching extra.
     */
    public String title = "";
    public String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.color_F4F6F8);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        loadIntentExtras();

        initWebView();
    }

    public void loadIntentExtras() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }

        // Each parameter is appended only when its name appears nowhere in the address, so a link
        // that already carries it is left alone. The check matches the name anywhere in the
        // string: a path such as /docs/version/1 also counts, so no version parameter is added to
        // it.
        if(!url.contains("version")){
            url = UrlParamUtils.appendVersion(url);
        }
        if(!url.contains("token")){
            url = UrlParamUtils.appendToken(url);
        }
        if(!url.contains("source")){
            url = UrlParamUtils.appendSource(url);
        }

        // An empty or missing title leaves whatever text the layout gives the toolbar.
        if (!TextUtils.isEmpty(title)) {
            toolbar_title.setText(title);
        }
    }

    public void initWebView() {
        //设置setting
        WebSettings settings = webView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局
        settings.setSupportZoom(true);  //支持放大缩小
        settings.setLoadWithOverviewMode(true);  //适应屏幕，内容将自动缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        settings.setSupportMultipleWindows(true); // 支持多窗口
        //HTML5配置
        settings.setDomStorageEnabled(true);  //设置适应Html5
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //  设置允许访问文件数据
        settings.setAllowFileAccess(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);

        //加载url
        webView.loadUrl(url);
        //设置webViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    // Returning true tells the WebView that the app handled the URL. http and
                    // https addresses are loaded into this same view so navigation stays in the
                    // app, while other schemes such as tel: or mailto: go to whatever activity
                    // handles them.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    // If no activity can handle the parsed URI, startActivity throws, and the
                    // catch returns false so the WebView processes the URL itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

        } );
    }

    @OnClick({2131231813})
    public void onClickView(View v) {
        switch (v.getId()) {
            // Finishing returns to whichever screen started this activity.
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
