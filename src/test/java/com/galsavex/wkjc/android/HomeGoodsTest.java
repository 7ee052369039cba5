/*
 * Robolectric tests for the home screen, search, category browsing and goods detail, driven
 * through real activities and fragments against the base class's test server. Lists are read from
 * their BaseQuickAdapter data through ids, stocks and topNames, not from drawn rows, so checks
 * compare goods ids in order. clickRow, pick and sku lay a RecyclerView out at a fixed 1080x1920
 * first, because a list that was never measured has no view holders to click. main() keeps its
 * controller in a static field so a test can later pause, resume or hand it a new intent. Drawers
 * are opened by a click and then drawn frame by frame before their inputs are filled and
 * confirmed.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.view.activity.AddressEditActivity;
import com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity;
import com.galsavex.wkjc.android.view.activity.CouponActivity;
import com.galsavex.wkjc.android.view.activity.GoodsDetailActivity;
import com.galsavex.wkjc.android.view.activity.LoginActivity;
import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.MoreSpecialGoodsActivity;
import com.galsavex.wkjc.android.view.activity.SearchHomeActivity;
import com.galsavex.wkjc.android.view.activity.SearchResultActivity;
import com.galsavex.wkjc.android.view.activity.SignActivity;
import com.galsavex.wkjc.android.view.activity.SimilarityActivity;
import com.galsavex.wkjc.android.view.activity.SingleImgActivity;
import com.galsavex.wkjc.android.view.fragment.CartFragment;
import com.galsavex.wkjc.android.view.fragment.ClassifyFragment;
import com.galsavex.wkjc.android.view.fragment.HomeFragment;
import com.galsavex.wkjc.android.view.fragment.HomeItemFragment;
import com.galsavex.wkjc.android.view.fragment.RecommendFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D: home, search, categories and goods. */
public class HomeGoodsTest extends ShopTest {

    private static ActivityController<MainActivity> mainController;

