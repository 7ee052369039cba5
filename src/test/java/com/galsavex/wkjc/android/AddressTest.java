/*
 * Drives the address screens in Robolectric against the test shop server: a test logs in, sets or
 * leaves unset a faked machine location for the AMap client, opens the form, map, list or order
 * screen and then checks both the views and the addresses kept on the server account. The helpers
 * find shown text, lay out a RecyclerView so that its rows get view holders, follow the intent an
 * activity started and fill in the rest of the form. Pausing and resuming a kept
 * ActivityController is how the list is made to reload. The faked location is static, so it is
 * cleared after every test.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.view.activity.AddressEditActivity;
import com.galsavex.wkjc.android.view.activity.AddressListActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.MapActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1-F3: the address list, adding, editing and deleting an address, picking a place on the map. */
public class AddressTest extends ShopTest {

    /**
     * Runs after every test. The location set by hangzhou() is kept on the client class, so
     * without clearing it the next test would start located, and
     * withoutALocationTheMapSaysLocatingFailed would see a city instead of the failure text.
     */
    @After
    public void noLocation() {
        AMapLocationClient.setMachineLocation(null);
    }

    /**
     * The window's decor view: the root from which find, click and text searches start, so views
     * in any part of the screen are reached.
     */
    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        // Matches only a TextView whose whole text equals the string and that is shown, so hidden
        // copies of the same label are skipped. The search is depth first and the first match
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the shown text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        // Labels often sit inside a clickable row or button, so the loop climbs parents until one
        // takes clicks. settle then lets the work the click posted run before the test reads the
        // screen.
        View v = find(root, text);
        assertTrue("no text " + text, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** The row of the item at index in a RecyclerView, laid out first. */
    static View row(Activity a, int recyclerId, int index) {
        RecyclerView rv = a.findViewById(recyclerId);
        // A RecyclerView creates row holders only after measure and layout. The bounds here are
        // 1080 wide and at most 4000 high, so a row lying below that height gets no holder and
        // fails the assert.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index);
        assertTrue("no row " + index, h != null);
        return h.itemView;
    }

    /**
     * Counts the adapter's data items only, not an extra load-more row. In
     * comingBackToALongListLoadsItsFirstPageAgain this gives 10 after the first page and 11 after
     * load-more.
     */
    static int rows(Activity a, int recyclerId) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter())
                .getData().size();
    }

    /** Like next, but hands back the controller so the screen can be paused and resumed. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        // Takes the intent that from started and checks that it targets type. Building the
        // activity from that same intent keeps its extras, such as the ones an edit or pick screen
        // needs.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        // setup runs create, start and resume. The controller is returned so a test can pause and
        // resume the screen later, which makes the list load its addresses again.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c;
    }

    /**
     * Fakes the location the AMap client reports: coordinates plus province, city and city code.
     * The map screen then shows this city, lists the places near it and limits its search to it.
     */
    static void hangzhou() {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(30.2741);
        l.setLongitude(120.1551);
        l.setProvince("浙江省");
        l.setCity("杭州市");
        l.setCityCode("0571");
        AMapLocationClient.setMachineLocation(l);
    }

    static JsonArray addresses(String mobile) {
        JsonObject u = server.account(mobile);
        // An account that has never saved an address has no addresses key. An empty array keeps
        // the size and index checks working in that case.
        return u.has("addresses") ? u.getAsJsonArray("addresses") : new JsonArray();
    }

    /** Fills the rest of the form and saves; waits until the screen closes. */
    static void fillAndSave(AddressEditActivity edit, String door, String name, String mobile) {
        // Fills the fields in the form's order and clicks save last. waitUntil blocks until the
        // edit screen finishes, which in these tests follows only a save that passed every field
        // check.
        type(edit, R.id.door_num_ed, door);
        type(edit, R.id.name_ed, name);
        type(edit, R.id.mobile_ed, mobile);
        click(decor(edit), R.id.btn);
        waitUntil(edit::isFinishing);
    }

    @Test
    public void addAnAddressPickedOnTheMapFromTheMyTab() {
        // Located first, so the map opens on the city with a list of nearby places.
        hangzhou();
        String m = "13800060001";
        login(m);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The bottom tab is found by its text. The address row is checked to be shown on that tab
        // before it is clicked.
        clickText(decor(main), "我的");
        assertTrue(main.findViewById(R.id.address_rl).isShown());
        click(decor(main), R.id.address_rl);
        // The list's controller is kept so the list can be paused and resumed once the form is
        // saved.
        ActivityController<AddressListActivity> listC = nextController(main, AddressListActivity.class);
        AddressListActivity list = listC.get();
        clickText(decor(list), "新增地址");
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        assertTrue(shows(decor(edit), "新增地址"));
        click(decor(edit), R.id.address_select);
        MapActivity map = next(edit, MapActivity.class);
        // located: the city, the map centred there and the places around it, nearest first
        assertEquals("杭州市", text(decor(map), R.id.city_name_tv));
        assertEquals("武林广场", text(row(map, R.id.recycler, 0), R.id.poi_name));
        assertEquals("武林广场1号", text(row(map, R.id.recycler, 0), R.id.poi_address));
        row(map, R.id.recycler, 0).performClick();
        settle();
        assertTrue(map.isFinishing());
        // Picking a nearby place closes the map and writes city, district and place name into the
        // form's address text.
        assertEquals("杭州市拱墅区武林广场", text(decor(edit), R.id.address_tv));
        ((RadioButton) edit.findViewById(R.id.women_rb)).setChecked(true);
        fillAndSave(edit, "3幢201", "王芳", "13900001111");

        // The server record holds the picked place's own coordinates, not the faked machine
        // location. gender is 2 after the women button. default_state is 1 for this first address,
        // although the default box was never touched.
        JsonObject a = addresses(m).get(0).getAsJsonObject();
        assertEquals("浙江省|杭州市|拱墅区|武林广场|3幢201|王芳|13900001111|2|1|30.2737|120.164",
                String.join("|", a.get("province").getAsString(), a.get("city").getAsString(), a.get("district").getAsString(),
                        a.get("address").getAsString(), a.get("house_number").getAsString(), a.get("receiver").getAsString(),
                        a.get("mobile").getAsString(), a.get("gender").getAsString(), a.get("default_state").getAsString(),
                        a.get("latitude").getAsString(), a.get("longitude").getAsString()));
        // back on the list: it reloads and shows the new address as the default
        listC.pause().resume();
        // Resuming the list makes it fetch the addresses from the server again.
        settle();
        View r = row(list, R.id.recycler, 0);
        // Name, gender and phone are joined by two spaces. Province, city and district are joined
        // by single spaces, and the house number follows the place name directly.
        assertEquals("王芳  女  13900001111", text(r, R.id.name_tv));
        assertEquals("浙江省 杭州市 拱墅区 武林广场3幢201", text(r, R.id.address_tv));
        assertTrue(r.findViewById(R.id.default_tv).isShown());
    }

    /** On an open address form: the map, the nearby place at index, then the rest of the form. */
    static void addThroughForm(AddressEditActivity edit, int place, String name, String mobile, boolean makeDefault) {
        // The map lists nearby places only if hangzhou() ran. place indexes that list, so it must
        // be lower than the number of places shown.
        click(decor(edit), R.id.address_select);
        MapActivity map = next(edit, MapActivity.class);
        row(map, R.id.recycler, place).performClick();
        settle();
        ((android.widget.CheckBox) edit.findViewById(R.id.default_check)).setChecked(makeDefault);
        // The default box is set explicitly before saving, whether it is to be on or off.
        fillAndSave(edit, "1号", name, mobile);
    }

    static AddressEditActivity newForm() {
        // An edit screen started with no extras is the form for adding a new address, which offers
        // no delete entry.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        settle();
        return edit;
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndOffersNoDeleteWhenAdding() {
        hangzhou();
        String m = "13800060002";
        login(m);
        AddressEditActivity edit = newForm();
        // Only editing an existing address offers 删除地址.
        assertNull(find(decor(edit), "删除地址"));
        click(decor(edit), R.id.btn);
        // Each press of save reports the first field that is missing or wrong, in this order:
        // address, house number, contact, phone. A seven-digit phone is refused with the same
        // toast as an empty one.
        assertEquals("请选择所在地址", toast());
        click(decor(edit), R.id.address_select);
        MapActivity map = next(edit, MapActivity.class);
        row(map, R.id.recycler, 1).performClick();
        settle();
        click(decor(edit), R.id.btn);
        assertEquals("请输入门牌号", toast());
        type(edit, R.id.door_num_ed, "5号");
        click(decor(edit), R.id.btn);
        assertEquals("请输入联系人", toast());
        type(edit, R.id.name_ed, "赵六");
        click(decor(edit), R.id.btn);
        assertEquals("请输入正确的手机号", toast());
        type(edit, R.id.mobile_ed, "1380006");
        click(decor(edit), R.id.btn);
        assertEquals("请输入正确的手机号", toast());
        settle();
        // After every refused save the form stays open and nothing has reached the server account.
        assertFalse(edit.isFinishing());
        assertEquals(0, addresses(m).size());
    }

    @Test
    public void pickAnotherAddressForTheOrder() {
        hangzhou();
        String m = "13800060003";
        login(m);
        addThroughForm(newForm(), 0, "张三", "13900002222", false);
        // The second address is made the default, so the order screen should start with it.
        addThroughForm(newForm(), 1, "李四", "13900003333", true);
        // type 2 with gid, amount and an empty stock_id is the buy-now path for goods 2, one
        // piece.
        Intent buy = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity.class)
                .putExtra("type", 2).putExtra("gid", 2).putExtra("amount", 1).putExtra("stock_id", "");
        Activity order = Robolectric.buildActivity(com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity.class, buy)
                .setup().get();
        settle();
        assertTrue(text(decor(order), R.id.info_tv).startsWith("李四"));
        click(decor(order), R.id.address_rl);
        AddressListActivity list = next(order, AddressListActivity.class);
        // the default address first
        assertTrue(text(row(list, R.id.recycler, 0), R.id.name_tv).startsWith("李四"));
        // On a list opened from the order screen, tapping a row picks that address: the list
        // closes and the order shows it.
        row(list, R.id.recycler, 1).performClick();
        settle();
        assertTrue(list.isFinishing());
        assertEquals("张三  男  13900002222", text(decor(order), R.id.info_tv));
        assertEquals("浙江省 杭州市 拱墅区 武林广场1号", text(decor(order), R.id.address_tv));
        // The picked address is not the default, so the order hides the default badge.
        assertFalse(order.findViewById(R.id.default_tv).isShown());
    }

    @Test
    public void editAnAddressThenDeleteIt() {
        hangzhou();
        String m = "13800060004";
        login(m);
        addThroughForm(newForm(), 0, "张三", "13900002222", false);
        addThroughForm(newForm(), 1, "李四", "13900003333", false);
        // The server id of the second address, kept to prove that editing updates that record in
        // place rather than adding a new one.
        int id = addresses(m).get(1).getAsJsonObject().get("id").getAsInt();
        ActivityController<AddressListActivity> listC = Robolectric.buildActivity(AddressListActivity.class).setup();
        settle();
        AddressListActivity list = listC.get();
        // Row 1 is the second address, because the first one, which is the default, heads the
        // list.
        row(list, R.id.recycler, 1).findViewById(R.id.edit_iv).performClick();
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        assertTrue(shows(decor(edit), "编辑地址"));
        assertEquals("李四", text(decor(edit), R.id.name_ed));
        assertEquals("13900003333", text(decor(edit), R.id.mobile_ed));
        type(edit, R.id.name_ed, "李四光");
        ((android.widget.CheckBox) edit.findViewById(R.id.default_check)).setChecked(true);
        // Saved with the button directly, because fillAndSave would type the door number and phone
        // again.
        click(decor(edit), R.id.btn);
        waitUntil(edit::isFinishing);
        assertEquals(2, addresses(m).size());
        JsonObject a = addresses(m).get(1).getAsJsonObject();
        // The id is unchanged and the receiver name is updated.
        assertEquals(id, a.get("id").getAsInt());
        assertEquals("李四光", a.get("receiver").getAsString());
        // Turning on the default box here takes the default flag away from the first address,
        // leaving only one default.
        assertEquals(1, a.get("default_state").getAsInt());
        assertEquals(0, addresses(m).get(0).getAsJsonObject().get("default_state").getAsInt());

        listC.pause().resume();
        settle();
        // After the reload the newly made default is at the head of the list.
        assertTrue(text(row(list, R.id.recycler, 0), R.id.name_tv).startsWith("李四光"));
        row(list, R.id.recycler, 0).findViewById(R.id.edit_iv).performClick();
        edit = next(list, AddressEditActivity.class);
        clickText(decor(edit), "删除地址");
        // Deleting asks for confirmation in a MaterialDialog; the address is removed only through
        // its positive button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(1, addresses(m).size());
        // The only remaining address becomes the default once the default one is deleted.
        assertEquals("张三", addresses(m).get(0).getAsJsonObject().get("receiver").getAsString());
        assertEquals(1, addresses(m).get(0).getAsJsonObject().get("default_state").getAsInt());
        listC.pause().resume();
        settle();
        // The reloaded list shows just the one remaining address.
        assertEquals(1, rows(list, R.id.recycler));
    }

    @Test
    public void comingBackToALongListLoadsItsFirstPageAgain() throws Exception {
        String m = "13800060007";
        login(m);
        // Eleven addresses are added through the server route, one more than the first page of ten
        // the list loads.
        for (int k = 0; k < 11; k++) {
            MyTabTest.post("personal/edit_address", "receiver", "收货人" + k, "mobile", m, "province", "浙江省", "city", "杭州市",
                    "district", "西湖区", "address", "文三路", "house_number", k + "号", "default_state", 0);
        }
        ActivityController<AddressListActivity> listC = Robolectric.buildActivity(AddressListActivity.class).setup();
        settle();
        AddressListActivity list = listC.get();
        // Only the first page of ten has loaded so far.
        assertEquals(10, rows(list, R.id.recycler));
        ((RecyclerView) list.findViewById(R.id.recycler)).scrollToPosition(10);
        // Scrolling to position 10 reaches the end of the first page, which makes the list ask for
        // the next page. The wait ends once the eleventh address has arrived.
        waitUntil(() -> rows(list, R.id.recycler) == 11);
        listC.pause().resume();
        settle();
        // the first page again (and the load-more it ends at), no address twice
        assertEquals(11, rows(list, R.id.recycler));
        // Distinct ids prove that no address was appended a second time when the list reloaded.
        assertEquals(11, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler))
                .getAdapter()).getData().stream().map(a -> ((AddressBean) a).getId()).distinct().count());
    }

    @Test
    public void searchAPlaceInAPickedCity() {
        hangzhou();
        login("13800060005");
        AddressEditActivity edit = newForm();
        click(decor(edit), R.id.address_select);
        MapActivity map = next(edit, MapActivity.class);
        // Typing one character switches the screen to search results and hides the map panel.
        type(map, R.id.ed, "西");
        settle();
        assertFalse(map.findViewById(R.id.map_ll).isShown());
        assertEquals(2, rows(map, R.id.search_recycler));
        assertEquals("西湖风景名胜区", text(row(map, R.id.search_recycler, 0), R.id.poi_name));
        // back returns to the map first
        map.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // The back key closes the search results first and leaves the map screen open.
        assertTrue(map.findViewById(R.id.map_ll).isShown());
        assertFalse(map.isFinishing());

        click(decor(map), R.id.city_name_tv);
        // The city picker is a dialog; its ListView is found by walking the dialog's views.
        // Clicking position 2 needs no view, because the list only reports the position.
        ListView cities = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        cities.performItemClick(null, 2, 0);
        settle();
        assertEquals("上海", text(decor(map), R.id.city_name_tv));
        // The same query in the newly picked city returns different places, so the search is
        // limited to the chosen city.
        type(map, R.id.ed, "西");
        settle();
        assertEquals(1, rows(map, R.id.search_recycler));
        assertEquals("静安寺", text(row(map, R.id.search_recycler, 0), R.id.poi_name));
        // Picking a search result fills the form and closes the map, as picking a nearby place
        // does.
        row(map, R.id.search_recycler, 0).performClick();
        settle();
        assertTrue(map.isFinishing());
        assertEquals("上海市静安区静安寺", text(decor(edit), R.id.address_tv));
    }

    /**
     * Depth-first search for the first ListView under v, or null if there is none.
     */
    static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void withoutALocationTheMapSaysLocatingFailed() {
        // hangzhou() is not called, and noLocation cleared any location earlier, so the map gets
        // no location.
        login("13800060006");
        AddressEditActivity edit = newForm();
        click(decor(edit), R.id.address_select);
        MapActivity map = next(edit, MapActivity.class);
        assertEquals("定位失败!", text(decor(map), R.id.city_name_tv));
        // Without a location the map lists no nearby places, and a search is refused with the same
        // failure text as a toast.
        assertEquals(0, rows(map, R.id.recycler));
        type(map, R.id.ed, "西");
        settle();
        assertEquals("定位失败!", toast());
        assertEquals(0, rows(map, R.id.search_recycler));
        // locating again once the machine can be located
        hangzhou();
        // Once a location can be had, the locate button asks again and the faked city appears.
        click(decor(map), R.id.location_this_img);
        settle();
        assertEquals("杭州市", text(decor(map), R.id.city_name_tv));
    }
}
