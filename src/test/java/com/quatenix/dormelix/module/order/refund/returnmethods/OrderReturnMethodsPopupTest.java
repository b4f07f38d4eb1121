package com.quatenix.dormelix.module.order.refund.returnmethods;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;
import com.quatenix.dormelix.module.order.refund.OrderRefundReasonListener;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** Choosing how refunded goods go back: sent back by express, with its company and number, before the refund is applied for. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone's screen: the form's 退货方式 row clear of the 提交申请 bar below the goods rows
public class OrderReturnMethodsPopupTest {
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

    /** A finger on the view's middle, through the window as a touch goes (to whatever takes it there). */
    private static void touch(android.view.View root, android.view.View view) {
        assertShown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void goodsSentBackByExpressGoWithTheRefund() throws Exception {
        signIn("13800000002");
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "2");
        params.put("order_goods_id", "2-21");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class).putExtra("requestParams", params);
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        waitUntil("the order's goods", () -> texts(refund.getWindow().getDecorView()).contains("高强度尼龙鱼线 100米"));

        // the row's label is the row's own text: the touch goes to the row
        touch(refund.getWindow().getDecorView(), findText(refund.getWindow().getDecorView(), "退货方式"));
        waitUntil("the return methods", () -> windowView(R.id.btn_confirm).isShown());
        idle();
        // both ways shown with their titles, the courier row and the number field with their words
        assertShown(windowView(R.id.rl_option_pick_up));
        assertShown(windowView(R.id.rl_option_by_express));
        assertTrue(((TextView) windowView(R.id.tv_option_pick_up_title)).getText().toString().startsWith("上门取件"));
        assertEquals("请填写快递单号", ((EditText) windowView(R.id.et_express_number)).getHint().toString());
        assertShown(windowView(R.id.et_express_number));
        assertShown(findText(windowView(R.id.btn_confirm).getRootView(), "确定"));
        tapWindowText("确定");
        assertEquals("请选择寄回快递", ShadowToast.getTextOfLatestToast());

        idle();
        assertShown(findText(windowView(R.id.stv_type_express), "寄回快递"));
        // no company picked yet: the courier row's right-hand hint
        TextView company = ((com.allen.library.SuperTextView) windowView(R.id.stv_type_express)).getRightTextView();
        assertShown(company);
        assertEquals("请选择", company.getHint().toString());
        tapWindowText("寄回快递");
        List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
        BottomMenu companies = (BottomMenu) dialogs.get(dialogs.size() - 1);
        assertEquals("[顺丰速运, 中通快递]", companies.getMenuList().toString());
        // the menu's rows take no synthetic tap: its pick goes to the popup's listener
        companies.getOnMenuItemClickListener().onClick(companies, "中通快递", 1);
        // the number's tips: shown over the form, closed by its 我知道了 (a tap outside does not close it)
        android.view.View tips = windowView(R.id.iv_express_tips);
        assertShown(tips); // its art
        tips.performClick();
        idle();
        assertShown(windowView(R.id.tv_desc));
        assertShown(findText(windowView(R.id.tv_close), "我知道了"));
        tapWindowText("我知道了");
        waitUntil("the tips closed", () -> {
            try {
                return !windowView(R.id.tv_close).isShown();
            } catch (AssertionError closed) { // its window is gone
                return true;
            }
        });
        ((EditText) windowView(R.id.et_express_number)).setText("ZT20261215");
        idle();
        tapWindowText("确定");
        idle();
        assertEquals("自行寄回", refund.getBinding().stvType.getRightString());

        new OrderRefundReasonListener(refund).onClick(null, "商品质量问题", 1);
        idle();
        refund.getBinding().btnApply.performClick();
        waitUntil("the application", () -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }
}