    private static MainActivity main() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return mainController.get();
    }

    /**
     * index counts only fragments of the requested type, in the child manager's order, so index 1
     * is the second match. It throws instead of returning null, so a missing fragment fails at the
     * lookup rather than later.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type, int index) {
        int n = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && n++ == index) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the first HomeFragment among the main screen's top-level fragments.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home");
    }

    /**
     * Reads the adapter's data list, so header and footer views are left out and the order is the
     * data order. Every item must be a GoodsListBean or the cast fails.
     */
    private static List<Integer> ids(View recycler) {
        List<Integer> r = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter) ((RecyclerView) recycler).getAdapter()).getData()) {
            r.add(((GoodsListBean) g).getId());
        }
        return r;
    }

    private static List<Integer> stocks(View recycler) {
        List<Integer> r = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter) ((RecyclerView) recycler).getAdapter()).getData()) {
            r.add(((GoodsListBean) g).getStock_count());
        }
        return r;
    }

    /**
     * At least two items are required, so an empty or single list cannot pass vacuously. With up
     * true neighbours must not decrease, with false they must not increase, and equal neighbours
     * pass either way.
     */
    private static void assertAscending(List<Integer> l, boolean up) {
        assertTrue(l.size() > 1);
        for (int k = 1; k < l.size(); k++) assertTrue(l.toString(), up ? l.get(k - 1) <= l.get(k) : l.get(k - 1) >= l.get(k));
    }

    /** Draws the window frame by frame for half a second, as the device does (drawer slides). */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current width and height, so the window must already
        // be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 steps of 16 ms advance the looper by 480 ms, each followed by a draw, so running
        // animations progress as on a device.
        for (int k = 0; k < 30; k++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** Clicks the row of item index in a BaseQuickAdapter's recycler (after laying it out). */
    private static void clickRow(View recycler, int index) {
        RecyclerView rv = (RecyclerView) recycler;
        layout(rv);
        // Adapter positions count header views first, so data index 4 with one header becomes
        // position 5.
        int headers = ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(index + headers);
        // The first layout gives the list a size so it can scroll. The second binds a holder at
        // the scrolled-to position; without it findViewHolderForAdapterPosition returns null.
        layout(rv);
        rv.findViewHolderForAdapterPosition(index + headers).itemView.performClick();
        settle();
    }

    private static void layout(View v) {
        // Uses a fixed, exact portrait size, so every list here lays out the same whatever its
        // parent.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeTabsCouponPopUpAndSignIcon() {
        login("13700040001");
        MainActivity main = main();
        View root = main.getWindow().getDecorView();
        for (String tab : new String[]{"推荐", "热销", "新品", "清仓"}) assertTrue(tab, shows(root, tab));
        ViewPager vp = home(main).getView().findViewById(R.id.vp);
        // The home pager holds exactly the four tabs checked above, with the recommend page first.
        assertEquals(4, vp.getAdapter().getCount());
        assertTrue(vp.getAdapter().getPageTitle(0).equals("推荐"));
        // sign icon: not checked in today
        assertTrue(root.findViewById(R.id.sign_iv).isEnabled());
        // the coupon pop-up, claimed
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertEquals("通用券", text(pop.getWindow().getDecorView(), R.id.coupon_type_tv));
        assertEquals("20", text(pop.getWindow().getDecorView(), R.id.price_tv));
        // Claiming from the pop-up opens CouponActivity with index 2, and the server then holds a
        // coupon of template 1.
        click(pop.getWindow().getDecorView(), R.id.get_tv);
        settle();
        CouponActivity coupons = next(main, CouponActivity.class);
        assertEquals(2, coupons.getIntent().getIntExtra("index", -1));
        JsonElement mine = server.account("13700040001").getAsJsonArray("coupons").get(0);
        assertEquals(1, mine.getAsJsonObject().get("coupon_id").getAsInt());
        // check in, back home: the sign icon is off
        click(root, R.id.sign_ll);
        SignActivity sign = next(main, SignActivity.class);
        click(sign.getWindow().getDecorView(), R.id.btn);
        settle();
        assertEquals(1, server.account("13700040001").getAsJsonArray("checkins").size());
        // Pausing and resuming makes the main screen re-read its sign state after the check-in.
        mainController.pause().resume();
        settle();
        assertFalse(root.findViewById(R.id.sign_iv).isEnabled());
        // a new start with the same token: no second pop-up
        int shown = ShadowDialog.getShownDialogs().size();
        main();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recommendPageAndMoreSpecials() {
        // No login here, so the screen loads as a visitor.
        MainActivity main = main();
        RecommendFragment rec = child(home(main), RecommendFragment.class, 0);
        View page = rec.getView();
        // The home special list shows four goods, while the more-specials screen at 392 also lists
        // goods 12.
        assertEquals(asList(1, 3, 6, 9), ids(page.findViewById(R.id.special_recycler)));
        assertEquals(asList(1, 5, 7, 9, 11), ids(page.findViewById(R.id.recycler)));
        assertTrue(shows(page, "今日特价"));
        click(page, R.id.more_tv);
        MoreSpecialGoodsActivity more = next(main, MoreSpecialGoodsActivity.class);
        assertEquals(asList(1, 3, 6, 9, 12), ids(more.findViewById(R.id.recycler)));
        // Data index 4 of the more-specials list is goods 12, whose detail name is then checked.
        clickRow(more.findViewById(R.id.recycler), 4);
        GoodsDetailActivity detail = next(more, GoodsDetailActivity.class);
        assertEquals("环氧彩砂美缝剂", text(detail.getWindow().getDecorView(), R.id.goods_name_tv));
    }

    @Test
    public void goodsOfATagSortFilterAndBanner() {
        MainActivity main = main();
        ViewPager vp = home(main).getView().findViewById(R.id.vp);
        // Page 1 is the second tab. Its fragment is the first HomeItemFragment, and page 2's is
        // the second.
        vp.setCurrentItem(1);
        settle();
        HomeItemFragment hot = child(home(main), HomeItemFragment.class, 0);
        HomeItemFragment fresh = child(home(main), HomeItemFragment.class, 1);
        View page = hot.getView();
        View list = page.findViewById(R.id.recycler);
        assertEquals(asList(1, 3, 5, 7, 9, 11), ids(list));
        click(page, R.id.price_ll);
        settle();
        // The second price click at 414 gives exactly the reverse order (7,3,11,1,5,9 becomes
        // 9,5,1,11,3,7), so price sorting toggles its direction.
        assertEquals(asList(7, 3, 11, 1, 5, 9), ids(list));
        click(page, R.id.price_ll);
        settle();
        assertEquals(asList(9, 5, 1, 11, 3, 7), ids(list));
        click(page, R.id.store_ll);
        settle();
        // Stock sorting is checked for its direction only, not for exact ids.
        assertAscending(stocks(list), true);
        click(page, R.id.store_ll);
        settle();
        assertAscending(stocks(list), false);
        // The synthesize tab restores the unsorted order 1,3,5,7,9,11.
        click(page, R.id.synthesize_tv);
        settle();
        assertEquals(asList(1, 3, 5, 7, 9, 11), ids(list));
        // the drawer of the main screen filters this tag's goods only
        vp.setCurrentItem(2);
        settle();
        List<Integer> freshIds = ids(fresh.getView().findViewById(R.id.recycler));
        vp.setCurrentItem(1);
        settle();
        click(page, R.id.filtrate_ll);
        // The drawer belongs to MainActivity, not to the tab's fragment, so it is looked up on
        // main.
        DrawerLayout drawer = main.findViewById(R.id.draw_layout);
        frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // Index 1 is the view after the drawer's main content, the sliding filter panel.
        View panel = drawer.getChildAt(1);
        ((EditText) panel.findViewById(R.id.min_price_ed)).setText("10");
        ((EditText) panel.findViewById(R.id.max_price_ed)).setText("60");
        ((EditText) panel.findViewById(R.id.min_stock_ed)).setText("100");
        ((EditText) panel.findViewById(R.id.max_stock_ed)).setText("400");
        click(panel, R.id.confirm_tv);
        settle();
        // Prices 10 to 60 and stock 100 to 400 leave only goods 1 and 3 on this tab.
        assertEquals(asList(1, 3), ids(list));
        assertEquals(freshIds, ids(fresh.getView().findViewById(R.id.recycler)));
        // the drawer opens again with the fragment's filters
        click(page, R.id.filtrate_ll);
        // Reopening the drawer still shows the stock maximum entered before, so its fields follow
        // the current fragment's filters.
        assertEquals("400", text(panel, R.id.max_stock_ed));
        // Reset drops the ranges and the full tab list returns.
        click(panel, R.id.reset_tv);
        settle();
        assertEquals(asList(1, 3, 5, 7, 9, 11), ids(list));
        // a banner of type 1 opens its goods
        ViewGroup banner = page.findViewById(R.id.banner);
        banner.getChildAt(0).performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("id", 0));
    }

    private static void search(Activity screen, String word) {
        EditText ed = screen.findViewById(R.id.search_ed);
        ed.requestFocus();
        shadowOf(screen).setCurrentFocus(ed); // the host keeps the focus apart from the views
        ed.setText(word);
        // Fires the search action as the keyboard's search key would, then runs only what is
        // queued on the main looper.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its last row (the load-more footer) and lets its request finish. */
    private static void scrollToEnd(View recycler) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
    }

    private static MaterialDialog materialDialog() {
        // Casts the latest dialog, so it fails with ClassCastException if that dialog is not a
        // MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchFromHomeWithPagingSortAndFilters() {
        MainActivity main = main();
        click(main.getWindow().getDecorView(), R.id.search_tv);
        SearchHomeActivity home = next(main, SearchHomeActivity.class);
        assertEquals(asList(1, 5, 7, 9, 11), ids(home.findViewById(R.id.recycler)));
        // A search of blank spaces is refused with a toast and starts no activity.
        search(home, "  ");
        assertEquals("请输入搜索内容!", toast());
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
        search(home, "砖");
        // After a search the home box is emptied, while the result screen shows the word it was
        // given.
        assertEquals("", text(home.getWindow().getDecorView(), R.id.search_ed));
        SearchResultActivity result = next(home, SearchResultActivity.class);
        View list = result.findViewById(R.id.recycler);
        assertEquals("砖", text(result.getWindow().getDecorView(), R.id.search_ed));
        // The first page holds ten goods. One load-more adds goods 14, and a second adds nothing,
        // so the list stays at eleven.
        assertEquals(asList(1, 2, 3, 4, 5, 6, 7, 8, 11, 13), ids(list));
        scrollToEnd(list);
        assertEquals(asList(1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 14), ids(list));
        scrollToEnd(list);
        assertEquals(11, ids(list).size());
        // the drawer's reset after a load-more restarts the list from its first page too (and
        // the load-more it ends at)
        click(result.getWindow().getDecorView(), R.id.reset_tv);
        settle();
        assertEquals(asList(1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 14), ids(list));
        // the drawer's ranges restart the list from its first page, then price down
        View root = result.getWindow().getDecorView();
        click(root, R.id.filtrate_ll);
        frames(result);
        assertTrue(((DrawerLayout) result.findViewById(R.id.draw_layout)).isDrawerOpen(Gravity.END));
        type(result, R.id.min_price_ed, "40");
        type(result, R.id.max_price_ed, "100");
        type(result, R.id.min_stock_ed, "100");
        click(root, R.id.confirm_tv);
        settle();
        // Price 40 to 100 with stock of at least 100 leaves five goods.
        assertEquals(asList(1, 2, 3, 5, 11), ids(list));
        click(root, R.id.price_ll);
        // Two price clicks end in the order 2,5,1,11,3.
        settle(); // each click sends its own request: let the first answer land before the next
        click(root, R.id.price_ll);
        settle();
        assertEquals(asList(2, 5, 1, 11, 3), ids(list));
        click(root, R.id.reset_tv);
        settle();
        // Reset drops the ranges and reloads the first ten goods, but no longer in their unsorted
        // order 1..13: the price order chosen before is kept.
        assertEquals(asList(14, 2, 5, 1, 6, 11, 3, 13, 8, 7), ids(list));
        // a word that matches nothing shows the empty view
        search(result, "大理石");
        settle();
        // A search from the result screen replaces its list, here with the two matching goods 14
        // and 1.
        assertEquals(asList(14, 1), ids(list));
        search(result, "木地板");
        settle();
        assertTrue(ids(list).isEmpty());
        assertTrue(shows(list, "暂无数据"));
        // The search home screen is still alive behind the results, and its recommend row 0 opens
        // a goods detail.
        clickRow(home.findViewById(R.id.recycler), 0);
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchHistoryKeepsTheLastTenWordsWithoutRepeats() {
        ActivityController<SearchHomeActivity> c = Robolectric.buildActivity(SearchHomeActivity.class).setup();
        SearchHomeActivity home = c.get();
        settle();
        FlexboxLayout history = home.findViewById(R.id.history_flexbox);
        // With no history saved, the history box is hidden.
        assertEquals(View.GONE, history.getVisibility());
        // Eleven words, 词0 to 词10, then a repeat of 词5.
        for (int k = 0; k <= 10; k++) search(home, "词" + k);
        search(home, "词5");
        c.pause().resume();
        // Resuming reloads the history. Of the eleven words only the last ten remain (词0 is
        // dropped), and the repeated 词5 neither appears twice nor moves, so the chips run 词1 to
        // 词10.
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(10, history.getChildCount());
        assertEquals("词1", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("词10", ((TextView) history.getChildAt(9)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Child 3 of 词1..词10 is 词4, and its click hands that word over as the keyword extra.
        history.getChildAt(3).performClick();
        assertEquals("词4", shadowOf(home).getNextStartedActivity().getStringExtra("keyword"));
        click(home.getWindow().getDecorView(), R.id.delete_history_iv);
        // The negative button keeps all ten words.
        materialDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(10, history.getChildCount());
        click(home.getWindow().getDecorView(), R.id.delete_history_iv);
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, history.getVisibility());
        // The history stays hidden after a resume, so its deletion was saved.
        c.pause().resume();
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void categoriesPickLeavesSortFilterAndPage() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        settle();
        ClassifyFragment cls = null;
        // If more than one ClassifyFragment exists, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ClassifyFragment) cls = (ClassifyFragment) f;
        View page = cls.getView();
        assertTrue(shows(page, "瓷砖") && shows(page, "辅料") && shows(page, "地砖") && shows(page, "马赛克"));
        View goods = page.findViewById(R.id.goodsRecycler);
        // The first page has ten goods. A load-more brings it to thirteen, and goods 10 is never
        // among them.
        assertEquals(10, ids(goods).size());
        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoLoadmore();
        settle();
        assertEquals(13, ids(goods).size());
        assertFalse(ids(goods).contains(10));
        RecyclerView right = page.findViewById(R.id.right_recycler);
        // Leaf 1 alone gives goods 1, 2 and 14. Adding leaf 2 widens this to the union 1, 2, 3, 4,
        // 14 and shows both picked names.
        pick(right, 1);
        assertEquals(asList(1, 2, 14), ids(goods));
        pick(right, 2);
        assertEquals(asList(1, 2, 3, 4, 14), ids(goods));
        assertEquals(asList("抛光砖", "仿古砖"), topNames(page.findViewById(R.id.selected_recycler)));
        click(page, R.id.price_ll);
        settle();
        // One price click reorders the picked goods to 4,3,1,2,14.
        assertEquals(asList(4, 3, 1, 2, 14), ids(goods));
        click(page, R.id.filtrate_ll);
        frames(main);
        // On this page the drawer lives inside the fragment's own view, unlike the home tab's
        // drawer in MainActivity.
        assertTrue(((DrawerLayout) page.findViewById(R.id.draw_layout)).isDrawerOpen(GravityCompat.END));
        ((EditText) page.findViewById(R.id.max_price_ed)).setText("100");
        ((EditText) page.findViewById(R.id.min_stock_ed)).setText("1");
        click(page, R.id.confirm_tv);
        settle();
        // Price up to 100 with stock of at least 1 removes goods 4 and 14.
        assertEquals(asList(3, 1, 2), ids(goods));
        // drop 抛光砖 from the picked ones
        RecyclerView top = page.findViewById(R.id.selected_recycler);
        ((BaseQuickAdapter) top.getAdapter()).getViewByPosition(0, R.id.delete_iv).performClick();
        // Dropping the first picked leaf leaves only goods 3 and the single name "仿古砖".
        settle();
        assertEquals(asList(3), ids(goods));
        assertEquals(asList("仿古砖"), topNames(top));
        // the second root shows its own leaves
        RecyclerView left = page.findViewById(R.id.left_recycler);
        ((BaseQuickAdapter) left.getAdapter()).getViewByPosition(1, R.id.tv).performClick();
        // Picking the second root in the left list swaps the leaf names shown on the right.
        settle();
        assertTrue(shows(page, "瓷砖胶") && !shows(page, "抛光砖"));
        clickRow(goods, 0);
        // The first row of the goods list is goods 3, the detail extra it passes on.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
    }

    private static void pick(RecyclerView right, int position) {
        // getViewByPosition finds only views already bound, so the leaf list is laid out first.
        layout(right);
        ((BaseQuickAdapter) right.getAdapter()).getViewByPosition(position, R.id.two_tv).performClick();
        settle();
    }

    private static List<String> topNames(View recycler) {
        List<String> r = new ArrayList<>();
        for (Object t : ((BaseQuickAdapter) ((RecyclerView) recycler).getAdapter()).getData()) r.add(((ClassifyTopBean) t).getName());
        return r;
    }

    private static GoodsDetailActivity detail(int id) {
        // Opens a goods detail directly by id, without going through a list.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id)).setup().get();
        settle();
        return d;
    }

    @Test
    public void goodsDetailFromHomeAndItsImage() throws Exception {
        MainActivity main = main();
        // Row 0 of the recommend list is goods 1, whose fields are checked below.
        clickRow(child(home(main), RecommendFragment.class, 0).getView().findViewById(R.id.recycler), 0);
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("通体大理石抛光砖800x800", text(root, R.id.goods_name_tv));
        assertEquals("58.00", text(root, R.id.price_tv));
        assertEquals("￥68.00", text(root, R.id.line_price_tv));
        assertEquals("东鹏", text(root, R.id.type_tv));
        assertEquals("商品说明:一级品,每箱3片", text(root, R.id.goods_explain_tv));
        assertEquals("满1000减30,满3000减120", text(root, R.id.reduction_tv));
        // Any stock count passes, as long as the text has the digits between "库存" and "片".
        assertTrue(text(root, R.id.stock_num_tv).matches("库存\\d+片"));
        // a video and two images, one dot each
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.point_ll)).getChildCount());
        // four attributes: three shown until expanded
        RecyclerView attrs = detail.findViewById(R.id.attributes_recycler);
        assertEquals(3, attrs.getAdapter().getItemCount());
        // Expanding reveals the fourth attribute.
        click(root, R.id.downLl);
        assertEquals(4, attrs.getAdapter().getItemCount());
        assertTrue(text(root, R.id.rich_tv).contains("高光泽表面,耐磨防滑。"));
        // Goods 2 and 14 are listed as similar to goods 1.
        assertEquals(asList(2, 14), ids(detail.findViewById(R.id.similarity_recycler)));
        // the detail's image opens alone; a long press saves it
        Spanned rich = (Spanned) ((TextView) detail.findViewById(R.id.rich_tv)).getText();
        // The first clickable span in the rich text is the detail image. Its click opens
        // SingleImgActivity with the image's full URL.
        rich.getSpans(0, rich.length(), ClickableSpan.class)[0].onClick(detail.findViewById(R.id.rich_tv));
        SingleImgActivity img = next(detail, SingleImgActivity.class);
        assertEquals(server.baseUrl() + "img/g1d.png", img.getIntent().getStringExtra("url"));
        img.findViewById(R.id.iv).performLongClick();
        // Confirming the long-press dialog saves the image, and the toast carries the saved file's
        // path after its fixed prefix.
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> toast() != null && toast().startsWith("图片已保存至"));
        File saved = new File(toast().substring("图片已保存至".length()));
        // The saved file is named starting with "bigImg" and is not empty.
        assertTrue(saved.getName().startsWith("bigImg") && saved.length() > 0);
    }

    @Test
    public void collectAndArrivalReminder() {
        login("13700040007");
        GoodsDetailActivity detail = detail(4);
        View root = detail.getWindow().getDecorView();
        ImageView collect = detail.findViewById(R.id.collect_iv);
        // The collect icon shows its state by drawable level: 0 for not collected, 1 for
        // collected.
        assertEquals(0, collect.getDrawable().getLevel());
        click(root, R.id.collect_ll);
        settle();
        // The server's keeps list holds collected goods ids. A second click removes goods 4 again
        // and the icon goes back to level 0.
        assertEquals(4, server.account("13700040007").getAsJsonArray("keeps").get(0).getAsInt());
        assertEquals(1, collect.getDrawable().getLevel());
        click(root, R.id.collect_ll);
        settle();
        assertEquals(0, server.account("13700040007").getAsJsonArray("keeps").size());
        assertEquals(0, collect.getDrawable().getLevel());
        // An enabled notice label means no arrival reminder is set. Setting one disables it and
        // stores the goods id on the server.
        assertTrue(detail.findViewById(R.id.notice_tv).isEnabled());
        click(root, R.id.notice_ll);
        settle();
        assertEquals("已设置到货提醒", toast());
        assertEquals(4, server.account("13700040007").getAsJsonArray("reminds").get(0).getAsJsonObject().get("gid").getAsInt());
        assertFalse(detail.findViewById(R.id.notice_tv).isEnabled());
        // a new visit shows both states as the server holds them
        click(root, R.id.collect_ll);
        settle();
        // A fresh detail screen for the same goods reads both states back from the server:
        // collected, with the reminder set.
        GoodsDetailActivity again = detail(4);
        assertEquals(1, ((ImageView) again.findViewById(R.id.collect_iv)).getDrawable().getLevel());
        assertFalse(again.findViewById(R.id.notice_tv).isEnabled());
        // Tapping the notice again cancels the reminder, empties the list and re-enables the
        // label.
        click(again.getWindow().getDecorView(), R.id.notice_ll);
        settle();
        assertEquals("已取消到货提醒", toast());
        assertEquals(0, server.account("13700040007").getAsJsonArray("reminds").size());
        assertTrue(again.findViewById(R.id.notice_tv).isEnabled());
    }

    /** Taps option child of SKU group in the goods dialog. */
    private static void sku(Dialog dialog, int group, int child) {
        // group is a position in the outer SKU list and child a position in the inner list of that
        // row. Both lists are laid out so their holders exist.
        RecyclerView outer = dialog.findViewById(R.id.recycler);
        layout(outer);
        RecyclerView inner = outer.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.item_sku_content_rv);
        layout(inner);
        inner.findViewHolderForAdapterPosition(child).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addToCartThroughTheSkuDialogAndOpenTheCart() throws Exception {
        login("13700040008");
        MainActivity main = main();
        clickRow(child(home(main), RecommendFragment.class, 0).getView().findViewById(R.id.recycler), 0);
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        click(detail.getWindow().getDecorView(), R.id.add_cart_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("加入购物车", text(d.getWindow().getDecorView(), R.id.confirm_tv));
        View v = d.getWindow().getDecorView();
        // Changing the amount before every SKU group is chosen is refused, both with no group and
        // with one of two groups chosen.
        click(v, R.id.jia_tv);
        assertEquals("请选择商品参数!", toast());
        sku(d, 0, 1);
        click(v, R.id.jian_tv);
        assertEquals("请选择商品参数!", toast());
        sku(d, 1, 0);
        // This pick joins both options with "#" and has no stock, so confirming is refused.
        assertEquals("浅灰#优等", text(v, R.id.select_tv));
        assertEquals("0", text(v, R.id.stock_num_tv));
        click(v, R.id.confirm_tv);
        assertEquals("库存不足!", toast());
        sku(d, 1, 1);
        assertEquals("浅灰#一级", text(v, R.id.select_tv));
        // The other second-group option has stock. Its count is the ceiling the plus button is
        // tested against below.
        int max = Integer.parseInt(text(v, R.id.stock_num_tv));
        assertTrue(max > 3);
        // back to a pick that no stock entry matches: no stock, and the earlier entry is not sent
        sku(d, 1, 0);
        assertEquals("0", text(v, R.id.stock_num_tv));
        click(v, R.id.confirm_tv);
        assertEquals("库存不足!", toast());
        assertTrue(d.isShowing());
        sku(d, 1, 1);
        ((EditText) d.findViewById(R.id.num_ed)).setText("");
        // With the amount field empty, both plus and confirm are refused.
        click(v, R.id.jia_tv);
        assertEquals("请输入数量!", toast());
        click(v, R.id.confirm_tv);
        assertEquals("请输入数量!", toast());
        ((EditText) d.findViewById(R.id.num_ed)).setText("1");
        click(v, R.id.jian_tv);
        // Minus at 1 is refused, so the amount never drops below 1.
        assertEquals("不能再减了", toast());
        ((EditText) d.findViewById(R.id.num_ed)).setText(String.valueOf(max));
        click(v, R.id.jia_tv);
        // Plus at the stock count is refused, so the amount cannot go past the stock.
        assertEquals("库存不足!", toast());
        ((EditText) d.findViewById(R.id.num_ed)).setText("2");
        click(v, R.id.jia_tv);
        // Plus from 2 gives 3, which is then added as one cart line: goods 1, stock entry 104,
        // amount 3.
        assertEquals("3", text(v, R.id.num_ed));
        click(v, R.id.confirm_tv);
        settle();
        assertFalse(d.isShowing());
        assertEquals("加入购物车成功", toast());
        JsonObject line = server.account("13700040008").getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(1, line.get("gid").getAsInt());
        assertEquals(104, line.get("stock_id").getAsInt());
        assertEquals(3, line.get("amount").getAsInt());
        // an add that fails on the way takes its loading dialog away again
        server.failNext("cart/increase_cart");
        // Reopens the add dialog and clicks through v, the decor captured earlier, so this relies
        // on the detail screen showing the same dialog again.
        click(detail.getWindow().getDecorView(), R.id.add_cart_tv);
        click(v, R.id.confirm_tv);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the cart button reaches the running main screen (singleTask) on its cart tab
        click(detail.getWindow().getDecorView(), R.id.cart_ll);
        Intent toMain = shadowOf(detail).getNextStartedActivity();
        // The cart button starts the main screen with flag 1.
        assertEquals(1, toMain.getIntExtra("flag", 0));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager()
                .getActivityInfo(new ComponentName(main, MainActivity.class), 0).launchMode);
        // Robolectric records started intents instead of delivering them, so the intent is handed
        // to the running singleTask main screen through its controller.
        mainController.newIntent(toMain);
        settle();
        CartFragment cart = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CartFragment) cart = (CartFragment) f;
        // The main screen switches to its cart tab, which lists the goods just added.
        assertTrue(cart.isVisible());
        assertTrue(shows(cart.getView(), "通体大理石抛光砖800x800"));
    }

    @Test
    public void buyNowAsksForAnAddressFirst() {
        login("13700040009");
        GoodsDetailActivity detail = detail(2);
        View root = detail.getWindow().getDecorView();
        click(root, R.id.buy_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("立即购买", text(d.getWindow().getDecorView(), R.id.confirm_tv));
        ((EditText) d.findViewById(R.id.num_ed)).setText("5");
        click(d.getWindow().getDecorView(), R.id.confirm_tv);
        settle();
        // With no address saved, confirming a buy-now shows this prompt instead of opening the
        // order.
        assertEquals("您当前尚未添加地址,请补充地址信息后再下单", materialDialog().getContentView().getText().toString());
        // The positive button leads to the address editor.
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        AddressEditActivity edit = next(detail, AddressEditActivity.class);
        // the place as the map screen hands it over
        EventBus.getDefault().post(new EventClass.LocationEvent("文三路100号", "30.28", "120.13", "浙江省", "杭州市", "西湖区"));
        type(edit, R.id.door_num_ed, "3楼");
        type(edit, R.id.name_ed, "王五");
        type(edit, R.id.mobile_ed, "13700040009");
        // Saving stores one address for the account.
        click(edit.getWindow().getDecorView(), R.id.btn);
        settle();
        assertEquals(1, server.account("13700040009").getAsJsonArray("addresses").size());
        click(root, R.id.buy_tv);
        // Reopens buy-now and confirms again without retyping, so the amount 5 entered before is
        // still in the reused dialog.
        click(d.getWindow().getDecorView(), R.id.confirm_tv);
        settle();
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        // The order screen receives the same extras CouponTest builds by hand: type 2, the goods
        // id and the amount.
        assertEquals(2, confirm.getIntent().getIntExtra("type", 0));
        assertEquals(2, confirm.getIntent().getIntExtra("gid", 0));
        assertEquals(5, confirm.getIntent().getIntExtra("amount", 0));
        assertTrue(shows(confirm.getWindow().getDecorView(), "柔光抛光砖600x1200"));
    }

    @Test
    public void similarGoodsByCategorySortAndFilters() {
        GoodsDetailActivity detail = detail(1);
        click(detail.getWindow().getDecorView(), R.id.like_goods_tv);
        SimilarityActivity sim = next(detail, SimilarityActivity.class);
        View root = sim.getWindow().getDecorView();
        View goods = sim.findViewById(R.id.goodsRecycler);
        // Goods 1's similar list opens with its own category, 抛光砖, already picked.
        assertEquals(asList(2, 14), ids(goods));
        assertEquals(asList("抛光砖"), topNames(sim.findViewById(R.id.selected_recycler)));
        click(root, R.id.price_ll);
        settle(); // each click sends its own request: let the first answer land before the next
        click(root, R.id.price_ll);
        settle();
        // Two price clicks give 14,2. Picking a second leaf then adds goods 3 and 4 after them.
        assertEquals(asList(14, 2), ids(goods));
        pick(sim.findViewById(R.id.right_recycler), 2);
        assertEquals(asList(14, 2, 3, 4), ids(goods));
        assertEquals(asList("抛光砖", "仿古砖"), topNames(sim.findViewById(R.id.selected_recycler)));
        click(root, R.id.filtrate_ll);
        frames(sim);
        type(sim, R.id.max_price_ed, "100");
        type(sim, R.id.min_stock_ed, "1");
        click(root, R.id.confirm_tv);
        settle();
        // Price up to 100 with stock of at least 1 leaves goods 2 and 3.
        assertEquals(asList(2, 3), ids(goods));
        // drop the second pick again
        RecyclerView top = sim.findViewById(R.id.selected_recycler);
        // The picked-names list is laid out first so getViewByPosition can find row 1's delete
        // button.
        layout(top);
        ((BaseQuickAdapter) top.getAdapter()).getViewByPosition(1, R.id.delete_iv).performClick();
        settle();
        assertEquals(asList("抛光砖"), topNames(top));
        assertEquals(asList(2), ids(goods));
        // Reset drops the ranges and returns to 14,2, the price order chosen before.
        click(root, R.id.reset_tv);
        settle();
        assertEquals(asList(14, 2), ids(goods));
        ((SmartRefreshLayout) sim.findViewById(R.id.refresh)).autoLoadmore();
        settle();
        // Load-more adds nothing, so the list stays at 14,2.
        assertEquals(asList(14, 2), ids(goods));
    }

    @Test
    public void loggedOutButtonsOpenLogin() {
        MainActivity main = main();
        View root = main.getWindow().getDecorView();
        // A logged-out main screen shows no coupon pop-up.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        for (int id : new int[]{R.id.float_iv, R.id.sign_ll}) {
            click(root, id);
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // its own button's intent.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        GoodsDetailActivity detail = detail(1);
        for (int id : new int[]{R.id.collect_ll, R.id.notice_ll, R.id.cart_ll, R.id.add_cart_tv, R.id.buy_tv}) {
            click(detail.getWindow().getDecorView(), id);
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // None of these buttons opened a dialog while logged out.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
