package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A goods evaluation's detail, opened from the goods page: its bar under the page (评论, 赞, each with its art), its like and reply counts, and a like that the next load counts. */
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aLikeIsCountedByTheNextLoad() throws Exception {
        TestSupport.signIn("13800000002");
        // the goods page's link to an evaluation (JumpLinkUtils' "goods_comment")
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        FishCommLinkUtil.getInstance(goods).bannerClick(new CommLinkModel("goods_comment", "1", ""));
        Intent intent = shadowOf(goods).getNextStartedActivity();
        GoodsEvalDetailActivity page = Robolectric.buildActivity(GoodsEvalDetailActivity.class, intent).setup().get();
        TestSupport.idle();

        // the bar under the page: 评论 takes the page to its replies, 赞 likes the evaluation
        View bar = page.findViewById(R.id.detail_bottom_layout);
        TestSupport.assertShownBelow(TestSupport.findText(bar, "说点什么吧"), page.findViewById(R.id.webview_container));
        // each button's shown word is its text view (its left-side text stays 0 px)
        TestSupport.assertShown(page.getReplyBtn().getTextView());
        assertEquals("评论", page.getReplyBtn().getTextView().getText().toString());
        TestSupport.tapText(bar, "评论");
        assertEquals("javascript:DY.toComments()", shadowOf(page.getWebView()).getLastEvaluatedJavascript());
        assertFalse(page.getPraiseBtn().isPressed());
        TestSupport.assertShown(page.getPraiseBtn().getTextView());
        assertEquals("赞", page.getPraiseBtn().getTextView().getText().toString());
        TestSupport.tapText(bar, "赞");
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().startsWith("javascript:DY.praiseAdd({\"userid\":\"2\""));
        TestSupport.idle();
        pageLoaded(page, "2");
        assertEquals("1", page.getReplyBtn().getTextView().getText().toString());
        assertTrue(page.getPraiseBtn().isPressed());
        // the counts take the words' place: each button keeps its art beside its count, 赞's in its liked state
        TestSupport.assertShown(page.getReplyBtn().getImgView());
        TestSupport.assertShown(page.getPraiseBtn().getImgView());
        assertEquals(R.drawable.dormelix_square_bottom_like_highlight, shadowOf(page.getPraiseBtn().getImgView().getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().startsWith("javascript:DY.userRelation(1)"));
    }
}
