/*
 * Drives the mall search flow under Robolectric against a local API server that is started once
 * for the class, while TestSupport.freshStart resets the app before each test. Robolectric only
 * records the intents a screen starts, so each test builds the next activity by hand from the
 * intent the previous screen recorded. The tests check four things: that a typed keyword or a
 * tapped hot word reaches the results page, that the sort tabs stay shown after each new search
 * and each sort, that a sort answer delivered while the page is stopped still shows once the page
 * returns, and that the price tab gives both orders.
 */
package com.quatenix.dormelix.Classes.mall.search;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Mall search: from the 商城 tab's search field, a keyword typed on the search page (or a hot word tapped) opens the results, which list the matching goods under the sort tabs; the price tab sorts them. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {
    @org.junit.Before
    public void freshStart() {
        // Runs before every test, while the server below lives for the whole class, so each test
        // starts from reset app state against the same server.
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity is built, because the pages fetch their goods and config
        // from it while they set up.
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // Fresco decodes the goods' picture
    public void theMallTabsSearchListsTheMatchingGoodsAndCancelCloses() {
        // the 商城 tab's search field opens the search page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The decor view is searched so that text lookups cover the whole window, the bottom tabs
        // included.
        View tabs = main.getWindow().getDecorView();
        waitUntil("the tabs", () -> TestSupport.findText(tabs, "商城") != null);
        // Flushes pending main-thread work so the tab bar is laid out and clickable before it is
        // tapped.
        TestSupport.idle();
        tapText(tabs, "商城");
        // Waiting for a known goods name proves the mall tab has loaded its list; the same name is
        // later expected to be missing from the 鱼线 results.
        waitUntil("the mall's goods", () -> texts(tabs).contains("碳素台钓竿 4.5米"));
        TestSupport.tapShown(tabs, "搜索商品");
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MallSearchActivity.class.getName(), opened.getComponent().getClassName());

        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class, opened).setup().get();
        EditText edit = search.findViewById(R.id.search_filter_edit);
        TestSupport.assertShown(edit);
        assertEquals("搜索商品", edit.getHint().toString());
        // Pressing the keyboard's search action does not filter this page in place; it starts the
        // results activity checked next.
        edit.setText("鱼线");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName(), next.getComponent().getClassName());

        MallSearchResultActivity result = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup().get();
        View root = result.getWindow().getDecorView();
        waitUntil("the results", () -> texts(root).contains("高强度尼龙鱼线 100米"));
        // The image hierarchy only gets an image once Fresco has decoded the picture, which needs
        // the NATIVE graphics mode set on this test.
        waitUntil("the goods' picture drawn", () -> ((com.facebook.drawee.view.SimpleDraweeView) TestSupport.find(root, R.id.mall_item_img)).getHierarchy().hasImage());
        List<String> shown = texts(root);
        // The rod does not match 鱼线, so its absence shows the list is filtered; the message prints
        // everything that was shown.
        assertTrue(shown.toString(), !shown.contains("碳素台钓竿 4.5米"));
        // 取消 in the bar closes each page
        TestSupport.tapShown(root, "取消");
        assertTrue(result.isFinishing());
        // The search page is still alive under the finished results page, so its own 取消 can be
        // tapped through its own window.
        TestSupport.tapShown(search.getWindow().getDecorView(), "取消");
        assertTrue(search.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aHotWordSearchesItsGoods() throws Exception {
        TestSupport.refetchInitConfig(); // as the main screen does at start
        // The search page reads shop_hot_keywords when it is created, so it must not be built
        // until the refetched config has arrived, or no hot words would show.
        waitUntil("the init config", () -> !com.quatenix.dormelix.common.conf.AppInitConfig.getInitInfoModel().search.shop_hot_keywords.isEmpty());
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        View page = search.getWindow().getDecorView();
        TestSupport.assertShown(TestSupport.findText(page, "热门搜索"));
        TestSupport.tapShown(page, "台钓竿");
        Intent next = shadowOf(search).getNextStartedActivity();
        // extra_keyword is the key the results page reads, which the later tests set directly.
        assertEquals("台钓竿", next.getStringExtra("extra_keyword"));
        View root = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup().get().getWindow().getDecorView();
        waitUntil("the matching goods", () -> texts(root).contains("碳素台钓竿 4.5米"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theSortTabsStayAfterEachSearchAndSort() throws InterruptedException {
        // Building the results page straight from an intent that carries extra_keyword skips the
        // search page.
        MallSearchResultActivity result = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("extra_keyword", "鱼")).setup().get();
        View root = result.getWindow().getDecorView(), tabs = result.findViewById(R.id.tabLayout);
        EditText edit = result.findViewById(R.id.search_filter_edit);
        // Each pair is a keyword and a goods name expected among its results, searched from the
        // results page's own box.
        for (String[] search : new String[][] {{"台钓竿", "碳素台钓竿 4.5米"}, {"饵", "香甜颗粒饵 500克"}, {"鱼线", "高强度尼龙鱼线 100米"}}) {
            edit.setText(search[0]);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ShadowLooper.idleMainLooper(); // the page asks for the goods; its loading notice comes 50 ms late
            Thread.sleep(500); // the answer lands before that notice
            waitUntil(search[1], () -> texts(root).contains(search[1]));
            // Runs the delayed loading notice and any other queued work before checking that the
            // tabs are still shown.
            TestSupport.idle();
            TestSupport.assertShown(tabs);
        }
        for (String sort : new String[] {"销量", "价格", "综合"}) { // a sort searches the word in the box again
            TestSupport.tapShown(root, sort);
            // The box still holds 鱼线 from the last search, so the line should show without the 鲫鱼
            // bait, unlike the first search for 鱼.
            waitUntil("the goods sorted by " + sort, () -> texts(root).contains("高强度尼龙鱼线 100米") && !texts(root).contains("鲫鱼专用饵料 300克"));
            TestSupport.idle();
            TestSupport.assertShown(tabs);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aSortLeftBeforeItsAnswerLoadsAgainOnReturn() {
        ActivityController<MallSearchResultActivity> page = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("extra_keyword", "饵")).setup();
        View root = page.get().getWindow().getDecorView();
        waitUntil("the results", () -> texts(root).contains("香甜颗粒饵 500克"));
        TestSupport.idle();
        // The list is copy-on-write because the scheduler adds to it from another thread while
        // waitUntil reads it on the test thread.
        List<Runnable> held = new CopyOnWriteArrayList<>(); // 销量's answer, held back from the page
        // While this handler is set, every main-thread scheduler asked for gets one that only
        // queues its tasks in held, so the 销量 answer waits there instead of reaching the page.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(held::add));
        TestSupport.tapShown(root, "销量"); // the page goes blank while it loads
        // The reset comes straight after the tap, so only work scheduled during the 销量 request is
        // held back.
        RxAndroidPlugins.reset();
        waitUntil("销量's answer", () -> !held.isEmpty());
        // The page is stopped first so that running the held tasks delivers the answer while it is
        // not visible.
        page.pause().stop(); // the person leaves the page before the answer lands
        held.forEach(Runnable::run);
        page.restart().start().resume();
        // Both goods show only if the returning page loads or displays the 销量 answer, rather than
        // staying blank.
        waitUntil("the goods by sales", () -> texts(root).containsAll(List.of("鲫鱼专用饵料 300克", "香甜颗粒饵 500克")));
        TestSupport.assertShown(TestSupport.findText(root, "取消"));
    }

    @Test
    public void thePriceTabSortsHighToLowThenLowToHigh() {
        MallSearchResultActivity result = Robolectric.buildActivity(MallSearchResultActivity.class,
                new Intent().putExtra("extra_keyword", "鱼")).setup().get();
        View root = result.getWindow().getDecorView();
        waitUntil("the results", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        tapText(root, "价格");
        // order keeps only the two named goods, in screen order, so the check compares their order
        // alone.
        waitUntil("dearest first", () -> order(root).equals(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克")));
        tapText(root, "价格"); // the down arrow: still high to low
        tapText(root, "价格"); // the up arrow
        waitUntil("cheapest first", () -> order(root).equals(List.of("鲫鱼专用饵料 300克", "高强度尼龙鱼线 100米")));
    }

    /**
     * retainAll keeps the copied texts in their on-screen order; if neither name is shown yet, the
     * list is empty and the wait keeps polling.
     */
    private static List<String> order(View root) {
        List<String> names = new ArrayList<>(texts(root));
        names.retainAll(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克"));
        return names;
    }
}
