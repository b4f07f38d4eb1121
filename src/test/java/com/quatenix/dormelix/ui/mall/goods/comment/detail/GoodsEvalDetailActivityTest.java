package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A goods evaluation's detail: its content handed to the page, its like and reply counts, and a like that the next load counts. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvalDetailActivityTest {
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
    private static void pageLoaded(GoodsEvalDetailActivity page, String likes) {
        page.reloadWebView();
        page.onPageFinished(page.getWebView(), null);
        waitUntil("the counts", () -> likes.equals(page.getPraiseBtn().getTextView().getText().toString()));
    }

    @Test
    public void aLikeIsCountedByTheNextLoad() throws Exception {
        TestSupport.signIn("13800000002");
        // as JumpLinkUtils' "goods_comment" link opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvalDetailActivity.class).putExtra("tid", "1");
        GoodsEvalDetailActivity page = Robolectric.buildActivity(GoodsEvalDetailActivity.class, intent).setup().get();
        pageLoaded(page, "1");
        assertEquals("1", page.getReplyBtn().getTextView().getText().toString());
        assertFalse(page.getPraiseBtn().isPressed());
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().startsWith("javascript:DY.userRelation(1)"));

        page.getPraiseBtn().performClick();
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().startsWith("javascript:DY.praiseAdd({\"userid\":\"2\""));
        TestSupport.idle();
        pageLoaded(page, "2");
        assertTrue(page.getPraiseBtn().isPressed());
    }
}
