/*
 * Robolectric tests of the favourite-shops tab of MyCollectedActivity, opened with a type extra.
 * Each test runs against a freshly started API server with a user signed in. The first checks that
 * only the user's favourite shop is listed with its tag, and that 取消收藏 removes it. The second
 * points the base URL at an unreachable address so the first load fails, then restores it and taps
 * the error text to reload.
 */
package app.adapter;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favourites page's shop tab: the signed-in user's favourite shops from the stand-in; a failed load is retried by its word. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteShopsFragmentTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start(); // each test from the seed: the shop tab's test drops the favourite shop
    }

    @org.junit.After
    public void stopServer() {
        // Clears the user held in statics, so the next test does not start logged in.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void theShopTabListsTheFavouriteShops() throws Exception {
        TestSupport.signIn("13800000001");
        Intent intent = new Intent().putExtra("type", "渔具店");
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the favourite shop", () -> texts(root).contains("西湖渔具店"));
        assertFalse("a shop the user has not favourited", texts(root).contains("钱塘钓具行"));
        TestSupport.assertShown(TestSupport.findText(root, "实体店")); // its verify tag
        TestSupport.tapShown(root, "取消收藏");
        waitUntil("the shop no longer kept", () -> !texts(root).contains("西湖渔具店"));
    }

    @Test
    public void aFailedLoadIsRetriedByTappingItsWord() throws Exception {
        TestSupport.signIn("13800000001");
        String base = System.getProperty(server.ApiServer.BASE_PROPERTY);
        System.setProperty(server.ApiServer.BASE_PROPERTY, "http://127.0.0.1:1"); // a refused address
        MyCollectedActivity page;
        View shops;
        try {
            page = Robolectric.buildActivity(MyCollectedActivity.class, new Intent().putExtra("type", "渔具店")).setup().get();
            // The fragment is found by class among the activity's fragments because the error view
            // belongs to the shop tab's own view.
            shops = page.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FavoriteShopsFragment).findFirst().get().getView();
            waitUntil("the error word", () -> TestSupport.findText(shops, "加载失败，点击重新加载").isShown());
            TestSupport.assertShown(shops.findViewById(R.id.error_image));
        } finally {
            // Restored in finally, so a failed wait does not leave later requests or later tests
            // aimed at the refused address.
            System.setProperty(server.ApiServer.BASE_PROPERTY, base);
        }
        // The retry comes after the base is restored, so this reload reaches the server.
        TestSupport.tapShown(shops, "加载失败，点击重新加载");
        waitUntil("the favourite shop", () -> texts(shops).contains("西湖渔具店"));
    }
}
