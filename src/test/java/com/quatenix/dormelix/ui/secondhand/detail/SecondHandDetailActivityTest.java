package com.quatenix.dormelix.ui.secondhand.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.binding.SecondhandDetailBinding;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;

/** A second-hand listing's page: from its bottom bar a signed-in user keeps it, comments on it, calls and writes to the seller; an administrator takes it down. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SecondHandDetailActivityTest {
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

    /** Listing 1 (钓鱼老王's, for sale) opened as a list's row opens it, its template loaded, its page data in; the bar at the page's bottom. */
    private static SecondHandDetailActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SecondHandDetailActivity.start(from, "1");
        SecondHandDetailActivity page = Robolectric.buildActivity(SecondHandDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the listing's template has loaded in the web view, which tells the page
        shadowOf(page.scrollWebView).getWebViewClient().onPageFinished(page.scrollWebView, "file:///android_asset/secondhand.htm");
        TestSupport.waitUntil("the listing", () -> page.detailJson != null && "出售详情".contentEquals(page.getAppBarView().getDelegate().titleView.getText()));
        // and its replies and the reader's state (收藏 or not), handed to the page last: a tap before it would be undone by it
        TestSupport.waitUntil("the listing's replies", () -> String.valueOf(shadowOf(page.scrollWebView).getLastEvaluatedJavascript()).contains("DY.praiseData"));
        TestSupport.idle();
        return page;
    }

    private static View bar(SecondHandDetailActivity page) {
        View bar = page.findViewById(R.id.detail_bottom_layout);
        TestSupport.assertShownBelow(bar, page.findViewById(R.id.webview_container));
        return bar;
    }

    @Test
    public void aSignedInUserKeepsTheListing() throws Exception {
        TestSupport.signIn("13800000002");
        SecondHandDetailActivity page = open();
        SecondhandDetailBinding binding = (SecondhandDetailBinding) page.getBinding();
        // 收藏 shows its art (not kept yet) over its word
        assertTrue(binding.tvCollection.getCompoundDrawables()[1].getBounds().width() > 0);

        TestSupport.tapShown(bar(page), "收藏");
        TestSupport.waitUntil("the favourite's answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Color.parseColor("#3997FF"), binding.tvCollection.getCurrentTextColor());
    }

    @Test
    public void aSignedInUserCommentsOnTheListing() throws Exception {
        TestSupport.signIn("13800000002");
        SecondHandDetailActivity page = open();

        TestSupport.tapShown(bar(page), "说点什么吧");
        app.comment.CommentDialogFragment dialog = (app.comment.CommentDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(app.comment.CommentDialogFragment.class.getName());
        dialog.commentView.getEtchat().setText("竿子还在吗？");
        TestSupport.windowView(R.id.btn_send).performClick();
        TestSupport.waitUntil("the comment's answer", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // the page reloads its template, then lists the comment
        shadowOf(page.scrollWebView).getWebViewClient().onPageFinished(page.scrollWebView, "file:///android_asset/secondhand.htm");
        TestSupport.waitUntil("the listed comment", () -> page.commentList.toString().contains("竿子还在吗？"));
    }

    @Test
    public void theSellerIsCalledFromThePage() {
        SecondHandDetailActivity page = open();

        TestSupport.tapShown(bar(page), "电话");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString()); // the seller's number
    }

    @Test
    public void aSignedInUserWritesToTheSeller() throws Exception {
        TestSupport.signIn("13800000002");
        SecondHandDetailActivity page = open();

        TestSupport.tapShown(bar(page), "私信");
        Intent letter = shadowOf(page).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("1", letter.getStringExtra("to_uid"));
    }

    @Test
    public void aSignedInUserReportsTheListingFromTheMoreMenu() throws Exception {
        TestSupport.signIn("13800000002");
        SecondHandDetailActivity page = open();
        View more = page.getAppBarView().getDelegate().rightImageView1; // its art, at the title bar's end
        TestSupport.assertShown(more);
        assertTrue("the mark's art", ((android.widget.ImageView) more).getDrawable().getIntrinsicWidth() > 0);
        more.performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("举报"); // the share sheet's
        TestSupport.tapWindowText("举报"); // 确认要举报吗？
        TestSupport.waitUntil("the report's answer", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAdministratorTakesTheListingDownAndBansItsSeller() throws Exception {
        TestSupport.signIn("13800000003"); // an administrator (the init config's adminer_uids)
        TestSupport.awaitRegionDatabase(); // the init config (and the download it starts)
        SecondHandDetailActivity page = open();
        TestSupport.tapText(page.getWindow().getDecorView(), "管理");
        TestSupport.tapWindowText("删帖并拉入黑名单");
        TestSupport.tapWindowText("确定");
        TestSupport.waitUntil("the answer", () -> "已删除并封禁".equals(ShadowToast.getTextOfLatestToast()));
    }
}
