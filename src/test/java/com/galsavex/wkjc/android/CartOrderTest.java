/*
 * Drives the cart, checkout, payment and order screens in Robolectric against the test shop
 * server. Setup goes through the server's own HTTP routes, carrying the token the login stored, so
 * carts, addresses, coupons and orders exist before a screen opens. Assertions then read both the
 * views and the account JSON the server keeps. Screens load asynchronously, so the helpers lay out
 * recyclers before reading rows, wait for loading dialogs to close and follow the intent each
 * activity started. Alipay's answer comes from PaidAlipay or the default unpaid answer, and
 * WeChat's from PayResp objects handed to the app's entry screen.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PaidAlipay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.bean.OrderListBean;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.AddressEditActivity;
import com.galsavex.wkjc.android.view.activity.AddressListActivity;
import com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity;
import com.galsavex.wkjc.android.view.activity.CouponActivity;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.OrderActivity;
import com.galsavex.wkjc.android.view.activity.OrderDetailActivity;
import com.galsavex.wkjc.android.view.activity.OrderSelectTimeActivity;
import com.galsavex.wkjc.android.view.activity.PayOrderActivity;
import com.galsavex.wkjc.android.view.activity.PaySucceedActivity;
import com.galsavex.wkjc.android.view.fragment.CartFragment;
import com.galsavex.wkjc.android.view.fragment.ItemOrderFragment;
import com.galsavex.wkjc.android.view.fragment.MyFragment;
import com.galsavex.wkjc.android.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E: cart, checkout, payment and orders. */
public class CartOrderTest extends ShopTest {

    // ---- setup through the server's own routes, with the stored token ----

    private static void post(String path, String form) throws Exception {
        // Posts to the server's base URL plus path. The caller must pass an already URL-encoded
        // form, as addAddress does for its Chinese values; only the appended token is encoded
        // here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write((form + "&token=" + URLEncoder.encode(SpHelper.getToken(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Reads the whole body; the loop stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        }
        // Any answer without "code":1 fails the test right at the setup call, with the body as the
        // message.
        assertTrue(b.toString("UTF-8"), b.toString("UTF-8").contains("\"code\":1"));
    }

    private static void addCart(int gid, String stockId, int amount) throws Exception {
        // An empty stockId is used for goods bought without a stock choice, as in most of these
        // tests; goods 3 is added with stock 301.
        post("cart/increase_cart", "gid=" + gid + "&stock_id=" + stockId + "&amount=" + amount);
    }

    private static void addAddress(String receiver, String lat, String lng, int isDefault) throws Exception {
        // The empty id makes this an added address, not an edit. The coordinates decide the
        // freight: confirmOrderWithDeliveryAddressAndCoupon expects the farther address to cost
        // more.
        post("personal/edit_address", "id=&receiver=" + URLEncoder.encode(receiver, "UTF-8") + "&mobile=13900000000&gender=1"
                + "&province=" + URLEncoder.encode("浙江省", "UTF-8") + "&city=" + URLEncoder.encode("杭州市", "UTF-8")
                + "&district=" + URLEncoder.encode("西湖区", "UTF-8") + "&address=" + URLEncoder.encode("文三路", "UTF-8")
                + "&house_number=1&latitude=" + lat + "&longitude=" + lng + "&default_state=" + isDefault);
    }

    // ---- screen helpers ----

    /** Logs in; the screens that started meanwhile (the login's main screen) are left behind. */
    private static void signIn(String mobile) {
        // The login screen starts others. Each getNextStartedActivity call removes one recorded
        // intent, so the empty loop drains them all, and later next and peekNextStartedActivity
        // calls see only what a test's own screens start.
        Activity login = login(mobile);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // started activities are recorded for the whole app
        }
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks the shown TextView with exactly this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        // Unlike the AddressTest version, the climb stops at the root, whose parent is not a View.
        // Idling the main looper afterwards runs the work the click posted.
        View v = find(root, text);
        assertTrue("no text " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Only a TextView that is shown and whose whole text matches is returned, depth first, the
        // first match winning.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static RecyclerView laidOut(View root, int recyclerId) {
        RecyclerView r = root.findViewById(recyclerId);
        // Rows get view holders only after measure and layout. The bounds are 1080 wide and at
        // most 8000 high, so rows below that height stay unbound.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r;
    }

