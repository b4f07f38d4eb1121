package com.quatenix.groupon.ui.order;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.groupon.ui.state.OrderStateListActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a received group-buy order from the order list's 评价晒单 button: the review is sent and the order no longer offers one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class EvaluateFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        app.util2.ImageLoader.screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels; // as MainActivity sets it
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.INSTANCE.saveUser(null);
        server.ApiServer.stop();
    }

    private static View orders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderStateListActivity.class).putExtra("currentIndex", 0);
        View root = Robolectric.buildActivity(OrderStateListActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the orders", () -> texts(root).contains("型号：五支装"));
        return root;
    }

    /** Shown with a size and ending inside the phone's window. */
    private static void assertInWindow(View view) {
        assertShown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " ends inside the window", at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    @Test
    public void reviewsAReceivedOrder() throws Exception {
        signIn("13800000002"); // order 2, received
        tapShown(orders(), "评价晒单");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View page = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup().get().getWindow().getDecorView();
        idle();
        // the score row starts below the host's title bar
        assertShownBelow(find(page, R.id.ratingBar), find(page, R.id.title_layout));
        // the text box and 提交评价 below it, inside the window
        assertInWindow(find(page, R.id.et_content));
        assertInWindow(findText(page, "提交评价"));

        // no score, no review
        tapShown(page, "提交评价");
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());

        ((RatingBar) find(page, R.id.ratingBar)).setRating(4);
        ((EditText) find(page, R.id.et_content)).setText("夜里看得很清楚");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the button takes one tap a second
        tapShown(page, "提交评价");
        waitUntil("the review's answer", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        View again = orders();
        assertFalse(texts(again).toString(), texts(again).contains("评价晒单"));
    }
}
