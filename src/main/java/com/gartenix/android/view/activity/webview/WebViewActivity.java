/*
 * Shows a web page inside the app. start() packs a title and address into an Intent, and onCreate
 * reads them back through readIntentExtras, configures the WebView in initWebView and loads the
 * address after passing it through HelpUtils.backendUrl. The chrome client drives the progress bar
 * and puts the page's own title in the action bar when no title was supplied. The web client keeps
 * network links in the same view and hands other schemes to intent resolution. After certain pages
 * finish, it runs script that reads three share meta tags and sends their values back through the
 * JavaScript bridge into the share fields.
 */
package com.gartenix.android.view.activity.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartenix.android.R;
import com.gartenix.android.utils.net.HelpUtils;
import com.gartenix.android.utils.string.StringUtils;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Name under which the bridge object is registered, and the global the injected script calls;
     * both uses read this field, so they stay in step.
     */
    private final String jsInterfaceName = "jsInterface";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Address from the "wap" extra or from a data URI; it goes through HelpUtils.backendUrl before
     * the first load.
     */
    String url;
    /**
     * Caller's title; when it is empty per StringUtils.isEmpty, page titles from onReceivedTitle
     * fill the action bar instead.
     */
    String title;
    /**
     * Share values written by the bridge from the page's meta tags; shareTitle starts null while
     * the other two start empty.
     */
    private String shareImage = "";
    private String shareTitle;
    private String shareSubtitle = "";

    /**
     * Bridge contract; each method name is also a literal in the script built in onPageFinished,
     * so renaming one breaks that script.
     */
    public interface GetShareInfoInterface {
        void onGetShareImage(String shareImagePath);

        void onGetShareTitle(String shareTitle);

        void onGetShareSubtitle(String shareSubtitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before any use of toolbar, webView or progressBar below, which are
        // null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run before the title check and the load, since both read the fields it sets.
        readIntentExtras();

        if (getSupportActionBar() != null) {
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        initWebView();
        webView.loadUrl(HelpUtils.backendUrl(url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when there is none does the default
        // handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * @param context     Activity.
     * @param title       String.
     * @param url         String.
     */
    public static void start(Context context, String title, String url) {
        // These extra keys must match the ones read in readIntentExtras; a null title is left out,
        // so page titles take over.
        Intent intent = new Intent(context, WebViewActivity.class);
        if (title != null) {
            intent.putExtra("defaultTitle", title);
        }
        intent.putExtra("wap", url);
        context.startActivity(intent);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // 获得浏览器中原有 UserAgent 信息
        String originUserAgentString = webView.getSettings().getUserAgentString();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true); //DOM_STORAGE
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许javascript手动打开新窗口
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // From Lollipop on, a secure page may not load insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The callbacks only store values; a new share title also invalidates the options menu so
        // it is rebuilt.
        webView.addJavascriptInterface(new GetShareInfoInterface() {

            @JavascriptInterface
            @Override
            public void onGetShareImage(String shareImagePath) {
                shareImage = shareImagePath;
            }

            @JavascriptInterface
            @Override
            public void onGetShareTitle(String shareTitle) {
                WebViewActivity.this.shareTitle = shareTitle;
                invalidateOptionsMenu();
            }

            @JavascriptInterface
            @Override
            public void onGetShareSubtitle(String shareSubtitle) {
                WebViewActivity.this.shareSubtitle = shareSubtitle;
            }
        }, jsInterfaceName);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is shown for every value below 100; at 100 it is hidden after 300 ms, so
                // the full bar stays visible briefly.
                if (newProgress!= 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 300);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page title is used only when no caller title exists and the action bar is
                // present.
                if (StringUtils.isEmpty(WebViewActivity.this.title) && getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(pageTitle);
                }
            }
        };

        webView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                // Pass the page's share meta tags to the JavaScript interface
                if(url.contains("star") || url.contains("pynoo") || url.contains("uulian")) {
                    // Each entry pairs a bridge method with a meta tag name split on the comma;
                    // "onGetShareTitle,shareTitle" yields script that passes the content of meta
                    // name="shareTitle" to window.jsInterface.onGetShareTitle.
                    for(String param : new String[] {"onGetShareImage,shareImagePath", "onGetShareTitle,shareTitle", "onGetShareSubtitle,shareSubtitle"}){
                        String[] paramArray = param.split(",");
                        view.loadUrl(String.format("javascript:window.%s.%s(document.querySelector('meta[name=\"%s\"]').getAttribute('content'));",jsInterfaceName, paramArray[0], paramArray[1]));
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // http and https addresses load in this same WebView.
                if (URLUtil.isNetworkUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        // Other schemes are parsed as intent URIs. BROWSABLE is added and the
                        // explicit component and selector are cleared, so only intent filters
                        // decide the target; the selector call needs API 15. A parse error or a
                        // missing handler is printed and the click is dropped.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every URL stops the WebView from navigating on its own;
                // network URLs are loaded explicitly above.
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    protected void readIntentExtras() {
        if (getIntent().hasExtra("wap")) {
            url = getIntent().getStringExtra("wap");
        }
        if (getIntent().hasExtra("defaultTitle")) {
            title = getIntent().getStringExtra("defaultTitle");
        }
        // A data URI whose host is "wap" overrides the extra, and its raw query becomes the
        // address; a query of "page=1" gives url "page=1".
        Uri iOSUri = this.getIntent().getData();
        if (iOSUri != null && "wap".equals(iOSUri.getHost())) {
            url = iOSUri.getQuery();
        }
    }

    /**
     * Unlike onCreate, this loads the given address as is, without HelpUtils.backendUrl.
     */
    public void setUrl(String url) {
        this.url = url;
        webView.loadUrl(url);
    }

}
