/*
 * Drives the categories tab and the cart tab through real views and touch events, and checks each
 * screen against what the shop server replacement holds. Each test first logs a new member in on
 * the server with loggedInMember, which stores the login, so that openTab can go from the launcher
 * to the next started activity and then click a bottom tab, leaving that activity in the home
 * field for the other helpers. The cart tests seed lines with add before the tab opens and read
 * them back with serverCart, so the screen and the server copy can be compared after every click.
 * All waiting goes through await, which idles the main looper while the server answers.
 */
package com.fensavik.zclive;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.utlis.NetConfig;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The categories tab and the cart, run from the app's start as a user would. The screen is tall
 * enough to show a whole goods page, so the grid can be pulled at either end.
 */
@Config(qualifiers = "w360dp-h1100dp")
public class CategoryCartJobsTest extends AppTestBase {
    /**
     * Set by openTab; totals and the tests read views from it, so openTab must run before either.
     */
    private Activity home;
    /**
     * Set by the tests or by openCart; add and serverCart read its memberId, so it must be set
     * before they are called.
     */
    private JSONObject member;

    /** Logged in, the app opened through its launcher, then the bottom tab clicked. */
    private void openTab(int tab) {
        // With the login already stored, the launcher's screen is expected to start the home
        // screen itself, and openNext opens that started activity.
        launchApp();
        home = openNext();
        click(home.findViewById(tab));
    }

    /**
     * Unlike the base class's click(activity, id), this fails at once when performClick returns
     * false, that is, when no click listener took the click.
     */
    private void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /**
     * The child index is passed as the adapter position, which matches only while the list shows
     * its first item at the top; the test lists are never scrolled first.
     */
    private void clickItem(AdapterView<?> list, int pos) {
        list.performItemClick(list.getChildAt(pos), pos, list.getItemIdAtPosition(pos));
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The goods names the grid shows. */
    private static String names(GridView gv) {
        // Joins the names of the laid-out cells only, e.g. "a,b"; an empty grid gives "".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < gv.getChildCount(); i++) {
            b.append(i == 0 ? "" : ",").append(text(gv.getChildAt(i), R.id.home_tv_goods_name));
        }
        return b.toString();
    }

    /** A finger dragged dy pixels over the view (down from its top, or up from its bottom) and lifted. */
    private void drag(View v, int dy) {
        // The finger starts 5 px inside the edge it moves away from: near the top for a downward
        // drag (dy > 0), near the bottom for an upward one.
        float x = v.getWidth() / 2f, y = dy > 0 ? 5 : v.getHeight() - 5;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // Three moves at 20, 40 and |dy| px in dy's direction; e.g. dy = 600 from y = 5 gives
        // moves at 25, 45 and 605, and the lift comes at 605.
        for (int step : new int[]{20, 40, Math.abs(dy)}) {
            touch(v, MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * step);
        }
        touch(v, MotionEvent.ACTION_UP, x, y + dy);
        idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both now, and each pooled event is recycled once it has
        // been dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void categoriesListGoodsPageAndOpenProduct() throws Exception {
        // Kept so the expected product address can be built from memberId and memberToken.
        member = loggedInMember();
        openTab(R.id.ll_sort);
        ListView sorts = home.findViewById(R.id.lv_classifyf);
        PullToRefreshGridView ptr = home.findViewById(R.id.gv_classifyf_jianxingranliao);
        GridView gv = ptr.getRefreshableView();
        // The screen height set in @Config lets all 6 cells of a page be laid out as children, so
        // the child count equals the page size.
        await("8 categories, page 1 of the first", () -> sorts.getChildCount() == 8 && gv.getChildCount() == 6);
        assertEquals("空调", text(sorts.getChildAt(0), R.id.sort_tv_name));
        assertEquals("变频挂式空调 1.5匹", names(gv).split(",")[0]);

        // An upward drag from the bottom pulls at the grid's end and is expected to append page 2;
        // 8 cells means page 2 carries 2 goods.
        drag(ptr, -600);
        await("page 2 appended", () -> gv.getChildCount() == 8);
        assertTrue(names(gv), names(gv).endsWith("冷暖空调 2匹,静音挂机 1.5匹"));
        // A downward pull from the top is expected to reload from page 1, replacing the 8 cells
        // with 6 rather than adding to them.
        drag(ptr, 600);
        await("page 1 again", () -> gv.getChildCount() == 6);
        assertEquals("变频挂式空调 1.5匹", names(gv).split(",")[0]);

        // Picking the second category replaces the grid with exactly its two goods, in this order.
        clickItem(sorts, 1);
        await("the second category's goods", () -> "对开门冰箱 520升,三门冰箱 250升".equals(names(gv)));
        TextView chosen = sorts.getChildAt(1).findViewById(R.id.sort_tv_name);
        // The chosen category's name turns 0xffe2041b and the previously chosen one no longer has
        // that colour.
        assertEquals(0xffe2041b, chosen.getCurrentTextColor());
        assertTrue(0xffe2041b != ((TextView) sorts.getChildAt(0).findViewById(R.id.sort_tv_name)).getCurrentTextColor());

        clickItem(gv, 1);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the part before "&memberSign" is compared; the rest of the address is not checked
        // here.
        assertEquals("product/detail.html?gid=110&jumpType=jumpNative&uid=" + member.getString("memberId")
                        + "&memberToken=" + member.getString("memberToken"),
                page.getStringExtra("url").split("&memberSign")[0]);
    }

