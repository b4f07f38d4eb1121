/*
 * Mixes static helpers with abstract hooks that subclasses implement for selected, pressed and
 * active state, text transformation and input filters. The helpers copy drawable state, scale a
 * colour's alpha, map a dimension against width or height, resolve a style attribute, and find and
 * invoke a requestPermissions method by reflection. Other helpers start screens: an album preview
 * built from image URLs, a confirm screen built from JSON parameters and a map, and a fragment
 * carrying its arguments. The only shared state is the public static executor field.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import app.mall.pay.ConfirmIntentFactory;
import app.cyvatix.CyvaTixFragment;
import utils.AppUtils;
import utils.GsonUtils;
import logging.ErrorLogger;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class MediaUtils {
    /**
     * Shared through the class by all callers; it stays null until some code assigns it.
     */
    public static ScheduledExecutorService scheduledExecutor;

    /**
     * The abstract hooks are left to subclasses, and none of the static helpers here call them.
     */
    public abstract void setSelectedState(boolean selected);

    /**
     * T is generic, so the unchecked cast lets a checked Throwable escape without a throws clause.
     * Java infers T as RuntimeException at call sites, and the return type lets callers write
     * throw sneakyRethrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // consumeSei was ExoPlayer's CeaUtil.consume (SEI caption messages to the track outputs); no app file calls it.

    // readCaptionData was ExoPlayer's CeaUtil.consumeCcData; no app file calls it.

    public static final void copyDrawableState(Drawable from, Drawable to) {
        // Nothing is copied for a null source or when both arguments are the same object.
        if (from == null || from == to) {
            return;
        }
        // State flows from the second argument onto the first: bounds, configuration flags, level,
        // visibility (with restart false, so animations are not restarted) and drawable state.
        from.setBounds(to.getBounds());
        from.setChangingConfigurations(to.getChangingConfigurations());
        from.setLevel(to.getLevel());
        from.setVisible(to.isVisible(), false);
        from.setState(to.getState());
    }

    public abstract boolean isActive();

    // formatPair (two ints through a string formatter) was a library's own helper, which no app file calls.

    public abstract TransformationMethod applyTransformation(TransformationMethod method);

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract void setPressedState(boolean pressed);

    /**
     * getDeclaredMethod sees only methods declared on this exact class, so a miss recurses up the
     * superclass chain. Passing Object, whose superclass is null, ends the search with null.
     */
    public static Method findRequestPermissions(Class<?> type, Class<?>[] parameterTypes) {
        try {
            return type.getDeclaredMethod("requestPermissions", (Class[]) Arrays.copyOf(parameterTypes, parameterTypes.length));
        } catch (NoSuchMethodException e) {
            Class<?> superclass = type.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findRequestPermissions(superclass, parameterTypes);
        }
    }

    public static void invokeQuietly(Object target, Class<?>[] parameterTypes, Object[] args) {
        try {
            // Any failure lands in the catch below and is only printed: a null target, a missing
            // method, or an exception thrown by the invoked method.
            Method method = findRequestPermissions(target.getClass(), parameterTypes);
            if (method != null) {
                // Needed because the method found may be private or protected in a superclass.
                method.setAccessible(true);
                method.invoke(target, Arrays.copyOf(args, args.length));
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    // multiplies the colour's alpha channel by alpha / 255
    public static final int applyAlpha(int color, int alpha) {
        // Fast paths: full opacity keeps the colour unchanged, and zero alpha clears only the
        // alpha byte.
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0xFFFFFF;
        }
        // alpha + (alpha >> 7) maps 0..255 onto 0..256, so >> 8 divides by 256. For example, alpha
        // 128 gives 129, and a colour alpha of 255 becomes 129*255 >> 8 = 128. The >>> 24 shift
        // reads the alpha byte unsigned.
        return (color & 0xFFFFFF) | ((((alpha >> 7) + alpha) * (color >>> 24)) >> 8) << 24;
    }

    /**
     * Arguments are attached before the fragment is returned, under the keys type and subject_id.
     */
    public static CyvaTixFragment newSubjectFragment(String subjectId, String type) {
        CyvaTixFragment fragment = new CyvaTixFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // clearSizeSpans was ExoPlayer's SubtitleViewUtils.removeEmbeddedFontSizes (on a Cue.Builder); no app file calls it.

    public static float scaleDimension(int type, float dimensionValue, int totalWidth, int totalHeight) {
        // -3.4028235E38f (-Float.MAX_VALUE) is returned unchanged, and it is also the result for
        // any type other than 0, 1 or 2.
        float f = -3.4028235E38f;
        if (dimensionValue != -3.4028235E38f) {
            // Type 0 scales by height, type 1 by width, and type 2 returns the value unscaled. For
            // example, type 0 with value 0.25 and height 800 gives 200.
            if (type == 0) {
                f = totalHeight;
            } else if (type != 1) {
                dimensionValue = type != 2 ? -3.4028235E38f : dimensionValue;
                return dimensionValue;
            } else {
                f = totalWidth;
            }
            dimensionValue *= f;
        }
        return dimensionValue;
    }

    // bindDrawableCallback was Fresco's DrawableUtils.setCallbacks; no app file calls it.

    // updateCardPadding was CardView's CardViewApi21Impl.updatePadding; no app file calls it.

    public static void openAlbumPreview(Activity activity, List list, int currentIndex, boolean showSaveBtn) {
        // A null list still opens the preview, just with no images.
        ArrayList albumModels = new ArrayList();
        if (list != null) {
            // The raw list is read as strings, so a non-String element throws ClassCastException
            // here.
            for (String url : (List<String>) list) {
                FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
                // Each URL is used as both the normal and the large image.
                albumModel.setUrl(url);
                albumModel.setUrl_big(url);
                albumModels.add(albumModel);
            }
        }
        Intent intent = new Intent(activity, AlbumPreviewActivity.class);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("listAlbumModel", albumModels);
        intent.putExtra("showSaveBtn", showSaveBtn);
        activity.startActivity(intent);
    }

    public static int resolveResourceId(Context ctx, int attrId) {
        // Reads attrId from the platform Animation_Activity style, giving -1 when that style does
        // not define it.
        TypedArray styledAttributes = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrId});
        int resourceId = styledAttributes.getResourceId(0, -1);
        // Recycling hands the TypedArray back to the framework, so it must not be read afterwards.
        styledAttributes.recycle();
        return resourceId;
    }

    public static void launchConfirm(com.google.gson.JsonObject params, HashMap hashMap) {
        Activity activity = AppUtils.getTopActivity();
        // Both lookups cast to String: a non-String value under these keys throws
        // ClassCastException, and a missing key gives null.
        String pricesCartNum = (String) hashMap.get("prices_cart_num");
        String seckillId = (String) hashMap.get("seckill_id");
        String paramsString = params.toString();
        // The whole map, including the two entries read above, is also passed on as JSON.
        String extraJson = GsonUtils.getInstance().toJson(hashMap);
        int defaultFlag = ConfirmActivity.defaultFlag;
        // The intent is built for, and started from, the activity that AppUtils reports as
        // topmost.
        IntentUtil.start(activity, ConfirmIntentFactory.buildIntent(activity, paramsString, pricesCartNum, extraJson, seckillId));
    }

    public static final void setViewVisible(View view, boolean visible) {
        // Hiding with View.GONE also frees the view's layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
