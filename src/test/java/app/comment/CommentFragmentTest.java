/*
 * Robolectric test that opens a video page the way a video link does and drives its WebView's
 * links by hand. It sends a reply through the comment box and checks that the next reply list
 * pushed into the page contains it. The activity that bannerClick starts is read from the shadow
 * application and then built, since Robolectric does not launch it.
 */
package app.comment;

import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.R;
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
import org.robolectric.shadows.ShadowToast;

/** The comment box under a video's page: the page's 回复 link opens it, a typed reply is sent and is in the page's next reply list. */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.saveUser(null);
    }

    @Test
    public void aReplyTypedUnderAVideoIsInItsNextReplyList() throws Exception {
        TestSupport.signIn("13800000002");
        // A plain activity gives FishCommLinkUtil a context to start the video page from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("video", "1", ""));
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView web = page.webView;
        // the page's links, as its script follows them (Robolectric's WebView runs none)
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "exampleapp://reply_add?obj_id=1&obj_type=2");
        // Lets the fragment transaction that the reply link triggers complete before the fragment
        // is looked up by tag.
        TestSupport.idle();
        CommentFragment box = (CommentFragment) page.getSupportFragmentManager().findFragmentByTag(CommentFragment.class.getName());
        assertEquals("回复 @楼主", box.commentView.getEtchat().getHint().toString());
        box.commentView.getEtchat().setText("这竿子多少钱？");
        // The send button is found through the page, so the comment box sits in the activity's own
        // view tree here.
        page.findViewById(R.id.btn_send).performClick();
        waitUntil("the reply's answer", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "exampleapp://replys?obj_id=1&obj_type=2");
        // The list reaches the page as a javascript: URL that calls DY.commentData, so the reply
        // text inside that URL shows the server returned it.
        waitUntil("the reply list", () -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:DY.commentData(")
                && shadowOf(web).getLastLoadedUrl().contains("这竿子多少钱？"));
    }
}
