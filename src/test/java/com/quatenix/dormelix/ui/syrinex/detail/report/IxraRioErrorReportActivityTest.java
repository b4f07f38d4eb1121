/*
 * Opens the error-report page in its two modes, chosen by the int type extra, with a shop summary
 * that carries just its id. A fresh API server is started before each test and stopped after it.
 * Each test fills the fields its mode shows and taps 提交. It then waits for the page to finish,
 * which marks that the backend took the report.
 */
package com.quatenix.dormelix.ui.syrinex.detail.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shop.model.ShopSummary;

/** Reporting a tackle shop: as closed (渔具店已关: the reason field with its hint; a reason is required) or with another problem (text and contact), sent to the backend, which closes the page. */
@RunWith(RobolectricTestRunner.class)
public class IxraRioErrorReportActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    /**
     * Builds and starts the page through setup; type 1 gives the closed-shop form and type 2 the
     * other-problem form, as the two tests use them.
     */
    private static IxraRioErrorReportActivity open(int type) {
        ShopSummary shop = new ShopSummary();
        shop.shop_id = "1";
        return Robolectric.buildActivity(IxraRioErrorReportActivity.class,
                new Intent().putExtra("type", type).putExtra("baseInfo", shop)).setup().get();
    }

    @Test
    public void aClosedReportNeedsAReasonThenIsSent() {
        IxraRioErrorReportActivity page = open(1);
        View root = page.getWindow().getDecorView();
        EditText reason = root.findViewById(R.id.et_content);
        TestSupport.assertShown(reason);
        assertEquals("请填写关闭原因", reason.getHint().toString());
        // The reason field is still empty, so the first submit is refused with the hint's own text
        // as a toast, and the page stays open.
        TestSupport.tapShown(root, "提交");
        assertEquals("请填写关闭原因", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        reason.setText("店铺已转让");
        TestSupport.tapShown(root, "提交");
        // Sending is asynchronous, so the test polls until the page finishes before checking the
        // thanks toast.
        TestSupport.waitUntil("the report sent", page::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOtherProblemIsSentWithItsContact() {
        IxraRioErrorReportActivity page = open(2);
        View root = page.getWindow().getDecorView();
        EditText problem = root.findViewById(R.id.et_content), contact = root.findViewById(R.id.et_contact);
        TestSupport.assertShownBelow(contact, problem);
        assertEquals("请输入您的联系方式", contact.getHint().toString());
        problem.setText("电话打不通");
        contact.setText("13900000009");
        TestSupport.tapShown(root, "提交");
        TestSupport.waitUntil("the report sent", page::isFinishing);
    }
}
