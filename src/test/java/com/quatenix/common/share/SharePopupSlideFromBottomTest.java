/*
 * Opens a SharePopup built with item codes 11, 12 and 47 over a SearchActivity and exercises its
 * rows. The 朋友圈 target ends in a toast, 复制链接 copies info.url and hides the popup, the font-size
 * row passes its chosen size to the request's selectListener, and 取消 hides it. The sheet field
 * keeps the built popup so tests can check isShowing or dismiss it.
 */
package com.quatenix.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.groupon.ui.state.SharePopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The share sheet (SharePopup's rows): a platform hands the share to the share SDK for that platform (its stand-in
 * answers that WeChat is not installed); copy-link puts the link on the clipboard and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePopupSlideFromBottomTest {
    private SharePopupSlideFromBottom sheet;

    @Before
    public void openSheet() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // the sheet's share callback is bound to utilcode's top activity, whose tracking the app starts once per process
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShareInfoModel info = new ShareInfoModel();
        info.title = "周末西溪湿地鲫鱼爆护";
        info.url = "https://share.example/thread/1";
        // build() returns the SharePopupSlideFromBottom that the sheet field keeps for the tests
        // below.
        sheet = new SharePopup(host, info).addShareItems(11, 12, 47).build();
        sheet.showPopupWindow();
        TestSupport.idle();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aPlatformHandsTheShareOn() {
        // Searches from the root of the window holding rv_share, so a 朋友圈 text in some other
        // window does not count.
        TestSupport.assertShown(TestSupport.findText(TestSupport.windowView(R.id.rv_share).getRootView(), "朋友圈"));
        TestSupport.tapWindowText("朋友圈");
        // String.valueOf turns a missing toast into "null" instead of letting contains throw
        // inside the wait.
        TestSupport.waitUntil("the share SDK's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未安装微信客户端"));
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        TestSupport.tapWindowText("复制链接");
        // The clipboard is read right after the tap, but the popup's hiding is only checked after
        // idle, so the hide may be deferred.
        assertEquals("https://share.example/thread/1", TestSupport.copiedText());
        TestSupport.idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theFontSizeRowHandsOnTheChosenSize() {
        // Dismisses the popup from setup so its window does not offer a second font-size row for
        // the tap to find.
        sheet.dismiss();
        ShareInfoModel info = new ShareInfoModel();
        info.url = "https://share.example/thread/1";
        SharePopup popup = new SharePopup(Robolectric.buildActivity(SearchActivity.class).setup().get(), info);
        int[] chosen = new int[1];
        ((app.share.ShareRequest) popup.request).selectListener = size -> chosen[0] = size;
        popup.addShareItems(11, 12, 47).build().showPopupWindow();
        TestSupport.idle();
        TestSupport.tapShown(TestSupport.windowView(R.id.view_fontsize_change), "大");
        // Tapping 大 is expected to pass 3 to the listener.
        assertEquals("大 is size 3", 3, chosen[0]);
    }

    @Test
    public void cancelClosesTheSheet() {
        // The root of the window holding the cancel view; every lookup below searches from this
        // panel.
        View panel = TestSupport.windowView(R.id.rtv_cancel).getRootView();
        // the targets' row over 取消, at the screen's bottom
        TestSupport.assertShownBelow(TestSupport.findText(panel, "取消"), TestSupport.windowView(R.id.rv_share));
        TestSupport.tapShown(panel, "取消");
        // Checked without an idle, so the cancel tap has to hide the popup within the click.
        assertFalse(sheet.isShowing());
    }
}
