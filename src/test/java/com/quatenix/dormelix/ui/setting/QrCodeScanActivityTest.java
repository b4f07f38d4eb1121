package com.quatenix.dormelix.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 扫码加钓友, from the settings' scan row: a scanned angler's code follows them and opens their space. The camera is a
 * device, so the test hands the page the decoded text as the scanner library does (its delegate callback).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
        // The camera permission is granted before the scanner activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    private static QrCodeScanActivity openScanner() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Lets the settings page settle before its scan row is clicked.
        TestSupport.idle();
        settings.findViewById(R.id.mine_scan_qrcode).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The scanner is built from the intent that the settings click started, so it receives
        // whatever extras that row sets.
        return Robolectric.buildActivity(QrCodeScanActivity.class, next).setup().get();
    }

    @Test
    public void scanningAnAnglersCodeFollowsThem() {
        QrCodeScanActivity scanner = openScanner();
        // The decoded text is handed straight to the success callback.
        scanner.onScanQRCodeSuccess("dormelix123://user?user_id=2");
        TestSupport.waitUntil("the scanner to close", scanner::isFinishing);
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), space.getComponent().getClassName());
        // The user_id query value "2" from the scanned text is passed on as the "user_id" extra.
        assertEquals("2", space.getStringExtra("user_id"));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, space).setup().get();
        // 已关注 on the follow button, read from the page's data, shows that the scan's follow
        // reached the server.
        TestSupport.waitUntil("the space", () -> "已关注".contentEquals(page.getBinding().userHeader.followButton.getText()));
    }

    @Test
    public void anotherCodeIsRefused() {
        QrCodeScanActivity scanner = openScanner();
        scanner.onScanQRCodeSuccess("https://example.com/goods?id=2");
        // String.valueOf turns a missing toast into "null", so the comparison fails with a
        // readable message instead of a null.
        assertEquals("请扫描钓友二维码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
    }
}
