/*
 * Drives the settings screen under Robolectric against a local API server that each test starts
 * and stops, with the user state cleared between tests. One test reaches settings through the main
 * screen's Mine tab, checks the rows and the version text, and confirms sign-out. Another flips
 * the nearby-anglers switch and waits for the stored user to carry the answer. The last opens
 * settings without signing in, as a guest.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Settings: a signed-in user opens them from the Mine tab's 设置 icon, sees the titled rows and the version, and signs out through the confirm dialog; a guest gets no sign-out row. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void startServer() throws Exception {
        // The reset runs before the server starts, and stopServer below undoes the two steps in
        // reverse order, so each test works against its own server.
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // Settings is reached from the Mine tab, so the tab label is tapped before the setting
        // icon is looked up; the icon must be shown, not merely present.
        TestSupport.tapText(main.getWindow().getDecorView(), "我的");
        View settingIcon = main.findViewById(R.id.iv_top_navi_setting);
        TestSupport.assertShown(settingIcon);
        settingIcon.performClick();
        // The click only records the start request and Robolectric does not launch it, so the test
        // builds SettingActivity itself from the recorded intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        TestSupport.idle();
        View page = settings.getWindow().getDecorView();
        // The full text list goes into the failure message, so a missing row shows what the page
        // did contain.
        assertTrue(TestSupport.texts(page).toString(), TestSupport.texts(page).containsAll(List.of("设置", "消息通知", "清除缓存", "当前版本:3.8.3")));
        TestSupport.assertShown(TestSupport.findText(page, "当前版本:3.8.3"));
        TestSupport.tapShown(page, "退出登录");
        // The latest dialog is the confirmation that the sign-out tap just opened, and its
        // positive button carries out the sign-out.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Sign-out must do two things: clear the login state and finish the settings page.
        assertFalse(CommonUtils.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void turningNearbyAnglersOnSharesTheLocation() throws Exception {
        TestSupport.signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.idle();
        android.view.ViewGroup row = settings.findViewById(R.id.stv_near_angler);
        // The switch is found among the row's children by its type rather than by an id, and each
        // such child is clicked.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof androidx.appcompat.widget.SwitchCompat) row.getChildAt(i).performClick();
        }
        // The wait ends once the user record has any value for this field; the assertion then
        // requires it to be "2".
        TestSupport.waitUntil("the switch's answer", () -> UserInfoHelper.getUser().location_switch != null);
        assertEquals("2", UserInfoHelper.getUser().location_switch);
    }

    @Test
    public void aGuestSeesNoSignOutRow() {
        // There is no signIn call here, so the screen opens for a guest, and the sign-out row must
        // be GONE rather than just invisible.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rtv_setting_logout).getVisibility());
    }
}
