/*
 * Exercises the my tab of the main shell: the overview with order counts and level, the price
 * scale dialog, the contact, about and intro dialogs, sharing and the daily check-in. start enters
 * the app through SplashActivity and builds MainActivity from the intent the splash started, so
 * the shell sees the same extras as in the app. post and order seed the server through form
 * requests with the stored token; MessagesTest reuses order to make paid orders. count walks the
 * whole view tree, so prices on every page of a ViewPager are counted, not only the visible one.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.wechatshare.WXShare;
import com.galsavex.wkjc.android.view.activity.HtmlWebViewActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.OrderActivity;
import com.galsavex.wkjc.android.view.activity.SignActivity;
import com.galsavex.wkjc.android.view.activity.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C: the my tab (overview, price scale, contact/about/intro dialogs, sharing, daily check-in). */
public class MyTabTest extends ShopTest {

    /** Starts the app at its splash (auto login, basic info) and returns the main shell. */
    private static ActivityController<MainActivity> start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's load stores the hotline; once it is stored, two simulated seconds on the
        // main looper let the splash start MainActivity.
        waitUntil(() -> !SpHelper.getHotLine().isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        settle();
        return main;
    }

    private static View tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index).performClick();
        settle();
        // The decor view is returned so callers search the whole window, not only the tab's own
        // views.
        return main.getWindow().getDecorView();
    }

    /** A request to the shop server with the stored token, as test setup; returns the answer. */
    static JsonObject post(String path, Object... kv) throws Exception {
        // Unlike MessagesTest.api, values may be any object and are turned into text with
        // String.valueOf, so ("gid", 7) becomes &gid=7.
        StringBuilder body = new StringBuilder("token=" + SpHelper.getToken());
        for (int k = 0; k < kv.length; k += 2) {
            body.append('&').append(kv[k]).append('=').append(URLEncoder.encode(String.valueOf(kv[k + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The answer is parsed straight from the stream as UTF-8, and any code other than 1 fails
        // the test with the full JSON.
        JsonObject r = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r;
    }

    /** Adds a default address and places an order of amount pieces of goods 7 (self pickup). */
    static JsonObject order(String mobile, int amount) throws Exception {
        // An address is added only when the account has none; later calls reuse the first
        // address's id.
        if (!server.account(mobile).has("addresses")) {
            post("personal/edit_address", "receiver", "张三", "mobile", mobile, "province", "广东省", "city", "佛山市",
                    "district", "禅城区", "address", "季华路", "house_number", "1号", "default_state", 1);
        }
        int aid = server.account(mobile).getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsInt();
        // type 2 with delivery 2 is the self-pickup order of goods 7; the returned data carries
        // order_number and id.
        return post("order/refer_order", "type", 2, "gid", 7, "amount", amount, "aid", aid, "delivery", 2)
                .getAsJsonObject("data");
    }

    /** How many shown TextViews under root show exactly this text (every page of a ViewPager counts). */
    private static int count(View root, String text) {
        // A view counts only if it is a shown TextView whose text equals this text exactly;
        // children of every ViewGroup are added in recursively.
        int n = root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void overviewShowsProfileOrderCountsAndLevelAndOpensOrdersOnTheirTab() throws Exception {
        String mobile = "13800003001";
        login(mobile);
        // A paid order of 15 pieces brings the 270 experience asserted below; two unpaid orders
        // and one cancelled one give the counts 2 waiting to pay, 1 waiting for delivery and 1
        // cancelled.
        assertTrue(server.markPaid(order(mobile, 15).get("order_number").getAsString()));
        order(mobile, 1);
        order(mobile, 1);
        post("order/cancel_order", "id", order(mobile, 1).get("id").getAsInt());
        String exp = server.account(mobile).get("experience").getAsString();
        assertEquals("270", exp);

        MainActivity main = start().get();
        View my = tab(main, 4);
        assertEquals("用户3001", text(my, R.id.name_tv));
        assertEquals("2", text(my, R.id.wait_pay_tv));
        assertEquals("1", text(my, R.id.wait_deliver_tv));
        assertEquals("1", text(my, R.id.cancel_tv));
        // Badges with nothing to count are hidden, and 270 of 500 experience shows the level badge
        // by_img.
        assertFalse(my.findViewById(R.id.wait_take_deliver_tv).isShown());
        assertFalse(my.findViewById(R.id.succeed_tv).isShown());
        assertEquals(exp, text(my, R.id.progress_num_tv));
        assertEquals("/500", text(my, R.id.progress_max_num_tv));
        assertEquals("累计270经验,0积分", text(my, R.id.info_tv));
        ImageView badge = my.findViewById(R.id.identity_iv);
        assertEquals(R.drawable.by_img, shadowOf(badge.getDrawable()).getCreatedFromResId());

        int[][] rows = {{R.id.all_order_ll, 0}, {R.id.wait_deliver_rl, 2}, {R.id.wait_take_deliver_rl, 3},
                {R.id.succeed_rl, 4}, {R.id.cancel_rl, 0}};
        // Each row starts OrderActivity with its tab as the index extra, for example
        // wait_deliver_rl opens tab 2, and cancel_rl, like all orders, opens 0.
        for (int[] row : rows) {
            click(my, row[0]);
            assertEquals(row[1], shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        }
        click(my, R.id.wait_pay_rl);
        OrderActivity orders = next(main, OrderActivity.class);
        // The wait-to-pay row opens OrderActivity with its pager on item 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.order_vp)).getCurrentItem());
    }
    @Test
    public void priceScaleIsSavedAndGoodsListsAndCartReloadWithIt() throws Exception {
        String mobile = "13800003002";
        login(mobile);
        // Two of goods 7 in the cart show 18.00, and the home list shows 58.00 twice; with scale
        // 1.2 these become 21.60 and 69.60.
        post("cart/increase_cart", "gid", 7, "amount", 2);
        MainActivity main = start().get();
        View root = tab(main, 3);
        assertTrue(shows(root, "18.00"));
        tab(main, 0);
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        assertEquals(2, count(root, "58.00"));

        tab(main, 4);
        click(root, R.id.price_proportion_rl);
        Dialog scale = dialog();
        // The account starts at scale 1, shown as custom_check checked.
        assertTrue(((CheckBox) scale.findViewById(R.id.custom_check)).isChecked());
        click(scale.getWindow().getDecorView(), R.id.edit_check);
        ((EditText) scale.findViewById(R.id.ed)).setText("1500");
        // 1500 is refused on the device, with a toast, and the dialog stays open.
        click(scale.getWindow().getDecorView(), R.id.btn);
        assertEquals("请输入1000以内任意整数", toast());
        assertTrue(scale.isShowing());
        // a number past the int range gets the same answer
        ShadowToast.reset();
        ((EditText) scale.findViewById(R.id.ed)).setText("99999999999");
        click(scale.getWindow().getDecorView(), R.id.btn);
        assertEquals("请输入1000以内任意整数", toast());
        ((EditText) scale.findViewById(R.id.ed)).setText("0");
        click(scale.getWindow().getDecorView(), R.id.btn);
        waitUntil(() -> "比例不正确".equals(toast()));
        assertEquals(1f, SpHelper.getScale(), 0);
        assertEquals(1.0, server.account(mobile).get("scale").getAsDouble(), 0);

        click(root, R.id.price_proportion_rl);
        scale = dialog();
        // custom_four_check picks 1.2, which the server and SpHelper both store, and the dialog
        // closes.
        click(scale.getWindow().getDecorView(), R.id.custom_four_check);
        click(scale.getWindow().getDecorView(), R.id.btn);
        waitUntil(() -> "设置成功".equals(toast()));
        assertFalse(scale.isShowing());
        assertEquals(1.2, server.account(mobile).get("scale").getAsDouble(), 1e-6);
        assertEquals(1.2f, SpHelper.getScale(), 0);
        settle();
        // Switching tabs shows the cart and the home lists recomputed with the new scale, and no
        // old price remains.
        tab(main, 3);
        assertTrue(shows(root, "21.60"));
        assertFalse(shows(root, "18.00"));
        tab(main, 0);
        assertEquals(2, count(root, "69.60"));
        assertEquals(0, count(root, "58.00"));
    }
    @Test
    public void contactUsDialsTheHotlineAboutOpensTheStoredLinkAndIntroDialogsShowTheirTexts() {
        login("13800003003");
        MainActivity main = start().get();
        View my = tab(main, 4);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        click(my, R.id.contact_us_rl);
        MaterialDialog call = (MaterialDialog) dialog();
        assertEquals("拨打电话", call.getTitleView().getText().toString());
        assertEquals("400-800-6688", call.getContentView().getText().toString());
        // The negative button closes the dialog without dialling; the positive one starts
        // ACTION_DIAL with the hotline as a tel: URI.
        call.getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(my, R.id.contact_us_rl);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());

        click(my, R.id.about_rl);
        HtmlWebViewActivity about = next(main, HtmlWebViewActivity.class);
        assertTrue(shows(about.getWindow().getDecorView(), "关于我们"));
        // The about page loads page/about under the server's base URL.
        assertEquals(server.baseUrl() + "page/about", shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The points row opens the points intro and the level badge opens the membership intro,
        // each closed by exit_ll.
        click(my, R.id.num_ll);
        Dialog intro = dialog();
        assertEquals("积分体系说明", text(intro.getWindow().getDecorView(), R.id.title));
        assertTrue(text(intro.getWindow().getDecorView(), R.id.content).startsWith("每日签到可获得积分"));
        click(intro.getWindow().getDecorView(), R.id.exit_ll);
        assertFalse(intro.isShowing());
        click(my, R.id.identity_iv);
        intro = dialog();
        assertEquals("会员体系说明", text(intro.getWindow().getDecorView(), R.id.title));
        assertTrue(text(intro.getWindow().getDecorView(), R.id.content).startsWith("会员共六级"));
    }

    @Test
    public void sharingToWeChatIsRefusedWithoutWeChatAndQqSharesReportTheirResult() {
        login("13800003004");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        View my = tab(main, 4);
        int[] targets = {R.id.wechat_ll, R.id.wechat_circle_ll, R.id.qq_ll, R.id.qq_zone_ll};
        String[] toasts = {"分享失败，请确认已安装微信", "分享失败，请确认已安装微信", "分享失败", "分享失败"};
        // Each round resets the toasts so toast() reads only this round's result; the WeChat
        // targets refuse, and QQ reports a plain failure.
        for (int k = 0; k < targets.length; k++) {
            ShadowToast.reset();
            click(my, R.id.share_app_rl);
            Dialog share = dialog();
            click(share.getWindow().getDecorView(), targets[k]);
            assertFalse(share.isShowing());
            String expected = toasts[k];
            waitUntil(() -> expected.equals(toast()));
        }
        // WeChat's answer to a share comes back through its entry screen.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        // An answer with errCode 0 given to WXEntryActivity's onResp leads to the success toast.
        resp.errCode = 0;
        org.robolectric.Robolectric.buildActivity(com.galsavex.wkjc.android.wxapi.WXEntryActivity.class).get().onResp(resp);
        waitUntil(() -> "分享成功".equals(toast()));
        // the share receiver goes with the screen
        controller.destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getIntentFilter().hasAction(WXShare.ACTION_SHARE_RESPONSE));
        }
    }

    @Test
    public void dailyCheckInAddsTheStreakRewardToTheTotalsAndTheHomeSignIconFollows() {
        String mobile = "13800003005";
        login(mobile);
        // Two earlier check-ins make a streak of two days before today, so today's reward is shown
        // as +6 points and +15 experience.
        server.checkedIn(mobile, 1);
        server.checkedIn(mobile, 2);
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        View home = main.getWindow().getDecorView();
        assertTrue(home.findViewById(R.id.sign_iv).isEnabled());
        click(home, R.id.sign_ll);
        SignActivity sign = next(main, SignActivity.class);
        View s = sign.getWindow().getDecorView();
        assertEquals("您已连续签到2天", text(s, R.id.day_tv));
        assertEquals("今日尚未完成签到", text(s, R.id.title_tv));
        assertEquals("您已积累:积分0,经验0", text(s, R.id.accumulative_tv));
        assertTrue(shows(s, "今天") && shows(s, "+6") && shows(s, "+15"));
        assertEquals("立即签到", text(s, R.id.btn));

        // Checking in adds that reward to totals of zero and disables the button; the server
        // records 6 points, 15 experience and today's date.
        click(s, R.id.btn);
        waitUntil(() -> "签到成功".equals(text(s, R.id.btn)));
        settle();
        assertFalse(s.findViewById(R.id.btn).isEnabled());
        assertEquals("签到成功", text(s, R.id.btn));
        assertEquals("您已连续签到3天", text(s, R.id.day_tv));
        assertEquals("今日已签到 积分+6 经验+15", text(s, R.id.title_tv));
        assertEquals("您已积累:积分6.0,经验15.0", text(s, R.id.accumulative_tv));
        JsonObject account = server.account(mobile);
        assertEquals(6, account.get("integral").getAsInt());
        assertEquals(15, account.get("experience").getAsInt());
        assertTrue(account.getAsJsonArray("checkins").contains(new com.google.gson.JsonPrimitive(LocalDate.now().toString())));

        sign.finish();
        // After the sign screen finishes and the shell resumes, the home sign icon is disabled
        // because today is already signed.
        controller.pause().resume();
        settle();
        assertFalse(home.findViewById(R.id.sign_iv).isEnabled());
    }
}
