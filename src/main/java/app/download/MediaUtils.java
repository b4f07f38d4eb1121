package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import textformat.StringFormat;
import subtitle.SpanText;
import drawablecallback.CallbackDrawable;
import drawablecallback.CallbackParams;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import app.log.CardViewHolder;
import app.mall.pay.ConfirmIntentFactory;
import app.cyvatix.CyvaTixFragment;
import utils.AppUtils;
import utils.GsonUtils;
import logging.ErrorLogger;
import media.Logger2;
import media.ParsableByteArray;
import shadow.RoundRectDrawable;
import shadow.ShadowConstants;
import kotlin.jvm.functions.Function1;
import extractor.TrackOutput;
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
    public static ScheduledExecutorService scheduledExecutor;

    public abstract void setSelectedState(boolean selected);

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: T is inferred as an
     * unchecked type at the call site. The return type only lets callers write "throw
     * sneakyRethrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Walks each SEI message in the buffer. Stops once at most one byte is left, because a message
     * needs at least a type byte and a size byte.
     */
    public static void consumeSei(long sampleTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        while (true) {
            if (seiBuffer.bytesLeft() <= 1) {
                return;
            }
            int payloadType = 0;
            // Type and size are coded as runs of 255 bytes plus a final byte below 255 that are
            // summed, e.g. 255, 4 gives 259. Running out of bytes mid-run yields -1.
            while (true) {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                int b = seiBuffer.readUnsignedByte();
                payloadType += b;
                if (b != 255) {
                    break;
                }
            }
            int payloadSize = 0;
            while (true) {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                int b2 = seiBuffer.readUnsignedByte();
                payloadSize += b2;
                if (b2 != 255) {
                    break;
                }
            }
            // Computed before any payload bytes are read, so the next message is found by size
            // whatever the parsing below consumes.
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            // A size of -1 or one past the end of the buffer means the data is malformed. The rest
            // of the buffer is then skipped rather than read beyond its limit.
            if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.readUnsignedByte();
                    int providerCode = seiBuffer.readUnsignedShort();
                    int userIdentifier = 0;
                    if (providerCode == 49) {
                        userIdentifier = seiBuffer.readInt();
                    }
                    int userDataTypeCode = seiBuffer.readUnsignedByte();
                    if (providerCode == 47) {
                        seiBuffer.skipBytes(1);
                    }
                    // Caption data is forwarded only when all three codes match. Provider 49 also
                    // requires the four-byte identifier read above.
                    boolean messageIsSupported = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        messageIsSupported &= userIdentifier == 1195456820;
                    }
                    if (messageIsSupported) {
                        readCaptionData(sampleTimeUs, seiBuffer, outputs);
                    }
                }
            } else {
                Logger2.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit;
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /**
     * The flag bit 64 in the first byte gates the caption data. The low 5 bits count three-byte
     * entries, e.g. 0x45 gives 5 entries, so 15 bytes.
     */
    public static void readCaptionData(long sampleTimeUs, ParsableByteArray userData, TrackOutput[] outputs) {
        int firstByte = userData.readUnsignedByte();
        if ((firstByte & 64) != 0) {
            userData.skipBytes(1);
            int ccCount = 3 * (firstByte & 31);
            int position = userData.position;
            for (TrackOutput output : outputs) {
                // Rewinds for every output so each track receives the same caption bytes.
                userData.setPosition(position);
                output.sampleData(ccCount, userData);
                // The minimum-plus-one long marks an unknown time, so sample metadata is written
                // only when a real timestamp is given.
                if (sampleTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(sampleTimeUs, 1, ccCount, 0, null);
                }
            }
        }
    }

    /**
     * Copies state onto "from" from "to", the reverse of the parameter names. Returns early on
     * null or on the same instance. setVisible is called without restart so no animation is
     * restarted.
     */
    public static final void copyDrawableState(Drawable from, Drawable to) {
        if (from == null || from == to) {
            return;
        }
        from.setBounds(to.getBounds());
        from.setChangingConfigurations(to.getChangingConfigurations());
        from.setLevel(to.getLevel());
        from.setVisible(to.isVisible(), false);
        from.setState(to.getState());
    }

    public abstract boolean isActive();

    public static String formatPair(int i, int j) {
        return StringFormat.format(i, j);
    }

    public abstract TransformationMethod applyTransformation(TransformationMethod method);

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract void setPressedState(boolean pressed);

    /**
     * Searches the class and then each superclass for a declared requestPermissions with exactly
     * these parameter types. Returns null once Object's superclass is reached.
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

    /**
     * Every failure, including a null target, is printed and swallowed. When no matching method is
     * found, nothing is called.
     */
    public static void invokeQuietly(Object target, Class<?>[] parameterTypes, Object[] args) {
        try {
            Method method = findRequestPermissions(target.getClass(), parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(target, Arrays.copyOf(args, args.length));
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    // multiplies the colour's alpha channel by alpha / 255
    public static final int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0xFFFFFF;
        }
        // The alpha is scaled to 0..256 so that a shift by 8 replaces division by 255. For
        // example, alpha 128 on an opaque colour gives (129*255)>>8 = 128.
        return (color & 0xFFFFFF) | ((((alpha >> 7) + alpha) * (color >>> 24)) >> 8) << 24;
    }

    public static CyvaTixFragment newSubjectFragment(String subjectId, String type) {
        CyvaTixFragment fragment = new CyvaTixFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void clearSizeSpans(SpanText textSpanHelper) {
        // The minimum float and the minimum int mark the size and its type as unset.
        textSpanHelper.textSize = -3.4028235E38f;
        textSpanHelper.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = textSpanHelper.text;
        if (charSequence instanceof Spanned) {
            // A read-only Spanned is first copied into a SpannableString so its size spans can be
            // removed.
            if (!(charSequence instanceof Spannable)) {
                textSpanHelper.text = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = textSpanHelper.text;
            Spannable spanned = (Spannable) charSequence2;
            int length = spanned.length();
            for (Object span : spanned.getSpans(0, length, Object.class)) {
                if ((span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan)) {
                    spanned.removeSpan(span);
                }
            }
        }
    }

    /**
     * Type 0 scales the fraction by height and type 1 by width, e.g. 0.5 with height 1080 gives
     * 540. Type 2 returns the value as is, and any other type returns the unset marker.
     */
    public static float scaleDimension(int type, float dimensionValue, int totalWidth, int totalHeight) {
        float f = -3.4028235E38f;
        if (dimensionValue != -3.4028235E38f) {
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

    public static final void bindDrawableCallback(Drawable drawable, Drawable.Callback callback, CallbackParams callbackParams) {
        if (drawable != null) {
            drawable.setCallback(callback);
            CallbackDrawable callbackDrawable = drawable instanceof CallbackDrawable ? (CallbackDrawable) drawable : null;
            if (callbackDrawable != null) {
                callbackDrawable.setParams(callbackParams);
            }
        }
    }

    public static void updateCardPadding(CardViewHolder cardViewHolder, float shadowPadding) {
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardViewHolder.cardBackground;
        float maxShadowSize;
        CardView cardView = (CardView) cardViewHolder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable is redrawn only when something changed, which
        // avoids needless invalidation.
        if (shadowPadding != roundRectDrawable.padding || roundRectDrawable.useCompatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.padding = shadowPadding;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        // Without compat padding the card draws no inset for its shadow.
        if (!cardView.getUseCompatPadding()) {
            cardViewHolder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float padding = ((RoundRectDrawable) cardViewHolder.cardBackground).padding;
        float radius = ((RoundRectDrawable) cardViewHolder.cardBackground).radius;
        if (cardView.getPreventCornerOverlap()) {
            maxShadowSize = (float) ((1.0d - ShadowConstants.COS_45) * radius + padding);
        } else {
            int shadowSize = ShadowConstants.SHADOW_SIZE;
            maxShadowSize = padding;
        }
        // For example, radius 8 and padding 4 with corner-overlap prevention give horizontal
        // ceil(0.293*8+4)=7 and vertical ceil(2.34+6)=9. Vertical uses 1.5 times the padding.
        int horizontalPadding = (int) Math.ceil(maxShadowSize);
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? (float) ((1.0d - ShadowConstants.COS_45) * radius + padding * 1.5f) : padding * 1.5f);
        cardViewHolder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static void openAlbumPreview(Activity activity, List list, int currentIndex, boolean showSaveBtn) {
        ArrayList albumModels = new ArrayList();
        if (list != null) {
            // Each URL serves as both the normal and the large image. A null list opens the
            // preview with an empty album.
            for (String url : (List<String>) list) {
                FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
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
        // The TypedArray is recycled right after reading. -1 is returned when the attribute does
        // not resolve to a resource.
        TypedArray styledAttributes = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrId});
        int resourceId = styledAttributes.getResourceId(0, -1);
        styledAttributes.recycle();
        return resourceId;
    }

    public static void launchConfirm(com.google.gson.JsonObject params, HashMap hashMap) {
        Activity activity = AppUtils.getTopActivity();
        String pricesCartNum = (String) hashMap.get("prices_cart_num");
        String seckillId = (String) hashMap.get("seckill_id");
        String paramsString = params.toString();
        String extraJson = GsonUtils.getInstance().toJson(hashMap);
        int defaultFlag = ConfirmActivity.defaultFlag;
        IntentUtil.start(activity, ConfirmIntentFactory.buildIntent(activity, paramsString, pricesCartNum, extraJson, seckillId));
    }

    public static final void setViewVisible(View view, boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding also frees the view's layout space.
        view.setVisibility(visible ? 0 : 8);
    }
}
