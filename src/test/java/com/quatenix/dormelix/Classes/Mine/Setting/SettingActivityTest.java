package com.quatenix.dormelix.Classes.Mine.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: a signed-in user signs out through the confirm dialog; a guest gets no sign-out row. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void signingOutAfterConfirmingClosesTheSettings() throws Exception {
        TestSupport.signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.idle();
        assertTrue(TestSupport.texts(settings.getWindow().getDecorView()).toString(), TestSupport.texts(settings.getWindow().getDecorView()).contains("设置"));
        settings.findViewById(R.id.rtv_setting_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(CommonUtils.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aGuestSeesNoSignOutRow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rtv_setting_logout).getVisibility());
    }
}
