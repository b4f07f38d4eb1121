package com.quatenix.dormelix.ui.fishingpond.detail.errorreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.modulebase.network.NetRequests;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import utils.AppUtils;

/** Reporting a pond as closed (钓场已关): the reason field shows its hint; a reason is required; with one, the report goes to the backend and the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportFishingPondClosedActivityTest {

    @Before
    public void start() throws Exception {
        // as the start-up's basic initialiser does
        AppUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the values the start-up's NetLibInitializer (not in the build yet) sets
        NetRequests.INSTANCE.setAppVersion("3.8.3");
        NetRequests.INSTANCE.setAppKey("YOUR_APP_KEY");
        NetRequests.INSTANCE.setAppSecret("YOUR_APP_SECRET");
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    @Test
    public void reportNeedsAReasonThenClosesThePage() throws Exception {
        Intent intent = new Intent().putExtra("id", "12");
        ReportFishingPondClosedActivity page =
                Robolectric.buildActivity(ReportFishingPondClosedActivity.class, intent).setup().get();

        View root = page.getWindow().getDecorView();
        EditText reason = page.findViewById(R.id.et_content);
        TestSupport.assertShown(reason);
        assertEquals("请填写关闭原因", reason.getHint().toString());
        TestSupport.tapShown(root, "提交");
        assertEquals("关闭原因不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        reason.setText("钓场已停业");
        // the submit text ignores a second tap within its debounce time
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.tapShown(root, "提交");
        TestSupport.waitUntil("the report sent", page::isFinishing);
    }
}