    /** The row view at this adapter position of the recycler under root. */
    private static View row(View root, int recyclerId, int position) {
        // Fails with the position in the message when the row has no holder, for example because
        // it lies outside the laid-out height.
        RecyclerView.ViewHolder h = laidOut(root, recyclerId).findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** The text of view viewId in each row of the recycler, in order. */
    private static List<String> texts(View root, int recyclerId, int viewId) {
        // Walks the laid-out child views and skips rows without viewId, such as group rows, so the
        // list can be shorter than the adapter's count.
        RecyclerView r = laidOut(root, recyclerId);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            TextView t = r.getChildAt(i).findViewById(viewId);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    private static int rows(View root, int recyclerId) {
        // The adapter's item count, which includes group rows: two goods from two groups give 4
        // rows, a group row and a line each.
        return ((RecyclerView) root.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // The first fragment of the type in the activity. A missing fragment throws an
        // AssertionError, so the test fails with a clear message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** The order list page of this state in OrderActivity. */
    private static View orderTab(OrderActivity a, int state) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each order page carries its state in its arguments. These tests use 0 for all
            // orders, 1 for unpaid, 2 for paid but not shipped and 3, which stays empty here.
            if (f instanceof ItemOrderFragment && f.getArguments().getInt("state") == state) return f.getView();
        }
        throw new AssertionError("no tab " + state);
    }

    /** Waits until the loading dialog a screen shows during its request is gone again. */
    private static void loaded() {
        // Done when no dialog was ever shown or the latest one is hidden again; settle then runs
        // what the loaded answer posted.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        settle();
    }

    /** MainActivity on the cart tab, its lines loaded; returns the cart page. */
    private static View cartTab(MainActivity main) {
        // The tab is found by its text. More than one row means at least a group row and one line
        // have loaded.
        clickText(root(main), "购物车");
        View cart = fragment(main, CartFragment.class).getView();
        waitUntil(() -> rows(cart, R.id.recycler) > 1);
        return cart;
    }

    /** Types a quantity into a cart row and presses the keyboard's Done. */
    private static void typeAmount(View row, String amount) {
        EditText ed = row.findViewById(R.id.num_ed);
        ed.setText(amount);
        // The Done action makes the row submit the typed number, and settle lets the answer reach
        // the row and any toast.
        ed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    private static JsonArray cart(String mobile) {
        return server.account(mobile).getAsJsonArray("cart");
    }

    private static JsonObject lastOrder(String mobile) {
        JsonArray os = server.account(mobile).getAsJsonArray("orders");
        // The last element of orders, which the server keeps oldest first, so it is the newest
        // order. It fails if the account has no orders.
        return os.get(os.size() - 1).getAsJsonObject();
    }

    /** Buys one goods as the goods detail's buy-now does (ConfirmOrderActivity type 2), self pick-up; the pay screen. */
    private static PayOrderActivity buyNow(int gid, String stockId, int amount) {
        // type 2 with gid, amount and stock_id is the buy-now path, and self pick-up is the
        // screen's starting choice.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("type", 2).putExtra("gid", gid).putExtra("amount", amount).putExtra("stock_id", stockId);
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        // A filled total means the confirm screen has its prices. A filled countdown means the pay
        // screen has received its order.
        waitUntil(() -> !text(root(c), R.id.total_price_tv).isEmpty());
        loaded();
        click(root(c), R.id.send_order_tv);
        loaded();
        PayOrderActivity pay = next(c, PayOrderActivity.class);
        waitUntil(() -> !text(root(pay), R.id.time_tv).isEmpty());
        return pay;
    }

    /** The latest date picker dialog: picks the day and confirms. */
    private static void pickDate(LocalDate day) {
        // The latest dialog is expected to be the support AlertDialog that holds the DatePicker.
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker p = findDatePicker(d.getWindow().getDecorView());
        // DatePicker months start at 0 while LocalDate months start at 1, so March (3) is set as
        // month 2.
        p.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming with the positive button and idling the looper lets the chosen date reach the
        // screen.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first DatePicker under v, or null if there is none.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    // ---- E1 / E2 / E3: the cart ----

    @Test
    public void cartTabShowsLinesChangesAQuantityAndTotalsCheckedLines() throws Exception {
        // Two goods from two groups are put in the cart through the server before the main screen
        // opens.
        signIn("13800000501");
        addCart(2, "", 2);
        addCart(3, "301", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View cart = cartTab(main);
        // rows: 东鹏, its line (goods 2), 马可波罗, its line (goods 3 砖红)
        assertEquals(4, rows(cart, R.id.recycler));
        assertEquals("东鹏", text(row(cart, R.id.recycler, 0), R.id.type_tv));
        assertEquals("柔光抛光砖600x1200", text(row(cart, R.id.recycler, 1), R.id.name_tv));
        assertEquals("砖红", text(row(cart, R.id.recycler, 3), R.id.sku_tv));
        assertEquals("库存300片", text(row(cart, R.id.recycler, 1), R.id.stock_num_tv));
        // Nothing is checked yet, so the total is 0.00.
        assertEquals("0.00", text(cart, R.id.total_price_tv));

        // Plus on the goods-2 line raises it from 2 to 3, both in the row and in the server's
        // cart.
        click(row(cart, R.id.recycler, 1), R.id.jia_tv);
        waitUntil(() -> text(row(cart, R.id.recycler, 1), R.id.num_ed).equals("3"));
        assertEquals(3, cart("13800000501").get(0).getAsJsonObject().get("amount").getAsInt());

        // total of checked lines: 96 x 3, then + 42.5 x 1 by checking the second group
        click(row(cart, R.id.recycler, 1), R.id.checkbox_two);
        // Checking one line of 96 with amount 3 gives 288.00.
        assertEquals("288.00", text(cart, R.id.total_price_tv));
        click(row(cart, R.id.recycler, 2), R.id.checkbox_one);
        assertEquals("330.50", text(cart, R.id.total_price_tv));
        // The bottom checkbox unchecks every line (0.00), and a second click checks them all again
        // (330.50).
        click(cart, R.id.checkbox);
        assertEquals("0.00", text(cart, R.id.total_price_tv));
        click(cart, R.id.checkbox);
        assertEquals("330.50", text(cart, R.id.total_price_tv));
    }

    @Test
    public void cartQuantityChecks() throws Exception {
        String mobile = "13800000502";
        signIn(mobile);
        // Amount 12 is this stock's whole supply, so the next plus goes past it.
        addCart(9, "902", 12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View cart = cartTab(main);
        // at the stock (12): one more is refused by the server
        click(row(cart, R.id.recycler, 1), R.id.jia_tv);
        // The server refuses one more, so the row keeps 12.
        waitUntil(() -> "库存不足".equals(toast()));
        assertEquals("12", text(row(cart, R.id.recycler, 1), R.id.num_ed));
        // An empty field, 13 (above the stock of 12) and 0 are each refused by the screen with its
        // own toast, and the server amount stays 12.
        typeAmount(row(cart, R.id.recycler, 1), "");
        assertEquals("请输入内容!", toast());
        typeAmount(row(cart, R.id.recycler, 1), "13");
        assertEquals("库存不够!", toast());
        typeAmount(row(cart, R.id.recycler, 1), "0");
        assertEquals("不能再减了", toast());
        assertEquals(12, cart(mobile).get(0).getAsJsonObject().get("amount").getAsInt());
        // 1 is accepted and reaches the server.
        typeAmount(row(cart, R.id.recycler, 1), "1");
        waitUntil(() -> text(row(cart, R.id.recycler, 1), R.id.num_ed).equals("1"));
        assertEquals(1, cart(mobile).get(0).getAsJsonObject().get("amount").getAsInt());
        // Minus at amount 1 is refused with a toast, and the server amount stays 1.
        click(row(cart, R.id.recycler, 1), R.id.jian_tv);
        assertEquals("不能再减啦~", toast());
        settle();
        assertEquals(1, cart(mobile).get(0).getAsJsonObject().get("amount").getAsInt());
        // the whole stock can be typed
        typeAmount(row(cart, R.id.recycler, 1), "12");
        waitUntil(() -> cart(mobile).get(0).getAsJsonObject().get("amount").getAsInt() == 12);
    }

    @Test
    public void deleteCheckedCartLines() throws Exception {
        String mobile = "13800000503";
        signIn(mobile);
        addCart(7, "", 3);
        addCart(8, "", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View cart = cartTab(main);
        assertEquals(4, rows(cart, R.id.recycler));
        // Edit mode turns the bottom button into delete, which refuses to run while nothing is
        // checked.
        clickText(cart, "编辑");
        assertEquals("删除", text(cart, R.id.place_order_tv));
        click(cart, R.id.place_order_tv);
        assertEquals("请选择需要删除的条目!", toast());
        // Only row 3 is checked, the goods-8 line of the second group, so deleting removes that
        // line and its group row, leaving 2 rows.
        click(row(cart, R.id.recycler, 3), R.id.checkbox_two);
        click(cart, R.id.place_order_tv);
        waitUntil(() -> rows(cart, R.id.recycler) == 2);
        assertEquals(1, cart(mobile).size());
        assertEquals(7, cart(mobile).get(0).getAsJsonObject().get("gid").getAsInt());
        assertEquals(2, rows(cart, R.id.recycler));
        assertEquals("白色亮光釉面砖300x600", text(row(cart, R.id.recycler, 1), R.id.name_tv));
        // Leaving edit mode turns the bottom button back into placing the order.
        clickText(cart, "完成");
        assertEquals("下单", text(cart, R.id.place_order_tv));
    }

    @Test
    public void checkoutFromCartChecksSelectionAndAddress() throws Exception {
        String mobile = "13800000504";
        signIn(mobile);
        addCart(5, "", 2);
        addCart(12, "1201", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View cart = cartTab(main);
        // Placing an order with nothing checked is refused.
        click(cart, R.id.place_order_tv);
        assertEquals("请选择商品!", toast());
        // The bottom checkbox checks every line before the order is placed.
        click(cart, R.id.checkbox);
        click(cart, R.id.place_order_tv);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // no address yet: the dialog offers to add one
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Without any address the order is not placed; a dialog asks for one instead.
        assertTrue(d.isShowing());
        assertEquals("您当前尚未添加地址,请补充地址信息后再下单", d.getContentView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        next(main, AddressEditActivity.class);
        // The positive button opens the address form, and nothing else has been started.
        assertNull(shadowOf(main).peekNextStartedActivity());

        // The address is added through the server route, and the next click on the order button
        // goes through.
        addAddress("王五", "30.28", "120.16", 1);
        click(cart, R.id.place_order_tv);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).peekNextStartedActivity();
        // type 1 is the cart path. cid_json must list the ids of the checked cart lines in cart
        // order.
        assertEquals(started + " " + started.getExtras(), 1, started.getIntExtra("type", 0));
        JsonArray lines = cart(mobile);
        assertEquals("[" + lines.get(0).getAsJsonObject().get("id") + "," + lines.get(1).getAsJsonObject().get("id") + "]",
                started.getStringExtra("cid_json"));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        waitUntil(() -> !text(root(confirm), R.id.total_price_tv).isEmpty());
        // The amounts 2 + 1 give 3 pieces, and the goods total is 208.00.
        assertEquals("一共3片商品", text(root(confirm), R.id.total_num_tv));
        assertEquals("￥208.00", text(root(confirm), R.id.goods_total_tv));
    }

    // ---- E4: confirm the order ----

    @Test
    public void confirmOrderWithDeliveryAddressAndCoupon() throws Exception {
        String mobile = "13800000505";
        signIn(mobile);
        // A near default address and a farther second one; two coupons are drawn; goods 14 is
        // added with amount 4.
        addAddress("近处", "30.2741", "120.1551", 1);
        addAddress("远处", "30.3741", "120.2551", 0);
        post("coupon/draw_coupon", "id=1");
        post("coupon/draw_coupon", "id=2");
        addCart(14, "", 4);
        JsonObject account = server.account(mobile);
        int cid = account.getAsJsonArray("cart").get(0).getAsJsonObject().get("id").getAsInt();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("type", 1).putExtra("cid_json", "[" + cid + "]");
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        View r = root(c);
        waitUntil(() -> !text(r, R.id.total_price_tv).isEmpty());
        loaded();
        assertTrue(text(r, R.id.info_tv).startsWith("近处"));
        // The goods total is 4 × 158 = 632.00, and no full reduction applies.
        assertEquals("￥632.00", text(r, R.id.goods_total_tv));
        assertEquals("-￥0.00", text(r, R.id.full_tv));
        // the best coupon comes chosen (25 off goods 14); self pick-up first: no freight
        assertEquals("-￥25.00", text(r, R.id.coupon_price_tv));
        assertEquals("+￥0", text(r, R.id.freight_price_tv));
        assertEquals("￥607.0", text(r, R.id.total_price_tv));
        assertFalse(c.findViewById(R.id.address_rl).isShown());

        // right_tv switches to delivery and explain_iv opens the freight dialog. Its total, with
        // the leading ￥ dropped, is the postage the screen must add.
        click(r, R.id.right_tv);
        click(r, R.id.explain_iv);
        Dialog freight = ShadowDialog.getLatestDialog();
        String postage = text(freight.getWindow().getDecorView(), R.id.total_price_tv).substring(1);
        assertEquals("+￥" + postage, text(r, R.id.freight_price_tv));
        // The screen prints the total as a float: 607 plus a postage of 8.00 would show as ￥615.0.
        assertEquals("￥" + new BigDecimal("607").add(new BigDecimal(postage)).floatValue(), text(r, R.id.total_price_tv));
        click(freight.getWindow().getDecorView(), R.id.exit_ll);

        // another address: freight is asked again and the choice starts over at self pick-up
        click(r, R.id.address_rl);
        // Picking another address on the list closes it and shows the new address on the order.
        AddressListActivity list = next(c, AddressListActivity.class);
        waitUntil(() -> texts(root(list), R.id.recycler, R.id.name_tv).size() == 2);
        row(root(list), R.id.recycler, 1).performClick();
        loaded();
        assertTrue(list.isFinishing());
        assertTrue(text(r, R.id.info_tv).startsWith("远处"));
        assertEquals("￥607.0", text(r, R.id.total_price_tv));
        click(r, R.id.right_tv);
        // Dropping +￥ leaves the farther address's postage, which must be larger than the near
        // one.
        String farPostage = text(r, R.id.freight_price_tv).substring(2);
        assertTrue(Float.parseFloat(farPostage) > Float.parseFloat(postage));

        // the other coupon (20 off, for orders from 500)
        click(r, R.id.coupon_rl);
        CouponActivity coupons = next(c, CouponActivity.class);
        View cr = root(coupons);
        // Both drawn coupons are offered.
        waitUntil(() -> texts(cr, R.id.recycler, R.id.cut_money_tv).size() == 2);
        List<String> names = texts(cr, R.id.recycler, R.id.cut_money_tv);
        assertEquals(2, names.size());
        // The coupon is located by its text because the test does not fix the order of the list.
        int pick = names.indexOf("满500减20");
        click(row(cr, R.id.recycler, pick), R.id.use_tv);
        assertTrue(coupons.isFinishing());
        assertEquals("-￥20.0", text(r, R.id.coupon_price_tv));
        // 632 − 20 = 612, plus the farther postage, printed as a float.
        String total = "￥" + new BigDecimal("612").add(new BigDecimal(farPostage)).floatValue();
        assertEquals(total, text(r, R.id.total_price_tv));

        type(c, R.id.remark_ed, "下午送");
        click(r, R.id.send_order_tv);
        loaded();
        PayOrderActivity pay = next(c, PayOrderActivity.class);
        waitUntil(() -> !text(root(pay), R.id.time_tv).isEmpty());
        // The order the server stored is the one the pay screen received: delivery type 1, the
        // farther receiver, 20.00 off and the remark.
        JsonObject o = lastOrder(mobile);
        assertEquals(o.get("id").getAsInt(), pay.getIntent().getIntExtra("orderId", 0));
        assertEquals(1, o.get("delivery_type").getAsInt());
        assertEquals("远处", o.get("receiver").getAsString());
        assertEquals("20.00", o.get("offer_money").getAsString());
        assertEquals("下午送", o.get("remark").getAsString());
        // Parsed to a float so that the server's number is printed the same way as the screen's
        // total.
        assertEquals(total.substring(1), String.valueOf(Float.parseFloat(o.get("total_price").getAsString())));
        // Placing the order empties the cart, and the pay screen shows the stored total.
        assertEquals(0, cart(mobile).size());
        assertEquals("￥" + o.get("total_price").getAsString(), text(root(pay), R.id.order_pay_price_tv));
    }

    @Test
    public void deliveryPickedWithoutFreightTotalsInCents() throws Exception {
        String mobile = "13800000512";
        signIn(mobile);
        addAddress("冯二", "30.28", "120.16", 1);
        // Sets the account's price scale to 0.9 before prices are loaded.
        post("personal/edit_scale", "scale=0.9");
        // the freight answer fails: the delivery can still be picked
        server.failNext("order/cipher_postage");
        // Buy-now of goods 2 (96 each) with amount 12.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("type", 2).putExtra("gid", 2).putExtra("amount", 12).putExtra("stock_id", "");
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        View r = root(c);
        waitUntil(() -> !text(r, R.id.goods_total_tv).isEmpty());
        loaded();
        // 96 × 12 = 1152, and 1152 × 0.9 = 1036.80.
        assertEquals("￥1036.80", text(r, R.id.goods_total_tv));
        assertEquals("-￥30.00", text(r, R.id.full_tv));
        click(r, R.id.right_tv);
        // After picking delivery, 1036.80 − 30 = 1006.8 with no freight added, since the freight
        // answer failed.
        assertEquals("￥1006.8", text(r, R.id.total_price_tv));
    }

    // ---- E5: pay ----

    @Test
    public void unpaidAlipayShowsFailureAndOpensOrders() throws Exception {
        String mobile = "13800000506";
        signIn(mobile);
        addAddress("赵六", "30.28", "120.16", 1);
        PayOrderActivity pay = buyNow(11, "", 2);
        View r = root(pay);
        // Goods 11 with amount 2 totals 90.00, all of it to be paid online, and the pay countdown
        // starts at 29 minutes.
        assertEquals("￥90.00", text(r, R.id.order_pay_price_tv));
        assertEquals("￥90.00", text(r, R.id.on_line_pay_price_tv));
        assertEquals("请在29分钟内完成支付", text(r, R.id.time_tv));
        assertFalse(pay.findViewById(R.id.info_ll).isShown());
        // No PaidAlipay answer is set here, so payment fails. The pay screen closes and opens the
        // orders, and the order stays in state 1 with pay channel 1.
        click(r, R.id.alipay_rl);
        waitUntil(pay::isFinishing);
        assertEquals("支付失败", toast());
        next(pay, OrderActivity.class);
        JsonObject o = lastOrder(mobile);
        assertEquals(1, o.get("state").getAsInt());
        assertEquals(1, o.get("pay_channel").getAsInt());
    }

    @Test
    public void paidAlipayOpensPaySucceed() throws Exception {
        String mobile = "13800000507";
        signIn(mobile);
        addAddress("钱七", "30.28", "120.16", 1);
        PayOrderActivity pay = buyNow(13, "", 1);
        // payThrough marks the order paid on the server and answers success.
        PaidAlipay.payThrough(server);
        try {
            click(root(pay), R.id.alipay_rl);
            waitUntil(pay::isFinishing);
        } finally {
            // PayTask's answer is static, so it is reset even when the wait fails, and later tests
            // get the unpaid answer again.
            PaidAlipay.reset();
        }
        assertEquals("支付成功!", toast());
        next(pay, PaySucceedActivity.class);
        JsonObject o = lastOrder(mobile);
        // A paid order is in state 2 with pay type 1.
        assertEquals(2, o.get("state").getAsInt());
        assertEquals(1, o.get("pay_type").getAsInt());
    }

    @Test
    public void wechatResultReachesPayOrder() throws Exception {
        String mobile = "13800000508";
        signIn(mobile);
        addAddress("孙八", "30.28", "120.16", 1);
        PayOrderActivity pay = buyNow(6, "", 1);
        click(root(pay), R.id.wechat_pry_rl);
        // Choosing WeChat records pay channel 2 on the order before any answer arrives.
        loaded();
        assertEquals(2, lastOrder(mobile).get("pay_channel").getAsInt());

        // WeChat answers through the app's entry screen: first cancelled, then paid
        PayResp cancelled = new PayResp();
        // errCode -2 is WeChat's cancel; the pay screen shows a toast and stays open.
        cancelled.errCode = -2;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(cancelled);
        assertEquals("取消支付", toast());
        assertFalse(pay.isFinishing());

        // The order is marked paid on the server before the success answer is delivered.
        assertTrue(server.markPaid(lastOrder(mobile).get("order_number").getAsString()));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // Each answer goes to a freshly built entry screen. Success closes the pay screen, opens
        // the success screen and records pay type 2.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
        next(pay, PaySucceedActivity.class);
        assertEquals(2, lastOrder(mobile).get("pay_type").getAsInt());
    }

    // ---- E6 / E7 / E8: orders ----

    @Test
    public void ordersByStateAndDateFilter() throws Exception {
        String mobile = "13800000509";
        signIn(mobile);
        addAddress("周九", "30.28", "120.16", 1);
        // Two orders are bought; only the newer one is marked paid.
        buyNow(7, "", 1);
        buyNow(8, "", 1);
        assertTrue(server.markPaid(lastOrder(mobile).get("order_number").getAsString()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        clickText(root(main), "我的");
        settle();
        // The unpaid entry on the my tab opens the order screen on page 1.
        click(fragment(main, MyFragment.class).getView(), R.id.wait_pay_rl);
        OrderActivity orders = next(main, OrderActivity.class);
        View all = orderTab(orders, 0);
        // Waits until all three pages have loaded their orders.
        waitUntil(() -> texts(all, R.id.recycler, R.id.state_tv).size() == 2
                && texts(orderTab(orders, 1), R.id.recycler, R.id.state_tv).size() == 1
                && texts(orderTab(orders, 2), R.id.recycler, R.id.state_tv).size() == 1);
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.order_vp)).getCurrentItem());
        assertEquals(Arrays.asList("待支付"), texts(orderTab(orders, 1), R.id.recycler, R.id.state_tv));
        assertEquals(Arrays.asList("待发货"), texts(orderTab(orders, 2), R.id.recycler, R.id.state_tv));
        assertEquals(Arrays.asList(), texts(orderTab(orders, 3), R.id.recycler, R.id.state_tv));
        // The all-orders page lists newest first, so the paid order comes before the unpaid one.
        assertEquals(Arrays.asList("待发货", "待支付"), texts(all, R.id.recycler, R.id.state_tv));

        // the date filter is offered on the all-orders page only
        assertNull(find(root(orders), "筛选订单"));
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.order_vp)).setCurrentItem(0);
        // After switching to page 0, the filter entry is shown.
        clickText(root(orders), "筛选订单");
        OrderSelectTimeActivity time = next(orders, OrderSelectTimeActivity.class);
        clickText(root(time), "完成");
        // Confirming without a start date is refused, and then without an end date.
        assertEquals("请选择开始时间!", toast());
        click(root(time), R.id.start_time_ll);
        // The range runs from 30 days ago to yesterday, so orders made today fall outside it.
        pickDate(LocalDate.now().minusDays(30));
        clickText(root(time), "完成");
        assertEquals("请选择结束时间!", toast());
        click(root(time), R.id.end_time_ll);
        pickDate(LocalDate.now().minusDays(1));
        // The end date is shown in ISO form, year-month-day.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(root(time), R.id.end_time_tv));
        clickText(root(time), "完成");
        assertTrue(time.isFinishing());
        // The all-orders page reloads empty.
        waitUntil(() -> texts(all, R.id.recycler, R.id.state_tv).isEmpty());
        // only the all-orders page takes the range, which leaves out today's orders
        assertEquals(Arrays.asList(), texts(all, R.id.recycler, R.id.state_tv));
        // The unpaid page keeps its order, since it does not use the range.
        assertEquals(Arrays.asList("待支付"), texts(orderTab(orders, 1), R.id.recycler, R.id.state_tv));
    }

    @Test
    public void aDateRangePickedAfterALoadMoreListsFromTheFirstOrder() throws Exception {
        String mobile = "13800000513";
        signIn(mobile);
        // Eleven unpaid orders, one more than the first page of ten.
        for (int k = 0; k < 11; k++) MyTabTest.order(mobile, 1);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = orderTab(orders, 0).findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) all.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        // Scrolling to position 10 reaches the end of the first page, which loads the eleventh
        // order.
        all.scrollToPosition(10);
        waitUntil(() -> adapter.getData().size() == 11);
        clickText(root(orders), "筛选订单");
        OrderSelectTimeActivity time = next(orders, OrderSelectTimeActivity.class);
        click(root(time), R.id.start_time_ll);
        // A range from yesterday to today covers every order made in this test.
        pickDate(LocalDate.now().minusDays(1));
        click(root(time), R.id.end_time_ll);
        pickDate(LocalDate.now());
        clickText(root(time), "完成");
        settle();
        // the first page again (and the load-more it ends at), no row twice
        assertEquals(11, adapter.getData().size());
        // Distinct ids prove that no order was appended twice after the range reloaded the list.
        assertEquals(11, adapter.getData().stream().map(o -> ((OrderListBean) o).getId()).distinct().count());
    }

    @Test
    public void cancelAndConfirmReceipt() throws Exception {
        String mobile = "13800000510";
        signIn(mobile);
        addAddress("吴十", "30.28", "120.16", 1);
        // The first order is paid and then shipped; two unpaid orders follow it.
        buyNow(13, "", 2);
        String shipped = lastOrder(mobile).get("order_number").getAsString();
        assertTrue(server.markPaid(shipped));
        server.shipPaid();
        buyNow(7, "", 5);
        buyNow(8, "", 1);
        String toShip = lastOrder(mobile).get("order_number").getAsString();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View all = orderTab(orders, 0);
        waitUntil(() -> texts(all, R.id.recycler, R.id.state_tv).size() == 3);
        // newest first: two unpaid orders, then the shipped one
        assertEquals("待支付", text(row(all, R.id.recycler, 1), R.id.state_tv));
        assertEquals("待收货", text(row(all, R.id.recycler, 2), R.id.state_tv));
        // The newest unpaid row offers cancel.
        assertEquals(View.VISIBLE, row(all, R.id.recycler, 0).findViewById(R.id.cancel_tv).getVisibility());
        // meanwhile the newest is paid and shipped: the reload after the cancel shows it
        assertTrue(server.markPaid(toShip));
        server.shipPaid();
        // Cancelling row 1, the goods-7 order, reloads the list. The server's orders are oldest
        // first, so this order is index 1, now in state 9.
        click(row(all, R.id.recycler, 1), R.id.cancel_tv);
        waitUntil(() -> text(row(all, R.id.recycler, 1), R.id.state_tv).equals("已取消"));
        assertEquals(9, server.account(mobile).getAsJsonArray("orders").get(1).getAsJsonObject().get("state").getAsInt());
        // Confirming receipt of the shipped order, row 2 and server index 0, leaves it in state 4.
        click(row(all, R.id.recycler, 2), R.id.confirm_tv);
        waitUntil(() -> text(row(all, R.id.recycler, 2), R.id.state_tv).equals("已完成"));
        JsonArray os = server.account(mobile).getAsJsonArray("orders");
        assertEquals(4, os.get(0).getAsJsonObject().get("state").getAsInt());
        // a row keeps no button of the state it showed before
        assertEquals("待收货", text(row(all, R.id.recycler, 0), R.id.state_tv));
        // After the reload the newest row is shipped and its cancel button is gone, and the
        // finished row hides its confirm button.
        assertEquals(View.GONE, row(all, R.id.recycler, 0).findViewById(R.id.cancel_tv).getVisibility());
        assertEquals(View.GONE, row(all, R.id.recycler, 2).findViewById(R.id.confirm_tv).getVisibility());
    }

    @Test
    public void orderDetailCountsDownCopiesTheNumberAndOpensGoods() throws Exception {
        String mobile = "13800000511";
        signIn(mobile);
        addAddress("郑一", "30.28", "120.16", 1);
        // Goods 1 with stock 101 and amount 2 totals 116.00.
        buyNow(1, "101", 2);
        JsonObject o = lastOrder(mobile);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitUntil(() -> texts(orderTab(orders, 0), R.id.recycler, R.id.state_tv).size() == 1);
        row(orderTab(orders, 0), R.id.recycler, 0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        View r = root(detail);
        waitUntil(() -> !text(r, R.id.order_num_tv).isEmpty());
        assertEquals("等待买家付款", text(r, R.id.title_tv));
        assertEquals(o.get("order_number").getAsString(), text(r, R.id.order_num_tv));
        assertEquals("自提", text(r, R.id.delivery_type_tv));
        assertEquals("￥116.00", text(r, R.id.total_price_tv));
        // A few seconds may pass before the first read, so 29:5x and 30:00 are both accepted.
        assertTrue(text(r, R.id.time_tv), text(r, R.id.time_tv).matches("还剩(29分5\\d|30分00)秒自动关闭"));
        // Idling the main looper moves its clock forward 60 seconds, so the countdown drops by one
        // minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(text(r, R.id.time_tv), text(r, R.id.time_tv).matches("还剩(28分5\\d|29分00)秒自动关闭"));

        // Copying puts the order number on the clipboard and shows a toast.
        click(r, R.id.copy_tv);
        assertEquals("已复制在粘贴板", toast());
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.get("order_number").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping a goods row opens its detail screen, with the goods id 1 as the extra.
        row(r, R.id.recycler, 0).performClick();
        Intent goods = shadowOf(detail).peekNextStartedActivity();
        assertEquals(1, goods.getIntExtra("id", 0));
        next(detail, GoodsDetailActivity.class);

        // at the end of the countdown the screen closes
        assertFalse(detail.isFinishing());
        // Thirty more minutes of looper time pass the end of the countdown, and the detail screen
        // finishes.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertTrue(detail.isFinishing());
    }
}
