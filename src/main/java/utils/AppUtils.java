package utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's general helpers: the application and the top activity, dp/sp sizes, screen and bar metrics, resources,
 * click binding (plain, single-debounced, with an interval), an in-memory cache shared between screens, and a few
 * file and phone actions. Callers name the same helper in several ways, so most members have aliases.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }

    // ---- application, process, activities ----

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application app() {
        return getApp();
    }

    /** The top activity: callers use it as their context, also to start activities from. */
    public static Activity getAppContext() {
        return getTopActivity();
    }

    public static Activity getContext() {
        return getTopActivity();
    }

    public static Activity currentContext() {
        return getTopActivity();
    }

    /** The top activity while there is one, else the application (for views and resources). */
    public static Context context() {
        Activity activity = getTopActivity();
        return activity != null ? activity : getApp();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    /** Opens the given activity from whatever context is current. */
    public static void navigateTo(Class<? extends Activity> clz) {
        Context context = context();
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    public static String getPackageName() {
        return getAppPackageName();
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static String getVersionName() {
        return getAppVersionName();
    }

    public static String getClientVersion() {
        return getAppVersionName();
    }

    /** Prefix of the update-prompt keys: the app's version, so that each version counts its own prompts. */
    public static String prefsPrefix() {
        return getAppVersionName();
    }

    public static String getCurrentProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    /** The name of this process: the package name in the main process. */
    public static String getMainProcessName() {
        return getCurrentProcessName();
    }

    // ---- sizes ----

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int dpToPxSize(int dp) {
        return dp2px(dp);
    }

    public static int pxToDp(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int sp2px(float sp) {
        return SizeUtils.sp2px(sp);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }

    public static int spToPx(int sp) {
        return sp2px(sp);
    }

    // ---- screen and bars ----

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return BarUtils.getNavBarHeight();
    }

    /** Height kept free at the bottom of the screen: the navigation bar when it shows, else nothing. */
    public static int getSafeAreaBottomHeight() {
        Activity activity = getTopActivity();
        return activity != null && BarUtils.isNavBarVisible(activity) ? getNavigationBarHeight() : 0;
    }

    /** The theme's action bar height, in pixels. */
    public static int getActionBarHeight() {
        TypedArray a = context().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** Colours the status bar with a colour resource; light mode gives dark status-bar icons. */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean lightMode) {
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    // ---- resources ----

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return getApp().getString(stringRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getApp(), drawableRes);
    }

    public static Bitmap getBitmap(int drawableRes) {
        return ImageUtils.getBitmap(drawableRes);
    }

    // ---- views and clicks ----

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void expandTouchArea(View view, int top, int left, int right, int bottom) {
        ClickUtils.expandClickArea(view, top, left, right, bottom);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void applyClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void applyClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setClickDispatcher(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void onClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            setClickListener(view, listener);
        }
    }

    public static void setClickListeners(View.OnClickListener listener, View... views) {
        setOnClickListeners(listener, views);
    }

    public static void applyClickListener(View.OnClickListener listener, View... views) {
        setOnClickListeners(listener, views);
    }

    public static void bindClicks(View.OnClickListener listener, View... views) {
        setOnClickListeners(listener, views);
    }

    public static void setOnClicks(View.OnClickListener listener, View... views) {
        setOnClickListeners(listener, views);
    }

    /** Lets a view take one click at a time: taps within the default interval after a click are ignored. */
    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(view, listener);
    }

    public static void setSingleClickListener(View view, View.OnClickListener listener) {
        setOnSingleClickListener(view, listener);
    }

    public static void setOnSingleClick(View view, View.OnClickListener listener) {
        setOnSingleClickListener(view, listener);
    }

    public static void doActionClick(View view, View.OnClickListener listener) {
        setOnSingleClickListener(view, listener);
    }

    public static void setOnSingleClickListeners(View.OnClickListener listener, View... views) {
        ClickUtils.applySingleDebouncing(views, listener);
    }

    public static void applySingleClick(View.OnClickListener listener, View... views) {
        setOnSingleClickListeners(listener, views);
    }

    /** Taps on the view within {@code interval} ms after a click are ignored. */
    public static void setOnSingleClickListenerWithInterval(View view, long interval, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(view, interval, listener);
    }

    public static void setDebouncedClickListener(View view, long interval, View.OnClickListener listener) {
        setOnSingleClickListenerWithInterval(view, interval, listener);
    }

    public static void setDebouncedClickListener(View[] views, boolean global, long interval,
                                                 View.OnClickListener listener) {
        applyDebouncing(views, global, interval, listener);
    }

    public static void setDebouncedClick(View view, long interval, View.OnClickListener listener) {
        setOnSingleClickListenerWithInterval(view, interval, listener);
    }

    public static void setOnIntervalClick(View view, long interval, View.OnClickListener listener) {
        setOnSingleClickListenerWithInterval(view, interval, listener);
    }

    public static void setThrottledClickListener(View view, long interval, View.OnClickListener listener) {
        setOnSingleClickListenerWithInterval(view, interval, listener);
    }

    /**
     * Debounces clicks on the views for {@code interval} ms: globally (one click across all the app's debounced
     * views) or for each view on its own.
     */
    public static void applyDebouncing(View[] views, boolean global, long interval, View.OnClickListener listener) {
        if (global) {
            ClickUtils.applyGlobalDebouncing(views, interval, listener);
        } else {
            ClickUtils.applySingleDebouncing(views, interval, listener);
        }
    }

    // ---- in-memory values shared between screens ----

    public static void put(String key, Object value) {
        CacheMemoryStaticUtils.put(key, value);
    }

    public static <T> T get(String key) {
        return CacheMemoryStaticUtils.get(key);
    }

    public static void putCache(String key, Object value) {
        put(key, value);
    }

    public static <T> T getCache(String key) {
        return get(key);
    }

    public static void putCached(String key, Object value) {
        put(key, value);
    }

    public static <T> T getCached(String key) {
        return get(key);
    }

    public static void putConfig(String key, Object value) {
        put(key, value);
    }

    public static <T> T getConfig(String key) {
        return get(key);
    }

    // ---- text ----

    /** Whether the whole input matches the regular expression. */
    public static boolean isMatch(CharSequence input, String regex) {
        return RegexUtils.isMatch(regex, input);
    }

    public static boolean matches(CharSequence input, String regex) {
        return isMatch(input, regex);
    }

    /** A scheme-relative address ("//host/path") gets http, as the app's other address fixes give it; others pass as they are. */
    public static String normalizeUrl(String url) {
        return url != null && url.startsWith("//") ? "http:" + url : url;
    }

    /** MD5 digest of the bytes, as upper-case hex. */
    public static String digestHex(byte[] data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    // ---- files and phone ----

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        return bitmap != null && file != null && ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
    }

    /** Copies a content uri's data to a file (the path when it already is one). */
    public static File uriToFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    public static void unzipFile(String zipFilePath, String destDirPath) throws IOException {
        ZipUtils.unzipFile(zipFilePath, destDirPath);
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhone(String phoneNumber) {
        dial(phoneNumber);
    }
}
