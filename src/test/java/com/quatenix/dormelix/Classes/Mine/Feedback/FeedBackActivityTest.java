/*
 * Checks the feedback path end to end for the signed-in seed user. The init config is fetched
 * again, and the feedback link is followed from the main activity to the channel list hosted in
 * TempContainerActivity. From there a channel's page opens and a message is sent. The list and the
 * page are each built from the intent that the step before started. Success is read from the
 * server's feedback list with the user's token, so the message has to reach the server, not just
 * the screen.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 意见反馈 (the "feedback" link): the init config's channels are listed, and a channel's reply box sends the feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void theMineTabsFeedbackToolSendsToAChannel() throws Exception {
        // The token is kept for the final read of the feedback list, which is requested as this
        // user.
        String token = TestSupport.signIn("13800000001").getToken();
        // The config is fetched again after sign-in; the wait below holds until its feedback_type
        // list is filled.
        TestSupport.refetchInitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the link lists the channels of the init config as it stands when tapped
        TestSupport.waitUntil("the init config's channels",
                () -> !com.quatenix.dormelix.common.conf.AppInitConfig.getInitInfoModel().common.feedback_type.isEmpty());
        // the "feedback" link, as the Mine tab's tools (/appv3/user/usertools) hand it on
        FishCommLinkUtil.getInstance(main).bannerClick(new CommLinkModel("feedback", "", "意见反馈"));
        Intent channels = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View list = Robolectric.buildActivity(TempContainerActivity.class, channels).setup().get().getWindow().getDecorView();
        TestSupport.waitUntil("the channels", () -> TestSupport.findText(list, "问题反馈") != null);
        TestSupport.tapText(list, "问题反馈");
        // Tapping a channel starts its page, which is built from that started intent so that it
        // gets the channel's extras.
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.texts(page.getWindow().getDecorView()).contains("问题反馈"));
        // The text goes straight into the binding's reply box, in place of typing.
        page.getBinding().skillReplyEdit.setText("搜索结果不准");
        TestSupport.tapText(page.getWindow().getDecorView(), "发送");
        // The list is asked for with type_id=2 and this user's token; the sent text must turn up
        // in it.
        String lists = System.getProperty(server.ApiServer.BASE_PROPERTY) + "/h5/feedback/lists?type_id=2&oauth_token=" + token;
        // The read sits inside the wait, so a send still in flight does not fail the test.
        TestSupport.waitUntil("the feedback kept", () -> TestSupport.read(lists).contains("搜索结果不准"));
    }
}
