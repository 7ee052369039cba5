/*
 * Covers the message tab of the main shell and the list screens it opens (notices, headlines,
 * order helper, growth log, arrival reminders, favourites), run against the shared test server.
 * Each test logs in with its own mobile, seeds server state through api, which posts form requests
 * with the stored token as the app does, or through server hooks such as markPaid and failNext,
 * then opens screens with Robolectric. Assertions check both what is shown and what the server
 * recorded. row, data and errorPage reach into a screen's RecyclerView and BaseQuickAdapter, so
 * tests can click bound rows and read bound items rather than only visible text.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.MatureNewActivity;
import com.galsavex.wkjc.android.view.activity.MyCollectActivity;
import com.galsavex.wkjc.android.view.activity.OrderActivity;
import com.galsavex.wkjc.android.view.activity.OrderHelperActivity;
import com.galsavex.wkjc.android.view.activity.RemindActivity;
import com.galsavex.wkjc.android.view.activity.NewsDetailActivity;
import com.galsavex.wkjc.android.view.activity.NewsListActivity;
import com.galsavex.wkjc.android.view.activity.SystemNoticeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G: the message tab and its lists, headlines, favourites. */
public class MessagesTest extends ShopTest {

    /** Logs in and opens the main shell the login opens, on the tab at this index. */
    private static ActivityController<MainActivity> mainOnTab(String mobile, int tab) {
        // Uses the LoginActivity that login returns, so the shell is opened from what that screen
        // started.
        return mainOnTab(login(mobile), tab);
    }

    private static ActivityController<MainActivity> mainOnTab(Activity login, int tab) {
        // The shell is built from the intent the login screen really started, so any extras it
        // carries reach MainActivity as in the app.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ((ViewGroup) main.get().findViewById(R.id.main_tab)).getChildAt(tab).performClick();
        settle();
        return main;
    }

    /** A request to the shop server with the stored token, as the app would send it; returns data. */
    private static JsonObject api(String path, String... kv) throws Exception {
        // kv holds name, value pairs and must have even length, or kv[k + 1] is read past the end;
        // only values are URL-encoded as UTF-8, while names and the token go in as they are.
        StringBuilder body = new StringBuilder("token=" + SpHelper.getToken());
        for (int k = 0; k < kv.length; k += 2) {
            body.append('&').append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        }
        // path is appended to the server's base URL, as in personal/check_in.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // The body is collected byte by byte to the end of the stream and decoded as UTF-8
            // only once it is whole, so multi-byte characters are never split.
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        JsonObject r = new com.google.gson.Gson().fromJson(b.toString("UTF-8"), JsonObject.class);
        // Any answer whose code is not 1 fails the test here with the whole JSON as the message,
        // so a failed setup step shows up at once rather than as a puzzling screen assertion
        // later.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r;
    }

    @Test
    public void messageTabShowsMemberCardCopiesWechatIdAndCallsManager() {
        MainActivity main = mainOnTab("13600070001", 2).get();
        View root = main.getWindow().getDecorView();
        // The member card loads asynchronously; once the account's name shows, the rest of the
        // card is checked.
        waitUntil(() -> shows(root, "用户0001"));
        assertEquals("王经理", text(root, R.id.manager_name_tv));
        assertEquals("男", text(root, R.id.sex_tv));
        assertEquals("累计0经验,0积分", text(root, R.id.info_tv));
        // Three unread system notices show as the badge 3, while the other badges stay GONE
        // because this account has nothing unread in those lists.
        assertEquals("3", text(root, R.id.system_notice_tv));
        assertTrue(root.findViewById(R.id.system_notice_tv).isShown());
        for (int badge : new int[]{R.id.order_helper_tv, R.id.remind_tv, R.id.member_tv}) {
            assertEquals(View.GONE, root.findViewById(badge).getVisibility());
        }

        // The copy icon puts the manager's WeChat id on the clipboard.
        click(root, R.id.copy_iv);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_wang88", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // The phone icon first asks in a dialog; only the positive button dials, and the tel:
        // intent is found on the application's queue of started activities.
        click(root, R.id.mobile_iv);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("13900001111", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900001111", dial.getData().toString());
    }

    @Test
    public void systemNoticesAreReadAndLinkToHeadlines() {
        ActivityController<MainActivity> shell = mainOnTab("13600070002", 2);
        MainActivity main = shell.get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> shows(root, "3"));
        click(root, R.id.system_notice_rl);
        SystemNoticeActivity notices = next(main, SystemNoticeActivity.class);
        View list = notices.getWindow().getDecorView();
        assertTrue(shows(list, "签到规则调整"));
        assertTrue(shows(list, "春节发货安排"));
        // Items are read from the adapter; opening the list marks all three notices read, which
        // the server records as notice_read 3.
        assertEquals("平台上线公告", MessagesTest.<NoticeBean>data(notices).get(2).getTitle());
        assertEquals(3, server.account("13600070002").get("notice_read").getAsInt());

        click(list, R.id.head_line_tv);
        next(notices, NewsListActivity.class);

        // Pausing and resuming the shell makes the tab fetch its counts again, and the notice
        // badge is now hidden.
        shell.pause().resume();
        settle();
        assertEquals(View.GONE, root.findViewById(R.id.system_notice_tv).getVisibility());
    }

