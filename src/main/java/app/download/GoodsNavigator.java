package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.widget.r_2;
import androidx.emoji2.text.x_2;
import androidx.emoji2.text.y_2;

import com.facebook.imagepipeline.producers.b0_2;
import com.facebook.imagepipeline.producers.c1_2;
import com.facebook.imagepipeline.producers.z0_2;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.dormelix.ui.weather.CityWeatherMapper;
import com.quatenix.dormelix.ui.weather.LocationCallback;
import com.quatenix.dormelix.ui.weather.ui.LocationManageActivity;
import com.umeng.analytics.pro.a0_2;

import transform.TransformTarget;

import mainthread.MainScheduler;
import http.GetRequest;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract hooks that create, consume and release producer state, plus static helpers for images,
 * layout codes, emoji fonts and navigation.
 */
public abstract class GoodsNavigator {
    public abstract b0_2 createProducer(com.facebook.imagepipeline.producers.l_2 source, c1_2 context);

    public abstract void consumeProducer(b0_2 state, z0_2 callback);

    public abstract void applyTransform(TransformTarget target, float f, float f2);

    public abstract Map getExtraMap(b0_2 state, int i);

    public abstract void releaseProducer(b0_2 state);

    public static float dpToPx(Context context, float f) {
        return (float) ((context.getResources().getDisplayMetrics().density + 0.5d) * f);
    }

    /**
     * Index 0 is the width and index 1 the height, in pixels from the activity's resources.
     */
    public static int[] getScreenSize(Activity activity) {
        int[] iArr = new int[2];
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        iArr[0] = displayMetrics.widthPixels;
        iArr[1] = displayMetrics.heightPixels;
        return iArr;
    }