    @Test
    public void failedGoodsRequestsKeepThePageAndEmptyTheGrid() throws Exception {
        loggedInMember();
        openTab(R.id.ll_sort);
        PullToRefreshGridView ptr = home.findViewById(R.id.gv_classifyf_jianxingranliao);
        GridView gv = ptr.getRefreshableView();
        await("page 1 of the first category", () -> gv.getChildCount() == 6);
        // get_product is a static field shared by every test in the JVM, so it is saved here and
        // restored in finally even when an assertion fails.
        String goods = NetConfig.get_product;
        try {
            // The server has no handler at this path, so the request fails and the app is expected
            // to show "网络错误".
            NetConfig.get_product = NetConfig.BASE_URL + "app/none";
            drag(ptr, -600);
            awaitToast("网络错误");
            NetConfig.get_product = goods;
            // With the path restored, the next pull still brings page 2 (6 + 2 = 8 cells), so the
            // failed pull must not have advanced the page number.
            drag(ptr, -600);
            await("page 2 after the failed try", () -> gv.getChildCount() == 8);

            NetConfig.get_product = NetConfig.BASE_URL + "app/none";
            ShadowToast.reset();
            // A failed refresh from the top is expected to leave the grid with no cells instead of
            // keeping the old ones.
            drag(ptr, 600);
            awaitToast("网络错误");
            assertEquals(0, gv.getChildCount());
        } finally {
            NetConfig.get_product = goods;
        }
    }

    /** A new member with two cart lines (rice cooker 399 x 2, storage box 89 x 1), the cart tab open. */
    private ListView openCart() throws Exception {
        // Lines are added on the server before the tab opens, so the cart's first load already
        // shows both of them in the order they were added.
        member = loggedInMember();
        add("112", "2");
        add("115", "1");
        openTab(R.id.ll_shop_car);
        ListView lv = home.findViewById(R.id.lv_shopcar);
        await("2 cart lines", () -> lv.getChildCount() == 2);
        return lv;
    }

    private void add(String gnormsId, String num) throws Exception {
        // The server's answer is ignored; a failed add only shows up later as a wrong line count.
        post("app/add_cart", "gnormsId", gnormsId, "gnormsNum", num, "memberId", member.getString("memberId"));
    }

