/*
 * Drives the member centre tab and the web pages it opens under Robolectric, checking which URLs
 * load, which session values they carry and how each screen's WebViewClient reacts to its special
 * links: payment, invite sharing, chat, login, logout and closing. The helper centre() is the
 * usual way in: it launches the app, moves to the home activity, clicks the member centre tab and
 * returns that fragment's view. click() and ordersPage() build on it to reach a page. follow()
 * then feeds a link to the page and lets queued work run. Tests that check member data call
 * loggedInMember() before centre(), because the centre reads the user stored in SPUtils under
 * "user" at that point.
 */
package com.fensavik.zclive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.SettingActivity;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.ui.fragments.MyCenterFragment;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineWebJobsTest extends AppTestBase {

    /** The app opened (session stored), home, then the member centre tab: the centre's view. */
    private View centre() {
        // launchApp() must leave the next started activity as the home screen, because it is cast
        // to FragmentActivity. A different screen fails here with a ClassCastException.
        launchApp();
        FragmentActivity home = (FragmentActivity) openNext();
        click(home, R.id.ll_my_center);
        MyCenterFragment centre = fragment(home, MyCenterFragment.class);
        // A missing fragment fails with a named AssertionError rather than a NullPointerException
        // on getView().
        if (centre == null) {
            throw new AssertionError("member centre not shown");
        }
        return centre.getView();
    }

    private String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks an entry of the member centre and opens the activity it starts. */
    private Activity click(View centre, int id) {
        // The entry must start an activity, because openNext() is what makes the returned screen.
        // An entry that only changes the current screen cannot be checked through this helper.
        centre.findViewById(id).performClick();
        return openNext();
    }

    private String loaded(Activity a, int webViewId) {
        // Gives the URL most recently passed to the WebView's loadUrl according to Robolectric's
        // shadow, or null if nothing has loaded yet.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Follows a link of the page through the screen's own WebViewClient. */
    private void follow(Activity a, int webViewId, String url) {
        WebView wv = a.findViewById(webViewId);
        // Calls the screen's WebViewClient directly and ignores its boolean result, so only the
        // side effects count: toasts, started activities, finishing and new loads.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
        // Runs the work the client posted, so the assertions that follow see its effects.
        idle();
    }

    private void assertSession(String url, JSONObject m) throws Exception {
        // Each key must follow a '&', so none of them may be the first query parameter. For
        // example, ...?uid=5&memberToken=abc passes when memberToken is "abc". The URL is the
        // failure message.
        for (String k : new String[]{"memberToken", "memberSign", "memberLogindate"}) {
            assertTrue(url, url.contains("&" + k + "=" + m.getString(k)));
        }
    }

    private void assertLoginOpened(Activity a) {
        assertNull(MyUtils.getUser());
        // Reads the next started intent, so this must be the first activity the link started.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The member's order list page, opened from the member centre. */
    private Activity ordersPage() {
        return click(centre(), R.id.tv_all_order);
    }

    @Test
    public void memberCentreShowsTheServersMember() throws Exception {
        // Stores the data part of the server's login answer as the session. The values asserted
        // below are that fixture member's.
        SPUtils.put("user", post("app/login", "member_text", "13800000000", "memberPassword", "123456")
                .getJSONObject("data").toString());
        View c = centre();
        await("member shown", () -> text(c, R.id.tv_nickname).equals("demo"));
        assertEquals("银卡会员", text(c, R.id.tv_grade));
        assertEquals("268", text(c, R.id.tv_wallet_num));
        assertEquals("150", text(c, R.id.tv_sign_num));
        assertEquals("3", text(c, R.id.tv_discount_num));
        // The phone 13800000000 is masked as its first three digits, four stars and the digits
        // from index 7 on.
        assertEquals("138****0000", text(c, R.id.tv_phone));
        int[] badges = {R.id.tv_unpay_num, R.id.tv_unsend_num, R.id.tv_unget_num, R.id.tv_evaluation_num};
        String[] counts = {"2", "1", "1", "3"};
        // badges[i] and counts[i] are parallel: the unpaid, unsent, unreceived and to-review
        // counts in that order.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, c.findViewById(badges[i]).getVisibility());
            assertEquals(counts[i], text(c, badges[i]));
        }
    }

    @Test
    public void newMemberHasNoOrderBadgesAndAMaskedPhone() throws Exception {
        JSONObject m = loggedInMember();
        View c = centre();
        String mobile = m.getString("memberMobile");
        // The mask keeps characters 0 to 2 and 7 onward, so an 11-digit number keeps its last four
        // digits. Polling waits for the member answer to fill the view.
        await("member shown", () -> text(c, R.id.tv_phone).equals(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        for (int id : new int[]{R.id.tv_unpay_num, R.id.tv_unsend_num, R.id.tv_unget_num, R.id.tv_evaluation_num}) {
            // A member with no orders gets no badge at all (GONE), not a badge reading "0".
            assertEquals(View.GONE, c.findViewById(id).getVisibility());
        }
    }

    @Test
    public void rejectedSessionIsClearedAndOpensLogin() throws Exception {
        JSONObject m = loggedInMember();
        // A login elsewhere gives the member a new session, so the stored one is rejected.
        post("app/login", "member_text", m.getString("memberMobile"), "memberPassword", PASSWORD);
        centre();
        awaitToast("Token验证过期，请重新登录");
        assertNull(MyUtils.getUser());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheMembersPages() throws Exception {
        JSONObject m = loggedInMember();
        View c = centre();
        String base = "http://app.example/";
        // Each row gives an entry's view id, its page path after the base, and the expected tail
        // of the URL from "&status=" on. An empty tail means the URL has no status. The all-orders
        // row expects "&status=" with no value.
        Object[][] entries = {{R.id.tv_all_order, "order/list.html", "&status="},
                {R.id.ll_unpay, "order/list.html", "&status=0"}, {R.id.ll_unsend, "order/list.html", "&status=1"},
                {R.id.ll_unget, "order/list.html", "&status=2"}, {R.id.ll_evaluation, "order/list.html", "&status=5"},
                {R.id.ll_wallet, "user/myWallet", ""}, {R.id.ll_discount, "user/myvoucher", ""}};
        for (Object[] e : entries) {
            String url = loaded(click(c, (Integer) e[0]), R.id.wb_html);
            // uid must be the first parameter and be followed by more, so the session values come
            // after it.
            assertTrue(url, url.startsWith(base + e[1] + "?uid=" + m.getString("memberId") + "&"));
            // Because the tail runs to the end of the URL, status must also be the last parameter.
            // For example, ...&status=1 gives "&status=1".
            assertEquals(e[2], url.contains("&status=") ? url.substring(url.indexOf("&status=")) : "");
            assertSession(url, m);
        }
        // The about page loads a fixed URL that carries no member values.
        assertEquals(base + "mall/aboutUs", loaded(click(c, R.id.ll_about), R.id.wb_html));
        // Settings is checked through its starting intent rather than click(). The "uid" extra
        // carries the member id followed by the session parameters.
        c.findViewById(R.id.iv_settings).performClick();
        idle();
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getStringExtra("uid").startsWith(m.getString("memberId") + "&"));
        assertSession(settings.getStringExtra("uid"), m);
    }

    @Test
    public void settingsPageLinks() throws Exception {
        JSONObject m = loggedInMember();
        Activity s = click(centre(), R.id.iv_settings);
        // The settings screen loads mySets with that same uid extra into its own WebView,
        // wv_setting.
        String url = loaded(s, R.id.wv_setting);
        assertTrue(url, url.startsWith("http://app.example/user/mySets?uid=" + m.getString("memberId") + "&"));
        assertSession(url, m);
        // Kept before following links, so the screen can be opened again after one of them
        // finishes it.
        Intent intent = s.getIntent();
        follow(s, R.id.wv_setting, "http://app.example/jumpNative");
        assertTrue(s.isFinishing());
        for (String link : new String[]{"jNatLogout", "jNatLogin"}) {
            // Both earlier passes clear the stored user and finish the screen. Each link therefore
            // gets the user restored and a fresh screen built from the saved intent.
            SPUtils.put("user", m.toString());
            Activity again = open(intent);
            follow(again, R.id.wv_setting, "http://app.example/user/mySets?" + link);
            assertLoginOpened(again);
        }
    }

    @Test
    public void alipayLinkEndsInPayFailedWithoutAlipayApp() throws Exception {
        loggedInMember();
        // A zhuoChaoPayType=2 link, with no payment app installed in the package manager, ends in
        // the payment-failed toast.
        follow(ordersPage(), R.id.wb_html, "http://app.example/order/pay?zhuoChaoPayType=2&orderId=2017");
        awaitToast("支付失败");
    }

    @Test
    public void wechatLinkSendsThePayReqOfTheServer() throws Exception {
        loggedInMember();
        Activity page = ordersPage();
        // A WeChat app with WeChat's signature, so the SDK hands the request on to it.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(wx);
        follow(page, R.id.wb_html, "http://app.example/order/pay?zhuoChaoPayType=1&orderId=3021");
        // The pay request starts only after the page's link has been handled, and not at once. The
        // test therefore polls until an activity is queued.
        await("WeChat opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sent = nextStarted();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The expected prepayid and partnerid are asked for from the same sign endpoint with the
        // order id from the link. This ties the intent's extras to the server's answer.
        JSONObject expected = post("app/order_wechat_sign", "orderid", "3021").getJSONObject("data");
        assertEquals(expected.getString("prepayid"), sent.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals(expected.getString("partnerid"), sent.getStringExtra("_wxapi_payreq_partnerid"));
    }

    @Test
    public void inviteLinkSharesAppNameTextLogoAndInviteUrl() throws Exception {
        loggedInMember();
        // The jNatWechatRec value R8K2 reappears as the reccode of the invite URL in the share.
        follow(ordersPage(), R.id.wb_html, "http://app.example/user/invitingFriends?jNatWechatRec=R8K2");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.app_name), shadowOf(d).getTitle().toString());
        String msg = shadowOf(d).getMessage().toString();
        assertTrue(msg, msg.startsWith(app.getString(R.string.share_text)));
        // The share dialog's message is the text, a newline and the URL. So the share text must
        // come first and the invite URL last.
        assertTrue(msg, msg.endsWith("http://app.example/user/invitingFriends2.html?reccode=R8K2"));
        ImageView icon = d.findViewById(android.R.id.icon);
        // The app's logo is handed to the share as a bitmap 96 pixels wide.
        assertEquals(96, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void otherPageLinks() throws Exception {
        JSONObject m = loggedInMember();
        Activity page = ordersPage();
        follow(page, R.id.wb_html, "http://app.example/order/list.html?jNatUseCoupon=1");
        awaitToast("跳转到首页");
        // The chat link starts the customer service activity with the stored member's name and id
        // as extras.
        follow(page, R.id.wb_html, "http://app.example/jNatChat");
        Intent chat = nextStarted();
        assertEquals("com.m7.imkfsdk.MainActivity", chat.getComponent().getClassName());
        assertEquals(m.getString("memberName"), chat.getStringExtra("userName"));
        assertEquals(m.getString("memberId"), chat.getStringExtra("userId"));
        // A link with no special marker is loaded in the same WebView rather than opening a new
        // screen.
        follow(page, R.id.wb_html, "http://app.example/product/detail.html?gid=3");
        assertEquals("http://app.example/product/detail.html?gid=3", loaded(page, R.id.wb_html));
        // a page asked for while this one is on top opens in it
        getInstrumentation().callActivityOnNewIntent(page, new Intent(app, WebViewActivity.class).putExtra("url", "http://app.example/user/myWallet"));
        assertEquals("http://app.example/user/myWallet", loaded(page, R.id.wb_html));
        // Kept before the login link, which finishes this page, so that a new page can be opened
        // for the jumpNative check.
        Intent intent = page.getIntent();
        follow(page, R.id.wb_html, "http://app.example/jNatLogin");
        assertLoginOpened(page);
        Activity again = open(intent);
        follow(again, R.id.wb_html, "http://app.example/jumpNative");
        assertTrue(again.isFinishing());
    }

    @Test
    public void chatLinkLoggedOutAsksForLogin() {
        // Closing the first screen skips the login, so no user is stored. The home screen's
        // tv_sign entry then opens a WebViewActivity.
        launchApp().findViewById(R.id.iv_close).performClick();
        FragmentActivity home = (FragmentActivity) openNext();
        home.findViewById(R.id.tv_sign).performClick();
        Activity page = openNext();
        assertEquals(WebViewActivity.class, page.getClass());
        follow(page, R.id.wb_html, "http://app.example/jNatChat");
        awaitToast("请先登录");
    }

    @Test
    public void orderWithoutIdShowsItsMessage() throws Exception {
        loggedInMember();
        // An orderId with an empty value gives this toast rather than any payment attempt.
        follow(ordersPage(), R.id.wb_html, "http://app.example/order/pay?zhuoChaoPayType=2&orderId=");
        awaitToast("参数错误");
    }
}
