/*
 * Robolectric tests that drive the coupon screens against the test server kept by the base class.
 * Each test logs in its own mobile number, opens an activity, taps rows of its recycler and then
 * checks both the screen text and the account the server keeps for that number. The
 * package-visible helpers tap and mine let one line claim a coupon and wait for its answer, then
 * compare the granted coupons as a short string. noLocation runs after every test, so a location
 * one test sets does not carry over to the next.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity;
import com.galsavex.wkjc.android.view.activity.CouponActivity;
import com.galsavex.wkjc.android.view.activity.CouponGoodsActivity;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.SignActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.galsavex.wkjc.android.AddressTest.addThroughForm;
import static com.galsavex.wkjc.android.AddressTest.clickText;
import static com.galsavex.wkjc.android.AddressTest.decor;
import static com.galsavex.wkjc.android.AddressTest.hangzhou;
import static com.galsavex.wkjc.android.AddressTest.newForm;
import static com.galsavex.wkjc.android.AddressTest.row;
import static com.galsavex.wkjc.android.AddressTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F4-F5: the coupon centre, points exchange, my coupons, a coupon's goods, a coupon in an order. */
public class CouponTest extends ShopTest {

    @After
    public void noLocation() {
        // Passing null clears the AMap machine location after each test.
        AMapLocationClient.setMachineLocation(null);
    }

    /** Taps the coupon row's button and waits for the answer's toast. */
    static void tap(Activity a, int index, int id, String answer) {
        // row picks the row view at index in the activity's recycler, and findViewById(id) reaches
        // the button inside that row.
        row(a, R.id.recycler, index).findViewById(id).performClick();
        // answer is on the left of equals, so the poll is null-safe while no toast has appeared
        // yet.
        waitUntil(() -> answer.equals(toast()));
        // The callers read row text right after tap, such as the remaining count, so the screen is
        // settled once more after the toast.
        settle();
    }

    /** The user's coupons on the server, as template ids. */
    static String mine(String mobile) {
        StringBuilder s = new StringBuilder();
        JsonObject u = server.account(mobile);
        // An account that never got a coupon has no "coupons" key and yields "". Template ids are
        // joined with no separator and in the server's array order, so one coupon of template 1
        // gives "1" and templates 1 and 3 would give "13".
        if (u.has("coupons")) for (JsonElement e : u.getAsJsonArray("coupons")) s.append(e.getAsJsonObject().get("coupon_id").getAsInt());
        return s.toString();
    }