    /** The member's cart on the server, e.g. "112x2 115x1". */
    private String serverCart() throws Exception {
        // Reads the server's copy of the cart so the tests can check what a click really sent,
        // independent of what the list shows.
        JSONArray list = post("app/cart_info", "memberId", member.getString("memberId"))
                .getJSONObject("data").getJSONArray("list");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            JSONObject l = list.getJSONObject(i);
            b.append(i == 0 ? "" : " ").append(l.getInt("gnormsId")).append('x').append(l.getInt("gnormsNum"));
        }
        return b.toString();
    }

    /** Clicks, then waits for the server's message and the reloaded list. */
    private void clickAndReload(View v, String msg, ListView lv, int lines) {
        // Clearing the toasts first keeps await from being satisfied by a message left over from
        // an earlier step.
        ShadowToast.reset();
        click(v);
        // Waits on both the adapter count and the child count, so the rows are laid out again
        // before the caller reaches them through getChildAt.
        await(msg + " and the list reloaded", () -> msg.equals(ShadowToast.getTextOfLatestToast())
                && lv.getAdapter().getCount() == lines && lv.getChildCount() == lines);
    }

    private String totals() {
        // Both texts come from the checkout bar, e.g. "合计:  ¥798.0 结算(1)".
        return text(home.findViewById(R.id.ll_jiesuan), R.id.tv_heji) + " " + text(home.findViewById(R.id.ll_jiesuan), R.id.tv_jiesuan);
    }

    @Test
    public void cartLinesQuantitiesAndTotals() throws Exception {
        ListView lv = openCart();
        View row = lv.getChildAt(0);
        assertEquals("电饭煲 4升|\"4升\"\"黑色\"\"\"|价格：¥399.0|2", text(row, R.id.tv_name) + "|"
                + text(row, R.id.tv_parameter) + "|" + text(row, R.id.tv_price) + "|" + text(row, R.id.tv_num));

        // The server quantity goes from 2 to 3, and the reloaded row shows 3.
        clickAndReload(row.findViewById(R.id.tv_add), "添加成功", lv, 2);
        assertEquals("112x3 115x1", serverCart());
        assertEquals("3", text(lv.getChildAt(0), R.id.tv_num));
        // - at quantity 1 sends nothing: the server would drop the line.
        click(lv.getChildAt(1).findViewById(R.id.tv_sub));
        clickAndReload(lv.getChildAt(0).findViewById(R.id.tv_sub), "删除成功", lv, 2);
        assertEquals("112x2 115x1", serverCart());
        assertEquals("2 1", text(lv.getChildAt(0), R.id.tv_num) + " " + text(lv.getChildAt(1), R.id.tv_num));

        // Ticking the first line gives 399 × 2 = 798.0 over 1 line.
        click(lv.getChildAt(0).findViewById(R.id.iv_select));
        assertEquals("合计:  ¥798.0 结算(1)", totals());
        // Ticking all adds 89 × 1, giving 887.0 over 2 lines.
        click(home.findViewById(R.id.cb_all));
        assertEquals("合计:  ¥887.0 结算(2)", totals());
        // Unticking the second line takes the 89 off again.
        click(lv.getChildAt(1).findViewById(R.id.iv_select));
        assertEquals("合计:  ¥798.0 结算(1)", totals());
        // + on a ticked line reloads the lines unticked: the bar follows them.
        clickAndReload(lv.getChildAt(0).findViewById(R.id.tv_add), "添加成功", lv, 2);
        assertEquals("合计:  ¥0.0 结算(0)", totals());
    }

    @Test
    public void cartTotalOfPricesWithCentsIsAMoneyAmount() throws Exception {
        member = loggedInMember();
        add("116", "3");
        openTab(R.id.ll_shop_car);
        ListView lv = home.findViewById(R.id.lv_shopcar);
        await("the tea line", () -> lv.getChildCount() == 1);
        click(lv.getChildAt(0).findViewById(R.id.iv_select));
        // 386.4 / 3 = 128.8 per unit; the expected text has a single decimal, so a total shown
        // with floating-point residue would not match.
        assertEquals("合计:  ¥386.4 结算(1)", totals());
    }

    @Test
    public void editModeDeletesTickedLines() throws Exception {
        ListView lv = openCart();
        TextView state = home.findViewById(R.id.tv_state);
        // The state label switches to "完成" and, in edit mode, the delete bar and the rows'
        // ll_edit_num replace the checkout bar and ll_number; a second click switches everything
        // back.
        click(state);
        assertEquals("完成", state.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_jiesuan).getVisibility());
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.ll_edit_num).getVisibility());
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.ll_number).getVisibility());

        click(lv.getChildAt(0).findViewById(R.id.iv_select));
        // Only the ticked first line is removed: the server keeps 115 alone and the list shrinks
        // to 1 row.
        clickAndReload(home.findViewById(R.id.ll_delete), "删除成功", lv, 1);
        assertEquals("115x1", serverCart());
        assertEquals("收纳箱 三件套", text(lv.getChildAt(0), R.id.tv_name));

        click(state);
        assertEquals("编辑", state.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_jiesuan).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.ll_number).getVisibility());
    }

    @Test
    public void checkoutOpensOrderPageWithTickedLines() throws Exception {
        ListView lv = openCart();
        // Only the rice cooker line is ticked, so the order page must receive exactly one line.
        click(lv.getChildAt(0).findViewById(R.id.iv_select));
        click(home.findViewById(R.id.ll_jiesuan));
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("order/info.html?uid=" + member.getString("memberId")
                + "&memberToken=" + member.getString("memberToken") + "&memberSign=" + member.getString("memberSign")
                + "&memberLogindate=" + member.getString("memberLogindate") + "&productInfo="));
        assertTrue(url, url.endsWith("&jumpType=jumpNative"));
        // The 12 characters of "productInfo=" are skipped, and the value ends at "&jumpType"; once
        // URL-decoded it is a JSON array with one object per ticked line.
        String info = url.substring(url.indexOf("productInfo=") + 12, url.indexOf("&jumpType"));
        JSONArray lines = new JSONArray(URLDecoder.decode(info, "UTF-8"));
        assertEquals(1, lines.length());
        // gid carries the same id that was given to add_cart as gnormsId.
        assertEquals("112", lines.getJSONObject(0).getString("gid"));
        assertEquals(2, lines.getJSONObject(0).getInt("productnum"));
    }
}
