/*
 * Static helpers shared across screens. Login checks open the login page when the user has no
 * token. One static timestamp throttles clicks for every caller. Other helpers query the soft
 * keyboard and network through system services, store preferences and cache values, format money,
 * ratios and time, and prepare text and HTML for web pages. Many public methods are plain aliases
 * that forward to one implementation, so a change in behaviour belongs in the method they forward
 * to. Storage methods that take no Context use the application from Utils.getApp().
 */
package com.quatenix.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.user.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具：登录检查、防重复点击、软键盘、偏好存储、金额与时间格式、网页脚本参数转义
 */
public final class CommonUtils {

    /** 两次点击间隔小于该值视为重复点击 */
    private static final long FAST_CLICK_INTERVAL = 500L;
    /**
     * A separate private preferences file, used only by getCache and saveCache; every other
     * storage method uses the default preferences.
     */
    private static final String CACHE_PREFS = "common_cache";
    /**
     * Read with a default of true, so a fresh install counts as new until setNewUser(false) has
     * been stored.
     */
    private static final String KEY_NEW_USER = "is_new_user";
    /**
     * Eleven digits: a leading 1, then a digit from 3 to 9, then nine more. isMobile trims first,
     * so surrounding spaces still match.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Elapsed-realtime milliseconds of the last accepted click. It is written only inside the
     * synchronized isFastClick and handleClick, so one throttle spans the whole app.
     */
    private static long lastClickTime;

    private CommonUtils() {
    }

    // ---------------- 登录 ----------------

