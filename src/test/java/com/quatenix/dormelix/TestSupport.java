package com.quatenix.dormelix;

import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.common.initialize.SdkInitManager;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.network.NetRequests;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for the app's background requests, finding views and texts, signing in. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads), or fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError notYet) {
                // a popup or dialog the condition looks into (windowView) is not shown yet
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper until the view, drawn, shows this colour at its centre (the stand-in's one-colour pictures). */
    public static void waitUntilDrawn(String what, View view, int colour) {
        waitUntil(what, () -> {
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(drawn));
            return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) == colour;
        });
    }

    /** Lets the main looper run its posted work (and a second of delayed work). */
    public static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The first TextView under view that shows exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text, or the nearest parent of it that takes clicks. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps the text as a user would: it must be shown, with a width and a height (it or the parent that takes the tap). */
    public static void tapShown(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        assertShown(view);
        tapText(root, text);
    }

    /** Fails unless a user sees the view: shown, with a width and a height. */
    public static void assertShown(View view) {
        org.junit.Assert.assertTrue(view + " is shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** Fails unless a user sees the view clear of what the screen draws over its top (the status-bar strip, a title bar): shown, with a size, its top at or below cover's bottom. */
    public static void assertShownBelow(View view, View cover) {
        assertShown(view);
        int[] at = new int[2], over = new int[2];
        view.getLocationInWindow(at);
        cover.getLocationInWindow(over);
        org.junit.Assert.assertTrue(view + " starts below " + cover, at[1] >= over[1] + cover.getHeight());
    }

    /** The list's row (the RecyclerView's child) that shows the text. */
    public static View listRow(View root, String text) {
        View row = findText(root, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Picks the entry of the bottom menu just opened, which offers these entries (DialogX's rows take no synthetic tap: a pick goes to the menu's listener). */
    public static void pickFromMenu(String offered, String entry) {
        List<com.kongzue.dialogx.interfaces.BaseDialog> dialogs = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
        com.kongzue.dialogx.dialogs.BottomMenu menu = (com.kongzue.dialogx.dialogs.BottomMenu) dialogs.get(dialogs.size() - 1);
        org.junit.Assert.assertEquals(offered, menu.getMenuList().toString());
        if (!menu.getOnMenuItemClickListener().onClick(menu, entry, menu.getMenuList().indexOf(entry))) menu.dismiss(); // as the menu's own tap does
        idle();
    }

    /** The text on the clipboard, where 复制链接 puts a link. */
    public static String copiedText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Searches every descendant (findViewById stops at an included layout's or a popup's own root). */
    public static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this id in the newest window that holds one (popups and dialogs are windows of their own). */
    @SuppressWarnings("unchecked")
    public static View windowView(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), id);
                if (found != null) return found;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** Taps the text in the newest window that shows it (a dialog's or popup's list row). */
    @SuppressWarnings("unchecked")
    public static void tapWindowText(String text) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = findText(roots.get(i), text);
                if (view == null) continue;
                // a list's row is tapped through its list (AdapterView item clicks), anything else through its click listener
                while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                idle();
                return;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no window shows " + text);
    }

    /**
     * Signs the seed user with this mobile in at the backend stand-in (an SMS code, then a quick-login token) and
     * keeps the token as the app's login handler does (NetRequests' token and secret, UserInfoHelper's user).
     * The server must be running.
     */
    public static SysUser signIn(String mobile) throws IOException {
        post("/app/common/sendcode", "mobile=" + mobile + "&type=1");
        JsonObject token = post("/app/oauth/quicktoken", "mobile=" + mobile + "&code=" + server.ApiServer.lastCode(mobile))
                .getAsJsonObject("data");
        SysUser user = new SysUser();
        user.setUser_id(token.get("user_id").getAsString());
        user.setToken(token.get("token").getAsString());
        user.setToken_secret(token.get("token_secret").getAsString());
        NetRequests.INSTANCE.setToken(user.getToken());
        NetRequests.INSTANCE.setTokenSecret(user.getToken_secret());
        UserInfoHelper.INSTANCE.saveUser(user);
        return user;
    }

    /**
     * Waits for the region database that the app downloads from the backend stand-in (DatabaseUpdater, once the init
     * config names it) and opens it as the app's next start does (a download takes effect on a restart). The server
     * must be running.
     */
    public static void awaitRegionDatabase() {
        try {
            refetchInitConfig();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil("the region database's download", () -> !android.text.TextUtils.isEmpty(cache.AppCache.pref.decodeString("db_region")));
        new com.quatenix.dormelix.common.initialize.impl.DatabaseInitializer().init(RuntimeEnvironment.getApplication());
    }

    /** A user who agreed to the privacy terms and allowed location, standing in Hangzhou (with the downloaded region database). */
    public static void standInHangzhou() {
        app.common.ui.AppCache.mmkv.putBoolean("is_privacy_agreed", true);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "30.27,120.15");
        System.setProperty("baidu.location.city", "杭州市");
        awaitRegionDatabase();
    }

    /** Takes the location stand-in's place away and clears the chosen city, so the next test starts unlocated. */
    public static void leaveCity() {
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
        clearChosenCity();
    }

    /** The chosen city and the local tab's title outlive a test (a static preferences instance). */
    public static void clearChosenCity() {
        com.quatenix.dormelix.common.location.LocationHelper.saveSelectedCityName("");
        utils.PrefsHelper.getInstance("").put("SP_LOCAL_BTN_TEXT", "");
    }

    /** Fetches the init config again, as the main screen does at start (AppInitConfig.update fetches once a process). */
    public static void refetchInitConfig() throws ReflectiveOperationException {
        Field fetched = com.quatenix.dormelix.common.conf.AppInitConfig.class.getDeclaredField("isInitialized");
        fetched.setAccessible(true);
        fetched.setBoolean(null, false);
        com.quatenix.dormelix.common.conf.AppInitConfig.INSTANCE.update();
    }

    /**
     * The app's state outlives a test in this JVM (SdkInitManager's done-flags, so a later test's application skips the
     * start-up's initialisers; the activities the app tracks as open, and their event bus subscriptions; the last location; its user-home request throttle, last tap and tap debounce; the ignored feeds; utilcode's preference instances; the home page's state and the init config): a screen test
     * begins here as a new process would, with the start-up's initialisers run for this test's application.
     */
    public static void freshStart() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        try {
            for (String done : new String[] {"noPrivacyRequiredSdkInitialized", "privacyRequiredSdkInitialized"}) {
                Field flag = SdkInitManager.class.getDeclaredField(done);
                flag.setAccessible(true);
                flag.setBoolean(null, false);
            }
            Field throttle = UserInfoHelper.class.getDeclaredField("mLastRequestUserHomeTimeStamp");
            throttle.setAccessible(true);
            throttle.setLong(UserInfoHelper.INSTANCE, 0L);
            // the last tap's time on the clock that each test restarts (a device's clock counts from its boot)
            Field lastTap = com.quatenix.common.util.CommonUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, Long.MIN_VALUE / 2);
            // the gallery's tap debounce (PictureSelector's DoubleUtils), on that clock too
            Field galleryTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            galleryTap.setAccessible(true);
            galleryTap.setLong(null, Long.MIN_VALUE / 2);
            // the older tap debounce, on the wall clock
            Field lastWallTap = com.quatenix.common.util.CommTool.class.getDeclaredField("lastClickTime");
            lastWallTap.setAccessible(true);
            lastWallTap.setLong(null, 0L);
            // utilcode's global tap debounce, which reopens by a runnable posted to a view that a test's end drops
            Field tapsOpen = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
            tapsOpen.setAccessible(true);
            tapsOpen.setBoolean(null, true);
            // the feeds the reader chose to ignore, which the app keeps for the rest of its run
            Field ignored = com.quatenix.utils.FeedReporter.class.getDeclaredField("ignoredFeeds");
            ignored.setAccessible(true);
            ((java.util.Set<?>) ignored.get(null)).clear();
            // utilcode's SPUtils instances, each on the SharedPreferences of the test that made it
            Field spUtils = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spUtils.setAccessible(true);
            ((java.util.Map<?, ?>) spUtils.get(null)).clear();
            // the pages an earlier test left open, still subscribed to the app's event bus: they would answer this
            // test's events (a payment's result) with dialogs, requests and pages of their own
            Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object left : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(left);
            }
            // the init config: an earlier test's config, or its fetch left in flight, stands in for this test's own
            Field config = com.quatenix.dormelix.common.conf.AppInitConfig.class.getDeclaredField("initInfoModel");
            config.setAccessible(true);
            config.set(null, null);
            Field configFetched = com.quatenix.dormelix.common.conf.AppInitConfig.class.getDeclaredField("isInitialized");
            configFetched.setAccessible(true);
            configFetched.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the home page's process-wide state: a fetch that an earlier test left in flight resumes on that test's main
        // looper, which ends with it, so its "fetching" flag would stay set and no later home page would load
        com.quatenix.dormelix.ui.homepage3.HomePageState.initialized.set(false);
        com.quatenix.dormelix.ui.homepage3.HomePageState.stateFlow.setValue(com.quatenix.common.LoadingResult.INSTANCE);
        // the last place the app located or chose, which it keeps in statics: left by an earlier test (a chosen city
        // without coordinates, say) it stands in for this test's own fix, and the weather finds no place to ask for
        config.AppConstants.locationInfo = null;
        location.LocationHelper2.hasFix = false;
        SdkInitManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Fresco's Java decoder and transcoder: the host's JVM can't load its Android native libraries
        com.facebook.imagepipeline.core.NativeCodeSetup.setUseNativeCode(false);
        // An earlier test's init config starts the region database's download two seconds later; where that test
        // stopped the server first, the download's failure toast would land in this test: let it land before.
        long wait = server.ApiServer.initConfigAnsweredAt + 3500 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    /** The first web view under view, or null. */
    public static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the stand-in on a copy of stubs/server/seed.json that edit has changed. */
    public static void startServerWithSeed(java.util.function.Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("dormelix.server.seed", file.toString());
        server.ApiServer.start();
        System.clearProperty("dormelix.server.seed");
    }

    /** The body the stand-in answers at url (a page a web view loads, or an API's JSON); unchecked, so a waitUntil can ask it. */
    public static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(server.ApiServer.BASE_PROPERTY) + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
