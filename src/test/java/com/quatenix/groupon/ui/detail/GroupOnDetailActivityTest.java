/*
 * Exercises GroupOnDetailActivity for groupon goods 1 against the local ApiServer. Buying a model
 * from the price tab leads to ConfirmOrderActivity, the 详情 tab loads the goods' introduction into
 * a web view, and a row's 去参团 leads to GroupOnShowActivity. Each test builds the page from an
 * intent carrying "id" and polls with waitUntil, because the page's data arrives asynchronously.
 * Only the buying test signs in.
 */
package com.quatenix.groupon.ui.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.groupon.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A groupon goods' page (opened by the groupon_goods link with its id): its price tab, then picking a model to buy. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnDetailActivityTest {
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void picksAModelAndConfirmsTheOrder() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity activity = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the goods' price tab", () -> texts(page).contains("碳素溪流竿 3.6米 两人团"));
        // the goods' picture (the stand-in's plain 0x5B9A68 picture) drawn across the banner at the page's top
        View picture = find(find(page, com.quatenix.dormelix.R.id.tmbv_goods_images), com.quatenix.dormelix.R.id.iv_image_view);
        TestSupport.waitUntilDrawn("the drawn picture", picture, 0xFF5B9A68);
        // The picture must span the full width of the page.
        assertEquals(page.getWidth(), picture.getWidth());

        // the bottom bar: the status word and the group size in the buy button
        assertShown(findText(page, "2人团"));
        tapShown(page, "立即参团");
        // 立即参团 opens the model picker in a separate window, which is why the model is tapped by
        // window text.
        tapWindowText("3.6米");
        waitUntil("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The chosen model travels as JSON in the "jsonObj" extra, and on failure the whole JSON
        // is shown as the message.
        assertTrue(next.getStringExtra("jsonObj"), next.getStringExtra("jsonObj").contains("3.6米"));
    }

    @Test
    public void theDetailsTabShowsTheGoodsIntroduction() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity activity = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the goods' tabs", () -> findText(page, "详情") != null);
        tapText(page, "详情");
        // A one-slot array carries the URL out of the lambda, since a lambda can only capture
        // effectively final locals.
        String[] url = new String[1];
        waitUntil("the introduction page", () -> (url[0] = loadedUrl(page)) != null);
        // The HTML at that URL is read and searched directly, because the web view itself renders
        // no text under Robolectric.
        String html = read(url[0]);
        assertTrue(html, html.contains("超轻碳素，适合溪流钓。"));
    }

    /** The page a web view under view loaded, if any. */
    private static String loadedUrl(View view) {
        // Searches depth first, in child order. A WebView returns its last loaded URL even when
        // that is null, and the loop then moves on to the next sibling. The first non-null URL
        // wins, and null means no web view under view has loaded anything.
        if (view instanceof android.webkit.WebView) return shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String found = loadedUrl(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anOpenGroupIsJoinedFromItsRow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity activity = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the open groups", () -> findText(page, "去参团") != null);
        assertShown(findText(page, "正在拼团"));
        // the time left stands after its word 剩余, and counts down the group's hours (under a day), not years
        View left = findText(page, "剩余"), countdown = find((View) left.getParent(), com.quatenix.dormelix.R.id.countdownView);
        assertShown(left);
        // 剩余's right edge must lie left of the countdown's left edge, which puts the word before
        // the time.
        assertTrue(left.getRight() < countdown.getLeft());
        long remain = ((cn.iwgang.countdownview.CountdownView) countdown).getRemainTime();
        // 24 * 3600 * 1000 = 86,400,000 ms, one day; the time left must be above zero and at most
        // that.
        assertTrue(String.valueOf(remain), remain > 0 && remain <= 24 * 3600 * 1000L);
        tapShown(page, "去参团");
        // The row starts the group page from the activity, so the intent is taken from the
        // activity's own shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupOnShowActivity.class.getName(), next.getComponent().getClassName());
    }
}
