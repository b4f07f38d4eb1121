/*
 * Opens the seckill detail screen for seckill id 1 against the local API server, waits for its
 * detail text, then taps the status line's tips icon. It checks the rule sheet's text and that its
 * confirm button dismisses it. The server starts once for the class, and app state is reset before
 * each test, so the screen loads from a fresh start every time.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail.rule;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.idle;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seckill rule sheet, opened from the tips icon on a seckill's status line, shows that seckill's rule text and closes. */
@RunWith(RobolectricTestRunner.class)
public class SeckillRulePopupTest {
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
        server.ApiServer.stop();
    }

    @Test
    public void theTipsIconShowsTheSeckillsRules() {
        // the sheet opens on utilcode's top activity, whose tracking the app starts once per process: follow this test's app
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The seckill_id extra is a string, not a number, and "1" picks the seckill whose rule
        // text is asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillDetailActivity.class).putExtra("seckill_id", "1");
        SeckillDetailActivity activity = Robolectric.buildActivity(SeckillDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the seckill", () -> texts(root).contains("开抢后请尽快下单"));

        // The sheet does not join the activity's view tree. After the click, idle() runs the
        // posted work, and the sheet's views are then looked up through windowView rather than
        // under root.
        find(root, R.id.iv_status_light_tips).performClick();
        idle();
        // The rule text is compared exactly, so any added spacing or punctuation in the sheet
        // fails the test.
        assertEquals("每人限购1件，秒杀商品不与优惠券同用。", ((TextView) windowView(R.id.tv_content)).getText().toString());
        View confirm = windowView(R.id.tv_confirm);
        confirm.performClick();
        idle();
        // Either state counts as closed: the sheet's window has been removed, so the view has no
        // token, or the view is still attached but no longer shown.
        assertTrue(confirm.getWindowToken() == null || !confirm.isShown());
    }
}
