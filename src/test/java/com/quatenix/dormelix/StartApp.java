package com.quatenix.dormelix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app under Robolectric, its host here, from an Activity
 * (-Dapp.activity, default the launcher) with extras (-Dapp.extras=key=value,key=value), and writes
 * a screenshot and the texts of each screen it reaches to target/screens/.
 * Not a test: surefire's default includes leave it out; `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone-sized screen
public class StartApp {
    private final File out = new File("target/screens");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        server.ApiServer.start(); // the backend stand-in; sets -Ddormelix.api.base to its address
        // Fresco's Java decoder and transcoder (after the app's Fresco.initialize): the host's JVM can't load its
        // Android native libraries
        com.facebook.imagepipeline.core.NativeCodeSetup.setUseNativeCode(false);
        // The place the location stand-in reports (-Dbaidu.location=lat,lng with .city and .cityCode; Hangzhou unless
        // given), and the newer region database that the app downloads from the backend over the one it ships (it takes
        // effect on the next start: as on a device that ran the app before).
        if (System.getProperty("baidu.location") == null) {
            System.setProperty("baidu.location", "30.27,120.15");
            System.setProperty("baidu.location.city", "杭州市");
            System.setProperty("baidu.location.cityCode", "330100");
        }
        TestSupport.awaitRegionDatabase();
        String name = System.getProperty("app.activity", "com.quatenix.dormelix.splash.SplashActivity");
        Intent intent = new Intent();
        String extras = System.getProperty("app.extras", "");
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        capture(controller.get(), "");
        // Follows each hand-off (the splash starts MainActivity once the privacy terms are settled and the start ad
        // the app kept has run out), agreeing to the privacy terms as a user would.
        Intent next;
        while (true) {
            next = null;
            for (int wait = 0; wait < 4; wait++) {
                try {
                    TestSupport.windowView(R.id.stv_agree).performClick();
                    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                } catch (AssertionError noTerms) {
                    // the terms are settled or not asked
                }
                if ((next = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity()) != null) break;
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            }
            if (next == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            controller = Robolectric.buildActivity(nextClass, next).setup();
            settle();
            capture(controller.get(), "");
        }
        // On the main screen, opens each of its five tabs from the tab bar.
        if (controller.get() instanceof com.quatenix.dormelix.Classes.MainActivity) {
            for (String tab : new String[] {"首页", "同城", "商城", "消息", "我的"}) {
                View title = TestSupport.findText(controller.get().findViewById(com.quatenix.dormelix.R.id.tab_indicator), tab);
                if (title == null) continue;
                while (!title.hasOnClickListeners() && title.getParent() instanceof View) title = (View) title.getParent();
                title.performClick();
                settle();
                // The system asks for a permission (the local tab's location): the user allows it, and taps the tab
                // again once the app has located its city.
                if (allowAskedPermissions(controller.get())) {
                    title.performClick();
                    settle();
                }
                capture(controller.get(), "-" + tab);
            }
        }
        server.ApiServer.stop();
    }

    /** Answers the permission request the activity has made, if any, as a user who allows it. */
    private static boolean allowAskedPermissions(Activity activity) throws InterruptedException {
        Intent asked = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        if (asked == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) return false;
        org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(names);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]); // all PERMISSION_GRANTED
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
        settle();
        return true;
    }

    /** Lets the app's requests (answered on other threads) land: two seconds of the main looper and of real time. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private void capture(Activity activity, String suffix) throws IOException {
        View root = activity.getWindow().getDecorView();
        String base = activity.getClass().getSimpleName() + suffix;
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            collectTexts(root, texts);
        }
        System.out.println("screen " + base + " -> " + new File(out, base + ".png"));
    }

    private static void collectTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
