/*
 * Shows the share dialog through its Builder on a bare FragmentActivity with seven platform types,
 * from QQ through REPORT, and records into chosen each custom type the dialog reports back. One
 * test taps the 微信 row and waits for the resulting toast. The other taps Collect and expects
 * COLLECTION as the only recorded type before the dialog's fragment goes away. The API server is
 * started before the dialog is shown and stopped after each test.
 */
package com.quatenix.common.customview.sharesdk;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy share sheet as the plaza detail page's share button builds it: a platform hands the share to the share
 * SDK (its stand-in answers that WeChat is not installed); the page's own channels (collect, report) go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {
    /**
     * Filled through chosen::add in call order, so a doubled callback would fail the equality
     * check.
     */
    private final List<SharePlatformType> chosen = new ArrayList<>();
    private FragmentActivity host;

    @Before
    public void openSheet() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("周末西溪湿地鲫鱼爆护");
        shareModel.setUrl("https://share.example/thread/1");
        shareModel.setText("早上五点到钓点");
        shareModel.setPid("1");
        ShareDialogFragment.Builder.newInstance(host.getSupportFragmentManager())
                .setShareModel(shareModel)
                .setPlatforms(new SharePlatformType[]{SharePlatformType.QQ, SharePlatformType.WECHAT, SharePlatformType.WEIBO,
                        SharePlatformType.WECHAT_MOMENTS, SharePlatformType.QZONE, SharePlatformType.COLLECTION, SharePlatformType.REPORT})
                .setCustomShareTypeClickListener(chosen::add)
                .show();
        // Lets the fragment transaction that show() started run, so the rows exist before any tap.
        TestSupport.idle();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void aPlatformHandsTheShareOn() {
        TestSupport.tapWindowText("微信");
        TestSupport.waitUntil("the share SDK's answer", () -> "微信未安装，请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePagesOwnChannelGoesBackToThePageAndClosesTheSheet() {
        TestSupport.tapWindowText("Collect");
        // Checked right after the tap and before any wait, so the callback has to happen within
        // the click itself; only the fragment's removal is given time.
        assertEquals(List.of(SharePlatformType.COLLECTION), chosen);
        TestSupport.waitUntil("the sheet closing", () -> host.getSupportFragmentManager().getFragments().isEmpty());
    }
}
