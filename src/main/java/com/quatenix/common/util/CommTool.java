/*
 * Static helpers shared across the app: network checks, login gating, keyboard and window control,
 * dialing, clipboard, input validation, storage paths, drawable and color builders, URL query
 * parsing and device info collection. Most methods stand alone, but a few form chains.
 * requireLogin, requireLoginWithExtras and requireLoginWithTip all funnel into
 * requireLoginAndLaunch, which asks isLoggedIn. The path getters all build on
 * getExternalStoragePath. setButtonIcon and setButtonIconWithSize use hasNull. The only mutable
 * shared state is lastClickTime, which isFastClick reads and writes under the class lock.
 */
package com.quatenix.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.quatenix.dormelix.Classes.Login.Login.QuickLoginAct;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.layout2.ApiRequestHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommTool {

    private static String TAG = "CommTool";

    /**
     * 判断参数是否存在空值
     *
     * @param objs
     * @return 如果存在空值，返回 true ，否则返回 false
     */
    public static boolean hasNull(Object... objs) {
        // Stops at the first null found; an empty argument list yields false.
        boolean flag = false;

        for (Object o : objs) {
            if (o == null) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * 列表是否还没有可定位的数据：列表或适配器不存在，或适配器没有条目
     */
    public static boolean isAdapterEmpty(android.widget.Adapter adapter, android.widget.AdapterView<?> listView) {
        // The short-circuit order means getCount is only reached once both the adapter and the
        // list view are known to be non-null.
        return adapter == null || listView == null || adapter.getCount() == 0;
    }

    /**
     * A null context yields false rather than throwing.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;

        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no default network, which leaves the
            // result false.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                result = info.isAvailable(); // true 表示有网络连接
            }
        }

        return result;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in this package, so
     * callers must check for 0 before using the id.
     */
    public static int getResourceId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * A full-width comma is normalised to an ASCII comma so that "123，456" also splits into two
     * numbers. A single number opens the dialer directly, while several numbers show a pick list
     * first. DIAL only pre-fills the dialer; it does not place the call.
     */
    public static void callPhone(final Activity activity, String phone) {
        phone = phone.replaceAll("，", ",");
        if (phone.indexOf(",") == -1) {
            Intent c = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            c.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(c);
        } else {
            final String[] items = phone.split(",");
            new AlertDialog.Builder(activity).setItems(items,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // items is final so the listener can index it with the tapped
                            // position; for "123,456", tapping the second row dials 456.
                            Intent c = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + items[which]));
                            c.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(c);
                        }
                    }).show();
        }
    }

    /**
     * 已废弃，不执行任何操作
     * @param v
     */
    @Deprecated
    public static void emptyViewAction(View v) {}

    /**
     * Copies as plain text with no label, then confirms to the user with a toast.
     */
    public static void copy(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, content);
        clipboard.setPrimaryClip(clip);
        ToastUtil.show(context, "内容已复制到剪切板！");
    }

    /**
     * Nested under the picture cache, for example <external storage>/dormelix_pic/ad.
     */
    public static String getAdCachePath() {
        return getPicCachePath() + File.separator + "ad";
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getPicCachePath() {
        return getExternalStoragePath() + File.separator + "dormelix_pic";
    }

    public static String getUserDataPath() {
        return getExternalStoragePath() + File.separator + ".lchr" + File.separator +
                ".dyr_user";
    }

    /**
     * Reads the package name from ProjectApplication.mContext, so that context must already be set
     * when this runs.
     */
    public static String getPackageDataPath() {
        return getExternalStoragePath() + File.separator +
                ProjectApplication.mContext.getPackageName();
    }

    public static String getFixPath() {
        return getExternalStoragePath() + File.separator +
                ".lchr_fix";
    }

    /**
     * Both the token and the token secret must be non-null. Empty strings still count as logged
     * in.
     */
    public static boolean isLoggedIn() {
        SysUser user = ProjectApplication.getUser_2();
        return (user.getToken() != null && user.getToken_secret() != null);
    }

    public static boolean requireLogin(Context context) {
        return requireLoginWithTip(context, false);
    }

    public static boolean requireLoginWithExtras(Context context, String type, Bundle extras) {
        return requireLoginAndLaunch(context, false, type, extras);
    }

    public static boolean requireLoginWithTip(Context context, boolean show) {
        return requireLoginAndLaunch(context, show, null, null);
    }

    /**
     * Returns true only when the user is already logged in. Otherwise it may show a toast, opens
     * QuickLoginAct and returns false, so the caller should stop its own action. NEW_TASK lets a
     * non-Activity context start the screen, and ParentActivity hosts also get their enter
     * animation.
     */
    public static boolean requireLoginAndLaunch(Context context, boolean show, String launchType, Bundle extras) {
        boolean result = false;

        if (isLoggedIn()) {
            result = true;
        } else {
            if (show) {
                ToastUtil.show(ProjectApplication.mContext, R.string.must_login);
            }

            Intent i = new Intent(context, QuickLoginAct.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            if (context instanceof ParentActivity)
                ((ParentActivity) context).enterAnimation(true);
        }

        return result;
    }

    /**
     * 隐藏键盘
     *
     * @param context
     */
    public static void hideKeyboard(Activity context) {
        // Needs the currently focused view's window token; with no focused view nothing happens.
        if (context != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (manager != null && context.getCurrentFocus() != null && context
                    .getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(context.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param view
     */
    public static void hideKeyboardForView(Context context, View view) {
        if (context != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // view must be non-null, because its token is read without a check.
            if (manager != null && view.getWindowToken() != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getClassName(Class c) {
        return c.getName();
    }

    /**
     * Time in milliseconds of the last click that was accepted, shared by every caller of
     * isFastClick.
     */
    private static long lastClickTime;

    /**
     * Rejected clicks do not move lastClickTime. For example, a click at 1000 ms is accepted, one
     * at 1300 ms is rejected (300 < 500), and one at 1600 ms is accepted because it is measured
     * from 1000. The method is synchronized so two near-simultaneous checks cannot both pass.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();

        if ((time - lastClickTime) < 500) {
            return true;
        }

        lastClickTime = time;
        return false;
    }

    public static void setButtonIcon(Button bt, int resId) {
        if (!hasNull(bt)) {
            // setCompoundDrawables does not size the drawable itself, so bounds are set from its
            // minimum size before it is placed above the text.
            Drawable drawable = bt.getContext().getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            bt.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public static void setButtonIconWithSize(Button bt, Drawable drawable,
            int w, int h) {
        if (!hasNull(bt)) {
            // w and h are in pixels. drawable is not checked for null, only the button is.
            drawable.setBounds(0, 0, w, h);
            bt.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Returns a label plus a diagnostic suffix, for example "4G [0 MOBILE LTE 13]". It returns the
     * literal string "null" when there is no active network. A network that exists but is not
     * connected, or is neither Wi-Fi nor mobile, gives an empty label before the bracket.
     */
    public static String getNetworkType(Context context) {

        final String MOBILE = "2G";
        final String G3 = "3G";
        final String G4 = "4G";
        final String WIFI = "WIFI";

        String type = "";

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            // Seeded with the subtype name so the default branch below can match on it.
            type = netInfo.getSubtypeName();

            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = WIFI;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = 0;
                DLog.debug(TAG, "Network getSubtypeName : " + type);

                subType = netInfo.getSubtype();

                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // = 7;
                    case TelephonyManager.NETWORK_TYPE_CDMA: // = 4;
                    case TelephonyManager.NETWORK_TYPE_EDGE: // = 2;
                    case TelephonyManager.NETWORK_TYPE_GPRS: // = 1;
                    case TelephonyManager.NETWORK_TYPE_IDEN: // = 11;
                        type = MOBILE;
                        break;

                    case TelephonyManager.NETWORK_TYPE_EHRPD: // = 14;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // = 5;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // = 6;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // = 12;
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // = 8;
                    case TelephonyManager.NETWORK_TYPE_HSPA: // = 10;
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // = 9;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // = 3;
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // = 15;
                    type = G3;
                    break;

                    case TelephonyManager.NETWORK_TYPE_LTE: // = 13;
                    type = G4;
                    break;

                    // An unlisted subtype whose name is TD-SCDMA, WCDMA or CDMA2000 counts as 3G;
                    // any other name passes through unchanged as the label.
                    default:
                        // ad HOC type
                        if (type.equalsIgnoreCase("TD-SCDMA")
                                || type.equalsIgnoreCase("WCDMA")
                                || type.equalsIgnoreCase("CDMA2000")) {
                            type = G3;
                        }
                        break;
                }

                DLog.debug(TAG, "Network getSubtype : " + Integer.valueOf(subType).toString());
            } else {
                type = "";
            }
        }

        DLog.debug(TAG, "Network Type : " + type);
        if (netInfo == null) {
            return "null";
        } else {
            return type + " [" + netInfo.getType() + " "
                    + netInfo.getTypeName() + " " + netInfo.getSubtypeName() + " "
                    + netInfo.getSubtype() + "]";
        }
    }

    /**
     * 手机号验证
     *
     * @param mobile
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumber(String mobile) {
        // Exactly 11 digits starting with 1: "13800000000" passes, while "+8613800000000" or 10
        // digits fail.
        Pattern p = Pattern.compile("^1\\d{10}$"); // 验证手机号

        Matcher m = p.matcher(mobile);

        return m.matches();
    }

    public static boolean isValidPassword(String pwd) {
        // Requires 6 to 18 ASCII letters or digits, and the lookaheads reject all-digit or
        // all-letter input. For example, "abc123" passes, "abcdef" and "123456" fail, and "abc12!"
        // fails.
        Pattern p1 = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");
        Matcher m = p1.matcher(pwd);

        return m.matches();
    }

    public static boolean isNumeric(String str) {
        // The * quantifier means an empty string counts as numeric. Signs and decimal points are
        // rejected.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 两个数相除，并根据精度四舍五入
     *
     * @param dividend
     * @param divisor
     * @param scale
     * @return
     */
    public static float divideRounded(double dividend, double divisor, int scale) {
        // Locale.US fixes "." as the decimal separator and grouping is off, so Float.parseFloat
        // can read the text back. For example, 2/3 with scale 2 formats as "0.67" and returns
        // 0.67f. Dividing by zero formats a non-numeric infinity symbol, and parseFloat then
        // throws NumberFormatException.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(scale);
        format.setRoundingMode(RoundingMode.HALF_UP);

        return Float.parseFloat(format.format(dividend / divisor));
    }

    /**
     * Adds half the size to the top-left screen position using integer division. For example, a
     * view at (100, 200) sized 50x30 gives (125, 215). Before layout the size is 0, so the corner
     * is returned.
     */
    public static int[] getViewCenter(View v) {
        int[] loc = new int[2]; // 得到视图中心的X，Y值

        try {
            v.getLocationOnScreen(loc);

            loc[0] += v.getWidth() / 2;
            loc[1] += v.getHeight() / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loc;
    }

    /**
     * EventBus throws if an already registered subscriber registers again, so the check makes
     * repeated calls harmless.
     */
    public static void registerEventBus(Object obj) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    public static void unregisterEventBus(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }

    /**
     * Creates the WeChat API without signature checking and registers the app id from
     * ProjectConst.
     */
    public static void registerWeChat(Context context) {
        IWXAPI api =
                WXAPIFactory.createWXAPI(context, ProjectConst.wechatAppId, false);
        api.registerApp(ProjectConst.wechatAppId);
    }

    public static String resolveHtmlPaths(String html) {
        String externalPath = "file:///data" + Environment.getDataDirectory()
                .getAbsolutePath() + "/" + Const.bundleId + "/html/";

        html = html.replaceAll("\\[DYR\\-FACE\\-PATH\\]", "file:///android_asset/face/dynamic/");
        html = html.replaceAll("\\[DYR\\-STATIC\\-PATH\\]", externalPath);

        return html;
    }

    /**
     * The two branches mirror each other, setting or clearing both the fullscreen flag and the
     * no-limits flag. A null activity is a no-op.
     */
    public static void setFullScreen(Activity activity, boolean fullscreen) {
        if (activity != null) {
            Window window = activity.getWindow();

            if (fullscreen) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                window.setAttributes(lp);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                lp.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
                window.setAttributes(lp);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    /**
     * Package version data is added first, then every field declared on Build, read by reflection
     * with a null receiver. A field that cannot be read that way is logged and skipped, so the
     * result is partial rather than failing.
     */
    public static Properties collectDeviceInfo(Context ctx) {
        Properties info = new Properties();

        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                // For example, a versionName of "1.2.0" becomes "1.2.0_" plus the build tag; a
                // missing versionName becomes "not set" with no tag.
                String versionName = pi.versionName == null ? "not set" : pi.versionName + "_" + ApiRequestHelper.getBuildTag();
                String versionCode = pi.versionCode + "";
                info.put("versionName", versionName);
                info.put("versionCode", versionCode);
            }
        } catch (NameNotFoundException e) {
            DLog.error("Error while collect package info", e);
        }

        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                info.put(field.getName(), field.get(null) + "");
            } catch (Exception e) {
                DLog.error("Error while collect crash info", e);
            }
        }

        return info;
    }

    public static boolean isNewUserTipShown() {
        // Uses the same preference key as setNewUserTipShown, so the two stay paired.
        return SharePreferenceUtils.getBoolean("is_tip_new_user");
    }

    public static void setNewUserTipShown(boolean val) {
        SharePreferenceUtils.putBoolean2("is_tip_new_user", val);
    }

    /**
     * With no "?", indexOf gives -1, so the whole string is parsed as the query. Pairs without "="
     * are dropped, and the split limit of 2 keeps later "=" inside values, so "a=1&b&t=x=y" gives
     * {a=1, t=x=y}. A repeated name keeps its last value. A decoding error stops parsing and
     * returns the pairs collected so far.
     */
    public static HashMap<String, String> parseQueryParams(String url) {
        HashMap<String, String> result = new HashMap<String, String>();

        try {
            String query = url.substring(url.indexOf("?") + 1);

            if (query != null) {
                String[] params = query.split("&");

                if (params.length >= 1) {
                    for (String param : params) {
                        String[] name2Val = param.split("=", 2);

                        String name = URLDecoder.decode(name2Val[0], "UTF-8");

                        if (name2Val.length > 1) {
                            String val = URLDecoder.decode(name2Val[1], "UTF-8");

                            result.put(name, val);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Performs a blocking network read, so on Android it must run off the main thread. If the
     * stream fails or decoding yields null, it falls back to icon_default_pic, so the result is
     * non-null whenever that resource loads.
     */
    public static Drawable loadDrawableFromUrl(String url)

    {
        Drawable d = null;

        try {
            URL aURL = new URL(url);
            InputStream is = aURL.openStream();
            try {
                // The MD5 of the URL only serves as the drawable's source name.
                d = Drawable.createFromStream(is, "" + StringUtils.md5(url));
            } finally {
                is.close();
            }
        } catch (IOException e) {
            DLog.info("test", e.getMessage());
        }
        if (d != null) {
            DLog.info("test", "not null drawable");
        } else {
            DLog.info("test", "null drawable");
            d = ProjectApplication.mContext.getResources().getDrawable(R.drawable.icon_default_pic);
        }
        return d;
    }

    /**
     * A StateListDrawable uses the first added state set that matches the view's current state, so
     * the empty default set must stay last or it would shadow the others. pressed+selected is
     * already caught by the selected-only entry above it. A file that cannot be read yields a null
     * drawable for that state.
     */
    public static StateListDrawable createStateListDrawable(String selectedPath, String normalPath) {
        StateListDrawable bg = new StateListDrawable();
        Drawable checked = Drawable.createFromPath(selectedPath);
        Drawable normal = Drawable.createFromPath(normalPath);

        // Selected state
        bg.addState(new int[]{android.R.attr.state_selected}, checked);
        // Pressed states
        bg.addState(new int[]{android.R.attr.state_pressed},
                checked);
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                checked);

        // Default
        bg.addState(new int[]{}, normal);

        return bg;
    }

    /**
     * As with state lists, the first matching row wins and the empty default row is last. The
     * first three rows share hexColor. Color.parseColor throws IllegalArgumentException on text it
     * cannot parse.
     */
    public static ColorStateList createColorStateList(String hexColor, String hexDefaultColor) {
        int[][] states = new int[4][];
        states[0] = new int[] {android.R.attr.state_pressed};
        states[1] = new int[] {android.R.attr.state_selected};
        states[2] = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
        states[3] = new int[] {};

        int[] colors = new int[4];

        colors[0] = Color.parseColor(hexColor);
        colors[1] = Color.parseColor(hexColor);
        colors[2] = Color.parseColor(hexColor);
        colors[3] = Color.parseColor(hexDefaultColor);

        ColorStateList colorStates = new ColorStateList(states, colors);

        return colorStates;
    }
}
