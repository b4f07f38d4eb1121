package app.adapter;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favourites page's shop tab: the signed-in user's favourite shops from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteShopsFragmentTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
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
}
