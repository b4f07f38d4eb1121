package com.quatenix.dormelix.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.location.LocationHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main shell: a "local" link opens it on the local tab for a user who has chosen a city; unread messages show a dot on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.standInHangzhou(); // and chose Hangzhou before:
        LocationHelper.saveSelectedCityName("杭州");
    }

    @After
    public void tearDown() {
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    @Test
    public void aLocalLinkOpensTheLocalTab() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("local", "", ""));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the local page", () -> TestSupport.findText(root, "我在 · 杭州") != null);
        assertEquals(MainTab.LOCAL, main.getCurrentTab());
        // the page's feed answer, which would otherwise land in the next test
        TestSupport.waitUntil("the local feed", () -> TestSupport.texts(root).contains("本周六上午九点，欢迎钓友参加。"));
    }

    @Test
    public void unreadMessagesShowADotOnTheMessagesAndMineTabs() throws Exception {
        TestSupport.signIn("13800000001"); // seed user 1 has an unread notice and an unread activity message
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (MainTab tab : new MainTab[]{MainTab.MESSAGE, MainTab.MINE}) {
            BGABadgeImageView icon = main.getTabViews().get(tab).tabIcon;
            TestSupport.waitUntil("the dot on " + tab, () -> icon.getBadgeViewHelper().isShowBadge());
            icon.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
            assertTrue(tab + " dot", icon.getBadgeViewHelper().getBadgeRectF().width() > 0);
        }
    }
}
