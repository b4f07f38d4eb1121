package com.quatenix.dormelix.Classes.Mine.share;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My QR code card: the signed-in user's home city and area, as the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void showsTheUsersHomePlace() {
        // as the settings page's "my QR code" row starts it
        MyQrCodeActivity page = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the home place", () -> TestSupport.findText(root, "杭州市 西湖区") != null);
    }
}
