/*
 * Hosts a WebView that loads a page whose address comes from the launching Intent, and turns
 * marker substrings in navigated URLs into native actions: payment, sharing, closing, customer
 * chat and re-login. A payment marker is parsed into a pay type and order id and handed to
 * WebActivityPresenter, which answers through the WebActivityView methods. An Alipay order string
 * is run on a worker thread, and its result comes back to mHandler on the main thread as a toast,
 * while a WeChat PayReq is sent straight to the WeChat API. The url field holds the page last
 * loaded from an Intent, and onPageStarted skips markers for that page.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.model.alipay.WebActivityPresenter;
import com.fensavik.zclive.model.alipay.WebActivityView;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.PayResult;
import com.fensavik.zclive.utlis.SPUtils;
import com.fensavik.zclive.utlis.Utils;
import com.m7.imkfsdk.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WebViewActivity extends BaseActivity implements WebActivityView {

    @BindView(R.id.wb_html)

    WebView wbHtml;
    /**
     * Empty rather than null when the Intent has no usable uid, so the TextUtils.isEmpty test in
     * onCreate chooses how the address is built.
     */
    private String uid;
    /**
     * Address loaded by the latest onCreate or onNewIntent; onPageStarted compares each starting
     * page with it, so markers act only on pages reached afterwards.
     */
    private String url;

    private WebActivityPresenter mPresenter;
    private LoadingDailog dialog;
    /**
     * Message.what tag that marks a Handler message as an Alipay result.
     */
    private int SDK_PAY_FLAG = 1;

    /**
     * Created during activity construction on the main thread with the no-argument constructor, so
     * it is bound to the main Looper and its toasts run on the UI thread even though the pay
     * thread posts to it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by PayTask.payV2 in callClientAliPay, hence the
                // unchecked cast.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);


                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功

                Log.e("aaa", "(WebViewActivity.java:54)<---->支付走完的flag");
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.e("aaa", "(WebViewActivity.java:58)<---->支付成功的flag");
                    Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                } else {
                    Log.e("aaa", "(WebViewActivity.java:63)<---->支付失败的flag");
                    Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("aaa", "(WebViewActivity.java:75)<---->run fun onCreate() ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        Utils.setStatusBar(this, false, false);
        Utils.setStatusTextColor(true, this);

        // A missing uid extra and an empty one both leave uid as the empty string.
        if (getIntent().getStringExtra("uid") != null && !TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
            uid = getIntent().getStringExtra("uid");
        } else uid = "";
        url = getIntent().getStringExtra("url");
        Log.e("aaa", "(WebViewActivity.java:91)<---->" + url);
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();


        mPresenter = new WebActivityPresenter(this);
        // Example: with no uid, a url extra of "a/b.html" gets the fixed base address put in
        // front, while one already containing "http" is used as is; with uid "7" and a url extra
        // of "p?id=", the result is base + "p?id=7", so the url extra must end where the uid
        // belongs.
        if (TextUtils.isEmpty(uid)) {
            if (!url.contains("http")) {
                url = "http://app.example/" + url;
            }
        } else {
            url = "http://app.example/" + url + uid;
        }
        setWebView(url);

    }

    /**
     * Reapplies every setting on each call, including the one from onNewIntent, then loads the
     * page with JavaScript and DOM storage on and no cache; since shouldOverrideUrlLoading always
     * returns true and loads plain links itself, navigation stays inside this WebView.
     */
    private void setWebView(String url) {
        wbHtml.getSettings().setJavaScriptEnabled(true);
        wbHtml.getSettings().setAllowFileAccess(true);
        wbHtml.getSettings().setBuiltInZoomControls(true);
        wbHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wbHtml.getSettings().setLoadWithOverviewMode(true);
        wbHtml.getSettings().setSupportZoom(true);
        wbHtml.getSettings().setDomStorageEnabled(true);
        wbHtml.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        wbHtml.getSettings().setBlockNetworkImage(false);

        wbHtml.getSettings().setDisplayZoomControls(false);

        wbHtml.loadUrl(url);

        wbHtml.setWebViewClient(new webViewClient());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("aaa", "(WebViewActivity.java:131)<---->run fun onNewIntent() ");
        // Unlike onCreate, the new url extra is loaded without the base prefix or uid suffix, and
        // overwriting the field changes the page onPageStarted skips.
        url = intent.getStringExtra("url");
        setWebView(url);
    }

    @Override
    public void showLoading() {
        // Guards against showing the dialog twice when the presenter calls this more than once.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoding() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void getOrderInfoSuccess(final String orderInfo) {
        // orderInfo from the presenter is passed unchanged to PayTask.payV2.
        callClientAliPay(orderInfo);
    }

    private void callClientAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result Map is
        // posted to mHandler rather than shown here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void getOrderInfoError(String msgError) {
        Toast.makeText(this, msgError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unLoginListener() {
        Toast.makeText(this, "Token验证失败，请重新登录", Toast.LENGTH_SHORT).show();
        // Calls SPUtils.clear, opens LoginActivity and finishes this screen so back navigation
        // does not return to the page.
        SPUtils.clear(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void getWechatPatData(PayReq payResult) {
        //创建微信API
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        //发起微信支付
        api.sendReq(payResult);
    }

    /**
     * 解析跳转至支付的url中的数据
     *
     * @param url
     */
    private void setData(String url) {
        // Example: for "...?zhuoChaoPayType=1&orderId=55", payWay is "1" (text after the marker up
        // to the first '&') and orderId is "55" (everything after "orderId="), so orderId has to
        // be the last parameter.
        String paloadata = url.split("zhuoChaoPayType=")[1];//拆分出支付方式
        String payWay = paloadata.split("&")[0];
        String orderId = url.split("orderId=", -1)[1];
        Log.e("aaa", "(WebViewActivity.java:169)<--orderId-->" + orderId);
        mPresenter.getOrderInfo(payWay, orderId);

    }
    //分享好友
    private void showshare(String recCode) {
        // recCode ends the shared link; callers take it as the text after the first '=' in the
        // intercepted URL.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://sharesdk.cn");
// text是分享文本，所有平台都需要这个字段
        oks.setText(this.getResources().getString(R.string.share_text));

        oks.setImageData(bitmap);
// url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://app.example/user/invitingFriends2.html?reccode=" + recCode);
// comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
// 启动分享
        oks.show(this);

    }

    /**
     * Markers are tested in order and the first match wins, so a URL holding both zhuoChaoPayType
     * and another marker is treated as a payment.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("aaa", "(webViewClient.java:78)<--拦截到的url-->" + url);
            //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            if (url.contains("zhuoChaoPayType")) {
                //分发支付请求
                setData(url);

            } else if (url.contains("jNatWechatRec")) {
                //分享好友的code，赋值code给分享的链接给分享参数
                String recCode = url.split("=")[1];
                //调用分享方法，分享
                showshare(recCode);
            } else if (url.contains("jNatUseCoupon")) {
                // jNatUseCoupon only shows a toast, and the page stays where it is.
                Toast.makeText(WebViewActivity.this, "跳转到首页", Toast.LENGTH_SHORT).show();
            } else if (url.contains("jumpNative")) {
                finish();
            } else if (url.contains("jNatChat")) {
                //与客服链接
                if (mPresenter.isLogin()) {
                    // Opens the customer-service MainActivity with the logged-in user's name and
                    // id from MyUtils.getUser().
                    startActivity(new Intent(WebViewActivity.this, MainActivity.class)
                            .putExtra("userName", MyUtils.getUser().getMemberName())
                            .putExtra("userId", MyUtils.getUser().getMemberId()));
                } else {
                    Toast.makeText(WebViewActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            } else if (url.contains("jNatLogin")) {//跳转去登录
                SPUtils.clear(WebViewActivity.this);
                startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
                finish();
            } else {
                // Any URL without a marker is loaded in this same WebView.
                view.loadUrl(url);
            }
            return true;//这里返回true，返回false 就调用系统浏览器或第三方浏览器
        }

        /**
         * Checks markers again when a page starts loading, which also catches loads that never
         * pass through shouldOverrideUrlLoading, such as the one started by loadUrl; only
         * jumpNative, jNatWechatRec, jNatUseCoupon and jNatLogin are handled here.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // 页面开始加载,这里进行判断传来的url,进行你下一步的动作
            Log.e("aaa", "(webViewClient.java:88)<---->" + url);
            // Skipping the page held in the field keeps the entry page from reacting to its own
            // URL; for example, an entry url containing jumpNative would otherwise close the
            // screen at once.
            if (!url.equals(WebViewActivity.this.url)) {
                if (url.contains("jumpNative")) {
                    finish();
                } else if (url.contains("jNatWechatRec")) {
                    //分享好友的code，赋值code给分享的链接给分享参数
                    String recCode = url.split("=")[1];
                    //调用分享方法，分享
                    showshare(recCode);
                } else if (url.contains("jNatUseCoupon")) {
                    Toast.makeText(WebViewActivity.this, "跳转到首页", Toast.LENGTH_SHORT).show();
                } else if (url.contains("jNatLogin")) {//跳转去登录
                    SPUtils.clear(WebViewActivity.this);
                    startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }
    }
}
