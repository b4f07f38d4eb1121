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

/** My QR code card: the signed-in user's name, home city and area (as the backend keeps them) over the QR image. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        com.quatenix.dormelix.Classes.Login.user.SysUser user = TestSupport.signIn("13800000001");
        // the name the mine tab's profile keeps for the signed-in user
        user.username = "钓鱼老王";
        UserInfoHelper.INSTANCE.saveUser(user);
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
        // the card: the name over the place, the QR image (a fixed size) under them
        TestSupport.assertShownBelow(TestSupport.findText(root, "杭州市 西湖区"), TestSupport.findText(root, "钓鱼老王"));
        View qr = page.findViewById(com.quatenix.dormelix.R.id.my_qrcode);
        TestSupport.assertShownBelow(qr, TestSupport.findText(root, "杭州市 西湖区"));
        org.junit.Assert.assertEquals(qr.getWidth(), qr.getHeight());
    }
}
