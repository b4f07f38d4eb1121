/*
 * Static helpers with no shared state. They convert dp to pixels, read the screen size, map layout
 * names to item type codes, fetch a day's weather for a callback, and open the goods and
 * second-hand detail screens. The weather fetch runs its HTTP call off the main thread and hands
 * the mapped result to the callback on the main scheduler, tied to the owner's lifecycle. The
 * navigation methods only build an Intent with string extras and start the target activity from
 * the given one.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.r_2;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.dormelix.ui.weather.CityWeatherMapper;
import com.quatenix.dormelix.ui.weather.LocationCallback;
import androidx.lifecycle.LifecycleOwner;

import com.drake.net.NetConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import mainthread.MainScheduler;
import okhttp3.Request;
import okhttp3.Response;

public abstract class GoodsNavigator {
    // createProducer, consumeProducer, getExtraMap and releaseProducer were Fresco's NetworkFetcher hooks; nothing in the app extends them, Fresco runs its own.

    // applyTransform (a transform target moved by two offsets) was a library's hook; nothing in the app extends this class.

    public static float dpToPx(Context context, float f) {
        // Multiplies by the display density without rounding. For example, a density of 3.0 and 16
        // dp give 48.0 px, and callers needing whole pixels must round themselves.
        return context.getResources().getDisplayMetrics().density * f;
    }

    public static int[] getScreenSize(Activity activity) {
        // Index 0 holds the width and index 1 the height, both in pixels from the activity's
        // display metrics.
        int[] iArr = new int[2];
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        iArr[0] = displayMetrics.widthPixels;
        iArr[1] = displayMetrics.heightPixels;
        return iArr;
    }

    // 根据布局名返回条目类型，未知时为0
    public static int getLayoutCode(String str) {
        // Each test is a whole-string match that ignores case, so "IMG-C3" gives 23 while "img-c1"
        // never matches "img-c1-ad". A null name throws NullPointerException here. The codes are
        // not consecutive, and their order in the chain only affects speed.
        if (str.equalsIgnoreCase("img-c1-ad")) {
            return 21;
        }
        if (str.equalsIgnoreCase("img-r1-flat")) {
            return 22;
        }
        if (str.equalsIgnoreCase("img-c3")) {
            return 23;
        }
        if (str.equalsIgnoreCase("img-c1")) {
            return 24;
        }
        if (str.equalsIgnoreCase("img-l1-r2")) {
            return 25;
        }
        if (str.equalsIgnoreCase("GOODS-C3")) {
            return 26;
        }
        if (str.equalsIgnoreCase("VIDEO-C1")) {
            return 27;
        }
        if (str.equalsIgnoreCase("video-c1-play")) {
            return 28;
        }
        if (str.equalsIgnoreCase("TEXT")) {
            return 29;
        }
        if (str.equalsIgnoreCase("img-r1-square")) {
            return 31;
        }
        if (str.equalsIgnoreCase("media_ro1")) {
            return 34;
        }
        if (str.equalsIgnoreCase("snatchs_ro1")) {
            return 35;
        }
        if (str.equalsIgnoreCase("tips")) {
            return 36;
        }
        if (str.equalsIgnoreCase("img-c1-h386")) {
            return 38;
        }
        if (str.equalsIgnoreCase("img-r1-flat-bottomfooter")) {
            return 39;
        }
        if (str.equalsIgnoreCase("app_banner_01")) {
            return 50;
        }
        if (str.equalsIgnoreCase("app_img_03")) {
            return 54;
        }
        if (str.equalsIgnoreCase("app_two_img_02")) {
            return 56;
        }
        if (str.equalsIgnoreCase("app_three_img_02")) {
            return 58;
        }
        if (str.equalsIgnoreCase("app_hot_subject_01")) {
            return 62;
        }
        if (str.equalsIgnoreCase("app_subjects_01")) {
            return 63;
        }
        if (str.equalsIgnoreCase("app_messages_01")) {
            return 64;
        }
        if (str.equalsIgnoreCase("app_limitbuy_02")) {
            return 65;
        }
        if (str.equalsIgnoreCase("svideo_ro1")) {
            return 66;
        }
        if (str.equalsIgnoreCase("VIDEO-C1-VERTICAL")) {
            return 67;
        }
        if (str.equalsIgnoreCase("community_menu_01")) {
            // This code is checked after 67 but returns 61; each name has its own fixed code
            // regardless of position.
            return 61;
        }
        if (str.equalsIgnoreCase("TTAD_ITEM_TYPE_NATIVE_PRESS_TEXT")) {
            return 76;
        }
        // Unknown names, including the empty string, fall through to 0. For example, "img-c2"
        // returns 0.
        return 0;
    }

    // readWebpSize, readGifSize, skipImageHeader and signatureMatches were Fresco's WebpUtil header readers, sha1Base64 Fresco's SecureHashUtil cache key,
    // getItemOffset/getItemSpacing PageIndicatorView's CoordinatesUtils, createEmojiConfig emoji2's DefaultEmojiCompatConfig. No app file calls them;
    // the served libraries run their own.

    public static void loadDayWeather(String city, LifecycleOwner activity, LocationCallback callback) {
        // For a null or empty city the method returns at once and the callback is never called.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        String dayWeatherUrl = WeatherConfig.getDayWeatherUrl(city);
        // The answer is the weather service's own JSON, read as text.
        Observable<String> request = Observable.fromCallable(() -> {
            // The call runs synchronously inside the callable, on the io scheduler chosen below.
            // Try-with-resources closes the response after its body is read, and any IOException
            // reaches the stream as an error rather than being thrown to the caller.
            try (Response response = NetConfig.INSTANCE.getOkHttpClient().newCall(new Request.Builder().url(dayWeatherUrl).build()).execute()) {
                return response.body().string();
            }
        });
        // Fetches on Schedulers.io and delivers on the main scheduler. The subscription is tied to
        // the activity through NavigationUtil.bindLifecycle.
        request.map(new CityWeatherMapper()).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(activity)).subscribe(new r_2(callback, 24));
    }

    /**
     * The detail screen receives the id under the extra key "sid".
     */
    public static void openSecondHandDetail(Activity activity, String sid) {
        Intent intent = new Intent(activity, SecondHandDetailActivity.class);
        intent.putExtra("sid", sid);
        activity.startActivity(intent);
    }

    /**
     * The extras go under "goodsId" and "stat_param"; statParam may be null, which the detail
     * screen then reads as a null extra.
     */
    public static void openGoodsDetailWithStat(Activity activity, String goodsId, String statParam) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("stat_param", statParam);
        activity.startActivity(intent);
    }

    public static void openGoodsDetail(Activity activity, String goodsId) {
        // Sends no statistics parameter, so "stat_param" is stored as null.
        openGoodsDetailWithStat(activity, goodsId, null);
    }
}
