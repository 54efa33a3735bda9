/*
 * Displays an HTML fragment passed in the "content" extra under a fixed title bar text and sends
 * product-detail links to another screen. setWebView configures the browser and loads the fragment
 * after getHtmlData wraps it in a full page with a viewport and image-scaling style. The client
 * consumes every link request; only URLs containing product/detail.html are acted on, opening
 * WebViewActivity with the URL, with member fields appended when a user exists and the URL is on
 * the app host. The title bar back control finishes the activity.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensavik.zclive.R;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.model.homepage.HomePagePresenter;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.Utils;

public class WebContentActivity extends BaseActivity {

    @BindView(R.id.wb_content)
    WebView wbContent;
    private String content;
    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    private HomePagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        content = getIntent().getStringExtra("content");
        tvTitlebarCenter.setText("广告");
        setWebView();
    }

    private void setWebView() {
        wbContent.getSettings().setJavaScriptEnabled(true);


        wbContent.getSettings().setAllowFileAccess(true);
        wbContent.getSettings().setBuiltInZoomControls(true);
        wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wbContent.getSettings().setLoadWithOverviewMode(true);
        wbContent.getSettings().setSupportZoom(true);

        wbContent.getSettings().setDomStorageEnabled(true);
        wbContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbContent.getSettings().setBlockNetworkImage(false);
        wbContent.getSettings().setDisplayZoomControls(false);

        // Loads the wrapped string with no base URL, so the fragment is not tied to any site
        // address.
        wbContent.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        wbContent.setWebViewClient(new webViewClient());
    }

    /**
     * No escaping is done; for "<p>hi</p>" the result is
     * "<html><head>…</head><body><p>hi</p></body></html>", and a null fragment becomes the text
     * "null".
     */
    private String getHtmlData(String bodyHTML) {
        // max-width 100% keeps wide images within the screen; height:auto!important keeps their
        // aspect ratio when scaled down.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @OnClick(R.id.rl_titlebar_back)
    public void onViewClicked() {
        finish();
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("aaa", "(webViewClient.java:78)<--拦截到的url-->" + url);
            if (url.contains("product/detail.html")) {
                // Appends with "&", expecting an existing query, so "…/detail.html?id=5" becomes
                // "…?id=5&uid=…&memberToken=…&memberSign=…&memberLogindate=…"; other hosts get the
                // URL unchanged.
                if (MyUtils.getUser() != null && url.startsWith("http://app.example/")) {
                    url = url + "&uid=" + MyUtils.getUser().getMemberId() + "&memberToken="
                            + MyUtils.getUser().getMemberToken() + "&memberSign=" + MyUtils.getUser().getMemberSign()
                            + "&memberLogindate=" + MyUtils.getUser().getMemberLogindate();
                }
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            // Returns true for every URL, so links not matching product/detail.html do nothing.
            return true;
        }
    }
}