    @Test
    public void headlinesOpenOneArticleInAWebView() {
        login("13600070003");
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        settle();
        click(notices.getWindow().getDecorView(), R.id.head_line_tv);
        NewsListActivity news = next(notices, NewsListActivity.class);
        View list = news.getWindow().getDecorView();
        waitUntil(() -> shows(list, "美缝剂选购指南"));
        assertTrue(shows(list, "如何挑选抛光砖"));
        // Clicking the second headline row opens its article; the body reaches the WebView through
        // loadDataWithBaseURL, so it is checked there rather than as a URL.
        row(news, 1, 0).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> shows(page, "木纹砖铺贴的三个要点"));
        assertEquals("张工", text(page, R.id.type_tv));
        assertEquals("2024-03-12 11:00:00", text(page, R.id.time_tv));
        WebView web = detail.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("错缝铺贴"));
    }

    /** The view with this id in the list row at position. */
    private static View row(Activity screen, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row must be on screen first (callers scroll before asking). An id of 0 means the whole
        // row.
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static boolean allRead(String mobile, String list) {
        // True only if every entry of the named array has read 1; an empty array also counts as
        // all read.
        for (com.google.gson.JsonElement e : server.account(mobile).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("read").getAsInt() != 1) return false;
        }
        return true;
    }

    @Test
    public void orderHelperListsTheMessagesOfAnOrderAndOpensTheOrders() throws Exception {
        String m = "13600070004";
        Activity login = login(m);
        // An order needs an address, so one is added first; its id is read from the server account
        // because the api answer for edit_address is not used.
        api("personal/edit_address", "receiver", "张三", "mobile", m, "province", "广东省", "city", "佛山市",
                "district", "禅城区", "address", "季华路", "house_number", "1号", "longitude", "113.1",
                "latitude", "23.0", "default_state", "1");
        String aid = server.account(m).getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject order = api("order/refer_order", "type", "2", "gid", "7", "amount", "1", "aid", aid,
                "delivery", "2").getAsJsonObject("data");
        // Paying the order produces two order messages, shown as the badge 2, and one line in the
        // growth log, shown on member_tv.
        assertTrue(server.markPaid(order.get("order_number").getAsString()));

        MainActivity main = mainOnTab(login, 2).get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "2".equals(text(root, R.id.order_helper_tv)));
        assertTrue(root.findViewById(R.id.order_helper_tv).isShown());
        assertEquals("1", text(root, R.id.member_tv)); // the payment's line in the growth log
        click(root, R.id.order_helper_rl);
        OrderHelperActivity helper = next(main, OrderHelperActivity.class);
        View list = helper.getWindow().getDecorView();
        assertTrue(shows(list, "订单支付成功,商家正在备货"));
        assertTrue(shows(list, "白色亮光釉面砖300x600"));
        // Opening the list shows both messages and marks every order message read on the server.
        assertEquals(2, data(helper).size());
        assertTrue(allRead(m, "order_msgs"));
        row(helper, 0, 0).performClick();
        next(helper, OrderActivity.class);
    }

    @Test
    public void growthLogShowsTheCheckIn() throws Exception {
        String m = "13600070005";
        Activity login = login(m);
        // A check-in gives 5 experience and 2 points and adds one growth-log line, which opening
        // the log marks read.
        api("personal/check_in");
        MainActivity main = mainOnTab(login, 2).get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "1".equals(text(root, R.id.member_tv)));
        assertEquals("累计5经验,2积分", text(root, R.id.info_tv));
        click(root, R.id.member_rl);
        MatureNewActivity log = next(main, MatureNewActivity.class);
        assertTrue(shows(log.getWindow().getDecorView(), "签到成功,积分+2,经验+5"));
        assertTrue(allRead(m, "mature"));
    }

    @Test
    public void arrivalRemindersOpenTheGoods() throws Exception {
        String m = "13600070006";
        Activity login = login(m);
        // A reminder for goods 4 is listed, and its row opens the goods detail with id 4 as the
        // extra.
        api("personal/arrival_remind", "gid", "4", "is_remind", "1");
        MainActivity main = mainOnTab(login, 2).get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "1".equals(text(root, R.id.remind_tv)));
        click(root, R.id.remind_rl);
        RemindActivity reminds = next(main, RemindActivity.class);
        assertTrue(shows(reminds.getWindow().getDecorView(), "「做旧仿古小花砖300x300」暂时缺货,到货后将第一时间通知您"));
        assertTrue(allRead(m, "reminds"));
        row(reminds, 0, 0).performClick();
        assertEquals(4, next(reminds, GoodsDetailActivity.class).getIntent().getIntExtra("id", 0));

        // a new intent after a load-more loads the list from its start again
        for (int gid = 1; gid <= 11; gid++) api("personal/arrival_remind", "gid", String.valueOf(gid), "is_remind", "1");
        // Eleven reminders exceed a first page of ten, so scrolling to position 10 triggers the
        // load-more that brings the 11th.
        ActivityController<RemindActivity> screen = Robolectric.buildActivity(RemindActivity.class).setup();
        settle();
        ((RecyclerView) screen.get().findViewById(R.id.recycler)).scrollToPosition(10);
        waitUntil(() -> data(screen.get()).size() == 11);
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), RemindActivity.class));
        settle();
        // the first page (and the load-more it ends at), no reminder twice
        assertEquals(11, data(screen.get()).size());
        // Counting distinct gids proves the reload replaced the list instead of appending the
        // first page again.
        assertEquals(11, MessagesTest.<RemindBean>data(screen.get()).stream().map(RemindBean::getGid).distinct().count());
    }

    @Test
    public void favouritesOpenOnShelfGoodsOnlyAndRemoveOneAfterConfirming() throws Exception {
        String m = "13600070007";
        Activity login = login(m);
        // Goods 10 is off the shelf and sits in row 0, with sold_out_tv shown, so clicking it
        // starts nothing; goods 2 in row 1 opens its detail with id 2.
        api("personal/edit_keep", "gid", "2");
        api("personal/edit_keep", "gid", "10");
        MainActivity main = mainOnTab(login, 4).get();
        click(main.getWindow().getDecorView(), R.id.collect_rl);
        MyCollectActivity keeps = next(main, MyCollectActivity.class);
        View list = keeps.getWindow().getDecorView();
        assertTrue(shows(list, "石材马赛克300x300"));
        assertTrue(shows(list, "柔光抛光砖600x1200"));
        assertTrue(row(keeps, 0, R.id.sold_out_tv).isShown());
        assertFalse(row(keeps, 1, R.id.sold_out_tv).isShown());

        row(keeps, 0, R.id.content).performClick();
        assertNull(shadowOf(keeps).getNextStartedActivity());
        row(keeps, 1, R.id.content).performClick();
        assertEquals(2, next(keeps, GoodsDetailActivity.class).getIntent().getIntExtra("id", 0));

        // Delete asks for confirmation; after the positive button the list drops to one row and
        // the server keeps only goods 10.
        row(keeps, 1, R.id.btnDelete).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除?", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> data(keeps).size() == 1);
        assertEquals("[10]", server.account(m).getAsJsonArray("keeps").toString());
        assertFalse(shows(list, "柔光抛光砖600x1200"));
    }

    @Test
    public void listsShowTheEmptyViewAndLoadMoreUntilAShortPage() throws Exception {
        login("13600070008");
        // With no orders the order helper shows the empty view.
        OrderHelperActivity helper = Robolectric.buildActivity(OrderHelperActivity.class).setup().get();
        settle();
        assertTrue(shows(helper.getWindow().getDecorView(), "暂无数据"));

        // Eleven favourites: the first page shows 10, scrolling to 10 loads the 11th, and the
        // short second page makes the next scroll show the load-end view. The adapter count of 12
        // is 11 items plus that footer.
        for (int gid = 1; gid <= 11; gid++) api("personal/edit_keep", "gid", String.valueOf(gid));
        ActivityController<MyCollectActivity> screen = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity keeps = screen.get();
        settle();
        assertEquals(10, data(keeps).size());
        RecyclerView recycler = keeps.findViewById(R.id.recycler);
        recycler.scrollToPosition(10);
        waitUntil(() -> data(keeps).size() == 11);
        recycler.scrollToPosition(11);
        settle();
        assertTrue(keeps.findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(12, recycler.getAdapter().getItemCount());

        // coming back, and removing a goods of the second page, load the list from its start again
        screen.pause().resume();
        settle();
        // After resume the list is reloaded to 11 items; the list is newest first, so row 10 holds
        // goods 1, on the second page.
        assertEquals(11, data(keeps).size());
        recycler.scrollToPosition(10);
        settle();
        row(keeps, 10, R.id.btnDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting goods 1 reloads from the start: 10 rows remain and the last one, index 9, is
        // goods 2.
        waitUntil(() -> data(keeps).size() == 10);
        assertEquals(10, server.account("13600070008").getAsJsonArray("keeps").size());
        assertFalse(server.account("13600070008").getAsJsonArray("keeps").contains(new JsonPrimitive(1)));
        assertEquals(2, MessagesTest.<GoodsListBean>data(keeps).get(9).getId());

        // the order helper's reload after a failed load-more starts from its first page again
        for (int k = 0; k < 6; k++) {
            // Six orders are placed and five paid, enough that the order helper needs more than
            // one page.
            JsonObject o = MyTabTest.order("13600070008", 1);
            if (k < 5) assertTrue(server.markPaid(o.get("order_number").getAsString()));
        }
        String aid = server.account("13600070008").getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsString();
        OrderHelperActivity more = Robolectric.buildActivity(OrderHelperActivity.class).setup().get();
        settle();
        assertEquals(10, data(more).size());
        // failNext makes the next order_msg_list request fail, so the load-more shows the timeout
        // footer; a new order is then placed.
        server.failNext("message/order_msg_list");
        ((RecyclerView) more.findViewById(R.id.recycler)).scrollToPosition(10);
        waitUntil(() -> shows(more.getWindow().getDecorView(), "网络连接超时，点击重试"));
        api("order/refer_order", "type", "2", "gid", "8", "amount", "1", "aid", aid, "delivery", "2");
        // Tapping retry loads from the first page again, so the new order's message, for goods 8,
        // is at index 0.
        errorPage(more.getWindow().getDecorView(), "网络连接超时，点击重试").performClick();
        settle();
        assertEquals("浅灰哑光釉面砖400x800", MessagesTest.<OrderMsgBean>data(more).get(0).getName());
    }

    @Test
    public void leavingAListBeforeItsAnswerDropsTheAnswer() {
        login("13600070010");
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of thrown; the handler is reset
        // in finally so other tests keep the default.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            synchronized (server) { // holds the answers back until both screens are gone
                // Both screens are created and destroyed while the server is held, so their
                // answers can only arrive after the screens are gone.
                Robolectric.buildActivity(SystemNoticeActivity.class).setup().destroy();
                Robolectric.buildActivity(OrderHelperActivity.class).setup().destroy();
            }
            settle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means the late answers to destroyed screens raised no errors.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void failuresShowTheErrorOrTimeoutPageAndATapReloads() throws Exception {
        // No one is logged in yet, so the growth log's load fails; after login and a check-in,
        // tapping the error page loads one line.
        MatureNewActivity log = Robolectric.buildActivity(MatureNewActivity.class).setup().get();
        View page = log.getWindow().getDecorView();
        waitUntil(() -> shows(page, "加载失败，点击重试"));
        login("13600070009");
        api("personal/check_in");
        errorPage(page, "加载失败，点击重试").performClick();
        waitUntil(() -> data(log).size() == 1);
        assertFalse(shows(page, "加载失败，点击重试"));

        // An unknown article id 99 shows the error page and the server's message as a toast.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", 99);
        View article = Robolectric.buildActivity(NewsDetailActivity.class, unknown).setup().get().getWindow().getDecorView();
        waitUntil(() -> shows(article, "加载失败，点击重试"));
        assertEquals("文章不存在", toast());

        // To make the server unreachable, the RetrofitManager singleton field is cleared and
        // shop.baseUrl is pointed at a port whose ServerSocket is closed when its try block ends,
        // so nothing listens there. The field and the property are restored in finally so later
        // requests reach the test server again.
        Field singleton = RetrofitManager.class.getDeclaredField("retrofitManager");
        singleton.setAccessible(true);
        Object kept = singleton.get(null);
        String baseUrl = System.getProperty("shop.baseUrl");
        MyCollectActivity keeps;
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("shop.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            singleton.set(null, null);
            keeps = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
            waitUntil(() -> shows(keeps.getWindow().getDecorView(), "网络连接超时，点击重试"));
        } finally {
            singleton.set(null, kept);
            System.setProperty("shop.baseUrl", baseUrl);
        }
        assertEquals("连接失败", toast());
        // The retry, made after the restore, reaches the test server, which holds no favourites
        // for this account, so the empty view appears.
        errorPage(keeps.getWindow().getDecorView(), "网络连接超时，点击重试").performClick();
        waitUntil(() -> shows(keeps.getWindow().getDecorView(), "暂无数据"));

        // the headlines' first load failing shows the timeout page, not the loading page
        server.failNext("article/news_list");
        View news = Robolectric.buildActivity(NewsListActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> shows(news, "网络连接超时，点击重试"));
    }

    /** The shown TextView with this text. */
    private static View errorPage(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains this text,
        // ignoring case, and exactly one match is required.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** The items of the screen's list (R.id.recycler). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity screen) {
        // The cast is unchecked: T must match the adapter's item type, or a ClassCastException
        // appears only where an item is read.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter()).getData();
    }
}
