package app.comment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The comment input dialog as a goods evaluation's reply bar opens it: empty input is refused, a typed reply is sent and counted by the next load. */
@RunWith(RobolectricTestRunner.class)
public class CommentDialogFragmentTest {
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

    /** What the local comment page's finished load does (Robolectric's WebView loads nothing). */
    private static void pageLoaded(GoodsEvalDetailActivity page, String replies) {
        page.onPageFinished(page.getWebView(), null);
        waitUntil("the reply count", () -> replies.equals(page.getReplyBtn().getTextView().getText().toString()));
    }

    @Test
    public void aTypedReplyIsSentAndCounted() throws Exception {
        TestSupport.signIn("13800000002");
        // as JumpLinkUtils' "goods_comment" link opens the evaluation
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvalDetailActivity.class).putExtra("tid", "1");
        GoodsEvalDetailActivity page = Robolectric.buildActivity(GoodsEvalDetailActivity.class, intent).setup().get();
        pageLoaded(page, "1");

        // the reply box under the page, by its hint
        TestSupport.tapShown(page.findViewById(R.id.detail_bottom_layout), "说点什么吧");
        CommentDialogFragment dialog = (CommentDialogFragment) page.getSupportFragmentManager().findFragmentByTag(CommentDialogFragment.class.getName());
        assertEquals("回复 @楼主", dialog.commentView.getEtchat().getHint().toString());
        TestSupport.windowView(R.id.btn_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        dialog.commentView.getEtchat().setText("鱼线用几号的？");
        TestSupport.windowView(R.id.btn_send).performClick();
        waitUntil("the reply's answer", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        pageLoaded(page, "2");
    }
}
