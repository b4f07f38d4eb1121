/*
 * Opens OrderEvaluateFragment for order 2 of a signed-in seed user inside
 * ProjectTitleBarFragmentActivity, with an ActBundle naming the fragment, then drives its rating
 * bar, text box and submit button. A rated review must bring the "评价成功" toast and close the
 * activity. A review with no rating must be refused at once with "请打分" and leave the page open.
 * Each test starts the test server and signs in first, and logs out before stopping it.
 */
package groupon.order;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.groupon.model.GNOrderInfoModel;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a received group-buy order, opened as the order list's review button opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000002");
    }

    @After
    public void stopServer() {
        // Logs the user out so the sign-in does not carry over into the next test.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /** The review page for the seed user's received order 2 (夜钓电子漂套装). */
    private static OrderEvaluateFragment open() {
        GNOrderInfoModel info = new GNOrderInfoModel();
        info.order_id = "2";
        info.thumb = "";
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfoModel", info);
        // The ActBundle carries the title, the fragment's class name and the bundle holding the
        // order model, and the host activity shows the fragment it names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create("评价晒单", OrderEvaluateFragment.class.getName(), bundle));
        ProjectTitleBarFragmentActivity activity = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup().get();
        idle();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderEvaluateFragment) return (OrderEvaluateFragment) f;
        }
        // Reached only when no OrderEvaluateFragment is attached, which fails the test with this
        // message.
        throw new AssertionError("no review page");
    }

    @Test
    public void aRatedReviewIsSentAndClosesThePage() throws InterruptedException {
        OrderEvaluateFragment page = open();
        Thread.sleep(1000); // the page ignores closing in its first second (by the wall clock)
        // A rating is set here; the other test, which sets none, shows the page refusing to send.
        page.ratingBar.setRating(4f);
        page.contentEdit.setText("夜里看得很清楚");
        tapShown(page.getView(), "提交评价");
        // The toast comes after the server answers, so the test waits for it rather than reading
        // it right after the tap.
        waitUntil("the review's answer", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the page closing", () -> page.requireActivity().isFinishing());
    }

    @Test
    public void withoutARatingNothingIsSent() {
        OrderEvaluateFragment page = open();
        page.contentEdit.setText("夜里看得很清楚");
        tapShown(page.getView(), "提交评价");
        // Read with no wait: the refusal comes straight from the tap, before any request.
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());
        assertFalse(page.requireActivity().isFinishing());
    }
}
