package com.quatenix.dormelix.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/** A post's detail page: a signed-in user's praise is sent to the backend and added to the page's praise list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        // Clearing the saved user means the next test does not start signed in.
        UserInfoHelper.saveUser(null);
    }

    private static PostDetailActivity open(String tid) throws Exception {
        // a new process remembers no earlier tap (the double-tap guard's last tap time is static)
        java.lang.reflect.Field lastTap = com.quatenix.common.util.CommonUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is set to minus one hour (-3,600,000 ms), so any current time is far past it
        // and a test's first tap is not taken as a repeat.
        lastTap.setLong(null, -3_600_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", tid);
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        // Running the queued main-looper work lets the page's first requests go out before the
        // page is returned.
        TestSupport.idle();
        return page;
    }

    /** What the post's template's finished load does (Robolectric's WebView loads nothing); gives the reply/like bar once the post and its extras are in. */
    private static View pageLoaded(PostDetailActivity page) {
        // This is the template URL the page would have loaded. The call starts the same loading of
        // post data that a real page finish would.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "file:///android_asset/thread.html");
        // Both the post's JSON and its share title must be present. Either one alone can arrive
        // before the extras the bar depends on.
        TestSupport.waitUntil("the post and its extras", () -> page.threadJson != null && "周末西溪湿地鲫鱼爆护".equals(page.getShareTitle()));
        TestSupport.idle();
        return page.findViewById(R.id.detail_bottom_layout);
    }

    @Test
    public void praiseIsSentAndShownOnThePage() throws Exception {
        TestSupport.signIn("13800000002");
        PostDetailActivity page = open("1");
        View bar = pageLoaded(page);

        // the like button shows the post's likes, 12, under the page at the screen's bottom
        android.widget.TextView likes = ((app.binding.PostFragmentDetailBinding) page.getBinding()).detailBottom.praiseId.getTextView();
        assertEquals("12", likes.getText().toString());
        TestSupport.assertShownBelow(likes, page.findViewById(R.id.webview_container));
        // 评论 and 赞 each show their art beside the word or count
        TestSupport.assertShown(((app.binding.PostFragmentDetailBinding) page.getBinding()).detailBottom.replyId.getImgView());
        TestSupport.assertShown(((app.binding.PostFragmentDetailBinding) page.getBinding()).detailBottom.praiseId.getImgView());
        TestSupport.tapText(bar, "12");
        // The tap is handed to the page's script: the last evaluated JavaScript must be a
        // DY.praiseAdd call whose JSON starts with userid "2".
        assertTrue(shadowOf(page.webView).getLastEvaluatedJavascript().startsWith("javascript:DY.praiseAdd({\"userid\":\"2\""));
        TestSupport.waitUntil("the like's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMoreMarkKeepsAndReportsThePost() throws Exception {
        TestSupport.signIn("13800000002");
        PostDetailActivity page = open("1");
        pageLoaded(page);
        android.widget.ImageView more = page.getAppBarView().getDelegate().rightImageView1; // its art, at the title bar's end
        TestSupport.assertShown(more);
        assertTrue("the mark's art", more.getDrawable().getIntrinsicWidth() > 0);

        more.performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("收藏");
        TestSupport.waitUntil("the favourite's answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.idle(); // the mark takes one tap a second
        more.performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("举报");
        TestSupport.tapWindowText("举报"); // 确认要举报此条帖子？
        TestSupport.waitUntil("the report's answer", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLoadedPostTakesAReplyThatItsRepliesThenList() throws Exception {
        TestSupport.signIn("13800000002");
        PostDetailActivity page = open("1");
        View bar = pageLoaded(page);

        TestSupport.tapShown(bar, "说点什么吧");
        app.comment.CommentDialogFragment dialog = (app.comment.CommentDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(app.comment.CommentDialogFragment.class.getName());
        dialog.commentView.getEtchat().setText("中午还有口吗？");
        // The send button sits in the dialog's window rather than the activity's, so it is found
        // through TestSupport.windowView.
        TestSupport.windowView(R.id.btn_send).performClick();
        TestSupport.waitUntil("the reply's answer", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reply reloads the template. Replaying the finished load makes the page
        // fetch its replies again.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "file:///android_asset/thread.html"); // reloaded
        TestSupport.waitUntil("the reloaded replies", () -> page.getJsonParser().toString().contains("中午还有口吗？"));
    }

    @Test
    public void aSignedOutUserIsSentToSignInToPraise() throws Exception {
        // There is no sign-in here, and the previous test's teardown cleared any saved user.
        PostDetailActivity page = open("1");

        ((app.binding.PostFragmentDetailBinding) page.getBinding()).detailBottom.praiseId.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Only a launch whose class name contains "Login" passes. The message prints the actual
        // name on failure.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void aVoteFromThePageIsCountedAndHandedBack() throws Exception {
        TestSupport.signIn("13800000002");
        PostDetailActivity page = open("1");
        page.shouldOverrideUrlLoading(page.webView, "dormelix123://vote_submit?vote_id=1&option_ids=2");
        TestSupport.waitUntil("the vote's answer", () -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        // The callback's JSON must carry the option 鲤鱼 with num 4 and a total of 11, as counted by
        // the server after this vote.
        assertTrue(js, js.startsWith("javascript:DY.voteCallback(") && js.contains("\"name\":\"鲤鱼\",\"num\":4") && js.contains("\"total\":11"));
    }

    @Test
    public void aReplysMenuOffersTheReportReasons() throws Exception {
        TestSupport.signIn("13800000002");
        TestSupport.refetchInitConfig();
        // The report reasons come from the init config. It is fetched again and polled until
        // non-empty, so the second menu can list them.
        TestSupport.waitUntil("the init config", () -> !com.quatenix.dormelix.common.conf.AppInitConfig.getInitInfoModel().common.report_datas.isEmpty());
        PostDetailActivity page = open("1");
        page.shouldOverrideUrlLoading(page.webView, "dormelix123://more_function?reply_id=1");
        TestSupport.idle();
        // DialogX's BottomMenu rows take no synthetic tap: a pick goes to the menu's listener
        com.kongzue.dialogx.dialogs.BottomMenu menu = lastMenu();
        assertEquals("[回复, 复制, 举报]", menu.getMenuList().toString());
        // Index 2 is 举报's position in [回复, 复制, 举报].
        menu.getOnMenuItemClickListener().onClick(menu, "举报", 2);
        TestSupport.idle();
        assertEquals("[垃圾广告, 色情低俗, 人身攻击, 其他]", lastMenu().getMenuList().toString());
    }

    private static com.kongzue.dialogx.dialogs.BottomMenu lastMenu() {
        java.util.List<com.kongzue.dialogx.interfaces.BaseDialog> dialogs = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
        // The newest running dialog is the last in the list, so this returns whichever menu opened
        // most recently.
        return (com.kongzue.dialogx.dialogs.BottomMenu) dialogs.get(dialogs.size() - 1);
    }

    @Test
    public void aPageNumberBeforeTheFirstLeavesTheTitleAsItWas() throws Exception {
        PostDetailActivity page = open("1");
        pageLoaded(page);
        java.util.List<String> shown = TestSupport.texts(page.getWindow().getDecorView());
        // true means the page handled the URL. Page 0 lies before the first page, so every shown
        // text must stay exactly as it was before.
        assertTrue(page.shouldOverrideUrlLoading(page.webView, "dormelix123://showPage?page=0"));
        assertEquals(shown, TestSupport.texts(page.getWindow().getDecorView()));
    }
}
