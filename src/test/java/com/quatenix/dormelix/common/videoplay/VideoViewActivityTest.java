/*
 * Checks two ways into VideoViewActivity under a plain Application, so the app's own start-up code
 * does not run and start() initialises AppUtils and MMKV by hand. showVideo with an empty address
 * must toast and start nothing. An intent carrying a registered clip address builds the page, and
 * its back button finishes it.
 */
package com.quatenix.dormelix.common.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import utils.AppUtils;

/** The full-screen video page: an empty address opens nothing; a video watched without a waiting caller closes on back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoViewActivityTest {

    @Before
    public void start() {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        // MMKV must be initialised before any of its stores are used, and the plain Application
        // does not do it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyAddressOpensNothingAndBackClosesThePage() {
        // This resumed activity is the one whose started activities are checked below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoViewActivity.showVideo("", true, null);
        // The toast is posted, so the main looper is drained before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无效的视频地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // the platform player's stand-in under Robolectric knows this one clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/video.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The address matches the one registered above, for which the player reports a 1000 ms
        // duration and prepares with no delay.
        Intent intent = new Intent().putExtra("videoUrl", "http://127.0.0.1/video.mp4");
        VideoViewActivity page = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true as soon as finish() is called, so no lifecycle step is driven
        // after the click.
        assertTrue(page.isFinishing());
    }
}
