/*
 * Robolectric tests of the one-yuan draw page's protocol dialog, with a fresh start and a running
 * server around each test. openDrawPage opens the lottery URL through Html5Activity.newInstance,
 * takes the intent that call started, builds the activity from it and waits for the WebView's
 * first load. protocol then looks up LotteryProtocolFragment, using its class name as the tag. One
 * test taps agree and expects the stored flag set and the dialog gone; the other sets the flag
 * first and expects no dialog.
 */
package app.lottery.ui;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.ImageLoader;

/** The one-yuan draw's page asks for agreement to its protocol once; after agreeing it no longer asks. */
@RunWith(RobolectricTestRunner.class)
public class LotteryProtocolFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    private static Html5Activity openDrawPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric a started activity is only recorded, not run, so the intent is taken
        // from the application's shadow and built by hand.
        Html5Activity.newInstance(from, ImageLoader.INSTANCE.buildApiUrl(1, "h5/lottery/index"), "一元抽奖");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, opened).setup().get();
        // the page's first load, which asks for the protocol, comes once its data is set up (on a thread of its own)
        android.webkit.WebView web = (android.webkit.WebView) find(page.getWindow().getDecorView(), R.id.webView);
        waitUntil("the draw page's first load", () -> shadowOf(web).getLastLoadedUrl() != null);
        idle();
        return page;
    }

    private static LotteryProtocolFragment protocol(Html5Activity page) {
        // Returns null when the dialog is not showing, which both tests rely on.
        return (LotteryProtocolFragment) page.getSupportFragmentManager().findFragmentByTag(LotteryProtocolFragment.class.getName());
    }

    @Test
    public void agreeingIsKeptAndTheDialogCloses() {
        Html5Activity page = openDrawPage();
        assertNotNull("the protocol dialog", protocol(page));
        windowView(R.id.rtv_ok).performClick();
        idle();
        assertTrue(CommonUtils.getBoolean("agreeLotteryProtocol"));
        assertNull(protocol(page));
    }

    @Test
    public void onceAgreedItIsNotAskedAgain() {
        // Sets the same preference key the agree test checks, before the page opens, so its first
        // load already sees it.
        CommonUtils.putBoolean("agreeLotteryProtocol", true);
        assertNull(protocol(openDrawPage()));
    }
}
