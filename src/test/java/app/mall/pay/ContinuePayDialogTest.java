package app.mall.pay;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying a placed, unpaid order again from the continue-pay sheet: the order is paid for again, and stays unpaid with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContinuePayDialogTest {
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
    public void payingAgainOffersTheSheetAgain() throws Exception {
        signIn("13800000001");
        // the confirm screen as the goods detail's buy button opens it for one 5.4 m rod (the 4.5 m one sells at its running seckill), then the order placed
        Intent intent = ConfirmIntentFactory.buildIntent(RuntimeEnvironment.getApplication(), null, "12,1", "{\"prices_cart_num\":\"12,1\"}", null);
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, intent).setup().get();
        waitUntil("the order's goods", () -> texts(confirm.getWindow().getDecorView()).contains("碳素台钓竿 4.5米"));
        confirm.submitOrder(confirm.getBinding().payModeView.getSelectedPayChannel());
        waitUntil("the continue-pay sheet", () -> findText(windowView(R.id.payment_type_view).getRootView(), "继续支付 ¥169.00") != null);

        View repay = windowView(R.id.btn_repay);
        repay.performClick();
        waitUntil("the sheet again after the unpaid payment", () -> windowView(R.id.btn_repay) != repay
                && findText(windowView(R.id.btn_repay).getRootView(), "继续支付 ¥169.00") != null);
        assertNotSame(repay, windowView(R.id.btn_repay));
    }
}
