/*
 * Opens the share sheet fragment in a bare FragmentActivity before each test, filled from a
 * ShareModel and wired to a listener that writes the page's callbacks into pageCalls. Two paths
 * out of it are checked: a platform row ends in a toast, and the Collect row reaches the listener
 * and removes the fragment. Setup has to finish, including the idle after the commit, before any
 * tap, because the rows are only on screen once the transaction has run.
 */
package com.quatenix.common.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.common.customview.sharesdk.ShareModel;
import com.quatenix.dormelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom share sheet as the skill article page opens it: its platforms and the page's own channels; a platform
 * hands the share to the share SDK (its stand-in answers that WeChat is not installed), the page's collect goes back
 * to the page and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPopShareFragmentTest {
    /**
     * Records each callback the sheet makes to the page, in order; the collect test expects
     * exactly one "collect" entry, so a repeated call or a stray "report" fails it.
     */
    private final List<String> pageCalls = new ArrayList<>();
    private FragmentActivity host;

    @Before
    public void openSheet() {
        TestSupport.freshStart();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("冬季鲫鱼钓法");
        shareModel.setUrl("https://share.example/skill/1");
        shareModel.setText("水温低时怎么找鱼");
        shareModel.setPid("1");
        CustomPopShareFragment sheet = CustomPopShareFragment.newInstance();
        sheet.initShareParams(shareModel);
        sheet.setShareExpandInterface(new CustomPopShareFragment.ShareExpandInterface() {
            @Override
            public void collect() {
                pageCalls.add("collect");
            }

            @Override
            public void report() {
                pageCalls.add("report");
            }
        });
        // Adds the fragment over the activity's content under its own TAG and puts it on the back
        // stack. commitAllowingStateLoss skips the saved-state check, and the idle below then runs
        // the pending transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, CustomPopShareFragment.TAG)
                .addToBackStack(null).commitAllowingStateLoss();
        TestSupport.idle();
    }

    @Test
    public void aPlatformHandsTheShareOn() {
        // containsAll only checks that the platforms and the page's own channels are all present
        // in the window, not the order they appear in.
        assertTrue(TestSupport.texts(host.getWindow().getDecorView()).containsAll(List.of("QQ", "微信", "新浪微博", "Collect", "Report")));
        TestSupport.tapWindowText("微信");
        TestSupport.waitUntil("the share SDK's answer", () -> "微信未安装，请先安装微信!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePagesCollectGoesBackToThePageAndClosesTheSheet() {
        TestSupport.tapWindowText("Collect");
        // The sheet is the only fragment this host ever holds, so an empty list means it has been
        // removed.
        TestSupport.waitUntil("the sheet closing", () -> host.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(List.of("collect"), pageCalls);
    }
}
