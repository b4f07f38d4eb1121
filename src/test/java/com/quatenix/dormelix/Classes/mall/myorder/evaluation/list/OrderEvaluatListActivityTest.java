/*
 * Opens the review list for order 2 as the second user and checks that both of its goods awaiting
 * review appear. Each row must show a picture, with its review button flush at the row's right
 * end. Tapping a button must hand the review form that row's goods. The form itself is not built:
 * its intent is read from the shadow application and its serialized goods extra is inspected.
 * Setup starts the server; teardown stops it and logs out.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation.list;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order's goods awaiting a review, and the review form opened for the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluatListActivityTest {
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
    public void listsTheOrdersGoodsAndOpensTheReviewOfOne() throws Exception {
        signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluatListActivity.class).putExtra("order_id", "2");
        OrderEvaluatListActivity list = Robolectric.buildActivity(OrderEvaluatListActivity.class, intent).setup().get();
        waitUntil("the goods to review", () -> texts(list.getWindow().getDecorView()).contains("鲫鱼专用饵料 300克"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("高强度尼龙鱼线 100米"));
        // each row: the goods' picture, and 评价晒单 at the row's end
        android.view.View row = ((androidx.recyclerview.widget.RecyclerView) find(list.getWindow().getDecorView(), R.id.lrvhRecyclerView)).getChildAt(0);
        assertShown(find(row, R.id.product_img));
        android.view.View button = find(row, R.id.rtv_evaluation);
        // The button's right edge plus the row's right padding must equal the row width, and its
        // left edge must lie past the middle. For example, in a 1080-wide row with 32 padding the
        // button ends at 1048 and must start after 540.
        assertTrue(button.getRight() + row.getPaddingRight() == row.getWidth() && button.getLeft() > row.getWidth() / 2);
        tapShown(find(list.getWindow().getDecorView(), R.id.lrvhRecyclerView), "评价晒单"); // the first goods' (the title says it too)
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderEvaluatActivity.class.getName(), next.getComponent().getClassName());
        // goodsInfo must be the Serializable OrderGoodsList the form reads, with the same id and
        // name that OrderEvaluatActivityTest's open builds by hand.
        OrderGoodsList goods = (OrderGoodsList) next.getSerializableExtra("goodsInfo");
        assertEquals("2-21", goods.order_goods_id);
        assertEquals("高强度尼龙鱼线 100米", goods.goods_name);
        // The list closes itself once it has started the form.
        assertTrue(list.isFinishing());
    }
}
