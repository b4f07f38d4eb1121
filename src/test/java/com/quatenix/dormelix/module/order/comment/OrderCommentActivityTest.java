/*
 * Walks the review flow for a signed-in seed user. My orders, opened at its first tab, shows a 评价
 * button, and tapping it only records the comment page's intent. That page is then built by hand
 * from the recorded intent, since Robolectric does not launch started activities. Each row holding
 * a review box gets numbered text, and its layout is checked. 发布 sends the reviews, and a direct
 * request to the goods comments API confirms the text reached the server.
 */
package com.quatenix.dormelix.module.order.comment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.modulebase.network.HttpRequests;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order awaiting review: its 评价 button in my orders opens the comment page, whose reviews go to the goods' comments. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone-sized screen, which shows the rows tapped
public class OrderCommentActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000002");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    @Test
    public void theOrdersReviewsArePublished() throws Exception {
        // A tabIndex of 0 opens the list at its first tab, where this user's order awaiting review
        // shows its 评价 button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("tabIndex", 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        View list = orders.getWindow().getDecorView();
        waitUntil("the order awaiting review", () -> texts(list).contains("评价"));
        tapShown(list, "评价");

        // The tap only recorded a start request; its intent carries the order's extras into the
        // comment page built next.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderCommentActivity page = Robolectric.buildActivity(OrderCommentActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the goods to review", () -> texts(root).containsAll(Arrays.asList("发表评价", "高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克")));
        RecyclerView rows = page.getBinding().list;
        // Only attached child views are visited, and the phone-sized screen keeps every goods row
        // laid out; a child without a review box is skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText comment = rows.getChildAt(i).findViewById(R.id.et_comment);
            if (comment == null) continue;
            // each goods' name above its own review box
            View name = rows.getChildAt(i).findViewById(R.id.tv_goods_name);
            assertShown(name);
            assertShownBelow(comment, name);
            // Text is numbered by child position, so the first reviewed child gets 第1件很好用，推荐, and
            // every review shares the suffix the final check looks for.
            comment.setText("第" + (i + 1) + "件很好用，推荐");
        }
        tapShown(root, "发布");
        waitUntil("the reviews published", page::isFinishing);

        // Goods 2's comments are queried straight from the server, bypassing the app's screens,
        // and the response data is searched as a string.
        String comments = HttpRequests.request("/appv2/goods/comments", 1, Map.of("goods_id", "2")).call().data.toString();
        assertTrue(comments, comments.contains("很好用，推荐"));
    }
}