    // 根据布局名返回条目类型，未知时为0
    public static int getLayoutCode(String str) {
        // Matching ignores case and the first equal name wins. A null name throws
        // NullPointerException.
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
            return 61;
        }
        if (str.equalsIgnoreCase("TTAD_ITEM_TYPE_NATIVE_PRESS_TEXT")) {
            return 76;
        }
        return 0;
    }

    // 读取 VP8 帧头中的宽和高（各16位，小端）
    public static tuples.Pair readWebpSize(InputStream inputStream) {
        // Skips seven bytes, then the next three must be 157, 1 and 42 or the result is null. A
        // read past the end returns -1, which masks to 255 and fails this check.
        try {
            inputStream.skip(7);
            int read = inputStream.read() & 255;
            int read2 = inputStream.read() & 255;
            int read3 = inputStream.read() & 255;
            if (read == 157 && read2 == 1 && read3 == 42) {
                // Width and height each keep the full 16 bits, low byte first: bytes 0x80, 0x02
                // give 640.
                Integer valueOf = Integer.valueOf((inputStream.read() & 255) | ((inputStream.read() & 255) << 8));
                int read4 = inputStream.read() & 255;
                return new tuples.Pair(valueOf, Integer.valueOf(((inputStream.read() & 255) << 8) | read4));
            }
            return null;
        } catch (Throwable e) {
            // Rethrows I/O errors unchanged without declaring them.
            throw sneakyThrow(e);
        }
    }

    // 读取 VP8L 头（签名 0x2f）中的宽和高（各14位）
    public static tuples.Pair readGifSize(InputStream inputStream) {
        try {
            // skipImageHeader consumes four bytes, so the 0x2f signature is the fifth byte read.
            skipImageHeader(inputStream);
            if ((inputStream.read() & 255) != 47) {
                return null;
            }
            int read = inputStream.read() & 255;
            int read2 = inputStream.read();
            int read3 = inputStream.read() & 255;
            int read4 = inputStream.read();
            // Width is the low 14 bits plus 1, so bytes 63 and 0 give 64. Height joins the top two
            // bits of the second byte, the third byte and the low four bits of the fourth, plus 1:
            // second 192, third 1, fourth 0 give 8.
            return new tuples.Pair(Integer.valueOf((read | ((read2 & 63) << 8)) + 1), Integer.valueOf((((read4 & 15) << 10) | ((read3 << 2) | ((read2 & 192) >> 6))) + 1));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 跳过4个字节
    public static void skipImageHeader(InputStream inputStream) {
        // Return values are ignored, so the end of the stream is not detected here.
        try {
            inputStream.read();
            inputStream.read();
            inputStream.read();
            inputStream.read();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String sha1Base64(cachekey.TypeAttrAdapter typeAttrAdapter) {
        String key = typeAttrAdapter.getKey();
        Charset forName = Charset.forName("UTF-8");
        // A null key from getKey throws NullPointerException here.
        byte[] bytes = key.getBytes(forName);
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes, 0, bytes.length);
            byte[] digest = instance.digest();
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. The 20-byte digest becomes 27
            // characters with no '=' or line break.
            return Base64.encodeToString(digest, 11);
        } catch (NoSuchAlgorithmException e) {
            a0_2.m(e);
            // Returns null when the runtime has no SHA-1.
            return null;
        }
    }

    // 逐字节比较字符串与字节数组
    public static boolean signatureMatches(String str, byte[] bArr) {
        // Unequal lengths never match, while two empty inputs match.
        if (bArr.length != str.length()) {
            return false;
        }
        ranges.IndexProgression range = new ranges.IndexRange(0, bArr.length - 1, 1);
        if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
            return true;
        }
        Iterator it = range.iterator();
        int index;
        do {
            ranges.IndexIterator indexIterator = (ranges.IndexIterator) it;
            if (!indexIterator.hasNext) {
                return true;
            }
            index = indexIterator.nextInt();
        } while (((byte) str.charAt(index)) == bArr[index]);
        return false;
    }

    public static int getItemOffset(indicator.IndicatorConfig config, int i) {
        int itemsPerColumn = config.itemCount;
        int itemSize = config.itemSize;
        int itemRatio = config.itemRatio;
        int itemSpacingVer = config.itemSpacing;
        // Offsets with itemCount 3, itemSize 4, itemRatio 2 and itemSpacing 6 are 5, 21 and 37.
        int nextItemOffset = 0;
        for (int i2 = 0; i2 < itemsPerColumn; i2++) {
            // itemRatio / 2 is integer division, so an odd ratio drops the remainder.
            int currentItemOffset = itemSize + (itemRatio / 2) + nextItemOffset;
            if (i != i2) {
                nextItemOffset = currentItemOffset + itemSize + itemSpacingVer + (itemRatio / 2);
            } else {
                return currentItemOffset;
            }
        }
        // An index outside 0 to itemCount-1 returns the end of the last step, 48 in the example.
        // DROP adds 2 × itemSize, giving 56.
        return config.getAnimationType() == anim.AnimationType.DROP ? nextItemOffset + (itemSize * 2) : nextItemOffset;
    }

    public static int getItemSpacing(indicator.IndicatorConfig config, int i) {
        // A null config gives 0.
        if (config == null) {
            return 0;
        }
        int spacing;
        int coordinate;
        // Horizontal orientation gives the item offset plus paddingLeft. Any other orientation
        // gives the item offset plus paddingTop.
        if (config.getOrientation() == indicator.Orientation.HORIZONTAL) {
            if (config.getOrientation() == indicator.Orientation.HORIZONTAL) {
                coordinate = getItemOffset(config, i);
            } else {
                coordinate = config.itemSize;
                if (config.getAnimationType() == anim.AnimationType.DROP) {
                    coordinate *= 3;
                }
            }
            spacing = coordinate + config.paddingLeft;
        } else {
            if (config.getOrientation() == indicator.Orientation.HORIZONTAL) {
                coordinate = config.itemSize;
                if (config.getAnimationType() == anim.AnimationType.DROP) {
                    coordinate *= 3;
                }
            } else {
                coordinate = getItemOffset(config, i);
            }
            spacing = coordinate + config.paddingTop;
        }
        return spacing;
    }

    // 查找系统内置的表情字体提供者并生成配置，找不到时返回 null
    public static y_2 createEmojiConfig(Context context) {
        // API 28 and later use e_2 to read signatures, and earlier versions use d_2.
        androidx.emoji2.text.c_2 signatureHelper = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.e_2()
                : new androidx.emoji2.text.d_2();
        PackageManager packageManager = context.getPackageManager();
        checks.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int i = 0;
        // Takes the first provider for LOAD_EMOJI_FONT whose application has flag bit 1
        // (ApplicationInfo.FLAG_SYSTEM) set, skipping entries without providerInfo. If none
        // qualifies, info ends as null.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        y_2 config;
        ProviderInfo info;
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        font.FontRequest fontRequest;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = signatureHelper.a(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; i < length; i++) {
                    list.add(signatures[i].toByteArray());
                }
                // All signatures of the package form one certificate set, wrapped in a
                // single-element list.
                List certificates = Collections.singletonList(list);
                fontRequest = new font.FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is logged and yields null instead of throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        // config is always null here, so null means no usable provider.
        return fontRequest != null ? new y_2(new x_2(context, fontRequest)) : config;
    }

    public static void loadDayWeather(String city, LocationManageActivity activity, LocationCallback callback) {
        // A null or empty city sends no request and never calls back.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        String dayWeatherUrl = WeatherConfig.getDayWeatherUrl(city);
        support.RequestBuilder request = new GetRequest(dayWeatherUrl);
        // The cache entry is keyed by the full request URL.
        request.cacheKey = cache.CacheKeys.create(dayWeatherUrl);
        // Fetches on Schedulers.io and delivers on the main scheduler. The subscription is tied to
        // the activity through LifecycleBinder.
        request.build().execute().map(new CityWeatherMapper()).subscribeOn(schedulers.Schedulers.io)
                .observeOn(MainScheduler.get()).to(LifecycleBinder.bind(activity)).subscribe(new r_2(callback, 24));
    }

    public static void openSecondHandDetail(Activity activity, String sid) {
        Intent intent = new Intent(activity, SecondHandDetailActivity.class);
        intent.putExtra("sid", sid);
        activity.startActivity(intent);
    }

    public static void openGoodsDetailWithStat(Activity activity, String goodsId, String statParam) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("stat_param", statParam);
        activity.startActivity(intent);
    }

    public static void openGoodsDetail(Activity activity, String goodsId) {
        // stat_param is put as a null String extra.
        openGoodsDetailWithStat(activity, goodsId, null);
    }

    /**
     * The cast to T is unchecked under erasure, so checked exceptions escape undeclared. Returning
     * RuntimeException lets callers write throw sneakyThrow(e), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
