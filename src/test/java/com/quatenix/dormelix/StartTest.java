/*
 * Drives the app's first screens under Robolectric against a local API server that runs for the
 * whole class, with the app's process-wide state reset before each test by TestSupport.freshStart.
 * Each splash test builds SplashActivity, idles the main looper so the privacy popup appears, and
 * taps a choice in that popup's own window. openMain then takes the intent the splash started,
 * checks that the splash is finishing, builds MainActivity from that intent and checks that the
 * five tab titles are visible. The ad test needs the picture stored by a first start before a
 * second SplashActivity shows the ad. The tab test builds MainActivity directly.
 */
package com.quatenix.dormelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start chain: ProjectApplication, the splash with its privacy popup, then MainActivity with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The server is started once for the class, not per test, so all four tests talk to the same
     * running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    /**
     * Runs before each test so that flags, caches and event bus subscriptions left by the previous
     * test's application don't carry over; the class-level server is left running.
     */
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void agreeingToThePrivacyTermsOpensTheMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of main-looper time lets the splash's posted and delayed work run, so the
        // privacy popup exists before it is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The popup is a separate window that the activity's findViewById would not reach, so
        // popupView searches every window root.
        View agree = popupView(R.id.stv_agree);
        // A zero width or height would mean the button is attached but never laid out, and no user
        // could tap it.
        assertTrue("同意 is shown with a size", agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0);
        TestSupport.tapWindowText("同意");
        assertNull("the splash shows no platform title bar", splash.getSupportActionBar());
        // openMain asserts the hand-off and the tab titles; the activity it returns is not needed
        // here.
        openMain(splash);
        // The agreement is read back through UiHelper, not the popup, so this checks that it was
        // stored.
        assertTrue(com.google.common.util.concurrent.UiHelper.isPrivacyAgreed());
    }

    @Test
    public void decliningTheTermsStillOpensTheAppInBasicMode() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Declining first shows a confirmation AlertDialog; this test presses its negative button
        // and then expects the main screen, so that button is the path that goes on without
        // agreement.
        TestSupport.tapWindowText("不同意");
        // The cast must be to the androidx AlertDialog, because getButton is called on it;
        // getLatestDialog returns the dialog shown most recently.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        openMain(splash);
        // Both flags are checked: the basic-mode flag is set in MMKV, while the agreed flag stays
        // false.
        assertTrue(cache.AppCache.mmkv.getBoolean("is_reject_privacy_mode", false));
        assertFalse(com.google.common.util.concurrent.UiHelper.isPrivacyAgreed());
    }

    @Test
    public void theNextStartShowsTheStartAdWhoseDetailOpensItsLink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.tapWindowText("同意");
        openMain(splash);
        // the init config's start ad (seed ad 1), whose picture the app keeps for the next start
        TestSupport.waitUntil("the start ad's picture", () -> cache.AppCache.mmkv.containsKey("SplashAd_1_1700000000_4102444800"));

        // A second SplashActivity in the same test plays the next start; the ad only appears if
        // the picture from the first start is already stored, hence the wait above.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only 100 ms are idled, far less than elsewhere: enough for layout, while delayed work
        // due later than that stays queued.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View root = next.getWindow().getDecorView();
        View picture = next.findViewById(R.id.ad_image_view);
        // Comparing with the decor view's height checks that the picture covers the whole window
        // and not just part of it.
        assertEquals("the picture fills the screen", root.getHeight(), picture.getHeight());
        TextView skip = (TextView) next.findViewById(R.id.ad_duration);
        TestSupport.assertShown(skip);
        // The skip label's text is the failure message, so a failure shows what it actually read;
        // startsWith allows anything after "跳过".
        assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("跳过"));
        // tapShown first asserts that the text is visible with a size, then clicks its nearest
        // ancestor that has a click listener.
        TestSupport.tapShown(root, "点击查看详情");
        // The detail tap starts MainActivity with the ad's link attached as a Serializable extra,
        // rather than opening the link itself.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        com.quatenix.dormelix.common.util.common_link.CommLinkModel link =
                (com.quatenix.dormelix.common.util.common_link.CommLinkModel) main.getSerializableExtra("DATA_AD_INFO");
        // The target must be "goods_cate", the one the seeded ad carries.
        assertEquals("goods_cate", link.target);
    }

    @Test
    public void tappingATabShowsItsPageAndTheMessagesAskForSignIn() {
        // Built directly, without the splash; the messages tab below expects the user to be signed
        // out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapTab(main, "商城");
        assertEquals("HomeFragment", shownPage(main));
        tapTab(main, "我的");
        assertEquals("MineFragment", shownPage(main));
        // Tapping the messages tab while signed out leaves the previous page, MineFragment, in
        // view and starts a sign-in activity instead.
        tapTab(main, "消息");
        assertEquals("MineFragment", shownPage(main));
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a signed-out user is sent to sign in", signIn);
        // Only a "Login" substring in the class name is checked, so any sign-in screen class
        // passes.
        assertTrue(signIn.getComponent().getClassName(), signIn.getComponent().getClassName().contains("Login"));
    }

    /**
     * Tab titles are plain TextViews inside a clickable container, so the walk climbs parents
     * until one has a click listener; the title must exist and some ancestor must take clicks, or
     * the walk ends in an exception.
     */
    private static void tapTab(MainActivity main, String title) {
        View tab = findText(main.getWindow().getDecorView(), title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The assertions rely on pages being switched by hiding, so the first fragment that is not
     * hidden is the tab in view; null means no page is shown.
     */
    private static String shownPage(MainActivity main) {
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) return page.getClass().getSimpleName();
        }
        return null;
    }

    /**
     * Depth-first, it returns the first TextView whose text equals the string exactly;
     * contentEquals compares against the CharSequence, so styled text matches as well.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Consumes the next started intent, so call it after the splash has started MainActivity and
     * before anything else starts an activity; building from that same intent keeps any extras the
     * splash passed.
     */
    private static MainActivity openMain(SplashActivity splash) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the splash hands on to the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms that the splash calls finish after the hand-off, so Back does not
        // return to it.
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        // Only visible TextViews are collected, so a hidden tab title fails this check; the
        // collected list becomes the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "同城", "商城", "消息", "我的")));
        return main;
    }

    /**
     * Stops at any view that is not VISIBLE, so children of an invisible or gone parent are
     * skipped too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Searches every descendant (findViewById stops at the popup's own root namespace). */
    private static View find(View view, int id) {
        // The root is matched first, then its children in order, so the first match in depth-first
        // order wins.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this id in the newest window that holds one (the popup is a window of its own). */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) {
        try {
            // WindowManagerGlobal is hidden platform API, so it is reached by reflection; its
            // mViews list holds the root view of each attached window.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The loop walks a copy of the list, so windows added or removed during the search
            // don't disturb it.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            // The search runs from the end because newer windows come later in the list, so the
            // popup is found before the activity's own window.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), id);
                if (found != null) return found;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so callers need no checked exception
            // and the test simply fails.
            throw new AssertionError(e);
        }
        throw new AssertionError("no window shows view " + id);
    }
}
