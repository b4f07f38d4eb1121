/*
 * Exercises the review form for one goods of an order. The form is built directly with the extras
 * the review list passes, against a started ApiServer. Setup refetches the init config and waits
 * for its comment placeholder, because the form reads its hint and remark from that config. The
 * success test submits a review, then opens the order's review list to see the goods gone and the
 * goods page's comment tab to see the text. The refusal test sends a too-short text and expects
 * the form to stay open.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.list.OrderEvaluatListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing a goods' review: sent with its stars and text, it leaves the order's list of goods to review. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluatActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.refetchInitConfig(); // as the main screen fetches it at start: the form's hint and remark
        // Without this wait the form could open before the config it reads has arrived.
        waitUntil("the init config", () -> !com.quatenix.dormelix.common.conf.AppInitConfig.getInitInfoModel().getStore().getAdd_goods_comment_placeholder().isEmpty());
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next one's setup can start it again.
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    /** Opens the form as the order's review list does for its fishing line. */
    private static OrderEvaluatActivity open() {
        // Fills only the fields the flow relies on. order_goods_id 2-21 and the name match what
        // the review list hands over for this goods in order 2 (see OrderEvaluatListActivityTest).
        // goods_id 2 is the goods page opened later.
        OrderGoodsList goods = new OrderGoodsList();
        goods.order_goods_id = "2-21";
        goods.goods_id = "2";
        goods.goods_name = "高强度尼龙鱼线 100米";
        goods.is_score_express = "2";
        // The inputHint extra is read back from the content box's hint below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluatActivity.class)
                .putExtra("inputHint", "说说它的使用感受吧").putExtra("goodsInfo", goods).putExtra("order_type", 0);
        return Robolectric.buildActivity(OrderEvaluatActivity.class, intent).setup().get();
    }

    @Test
    public void aSentReviewLeavesTheListToReview() throws Exception {
        // The same number the review-list test signs in with to see order 2's goods.
        signIn("13800000002");
        OrderEvaluatActivity form = open();
        // the goods' picture with its stars above the review box, which has its hint, and the photo grid under it
        com.quatenix.dormelix.TestSupport.assertShown(form.getBinding().ivGoodsImg);
        com.quatenix.dormelix.TestSupport.assertShownBelow(form.getBinding().etContent, form.getBinding().mRatingBar);
        com.quatenix.dormelix.TestSupport.assertShownBelow(form.getBinding().mRvMedia, form.getBinding().etContent);
        assertEquals("说说它的使用感受吧", form.getBinding().etContent.getHint().toString());
        // Nine characters including the comma, above the five-character minimum the refusal test
        // runs into.
        form.getBinding().etContent.setText("线很顺滑，拉力够用");
        com.quatenix.dormelix.TestSupport.tapShown(form.getWindow().getDecorView(), "提交");
        // The form finishes only once the server accepts the review, as the refusal test shows by
        // the form staying open.
        waitUntil("the review sent", form::isFinishing);

        // A new review list for order 2 loads from the server, so what it shows reflects the
        // stored review.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluatListActivity.class).putExtra("order_id", "2");
        OrderEvaluatListActivity list = Robolectric.buildActivity(OrderEvaluatListActivity.class, intent).setup().get();
        // Waiting for the other goods first proves the list has loaded. The fishing line is then
        // absent because it was reviewed, not because loading was unfinished.
        waitUntil("the goods to review", () -> texts(list.getWindow().getDecorView()).contains("鲫鱼专用饵料 300克"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("高强度尼龙鱼线 100米"));

        // the goods' page shows the review among its comments
        com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity detail = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "2").putExtra("stat_param", (String) null)).setup().get();
        android.view.View root = detail.getWindow().getDecorView();
        waitUntil("the goods", () -> com.quatenix.dormelix.TestSupport.findText(root, "高强度尼龙鱼线 100米") != null);
        // The comments sit behind a tab; after tapping it, the wait ends when the review text
        // appears.
        com.quatenix.dormelix.TestSupport.tapText(root, "评论");
        waitUntil("the review on the goods' page", () -> com.quatenix.dormelix.TestSupport.findText(root, "线很顺滑，拉力够用") != null);
    }

    @Test
    public void aRefusedReviewKeepsTheFormOpen() throws Exception {
        signIn("13800000002");
        OrderEvaluatActivity form = open();
        // A single character, under the minimum the toast names.
        form.getBinding().etContent.setText("好");
        com.quatenix.dormelix.TestSupport.tapShown(form.getWindow().getDecorView(), "提交");
        waitUntil("the refusal", () -> "评价内容至少5个字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
