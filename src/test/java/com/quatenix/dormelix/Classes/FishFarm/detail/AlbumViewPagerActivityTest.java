package com.quatenix.dormelix.Classes.FishFarm.detail;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo viewer, opened by tapping a photo of a groupon goods' comment: it shows that photo of the comment's, and 保存 saves it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumViewPagerActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void showsTheTappedPhotoOfTheComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "2");
        View page = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the goods' comment", () -> texts(page).contains("夜里看得很清楚，附两张实拍。"));

        ((ViewGroup) find(page, R.id.images_view)).getChildAt(1).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        AlbumViewPagerActivity album = Robolectric.buildActivity(AlbumViewPagerActivity.class, viewer).setup().get();
        assertEquals("2/2", ((android.widget.TextView) album.findViewById(R.id.tv_photo_index)).getText().toString());
        // 保存, at the end of the bar over the photo, keeps the shown photo among the app's pictures
        tapShown(album.getWindow().getDecorView(), "保存");
        waitUntil("the photo saved", () -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("文件下载成功"));
    }
}
