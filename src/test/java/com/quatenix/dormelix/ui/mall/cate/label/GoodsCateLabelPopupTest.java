/*
 * Opens the goods-by-category page with no cateId, so it starts on index 0, then opens the
 * category popup, taps the 饵料 label and checks that the pager turned and the popup closed. The
 * popup sits in its own window, so its label list is found by id through windowView instead of
 * under the page's views. The categories come from the init config, which is refetched before each
 * test while the server runs once per class.
 */
package com.quatenix.dormelix.ui.mall.cate.label;

import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The goods-by-category page's category popup: a label tapped there turns the page to that category. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCateLabelPopupTest {
    @Before
    public void freshStart() throws Exception {
        TestSupport.freshStart();
        TestSupport.refetchInitConfig();
        waitUntil("the store categories", () -> !AppInitConfig.getInitInfoModel().getStore().getCates().isEmpty());
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aTappedLabelTurnsThePageToItsCategory() {
        GoodsCateListActivity page = Robolectric.buildActivity(GoodsCateListActivity.class, new Intent()).setup().get();
        assertEquals(0, page.getBinding().viewPager.getCurrentItem());
        page.getBinding().showCatePopup.performClick();
        // The list is looked up again on each check, since the popup's labels need not be in place
        // right after the click.
        waitUntil("the labels", () -> findText(windowView(R.id.rv_label), "饵料") != null);
        View labels = windowView(R.id.rv_label);
        tapText(labels, "饵料");
        // 饵料 is the third store category, so the pager must move straight to index 2.
        assertEquals(2, page.getBinding().viewPager.getCurrentItem());
        // The popup's label list leaving the window shows that the tap also dismissed the popup.
        waitUntil("the popup closed", () -> !labels.isAttachedToWindow());
        assertFalse(labels.isAttachedToWindow());
    }
}
