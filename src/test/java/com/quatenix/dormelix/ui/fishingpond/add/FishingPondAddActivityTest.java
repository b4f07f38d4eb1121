package com.quatenix.dormelix.ui.fishingpond.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The pond form in its error-report mode: opened from a pond's "信息有误", filled with the pond, sent corrected. */
@RunWith(RobolectricTestRunner.class)
public class FishingPondAddActivityTest {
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
    public void correctsAPondsInformation() throws Exception {
        TestSupport.signIn("13800000001");
        FishingPondDetailActivity pond = Robolectric.buildActivity(FishingPondDetailActivity.class,
                new Intent().putExtra("pond_id", "1")).setup().get();
        TestSupport.waitUntil("the pond's page", () -> TestSupport.texts(pond.getWindow().getDecorView()).contains("西溪野钓塘"));
        pond.findViewById(R.id.tv_action_error_report).performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("信息有误");
        Intent form = shadowOf(pond).getNextStartedActivity();

        FishingPondAddActivity page = Robolectric.buildActivity(FishingPondAddActivity.class, form).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the pond's information", () -> "西溪野钓塘".contentEquals(((EditText) page.findViewById(R.id.et_name)).getText()));
        assertEquals("钓场报错", page.getAppBarView().getDelegate().titleView.getText().toString());
        assertEquals("野钓、台钓", ((TextView) page.findViewById(R.id.tv_pond_type)).getText().toString());

        ((EditText) page.findViewById(R.id.et_name)).setText("西溪北岸野钓塘");
        TestSupport.tapText(root, "提交");
        TestSupport.waitUntil("the correction sent", page::isFinishing);
    }
}
