package com.quatenix.dormelix.Classes.Mine.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.ui.setting.QrCodeScanActivity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** My QR code card: the signed-in user's name, home city and area, as the backend keeps them, over the QR image, and a code that the app's scan reads back to the user. */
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsCodeLeadsAnotherUsersScanToTheUser() throws Exception {
        MyQrCodeActivity page = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        SimpleDraweeView code = page.getBinding().myQrcode;
        // the code as the card draws it (the backend's image through the app's image pipeline), read by the scanner
        // library the app scans with
        String[] read = new String[1];
        TestSupport.waitUntil("the drawn code", () -> {
            if (code.getWidth() == 0) return false;
            Bitmap drawn = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
            code.draw(new Canvas(drawn));
            return (read[0] = QRCodeDecoder.syncDecodeQRCode(drawn)) != null;
        });

        TestSupport.signIn("13800000002");
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess(read[0]); // as the camera's scanner hands on what it read
        TestSupport.waitUntil("the user's space", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), space.getComponent().getClassName());
        assertEquals("1", space.getStringExtra("user_id"));
    }
}
