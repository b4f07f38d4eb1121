package com.quatenix.dormelix.module.order.maintenance;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quatenix.dormelix.common.util.JumpLinkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A maintenance application opened by an order's "maintain" link: the received goods line it is for, and the address it needs. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceApplyActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void theLinkOpensTheFormForItsGoodsLine() throws Exception {
        signIn("13800000002");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(JumpLinkUtils.match(page, "maintain", "2-21"));
        MaintenanceApplyActivity form = Robolectric.buildActivity(MaintenanceApplyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil("the goods line", () -> "高强度尼龙鱼线 100米".equals(form.getBinding().goodsNameText.getText().toString()));
        assertEquals("1.0号", form.getBinding().goodsModelText.getText().toString());
        // seed user 2 has no address: the form asks for one
        assertEquals(View.VISIBLE, form.getBinding().addAddrText.getVisibility());
    }
}
