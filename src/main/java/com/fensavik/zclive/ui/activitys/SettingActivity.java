/*
 * Shows the user's settings page from a remote address inside an embedded browser and turns some
 * navigation requests into native actions. onCreate inflates the layout, binds the view, reads the
 * "uid" extra and hands it to setWebView, which configures the browser and loads the page with
 * that uid as a query parameter. The inner client checks each URL for marker substrings: logout or
 * login markers call SPUtils.clear and open LoginActivity, jumpNative only closes this screen, and
 * any other URL is loaded in the same view.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensavik.zclive.R;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.utlis.SPUtils;
import com.fensavik.zclive.utlis.Utils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.wv_setting)
    WebView wvSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Utils.setStatusTextColor(true, this);
        // Binding must follow setContentView so wvSetting can be found, and must precede
        // setWebView, which uses it.
        ButterKnife.bind(this);
        // If the extra is missing, uid is null and string concatenation produces "uid=null" in the
        // page address.
        String uid = getIntent().getStringExtra("uid");
        setWebView(uid);
    }

    private void setWebView(String uid) {
        wvSetting.getSettings().setJavaScriptEnabled(true);

        wvSetting.getSettings().setAllowFileAccess(true);
        wvSetting.getSettings().setBuiltInZoomControls(true);
        wvSetting.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wvSetting.getSettings().setLoadWithOverviewMode(true);
        wvSetting.getSettings().setSupportZoom(true);

        wvSetting.getSettings().setDomStorageEnabled(true);
        // No cache, so the settings page is fetched fresh on every load.
        wvSetting.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvSetting.getSettings().setBlockNetworkImage(false);
        wvSetting.getSettings().setDisplayZoomControls(false);
        wvSetting.loadUrl("http://app.example/user/mySets?uid=" + uid);
        wvSetting.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("aaa", "(webViewClient.java:60)<--url-->" + url);
            // Checks run in this order, so a URL containing both jNatLogout and jumpNative takes
            // the logout branch.
            if(url.contains("jNatLogout")){
                SPUtils.clear(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }else if(url.contains("jumpNative")){
                finish();
            }else if(url.contains("jNatLogin")){
                SPUtils.clear(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView the app handled the URL, which is why the else
            // branch must load it itself.
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("aaa", "(webViewClient.java:68)<--url-->" + url);
            if(url.contains("jNatLogout")){
                SPUtils.clear(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }else if(url.contains("jumpNative")){
                finish();
            }else if(url.contains("jNatLogin")){
                SPUtils.clear(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        }
    }
}
