/*
 * Drives WXPayEntryActivity with pay answers built the way WeChat sends them. One test first makes
 * a real unpaid group-buy order through the goods, confirmation and repayment pages, so that the
 * answer can carry that order back in extData. The other test sends an answer that carries no
 * order. Each test resets app state, starts the local ApiServer, and afterwards signs out and
 * stops it. Robolectric only records started intents, so each next page is built by hand from the
 * intent the previous page queued.
 */
package com.quatenix.dormelix.wxapi;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.order.ConfirmOrderActivity;
import com.quatenix.groupon.ui.order.RePaymentActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import utils.GsonUtils;

/** WeChat Pay's answer: WeChat starts the exported entry with a cancelled payment of the order being repaid; the entry closes and the repayment page says the payment failed. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        // Signing out here keeps this test's sign-in out of the next test run in the same JVM.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void aCancelledWeChatPaymentLeavesTheOrderToPayAgain() throws Exception {
        signIn("13800000001");
        // a group-buy order placed from the goods' page (the stand-in's first channel leaves it unpaid), on its repayment page
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        // setup() runs the page through create, start and resume, so it begins fetching goods 1;
        // waitUntil then polls until the price tab's title appears.
        GroupOnDetailActivity detail = Robolectric.buildActivity(GroupOnDetailActivity.class, detailIntent).setup().get();
        waitUntil("the goods' price tab", () -> texts(detail.getWindow().getDecorView()).contains("碳素溪流竿 3.6米 两人团"));
        // The group-buy button opens the model picker in its own window, outside the activity's
        // views, so idle lets it show and tapWindowText finds 3.6米 there.
        detail.getBinding().llGroupBuyGo.performClick();
        idle();
        tapWindowText("3.6米");
        // peek leaves the intent queued, so that getNextStartedActivity can take it below and
        // build the confirmation page with the chosen model.
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // With no courier chosen, this first pay tap only brings up the courier list.
        confirm.getBinding().btnPay.performClick();
        idle();
        tapWindowText("顺丰快递");
        waitUntil("the chosen courier", () -> texts(confirm.getWindow().getDecorView()).contains("顺丰快递"));
        // The second tap, after 顺丰快递 is chosen, submits the order and queues the repayment page.
        confirm.getBinding().btnPay.performClick();
        waitUntil("the repayment page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RePaymentActivity repay = Robolectric.buildActivity(RePaymentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // rePayInfo is filled once the order's amount comes back, so the repayment page has its
        // order before the WeChat answer is sent.
        waitUntil("the order's amount", () -> repay.rePayInfo != null);

        // The answer's extData is confirm.payOrder as JSON, the same order the repayment page
        // holds, with ERR_USER_CANCEL as its code.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, GsonUtils.getGson().toJson(confirm.payOrder))).setup();
        // The entry is already finishing by the end of setup, before anything else is run.
        assertTrue(entry.get().isFinishing());
        // Destroying the entry and idling lets queued main-thread work run before the dialog is
        // looked up.
        entry.destroy();
        idle();
        // The most recently created AlertDialog must be showing and must read 支付失败，请重新支付, which
        // ties the cancelled answer to the repayment page.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("支付失败，请重新支付"));
    }

    @Test
    public void aFailedWeChatPaymentWithoutItsOrderClosesTheEntry() {
        // WeChat's answer carries no order back (no extData): the entry still closes
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        // With extData null there is no order to report, yet the entry must still finish.
        assertTrue(entry.get().isFinishing());
        entry.destroy();
    }

    /** The intent WeChat sends its pay answer with (the opensdk's message envelope: token, sender, checksum). */
    private static Intent fromWeChat(int errCode, String extData) {
        // PayResp.toBundle writes errCode and extData into the bundle whose extras the entry
        // reads.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // The envelope's version is the opensdk's own SDK_INT, and the same value feeds the last
        // extra below.
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The last extra is built from the same content, sdkVersion and package strings that are
        // put in the other extras, so changing one of them means changing that call too.
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class))
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
