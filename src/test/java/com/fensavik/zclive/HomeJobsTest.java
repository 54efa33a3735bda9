/*
 * Checks the home screen's bottom tabs and home page from the launcher onward, either as a guest
 * or with a login stored beforehand by loggedInMember. home() takes the launcher screen to
 * HomeActivity, closing the login screen for guests, and loaded() waits until the banner, review
 * marquee, category tiles and goods grid have been filled. The expected contents are fetched with
 * list from the same server endpoints, so each test compares the screen with the server's answer
 * rather than with fixed text. Started activities and services are taken from Robolectric's record
 * in order, and each nextStarted consumes one intent.
 */
package com.fensavik.zclive;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.fensavik.zclive.listeners.MyAMapLocation;
import com.fensavik.zclive.ui.activitys.HomeActivity;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.WebContentActivity;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.ui.fragments.ClassifyFragment;
import com.fensavik.zclive.ui.fragments.HomePageFragment;
import com.fensavik.zclive.ui.fragments.MyCenterFragment;
import com.fensavik.zclive.ui.fragments.ShopCarFragment;
import com.fensavik.zclive.utlis.NetConfig;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs and the home page. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Text colour of the chosen tab; PLAIN is the colour of the others.
     */
    private static final int SELECTED = 0xffe2041b;
    private static final int PLAIN = 0xff323232;

    @Test
    public void tabsSwitchContentAndColourAndGatedTabsAskForLogin() {
        HomeActivity home = home(false);
        assertTrue(fragment(home, HomePageFragment.class).isVisible());
        click(home, R.id.ll_sort);
        assertTrue(fragment(home, ClassifyFragment.class).isVisible());
        assertFalse(fragment(home, HomePageFragment.class).isVisible());
        assertEquals(SELECTED, text(home, R.id.tv_sort).getCurrentTextColor());
        assertEquals(PLAIN, text(home, R.id.tv_home_page).getCurrentTextColor());
        assertEquals(R.drawable.fenlei_xz, iconRes(home, R.id.iv_sort));
        assertEquals(R.drawable.shouye, iconRes(home, R.id.iv_home_page));

        // For a guest the cart, centre and service tabs each start LoginActivity and add no
        // fragment, so the categories page stays the one shown.
        for (int tab : new int[]{R.id.ll_shop_car, R.id.ll_my_center, R.id.ll_service_online}) {
            click(home, tab);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertNull(fragment(home, ShopCarFragment.class));
        assertNull(fragment(home, MyCenterFragment.class));
        assertTrue(fragment(home, ClassifyFragment.class).isVisible());

        click(home, R.id.ll_home_page);
        assertTrue(fragment(home, HomePageFragment.class).isVisible());
        assertEquals(SELECTED, text(home, R.id.tv_home_page).getCurrentTextColor());
        assertEquals(PLAIN, text(home, R.id.tv_sort).getCurrentTextColor());
    }

    @Test
    public void loggedInCartAndCentreShowTheirPages() throws Exception {
        // The login is stored before the launcher runs, so home(true) reaches the home screen
        // without a login screen.
        loggedInMember();
        HomeActivity home = home(true);
        click(home, R.id.ll_shop_car);
        assertTrue(fragment(home, ShopCarFragment.class).isVisible());
        assertEquals(SELECTED, text(home, R.id.tv_shop_car).getCurrentTextColor());
        assertEquals(R.drawable.gouwuche_xz, iconRes(home, R.id.iv_shop_car));
        click(home, R.id.ll_my_center);
        assertTrue(fragment(home, MyCenterFragment.class).isVisible());
        assertFalse(fragment(home, ShopCarFragment.class).isVisible());
        assertEquals(SELECTED, text(home, R.id.tv_my_center).getCurrentTextColor());
        assertEquals(PLAIN, text(home, R.id.tv_shop_car).getCurrentTextColor());
        // As a logged-in member neither tab started any activity, so the record is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        // The first back shows the hint and keeps the screen; once the two-second window has
        // passed, the next back only shows the hint again (2 toasts in all); a third back straight
        // after finishes the activity.
        HomeActivity home = home(false);
        back(home);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Real time passes here: 2100 ms is 100 ms past the two-second window.
        Thread.sleep(2100);
        back(home);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void serviceTabOpensChatForTheMember() throws Exception {
        JSONObject member = loggedInMember();
        HomeActivity home = home(true);
        click(home, R.id.ll_service_online);
        Intent chat = nextStarted();
        // The service tab starts the chat library's activity with the member's name and id as
        // extras, and the home page stays shown.
        assertEquals("com.m7.imkfsdk.MainActivity", chat.getComponent().getClassName());
        assertEquals(member.getString("memberName"), chat.getStringExtra("userName"));
        assertEquals(member.getString("memberId"), chat.getStringExtra("userId"));
        assertTrue(fragment(home, HomePageFragment.class).isVisible());
    }

    @Test
    public void homePageShowsServerDataAndPullUpAppendsNextPage() throws Exception {
        HomeActivity home = loaded(home(false));
        JSONArray ads = list("app/advertisement");
        // One banner page per ad the server returns.
        assertEquals(ads.length(), pager(home).getAdapter().getCount());

        JSONArray reviews = list("app/master_discuss");
        ViewGroup marquee = home.findViewById(R.id.mv_news);
        // The marquee shows the reviews in pairs, e.g. 6 reviews give 3 items; integer division
        // drops an odd last one.
        assertEquals(reviews.length() / 2, marquee.getChildCount());
        View pair = marquee.getChildAt(0);
        // In each pair the first review fills the home_tv_first_* views and the second review's
        // author fills home_tv_name.
        assertEquals(reviewer(reviews, 0), text(pair, R.id.home_tv_first_name).getText().toString());
        assertEquals(reviews.getJSONObject(0).getString("assessMessage"),
                text(pair, R.id.home_tv_first_content).getText().toString());
        assertEquals(reviewer(reviews, 1), text(pair, R.id.home_tv_name).getText().toString());

        JSONArray categories = list("app/get_category");
        // The seven tiles show the first seven categories' gclassName, in order.
        int[] tiles = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(categories.getJSONObject(i).getString("gclassName"), text(home, tiles[i]).getText().toString());
        }

        // Both pages are fetched with area "4"; the grid is expected to hold page 1 at first, then
        // page 1 followed by page 2.
        JSONArray page1 = list("app/get_product", "pageval", "1", "area", "4");
        JSONArray page2 = list("app/get_product", "pageval", "2", "area", "4");
        GridView grid = home.findViewById(R.id.mgv_goods);
        assertEquals(page1.length(), grid.getAdapter().getCount());
        // assertGoodsShown builds the cell through the adapter, so it also works for positions
        // that are not laid out.
        assertGoodsShown(grid, 0, page1.getJSONObject(0));

        pullUp(home.findViewById(R.id.scv_home));
        await("page 2", () -> grid.getAdapter().getCount() == page1.length() + page2.length());
        assertGoodsShown(grid, page1.length(), page2.getJSONObject(0));
    }

    @Test
    public void entriesOpenShopPagesWithTheSession() throws Exception {
        JSONObject m = loggedInMember();
        // The session query the pages are expected to carry, built from the stored login data.
        String session = "uid=" + m.getString("memberId") + "&memberToken=" + m.getString("memberToken")
                + "&memberSign=" + m.getString("memberSign") + "&memberLogindate=" + m.getString("memberLogindate");
        HomeActivity home = loaded(home(true));
        // ll_jinghong is expected to open the second category (index 1), and the first goods cell
        // the first product of area 4.
        int cid = list("app/get_category").getJSONObject(1).getInt("gclassId");
        int gid = list("app/get_product", "pageval", "1", "area", "4").getJSONObject(0).getInt("gnormsId");

        click(home, R.id.iv_fxhh);
        // Some entries put the session inside the url extra; others (search, wheel) keep the url
        // bare and pass the session with jumpType in the "uid" extra, which assertWebPage checks
        // as its second argument.
        assertWebPage("product/list?" + session + "&area=5", null);
        click(home, R.id.ll_jinghong);
        assertWebPage("product/list?cid=" + cid + "&" + session, null);
        clickGoods(home, 0);
        assertWebPage("product/detail.html?gid=" + gid + "&" + session, null);
        click(home, R.id.ll_center);
        assertWebPage("product/search.html", "?" + session + "&jumpType=jumpNative");
        click(home, R.id.lick);
        assertWebPage("wheel/detail.html", "?" + session + "&jumpType=jumpNative");
    }

    @Test
    public void loggedOutEntriesCarryNoSessionAndGatedOnesAskForLogin() throws Exception {
        HomeActivity home = loaded(home(false));
        // ll_geli is expected to open the first category (index 0).
        int cid = list("app/get_category").getJSONObject(0).getInt("gclassId");
        int gid = list("app/get_product", "pageval", "1", "area", "4").getJSONObject(0).getInt("gnormsId");

        click(home, R.id.ll_geli);
        assertWebPage("product/list?cid=" + cid, null);
        clickGoods(home, 0);
        assertWebPage("product/detail.html?gid=" + gid, null);
        click(home, R.id.tv_sign);
        assertWebPage("user/signin", null);
        click(home, R.id.mlmission);
        // mlmission asks a guest to log in instead of opening a page.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryTileOpensNothingWhenTheCategoriesFailed() {
        // get_category is a static field shared across tests, so it is restored in finally.
        String categories = NetConfig.get_category;
        NetConfig.get_category = NetConfig.BASE_URL + "app/none";
        try {
            HomeActivity home = home(false);
            awaitToast("网络错误");
            click(home, R.id.ll_geli);
            // With no categories loaded, the tile starts no activity at all.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            NetConfig.get_category = categories;
        }
    }

    @Test
    public void bannerOpensItsAdAndTheAdsProductLinkOpensTheProduct() throws Exception {
        JSONObject m = loggedInMember();
        String[] linkAndPage = adProductLink(home(true));
        // For a member the product page's address is the link with the session appended after "&".
        assertEquals(linkAndPage[0] + "&uid=" + m.getString("memberId") + "&memberToken=" + m.getString("memberToken")
                + "&memberSign=" + m.getString("memberSign") + "&memberLogindate=" + m.getString("memberLogindate"),
                linkAndPage[1]);
        // the same product path on another shop's host opens without the member's session
        assertEquals(linkAndPage[2], linkAndPage[3]);
    }

    @Test
    public void aGuestsAdProductLinkOpensTheProductWithoutSession() throws Exception {
        String[] linkAndPage = adProductLink(home(false));
        // For a guest the product page opens at the link exactly as written in the ad.
        assertEquals(linkAndPage[0], linkAndPage[1]);
    }

    /**
     * Clicks the banner's shown ad, then its product link, then that link on another host: {the link, the product
     * page's address, the other host's link, the address it opens}.
     */
    private String[] adProductLink(HomeActivity started) throws Exception {
        // The page on screen is the one whose left edge equals the pager's scroll offset; if none
        // matches, shown stays null and performClick throws.
        HomeActivity home = loaded(started);
        ViewPager pager = pager(home);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        shown.performClick();
        // The expected content is that of the ad at the pager's current item.
        String content = list("app/advertisement").getJSONObject(pager.getCurrentItem()).getString("adContent");
        Intent adIntent = nextStarted();
        assertEquals(WebContentActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(content, adIntent.getStringExtra("content"));

        // Opening the intent lets the WebView's loaded data and its WebViewClient be checked.
        Activity ad = open(adIntent);
        WebView web = ad.findViewById(R.id.wb_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content));
        // (?s) lets the pattern cross line breaks, and the greedy leading .* picks the last href
        // containing product/detail.html; with no match replaceAll returns the whole content
        // unchanged.
        String link = content.replaceAll("(?s).*href=\"([^\"]*product/detail\\.html[^\"]*)\".*", "$1");
        // True means the client handles the link itself, which here means starting
        // WebViewActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent product = nextStarted();
        assertEquals(WebViewActivity.class.getName(), product.getComponent().getClassName());
        // Swapping the host to other.example gives the link whose address must open without the
        // member's session.
        String other = link.replace("app.example", "other.example");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other);
        // {the link, the address opened for it, the other host's link, the address opened for
        // that}; the last nextStarted fails if the second link started nothing.
        return new String[]{link, product.getStringExtra("url"), other, nextStarted().getStringExtra("url")};
    }

    @Test
    public void locationSdkStartedAndItsResultsShown() {
        HomeActivity home = home(false);
        // The first service started is the location SDK's own service.
        Intent sdk = shadowOf(app).getNextStartedService();
        assertEquals("com.amap.api.location.APSService", sdk.getComponent().getClassName());

        // The listener is fed by hand with built locations instead of waiting for the SDK.
        MyAMapLocation listener = new MyAMapLocation(fragment(home, HomePageFragment.class));
        AMapLocation failed = new AMapLocation("");
        // A failure code makes the listener show a toast beginning with the error info.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        failed.setErrorInfo("缺少定位权限");
        listener.onLocationChanged(failed);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("缺少定位权限"));

        AMapLocation fix = new AMapLocation("");
        // Error code 0 is a fix, and its city is written into tv_location.
        fix.setErrorCode(0);
        fix.setCity("杭州市");
        listener.onLocationChanged(fix);
        assertEquals("杭州市", text(home, R.id.tv_location).getText().toString());

        // a fix that arrives after the home page's view is gone is dropped
        home.getSupportFragmentManager().beginTransaction().remove(fragment(home, HomePageFragment.class)).commitNow();
        // After the fragment has been removed the call must not throw, and tv_location is no
        // longer in the activity.
        listener.onLocationChanged(fix);
        assertNull(home.findViewById(R.id.tv_location));
    }

    /** From the launcher to the home screen: a stored session goes straight there, else iv_close. */
    private HomeActivity home(boolean loggedIn) {
        Activity login = launchApp();
        if (!loggedIn) {
            login.findViewById(R.id.iv_close).performClick();
        }
        // Either way the next started activity is expected to be HomeActivity, opened and idled by
        // openNext.
        return (HomeActivity) openNext();
    }

    /** Waits until the home page shows the ads, reviews, categories and goods. */
    private HomeActivity loaded(HomeActivity home) {
        // All four must hold together; "分类七" is the tile text this wait treats as not yet loaded,
        // so any other text means the categories have arrived.
        await("home page data", () -> pager(home).getAdapter() != null
                && ((ViewGroup) home.findViewById(R.id.mv_news)).getChildCount() > 0
                && !"分类七".contentEquals(text(home, R.id.tv_seven).getText())
                && ((GridView) home.findViewById(R.id.mgv_goods)).getAdapter().getCount() > 0);
        return home;
    }

    private void clickGoods(Activity home, int position) {
        GridView grid = home.findViewById(R.id.mgv_goods);
        // The position doubles as the item id; nothing is idled here, and the next assertWebPage
        // reads the recorded intent.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private void back(Activity activity) {
        // A down and an up event make up one press of the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Scrolls the page to its end and drags it up, as a finger would. */
    private void pullUp(PullToRefreshScrollView refresh) {
        ScrollView scroll = refresh.getRefreshableView();
        // Scrolling to the bottom puts the page at its end, so the drag below counts as a pull up.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        int y = refresh.getHeight() - 5;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Moves go up in 40 px steps from y − 20 to 0, e.g. a height of 1000 gives y = 995 and
        // moves at 975, 935 … 15; the caller then awaits the load.
        for (int to = y - 20; to >= 0; to -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, to, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    private void assertWebPage(String url, String uid) {
        // Consumes the next started intent; uid is null when the page got no "uid" extra.
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(uid, intent.getStringExtra("uid"));
    }

    private void assertGoodsShown(GridView grid, int position, JSONObject goods) throws Exception {
        // A null convertView makes the adapter inflate a new cell for that position.
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(goods.getString("goodsName"), text(cell, R.id.home_tv_goods_name).getText().toString());
        // The price text must contain String.valueOf(goodsMallprice), e.g. "399.0".
        assertTrue(text(cell, R.id.home_tv_goods_price).getText().toString()
                .contains(String.valueOf(goods.getJSONObject("harlan_gnorms").getDouble("goodsMallprice"))));
    }

    private static ViewPager pager(Activity home) {
        // The banner view cb_ad holds its ViewPager as its first child.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.cb_ad)).getChildAt(0);
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    private static int iconRes(Activity activity, int id) {
        // The resource id the ImageView's drawable was created from, so the chosen and plain tab
        // icons can be compared by id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String reviewer(JSONArray reviews, int i) throws Exception {
        // Each review names its author under pro_member.memberName.
        return reviews.getJSONObject(i).getJSONObject("pro_member").getString("memberName");
    }

    private static JSONArray list(String path, String... params) throws Exception {
        // The "data.list" array of the answer; params alternate names and values as post expects.
        return post(path, params).getJSONObject("data").getJSONArray("list");
    }
}
