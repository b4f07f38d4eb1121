/*
 * Drives ScreenShotActionPopup on a bare AppCompatActivity and checks where a tap on its root
 * layout leads. Both tests share showAndTap, which shows the popup for the check-in page, taps it
 * and drains the main looper, so the outcome depends only on whether the given path names a file.
 * A real temp file yields a started TempContainerActivity carrying PublishMsgFragment and the
 * screenshot in its bundle. A path under a missing folder yields a toast instead.
 */
package com.quatenix.dormelix.common.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The screenshot popup: a tap opens the publish page with the screenshot attached; a screenshot gone meanwhile is told. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotActionPopupTest {
    private AppCompatActivity page;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        // A plain activity is enough to host the popup; setup() takes it through create, start and
        // resume so it has a window the popup can show over.
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idling after the show lets the popup's window appear before the click looks up
     * rl_root_layout. Idling after the click lets the posted start or toast happen before the
     * caller asserts.
     */
    private static void showAndTap(AppCompatActivity page, String path) {
        new ScreenShotActionPopup(page, path, ScreenshotPage.CHECKIN).showPopupWindow();
        TestSupport.idle();
        TestSupport.windowView(R.id.rl_root_layout).performClick();
        TestSupport.idle();
    }

    @Test
    public void aTapOpensThePublishPageWithTheScreenshot() throws Exception {
        // The file must exist for the publish path; one byte is written so it is not empty.
        File shot = File.createTempFile("screenshot", ".png");
        Files.write(shot.toPath(), new byte[] {1});
        showAndTap(page, shot.getPath());
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TempContainerActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(PublishMsgFragment.class, publish.getSerializableExtra("fclassname"));
        Bundle extras = publish.getBundleExtra("fbundle");
        // Only the file name is checked, so the bundle value may hold the full path or more than
        // one path.
        assertTrue(extras.getString("onekey_thread_imgs").contains(shot.getName()));
        // The lower-case type string matches the ScreenshotPage.CHECKIN passed in showAndTap.
        assertEquals("checkin", extras.getString("onekey_publish_type"));
    }

    @Test
    public void aScreenshotGoneMeanwhileIsTold() {
        // The folder does not exist, so no file can be found at this path.
        showAndTap(page, "/nowhere/screenshot.png");
        // utilcode's toast shows its text in a view of its own
        TestSupport.waitUntil("the toast", () -> ShadowToast.getLatestToast() != null
                && TestSupport.texts(ShadowToast.getLatestToast().getView()).contains("图片不存在"));
    }
}
