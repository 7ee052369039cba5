/*
 * Opens every activity that the app's package info lists, one after another, after logging in and
 * creating an order so that screens needing data have some. Extras come from a map keyed by simple
 * class name, and activities without an entry get a bare intent. Any exception or error while
 * setting up an activity or settling its requests becomes an AssertionError that names the
 * activity.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Issue 4: every activity of the manifest opens, logged in, with the extras the app passes it. */
public class ScreensTest extends ShopTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityInTheManifestOpens() throws Exception {
        String mobile = "13800003006";
        login(mobile);
        JsonObject order = MyTabTest.order(mobile, 1);
        // This is the id of the first address in the account's addresses array; get(0) throws if
        // the array is empty.
        int aid = server.account(mobile).getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsInt();
        ClassifyTopBean leaf = new ClassifyTopBean();
        leaf.setId(121);
        leaf.setName("釉面砖");
        // A one-item list holding leaf category 121, passed as the topBean extra.
        ArrayList<ClassifyTopBean> picked = new ArrayList<>();
        picked.add(leaf);

        // Keys must equal getSimpleName exactly; a misspelt key leaves that activity with a bare
        // intent instead of failing.
        Map<String, Intent> extras = new HashMap<>();
        extras.put("AddressEditActivity", new Intent().putExtra("id", aid).putExtra("isEdit", true));
        extras.put("ConfirmOrderActivity", new Intent().putExtra("type", 2).putExtra("gid", 7).putExtra("amount", 1)
                .putExtra("stock_id", ""));
        extras.put("CouponGoodsActivity", new Intent().putExtra("id", 1));
        extras.put("EditMobileEmailActivity", new Intent().putExtra("verifyType", 3));
        extras.put("GoodsDetailActivity", new Intent().putExtra("id", 7));
        extras.put("HtmlWebViewActivity", new Intent().putExtra("title", "关于我们").putExtra("url", server.baseUrl() + "page/about"));
        extras.put("NewsDetailActivity", new Intent().putExtra("id", 1));
        extras.put("OrderDetailActivity", new Intent().putExtra("orderId", order.get("id").getAsInt()));
        extras.put("PayOrderActivity", new Intent().putExtra("orderId", order.get("id").getAsInt()));
        extras.put("SearchResultActivity", new Intent().putExtra("keyword", "砖"));
        extras.put("SimilarityActivity", new Intent().putExtra("gid", 7).putExtra("classify_list", "[121]")
                .putExtra("topBean", picked));
        extras.put("SingleImgActivity", new Intent().putExtra("url", server.baseUrl() + "img/g7.png"));

        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // This guards against a package read that lists few or no activities, which would let the
        // loop pass without opening anything.
        assertTrue(activities.length >= 30);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(app, type);
            Intent given = extras.get(type.getSimpleName());
            // putExtras copies the prepared extras onto the intent that names the component.
            if (given != null) intent.putExtras(given);
            try {
                Robolectric.buildActivity(type, intent).setup();
                settle();
            } catch (RuntimeException | Error e) {
                throw new AssertionError(info.name + " did not open", e);
            }
        }
    }
}