    /** 已登录：当前用户带有 token */
    public static boolean isLogin() {
        // Login state rests on the token alone: both a null and an empty token count as logged
        // out.
        return !TextUtils.isEmpty(UserInfoHelper.getUser().getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 已登录；未登录时从当前页面打开登录页 */
    public static boolean checkLogin() {
        // Uses the top activity so the login page opens from the current screen.
        return checkLogin(ActivityUtils.getTopActivity());
    }

    /** 已登录；未登录时打开登录页 */
    public static boolean isLoggedIn(Context context) {
        return checkLogin(context);
    }

    /** 未登录时打开登录页并返回 false */
    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        // A null context falls back to the application, so the login page still opens.
        openLogin(context != null ? context : Utils.getApp());
        return false;
    }

    public static boolean check(Activity activity) {
        return checkLogin(activity);
    }

    /** 直接打开登录页 */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toLogin(Context context) {
        openLogin(context);
    }

    /** 需要登录的操作：页面仍在且已登录 */
    public static boolean isActionAllowed(Activity activity) {
        // The order matters: a finishing or destroyed page returns false before checkLogin could
        // start the login page from it.
        return isActivityAlive(activity) && checkLogin(activity);
    }

    /** 提交设置前检查网络，断网时提示 */
    public static boolean checkAvailable(Context context) {
        if (isNetworkConnected(context)) {
            return true;
        }
        Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** 后台配置了管理员时，管理入口才开放 */
    public static boolean isAdminEntryEnabled() {
        // Needs both a token and a non-empty user id.
        return isLogin() && !TextUtils.isEmpty(UserInfoHelper.getUser().getUser_id());
    }

    public static boolean isNewUser() {
        return getPreferences(Utils.getApp()).getBoolean(KEY_NEW_USER, true);
    }

    public static void setNewUser(boolean newUser) {
        getEditor().putBoolean(KEY_NEW_USER, newUser).apply();
    }

    public static String encodePassword(String password) {
        return StringUtils.md5(password);
    }

    public static String encrypt(String password) {
        return StringUtils.md5(password);
    }

    // ---------------- 点击 ----------------

    public static synchronized boolean isFastClick() {
        // Elapsed realtime does not follow wall-clock changes, so changing the device clock does
        // not disturb the interval.
        long now = SystemClock.elapsedRealtime();
        // With the last accepted click at 10000 ms, a click at 10300 is fast (300 < 500) and
        // leaves the stamp alone. One at 10600 is accepted and becomes the new stamp. Rapid taps
        // are therefore measured from the last accepted click, not the latest one.
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /** 页面仍在且不是重复点击 */
    public static boolean isClickAllowed(Activity activity) {
        // Short-circuits: a dead page returns false without touching the click stamp.
        return isActivityAlive(activity) && !isFastClick();
    }

    /** 统一点击处理：记下点击时间，供后续的重复点击判断 */
    public static synchronized void handleClick() {
        // Unlike isFastClick, this stamps without any check, so an isFastClick within 500 ms
        // afterwards reports a fast click.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    // ---------------- 页面 ----------------

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isValidContext(Context context) {
        // Unwraps wrappers such as a theme wrapper around an activity until an activity turns up,
        // which must still be alive.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return isActivityAlive((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached for contexts that are not activities: any non-null base, the application
        // included, counts as valid, and null does not.
        return context != null;
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** 返回上一页前收起软键盘 */
    public static void onPageBack(Activity activity) {
        hideSoftInput(activity);
    }

    // ---------------- 软键盘 ----------------

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view, the decor view still supplies the window token that hiding needs.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, focus);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard even when it was shown explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        hideSoftInput(context, view);
    }

    /** 让输入框获得焦点并弹出软键盘 */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The view takes focus first because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void closeKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** 软键盘是否正为该输入框打开 */
    public static boolean isSoftInputActive(Context context, View view) {
        if (context == null || view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive tells whether the view is the input method's current target; that is not the
        // same as the keyboard being visible.
        return imm != null && imm.isActive(view);
    }

    public static boolean isKeyboardShown(Context context, View view) {
        return isSoftInputActive(context, view);
    }

    // ---------------- 网络 ----------------

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The service is fetched from the application context, so no activity is held by the call.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network's connected state is tested; whether the internet answers is not
        // checked.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    // ---------------- EventBus ----------------

    public static void register(Object subscriber) {
        // Checking isRegistered first keeps a second register from making EventBus throw for an
        // already registered subscriber.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Likewise, a subscriber that is not registered is skipped instead of being unregistered.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void registerEventBus(Object subscriber) {
        register(subscriber);
    }

    public static void unregisterEventBus(Object subscriber) {
        unregister(subscriber);
    }

    public static void registerBridge(Object bridge) {
        register(bridge);
    }

    public static void unregisterBridge(Object bridge) {
        unregister(bridge);
    }

    // ---------------- 偏好存储 ----------------

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SharedPreferences.Editor getEditor() {
        // Each call returns a new editor, and its changes are lost unless apply or commit is
        // called on that same editor.
        return getPreferences(Utils.getApp()).edit();
    }

    /**
     * Created lazily once and never reset; it holds the changes made through edit() until they are
     * applied or committed.
     */
    private static SharedPreferences.Editor sharedEditor;

    /** One editor kept across calls, so a put and a later commit made through edit() act on the same changes. */
    public static synchronized SharedPreferences.Editor edit() {
        if (sharedEditor == null) {
            sharedEditor = getEditor();
        }
        return sharedEditor;
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getPreferences(Utils.getApp()).getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /** 删掉该项 */
    public static void clear(String key) {
        // Removes the key from the default preferences only, not from the cache file.
        getEditor().remove(key).apply();
    }

    public static void remove(String key) {
        clear(key);
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getPreferences(Utils.getApp()).getString(key, "");
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public static String getSavedString(String key) {
        return getString(key);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    /** 搜索历史等有序集合：按加入顺序存成 JSON 数组 */
    public static LinkedHashSet<String> getStringSet(String key) {
        String json = getString(key);
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                // The stored value is a JSON array; the set keeps the array's order and drops
                // repeats, so ["b","a","b"] loads as b, a.
                List<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list != null) {
                    set.addAll(list);
                }
            } catch (RuntimeException ignored) {
                // 旧格式或损坏的数据按空历史处理
            }
        }
        return set;
    }

    public static void putStringSet(String key, java.util.Set<String> values) {
        // The set's iteration order is what gets stored, so passing a LinkedHashSet keeps
        // insertion order across saving and loading.
        putString(key, new Gson().toJson(new ArrayList<>(values)));
    }

    private static SharedPreferences cache() {
        return Utils.getApp().getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
    }

    public static String getCache(String key) {
        // A missing key reads as an empty string.
        return cache().getString(key, "");
    }

    public static void saveCache(String key, String value) {
        cache().edit().putString(key, value).apply();
    }

    public static String getCacheString(String key) {
        return getCache(key);
    }

    public static void putCacheString(String key, String value) {
        saveCache(key, value);
    }

    // ---------------- 剪贴板 ----------------

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is only metadata; the toast shows only when the clipboard service
            // exists.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyText(String text, Context context) {
        copyToClipboard(context, text);
    }

    // ---------------- 校验 ----------------

    public static boolean isMobile(String phone) {
        // Null is not a mobile number.
        return phone != null && MOBILE_PATTERN.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isMobile(phone);
    }

    // ---------------- 金额、比例、时间 ----------------

    /** 以分为单位的金额转成元，保留两位小数 */
    public static String formatPrice(long cents) {
        // Exact decimal arithmetic: 12345 cents becomes 123.45 and -5 becomes -0.05. The scale is
        // already 2 after the point moves, so the rounding never changes a digit.
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 服务端金额字符串按两位小数展示 */
    public static String formatAmount(String amount) {
        // Rounds half up to two places, so "3.456" shows as 3.46 and "7" as 7.00. Null or text
        // that is not a number throws instead of returning a default.
        return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format(long cents) {
        return formatPrice(cents);
    }

    public static String format(String amount) {
        return formatAmount(amount);
    }

    public static String parseAmount(String amount) {
        return formatAmount(amount);
    }

    /** value 在 [start, end] 间所占比例，超出时不截断 */
    public static float calcRatio(double value, double start, double end) {
        if (end == start) {
            // A zero-width range acts as a step: 1 at or past end, 0 before it, so there is no
            // division by zero.
            return value >= end ? 1f : 0f;
        }
        // Value 75 in [50, 150] gives 0.25. Value 200 gives 1.5 and value 20 gives -0.3, since
        // nothing clamps here.
        return (float) ((value - start) / (end - start));
    }

    public static float progressOf(int value, double start, int end) {
        return calcRatio(value, start, end);
    }

    public static float progressOf(int value, int start, int end) {
        return calcRatio(value, start, end);
    }

    public static float divide(int value, double start, int end) {
        return calcRatio(value, start, end);
    }

    /** value 在 [start, end] 间所占比例，截在 0 到 1 */
    public static float rangeRatio(double value, double start, double end) {
        float ratio = calcRatio(value, start, end);
        // The clamp runs after the division, and the step case of calcRatio already lies within
        // range.
        return Math.max(0f, Math.min(1f, ratio));
    }

    /** 按给定格式显示时间，如 "MM-dd HH:mm" */
    public static String formatDate(Date date, String pattern) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads. Locale.CHINA fixes the month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /** 剩余秒数显示为 时:分:秒 */
    public static String formatCountdown(long remainingSeconds) {
        return formatDuration(remainingSeconds);
    }

    /** 秒数显示为 时:分:秒 */
    public static String formatDuration(Long seconds) {
        // Null and negative counts show as 00:00:00. Hours are not capped, so 90061 seconds shows
        // as 25:01:01.
        long s = seconds == null ? 0L : Math.max(0L, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    // ---------------- 网页 ----------------

    /** 转成 JS 字符串字面量，可直接作为脚本函数的参数 */
    public static String escapeJs(String text) {
        if (text == null) {
            // Null becomes an empty literal, so the result can always go straight into a script
            // call.
            return "''";
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        sb.append('\'');
        // Each character is copied unless it would end the literal or break the line; for example,
        // it's becomes 'it\'s'.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end a line in older JavaScript string literals, so they are
                // written as escapes.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '<':
                    // 避免 "</script>" 截断页面里的脚本
                    sb.append("\\x3c");
                    break;
                default:
                    sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    public static String escapeForJs(String text) {
        return escapeJs(text);
    }

    public static String toJsString(String text) {
        return escapeJs(text);
    }

    /** 片段包成完整页面，图片与文字随屏宽自适应 */
    public static String formatHtml(String body) {
        // A null body gives an empty page rather than the text "null".
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:12px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /** 协议相对的图片地址补成 https */
    public static String replaceImagePath(String html) {
        if (html == null) {
            return "";
        }
        return html.replace("src=\"//", "src=\"https://").replace("src='//", "src='https://");
    }

    /** 选中与普通两张本地图片组成的图标状态列表 */
    public static StateListDrawable createDrawableSelector(String selectedPath, String normalPath) {
        Resources res = Utils.getApp().getResources();
        StateListDrawable selector = new StateListDrawable();
        // A path that cannot be decoded gives a null bitmap, and that state is left out of the
        // list.
        Bitmap selected = BitmapFactory.decodeFile(selectedPath);
        if (selected != null) {
            // StateListDrawable uses the first entry whose states match, so the selected entry
            // must come before the empty catch-all.
            selector.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(res, selected));
        }
        Bitmap normal = BitmapFactory.decodeFile(normalPath);
        if (normal != null) {
            selector.addState(new int[]{}, new BitmapDrawable(res, normal));
        }
        return selector;
    }

    /** 按目标尺寸解码，避免大图占内存 */
    public static void loadResizedImage(SimpleDraweeView view, Uri uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // The image is resized only when both sides are positive; otherwise it decodes at full
        // size.
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        // Passing the old controller lets Fresco reuse the view's current controller where it can.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }
}
