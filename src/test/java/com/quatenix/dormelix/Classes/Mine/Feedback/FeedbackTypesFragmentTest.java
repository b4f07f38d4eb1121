/*
 * Hosts FeedbackTypesFragment on its own in TempContainerActivity, with a channel list built in
 * the test. The test checks that the channels and the 意见反馈 title show, and that the back button
 * sits below the status-bar strip. It then checks that tapping a channel starts FeedBackActivity
 * with that channel's target_val as typeId, and that back then finishes the page.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 意见反馈 (the "feedback" link): the configured channels are listed under the title bar, a channel opens its feedback page, and back closes the list. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTypesFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void aChannelOpensItsFeedbackPage() {
        Bundle bundle = new Bundle(); // as FishCommLinkUtil's "feedback" link hands on the init config's feedback_type
        // The two channels have different target_val values, so the typeId check below can tell
        // which row was tapped.
        bundle.putString("types", "[{\"id\":\"1\",\"target\":\"feedback_show\",\"target_val\":\"1\",\"name\":\"功能建议\",\"desc\":\"说说你的想法\"},"
                + "{\"id\":\"2\",\"target\":\"feedback_show\",\"target_val\":\"2\",\"name\":\"问题反馈\",\"desc\":\"遇到了问题\"}]");
        // fclassname names the fragment that the container shows, and fbundle carries that
        // fragment's arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempContainerActivity.class)
                .putExtra("fbundle", bundle).putExtra("fclassname", FeedbackTypesFragment.class);
        TempContainerActivity page = Robolectric.buildActivity(TempContainerActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the channels", () -> TestSupport.texts(root).contains("问题反馈"));
        TestSupport.assertShown(TestSupport.findText(root, "意见反馈"));
        View back = page.findViewById(R.id.back_btn_img);
        TestSupport.assertShownBelow(back, root.findViewWithTag("TAG_STATUS_BAR"));
        TestSupport.tapShown(root, "问题反馈");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        // 问题反馈 has target_val "2", so getting "2" shows that the tapped row's own value was handed
        // on, not the first row's "1".
        assertEquals("2", next.getStringExtra("typeId"));
        // a tap in the page's first second counts as a slip and is ignored
        TestSupport.waitUntil("back to close the page", () -> {
            // The click sits inside the condition, so it is repeated until the page accepts it
            // once its first second is over.
            back.performClick();
            return page.isFinishing();
        });
    }
}
