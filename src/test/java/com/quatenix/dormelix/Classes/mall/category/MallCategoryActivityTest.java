/*
 * Tests the mall category page built from the extras its caller passes: a category id and name.
 * The first test waits for a bait of category 3 and checks that a rod from another category is
 * absent. The second, signed in, checks the title, the cell's laid-out texts, and the goods page a
 * cell opens, then checks that the title-bar cart button opens the shopping cart. The server runs
 * once for the class, and each test begins from a fresh start.
 */
package com.quatenix.dormelix.Classes.mall.category;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import org.robolectric.Shadows;

/** Mall category: the goods of the category passed in, in a grid. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryActivityTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void listsTheGoodsOfTheCategory() {
        // the extras MallCategoryActivity.showGoodsList puts
        MallCategoryActivity page = Robolectric.buildActivity(MallCategoryActivity.class,
                new Intent().putExtra("cate_id", "3").putExtra("cate_name", "饵料")).setup().get();
        View root = page.getWindow().getDecorView();
        // Goods load asynchronously, so the absence check runs only after a known bait of this
        // category has appeared.
        waitUntil("the category's goods", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        List<String> shown = texts(root);
        // The rod is in another category, so seeing it would mean the list ignored cate_id.
        assertFalse(shown.toString(), shown.contains("碳素台钓竿 4.5米"));
    }

    @Test
    public void theTitleNamesTheCategoryAndTheCellAndCartButtonOpenTheirPages() throws Exception {
        // This test signs in before opening the page; the first test opens it signed out.
        TestSupport.signIn("13800000001");
        MallCategoryActivity page = Robolectric.buildActivity(MallCategoryActivity.class,
                new Intent().putExtra("cate_id", "3").putExtra("cate_name", "饵料")).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the category's goods", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        // The title shows the category name passed in as cate_name.
        assertTrue(TestSupport.findText(root, "饵料").isShown());

        View cell = TestSupport.findText(root, "鲫鱼专用饵料 300克");
        // Heights above zero show that both the name and the sold count were laid out, not only
        // added.
        assertTrue(cell.getHeight() > 0 && TestSupport.findText(root, "已售860件").getHeight() > 0);
        while (cell.getId() != R.id.mall_item_sub_layout_id) cell = (View) cell.getParent();
        cell.performClick();
        Intent detail = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The cell passes the tapped bait's goods id, "3".
        assertEquals("3", detail.getStringExtra("goodsId"));

        // The cart is the title bar's first right button; it must be visible and wider than zero
        // before it is tapped.
        View cart = root.findViewById(R.id.right_btn_1);
        assertTrue(cart.isShown() && cart.getWidth() > 0);
        cart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
