package app.comment.page;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.waitUntil;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods' comment page, opened from its detail page's "see all": the goods' comments as the stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void seeAllListsTheGoodsComments() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitUntil("the goods", () -> findText(root, "碳素台钓竿 4.5米") != null);
        tapText(root, "评论");
        waitUntil("the goods' comments", () -> findText(root, " ( 1条 )") != null);
        // the page drops a tap within the fast-click interval of the one before (CommonUtils.isFastClick)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tapText(root, "更多");
        waitUntil("the comment page", () -> detail.getCommentFragment() != null && detail.getCommentFragment().getView() != null
                && findText(detail.getCommentFragment().getView(), "竿子很轻，手感好。") != null);
        // the page covers the detail under it: its title bar over the detail's tabs, its list over the detail's rows
        View page = detail.getCommentFragment().getView();
        com.quatenix.dormelix.TestSupport.assertShown(findText(page, "全部评论"));
        org.junit.Assert.assertTrue(page.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) page.getBackground()).getAlpha() == 255);
    }

    @Test
    public void aCommentsTextOpensThePage() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitUntil("the goods", () -> findText(root, "碳素台钓竿 4.5米") != null);
        tapText(root, "评论");
        waitUntil("the goods' comments", () -> findText(root, "竿子很轻，手感好。") != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the comment's own text on the goods page, as a person taps it
        TestSupport.tapShown(root, "竿子很轻，手感好。");
        waitUntil("the comment page", () -> detail.getCommentFragment() != null && detail.getCommentFragment().getView() != null
                && findText(detail.getCommentFragment().getView(), "全部评论") != null);
    }
}