    /**
     * Builds CouponActivity with no intent extras, the form these tests use as the coupon centre
     * with claimable rows.
     */
    static CouponActivity couponCentre() {
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class).setup().get();
        settle();
        return c;
    }

    @Test
    public void drawAFreeCouponInTheCouponCentreFromHome() {
        // Every test uses a different number, so server accounts and their coupons never overlap
        // between tests.
        String m = "13800060011";
        login(m);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // the pop-up offers the general coupon with its amount off as the big figure
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.galsavex.wkjc.android.weight.CouponDialog);
        android.app.Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("20", text(pop.getWindow().getDecorView(), R.id.price_tv));
        pop.dismiss();
        // Once the pop-up is dismissed, the floating icon on home is the way into the coupon
        // centre.
        assertTrue(main.findViewById(R.id.float_iv).isShown());
        click(decor(main), R.id.float_iv);
        CouponActivity c = next(main, CouponActivity.class);
        assertEquals(3, rows(c, R.id.recycler));
        View r = row(c, R.id.recycler, 0);
        assertEquals("满500减20|通用券|全部|领", String.join("|", text(r, R.id.cut_money_tv), text(r, R.id.coupon_type_tv),
                text(r, R.id.goods_name_tv), text(r, R.id.get_tv)));
        int left = Integer.parseInt(text(r, R.id.num_tv).replaceAll("\\D", ""));
        tap(c, 0, R.id.get_tv, "领取成功");
        assertEquals("1", mine(m));
        assertEquals("剩余" + (left - 1) + "张", text(row(c, R.id.recycler, 0), R.id.num_tv));
        // A second tap on the same row is refused with its own toast and mine stays "1", so one
        // account can claim a given coupon only once.
        tap(c, 0, R.id.get_tv, "您已领取过该优惠券");
        assertEquals("1", mine(m));
    }

    @Test
    public void exchangePointsFromCheckInsForACoupon() {
        String m = "13800060012";
        login(m);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        settle();
        // The check-in is confirmed on the server side, polling until the account's integral
        // reaches 2.
        click(decor(sign), R.id.btn);
        waitUntil(() -> server.account(m).get("integral").getAsInt() == 2);
        settle();
        click(decor(sign), R.id.exchange_tv);
        CouponActivity c = next(sign, CouponActivity.class);
        // The point balance is printed as a float, hence "2.0" rather than "2".
        assertEquals("我的积分数:2.0", text(decor(c), R.id.my_integral_tv));
        // only the coupons that cost points: 10, 50 and 2
        assertEquals(3, rows(c, R.id.recycler));
        assertEquals("积分兑换:10", text(row(c, R.id.recycler, 0), R.id.integral_tv));
        assertEquals("立即\n兑换", text(row(c, R.id.recycler, 0), R.id.get_tv));
        // Row 0 costs 10 points against a balance of 2. It is refused with no coupon granted and
        // the integral left at 2.
        tap(c, 0, R.id.get_tv, "积分不足");
        assertEquals("", mine(m));
        assertEquals(2, server.account(m).get("integral").getAsInt());
        // Row 2 costs 2 points, exactly the balance. It grants template 6, the integral drops 2 -
        // 2 = 0, and the label refreshes to "0.0".
        tap(c, 2, R.id.get_tv, "兑换成功");
        assertEquals("6", mine(m));
        assertEquals(0, server.account(m).get("integral").getAsInt());
        assertEquals("我的积分数:0.0", text(decor(c), R.id.my_integral_tv));
    }

    @Test
    public void myCouponsOpenTheirGoodsButAGeneralOneOnlyTellsSo() {
        String m = "13800060013";
        login(m);
        CouponActivity c = couponCentre();
        // Row 1 is claimed before row 0, so the general coupon from row 0 is the newer of the two.
        tap(c, 1, R.id.get_tv, "领取成功");
        tap(c, 0, R.id.get_tv, "领取成功");
        click(decor(c), R.id.my_coupon_tv);
        settle();
        assertEquals(2, rows(c, R.id.recycler));
        // newest first: the general coupon, then the goods coupon
        View goodsCoupon = row(c, R.id.recycler, 1);
        assertEquals("单品券", text(goodsCoupon, R.id.coupon_type_tv));
        assertEquals("通体大理石抛光砖800x800、大理石纹抛光砖750x1500", text(goodsCoupon, R.id.goods_name_tv));
        assertEquals("去使用", text(goodsCoupon, R.id.use_tv));

        // Records the most recent started intent before the click. assertSame at 135 then proves
        // the general coupon's click started nothing new and showed a dialog instead.
        Intent last = shadowOf(c).peekNextStartedActivity();
        row(c, R.id.recycler, 0).findViewById(R.id.my_coupon_goods_ll).performClick();
        settle();
        assertSame(last, shadowOf(c).peekNextStartedActivity());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该券全场通用哦"));
        ShadowDialog.getLatestDialog().dismiss();

        // The goods coupon's area opens CouponGoodsActivity, where row 1 leads to goods 14.
        row(c, R.id.recycler, 1).findViewById(R.id.my_coupon_goods_ll).performClick();
        CouponGoodsActivity goods = next(c, CouponGoodsActivity.class);
        assertEquals(2, rows(goods, R.id.recycler));
        row(goods, R.id.recycler, 1).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(14, detail.getIntExtra("id", 0));
    }

    @Test
    public void aCouponPickedForTheOrderChangesItsTotal() {
        // Prepares the Hangzhou location from AddressTest, which the address form below relies on.
        hangzhou();
        String m = "13800060014";
        login(m);
        // The order screen needs a delivery address, so one is added through the same form
        // AddressTest uses.
        addThroughForm(newForm(), 0, "张三", "13900002222", true);
        CouponActivity centre = couponCentre();
        // Claims row 0 (the 20-off general coupon) and row 2 (the 10-off coupon), the two that
        // later appear in the picker.
        tap(centre, 0, R.id.get_tv, "领取成功");
        tap(centre, 2, R.id.get_tv, "领取成功");
        // 12 bags of tile adhesive at 45: 540, the general coupon (20 off) applied by default
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("type", 2).putExtra("gid", 11).putExtra("amount", 12).putExtra("stock_id", "");
        // Opens the order screen directly with the extras a buy-now from the goods detail would
        // carry.
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, buy).setup().get();
        settle();
        // 12 x 45 = 540, and the default 20-off coupon gives 540 - 20 = 520. The coupon label
        // shows two decimals while the total shows one.
        assertEquals("-￥20.00", text(decor(order), R.id.coupon_price_tv));
        assertEquals("￥520.0", text(decor(order), R.id.total_price_tv));

        click(decor(order), R.id.coupon_rl);
        CouponActivity pick = next(order, CouponActivity.class);
        // The picker lists only this account's two coupons, and its row 0 is the 10-off one.
        assertEquals(2, rows(pick, R.id.recycler));
        assertEquals("满100减10", text(row(pick, R.id.recycler, 0), R.id.cut_money_tv));
        row(pick, R.id.recycler, 0).findViewById(R.id.use_tv).performClick();
        settle();
        // Using a coupon finishes the picker and the order recomputes: 540 - 10 = 530.
        assertTrue(pick.isFinishing());
        assertEquals("-￥10.0", text(decor(order), R.id.coupon_price_tv));
        assertEquals("￥530.0", text(decor(order), R.id.total_price_tv));

        click(decor(order), R.id.coupon_rl);
        pick = next(order, CouponActivity.class);
        // The "不使用" choice also finishes the picker and clears the discount, so the total returns
        // to the full 540.
        clickText(decor(pick), "不使用");
        assertTrue(pick.isFinishing());
        assertEquals("-￥0.0", text(decor(order), R.id.coupon_price_tv));
        assertEquals("￥540.0", text(decor(order), R.id.total_price_tv));

        click(decor(order), R.id.coupon_rl);
        pick = next(order, CouponActivity.class);
        row(pick, R.id.recycler, 0).findViewById(R.id.use_tv).performClick();
        settle();
        // Submits with the 10-off coupon picked, then waits for the order to reach the server.
        click(decor(order), R.id.send_order_tv);
        waitUntil(() -> server.account(m).getAsJsonArray("orders").size() == 1);
        JsonObject o = server.account(m).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The server stores money as two-decimal strings: 10.00 off and 530.00 total.
        assertEquals("10.00", o.get("offer_money").getAsString());
        assertEquals("530.00", o.get("total_price").getAsString());
        for (JsonElement e : server.account(m).getAsJsonArray("coupons")) {
            JsonObject uc = e.getAsJsonObject();
            // Only the user coupon of template 3, the 10-off one, is marked used. Every other
            // coupon stays unused.
            assertEquals(uc.get("coupon_id").getAsInt() == 3 ? 1 : 0, uc.get("used").getAsInt());
            // The order's coupon_id is the user-coupon record's own id, not the template id 3.
            if (uc.get("coupon_id").getAsInt() == 3) assertEquals(uc.get("id").getAsInt(), o.get("coupon_id").getAsInt());
        }
    }
}
