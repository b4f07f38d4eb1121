package com.quatenix.dormelix.ui.fishingpond.detail.errorreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Reporting another problem with a pond: a contact is required; with one, the report goes to the backend and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ReportFishingPondOtherActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void reportNeedsAContactThenClosesThePage() throws Exception {
        // as the pond page's error dialog opens it for "其他问题"
        ReportFishingPondOtherActivity page = Robolectric.buildActivity(ReportFishingPondOtherActivity.class,
                new Intent().putExtra("fishfarmsId", "1")).setup().get();
        View root = page.getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_content)).setText("电话已停机");
        TestSupport.tapText(root, "提交");
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_contact)).setText("13800000001");
        Thread.sleep(1100); // the submit text ignores a second tap within its debounce time
        TestSupport.tapText(root, "提交");
        TestSupport.waitUntil("the report sent", page::isFinishing);
    }
}
