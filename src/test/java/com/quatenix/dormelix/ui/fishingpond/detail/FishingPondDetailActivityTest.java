package com.quatenix.dormelix.ui.fishingpond.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;

/** A pond's page: its sections and pictures from the stand-in, the address kept from signed-out users, and keeping it as a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FishingPondDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    private static FishingPondDetailActivity open(String pondId) {
        // as the jump link "pond" opens it
        FishingPondDetailActivity page = Robolectric.buildActivity(FishingPondDetailActivity.class,
                new Intent().putExtra("pond_id", pondId)).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the pond's page", () -> TestSupport.texts(root).contains("西溪野钓塘"));
        return page;
    }

    @Test
    public void showsThePondAndKeepsItAsAFavourite() throws Exception {
        // the picture preview starts from the top page that blankj's utils track; they keep the first test's
        // application for the whole run, so point them at this test's (a real process has just one)
        Utils.init(RuntimeEnvironment.getApplication());
        TestSupport.signIn("13800000001");
        TestSupport.refetchInitConfig(); // the start's config names the weather service that the name row asks
        TestSupport.waitUntil("the weather service", () -> !com.quatenix.dormelix.common.conf.AppInitConfig.getInitInfoModel().weather_info.real_data_api.isEmpty());
        FishingPondDetailActivity page = open("1");
        List<String> shown = TestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("杭州市西湖区西溪路88号", "鲫鱼 鲤鱼 草鱼", "余杭黑坑鱼塘")));
        // the name lies clear of the see-through top bar, and its weather line reads apart: temperature with its °, weather, advice
        TestSupport.assertShownBelow(TestSupport.findText(page.getWindow().getDecorView(), "西溪野钓塘"), page.getBinding().topBarLayout);
        TextView temp = (TextView) TestSupport.find(page.getWindow().getDecorView(), R.id.temp);
        TestSupport.waitUntil("the pond's weather", () -> temp.length() > 0);
        TestSupport.idle();
        android.view.ViewGroup line = (android.view.ViewGroup) TestSupport.find(page.getWindow().getDecorView(), R.id.weather_container);
        List<String> weather = TestSupport.texts(line);
        assertEquals(weather.toString(), "°", weather.get(1));
        View degree = line.getChildAt(1), sky = line.findViewById(R.id.weather_des), advice = line.findViewById(R.id.fish_des);
        TestSupport.assertShown(advice);
        assertTrue(weather.toString(), degree.getLeft() == temp.getRight() && sky.getLeft() > degree.getRight() && advice.getLeft() > sky.getRight());
        // the address row's phone mark dials the pond
        View phone = TestSupport.find(page.getWindow().getDecorView(), R.id.iv_icon_phone);
        TestSupport.assertShown(phone);
        phone.performClick();
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // the banner's picture opens the pond's pictures
        TestSupport.find(page.getWindow().getDecorView(), R.id.iv_banner_image).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // and shows the picture on its page (R.id.image is the page layout's photo view)
        AlbumPreviewActivity album = Robolectric.buildActivity(AlbumPreviewActivity.class, preview).setup().get();
        TestSupport.idle();
        assertTrue(TestSupport.find(album.getWindow().getDecorView(), R.id.image) instanceof PhotoDraweeView);

        TextView favourite = page.findViewById(R.id.tv_action_favorite);
        assertEquals("收藏", favourite.getText().toString());
        favourite.performClick();
        TestSupport.waitUntil("the kept pond", () -> "已收藏".contentEquals(favourite.getText()));
        // the next visit finds it kept
        assertEquals("已收藏", ((TextView) open("1").findViewById(R.id.tv_action_favorite)).getText().toString());
    }

    @Test
    public void sharesThePondAndItsMoreButtonLeadsOn() {
        FishingPondDetailActivity page = open("1");
        View share = page.findViewById(R.id.topRightShareImageView);
        assertTrue(share.getVisibility() == View.VISIBLE && share.getWidth() > 0);
        TestSupport.idle();
        page.findViewById(R.id.topRightMoreImageView).performClick();
        TestSupport.waitUntil("the more popup", () -> TestSupport.texts(TestSupport.windowView(R.id.rv_direct)).containsAll(List.of("首页", "消息", "我的")));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInForTheAddress() {
        List<String> shown = TestSupport.texts(open("1").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("登录后可查看地址和电话"));
        assertFalse(shown.contains("杭州市西湖区西溪路88号"));
    }

    @Test
    public void swipingPastThePhotosOpensTheAlbum() {
        FishingPondDetailActivity page = open("1");
        androidx.viewpager.widget.ViewPager photos = (androidx.viewpager.widget.ViewPager) TestSupport.find(page.getWindow().getDecorView(), R.id.vp_banner);
        android.widget.ImageView photo = (android.widget.ImageView) TestSupport.find(photos, R.id.iv_banner_image);
        TestSupport.assertShown(photo); // the photo fills the header
        TestSupport.waitUntil("the pond's photo drawn", () -> photo.getDrawable() != null); // the stand-in serves it by its URL
        assertEquals(2, photos.getAdapter().getCount()); // the photo, then the 继续滑动查看更多 page
        photos.setCurrentItem(1);
        TestSupport.idle();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.FishFarm.album.AlbumListActivity.class.getName(), album.getComponent().getClassName());
    }
}
