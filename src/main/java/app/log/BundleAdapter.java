package app.log;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ads.AdGroupInfo;
import ads.AdGroupState;
import io.reactivex.rxjava3.core.Observable;
import app.feed.adapter.SvideoFeedProvider;

import com.google.android.exoplayer2.m0_2;
import com.google.common.collect.b1_2;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils;
import com.quatenix.dormelix.ui.mall.goods.model.GoodsTypeInfoModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import comment.CommentData;
import extractor.MediaExtractor;
import io.reactivex.rxjava3.functions.Function;
import func.ValueConsumer;
import goods.sku.ProductSkuModel;
import utils.GsonUtils;
import layout.AnchorLayoutParams;
import listener.ItemClickHandler;
import load.LoadData;
import util.ActionConsumer;
import util.BundleUtil;
import video.ColorData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import source.FormatGroup;
import source.FormatGroupArray;
import source.LoadInfo;
import source.SourceInfo;

/**
 * One class serving many single-method roles; kind selects which branch each interface method
 * runs, so a kind only makes sense with the interface it was built for.
 */
public final class BundleAdapter implements ActionConsumer, Function, com.google.android.exoplayer2.f_2, ValueConsumer, ItemClickHandler, OnApplyWindowInsetsListener {
    public final int kind;

    /**
     * This constructor always yields kind 22, which every switch below sends to its default
     * branch.
     */
    public BundleAdapter(SvideoFeedProvider svideoFeedProvider, Feed feed) {
        this.kind = 22;
    }

    /**
     * Throw helpers: each builds its message by appending the values to the prefix in argument
     * order and never returns normally.
     */
    public static void throwIllegalStateWithValue(int i, String str) {
        String message = new StringBuilder(str).append(i).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWithValue(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new RuntimeException(message);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwRuntimeWithCause(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * Bundle keys are indexes written in base 36, so key 0 is "0" and index 10 would be "a"; they
     * must match the writer side exactly.
     */
    @Override // com.google.android.exoplayer2.f_2
    public com.google.android.exoplayer2.g a(Bundle bundle) {
        FormatGroupArray groupArray;
        AdGroupInfo[] adGroups;
        switch (this.kind) {
            case 6:
                // Missing integer fields default to -1; a missing byte array stays null.
                return new ColorData(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
            case 12:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // An absent list becomes an empty immutable list, so the group is built with zero
                // formats rather than failing.
                List list = parcelableArrayList == null ? b1_2.of() : BundleUtil.fromBundleList(m0_2.H, parcelableArrayList);
                // A missing id string defaults to empty.
                return new FormatGroup(bundle.getString(Integer.toString(1, 36), ""), (m0_2[]) list.toArray(new m0_2[0]));
            case 13:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // Without a stored list the group array is built empty through the no-argument
                // constructor.
                if (parcelableArrayList2 == null) {
                    groupArray = new FormatGroupArray();
                } else {
                    groupArray = new FormatGroupArray(BundleUtil.fromBundleList(FormatGroup.CREATOR, parcelableArrayList2).toArray(new FormatGroup[0]));
                }
                return groupArray;
            case 14:
                // Ad groups live under key 1; key 0 is not read here.
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(Integer.toString(1, 36));
                if (parcelableArrayList3 == null) {
                    // Absent ad groups give an empty array, never null, so callers can index
                    // without a null check.
                    adGroups = new AdGroupInfo[0];
                } else {
                    adGroups = new AdGroupInfo[parcelableArrayList3.size()];
                    for (int i = 0; i < parcelableArrayList3.size(); i++) {
                        adGroups[i] = (AdGroupInfo) AdGroupInfo.CREATOR.a((Bundle) parcelableArrayList3.get(i));
                    }
                }
                long offset = bundle.getLong(Integer.toString(2, 36), 0L);
                // Duration defaults to the Long.MIN_VALUE + 1 sentinel when the key is missing,
                // not 0.
                long duration = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                // Count defaults to 0 when absent.
                int count = bundle.getInt(Integer.toString(4, 36));
                return new AdGroupState(adGroups, offset, duration, count);
            default:
                // Time, total duration and the flag default to 0 or false when missing; size
                // defaults to -1.
                long time = bundle.getLong(Integer.toString(0, 36));
                int size = bundle.getInt(Integer.toString(1, 36), -1);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long totalDuration = bundle.getLong(Integer.toString(5, 36));
                boolean flag = bundle.getBoolean(Integer.toString(6, 36));
                // Absent arrays are replaced by empty ones so the constructed object never holds
                // null arrays.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr = new Uri[0];
                if (parcelableArrayList4 != null) {
                    uriArr = (Uri[]) parcelableArrayList4.toArray(new Uri[0]);
                }
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new AdGroupInfo(time, size, intArray, uriArr, longArray, totalDuration, flag);
        }
    }

    @Override // ValueConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 7:
                Throwable ignored = (Throwable) obj;
                return;
            default:
                ((SourceInfo) obj).value.getClass();
                return;
        }
    }

    @Override // Function
    public Object apply(Object obj) {
        Observable mapped;
        int i = this.kind;
        // Every branch casts the input to HttpResult, so a wrong input type fails before the
        // switch.
        HttpResult httpResult = (HttpResult) obj;
        switch (i) {
            case 2:
                int i2 = GoodsDetailActivity.DEFAULT_TYPE;
                httpResult.getClass();
                // A negative code is treated as failure and turned into an error carrying the
                // server message; zero and positive codes are parsed.
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    mapped = Observable.just(GsonUtils.getGson().fromJson(httpResult.data, ProductDetailModel.class));
                }
                return mapped;
            case 3:
                int i3 = GoodsDetailActivity.DEFAULT_TYPE;
                httpResult.getClass();
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    // tips is optional; without the key the parsed model keeps its own default.
                    ProductSkuModel skuModel = GoodsTypeUtils.parseSkuInfo(httpResult.data, 2);
                    if (httpResult.data.has("tips")) {
                        skuModel.tips = httpResult.data.get("tips").getAsString();
                    }
                    mapped = Observable.just(skuModel);
                }
                return mapped;
            default:
                int i4 = GoodsDetailActivity.DEFAULT_TYPE;
                httpResult.getClass();
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    ProductSkuModel skuModel = GoodsTypeUtils.parseSkuInfo(httpResult.data, 2);
                    if (httpResult.data.has("tips")) {
                        skuModel.tips = httpResult.data.get("tips").getAsString();
                    }
                    // goodsInfo is parsed only when present, by re-serialising the nested object
                    // to a string first.
                    if (httpResult.data.has("goodsInfo")) {
                        skuModel.goodsInfo = (GoodsTypeInfoModel) GsonUtils.fromJson(GoodsTypeInfoModel.class, httpResult.data.getAsJsonObject("goodsInfo").toString());
                    }
                    mapped = Observable.just(skuModel);
                }
                return mapped;
        }
    }

    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        // Kind 17 returns null when the FLAC library reports it is unavailable, so callers must
        // handle a null constructor.
        switch (this.kind) {
            case 17:
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    // The FLAC extractor is looked up with an int constructor; the default branch
                    // asks for a no-argument one.
                    constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;
            default:
                // Reflection failures propagate as the declared checked exceptions rather than
                // being caught.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override // ItemClickHandler
    public void onItemClick(CommentData commentData, View view, int i) {
    }

    @Override // androidx.core.view.b0_2
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Moves bottom-aligned children up by the bottom inset.
        int bottomInset = insets.getInsets(2).bottom;
        ViewGroup viewGroup = (ViewGroup) view;
        // A null view is skipped and the insets are still returned.
        if (viewGroup != null) {
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                View childAt = viewGroup.getChildAt(i2);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams != null) {
                    boolean alignedToBottom = true;
                    // A child counts as bottom-aligned when a RelativeLayout rule at index 12 is
                    // set, an anchor layout's bottomAnchor equals 0, or a FrameLayout gravity
                    // includes all of the bottom bits (80).
                    if (!(layoutParams instanceof RelativeLayout.LayoutParams ? ((RelativeLayout.LayoutParams) layoutParams).getRules()[12] != 0 : !(layoutParams instanceof AnchorLayoutParams) ? layoutParams instanceof FrameLayout.LayoutParams && (((FrameLayout.LayoutParams) layoutParams).gravity & 80) == 80 : ((AnchorLayoutParams) layoutParams).bottomAnchor == 0)) {
                        alignedToBottom = false;
                    }
                    if (alignedToBottom && (layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Layout params are reassigned only when the margin actually changes,
                        // which avoids needless relayout on repeated inset passes.
                        if (marginLayoutParams.bottomMargin != bottomInset) {
                            marginLayoutParams.bottomMargin = bottomInset;
                            childAt.setLayoutParams(marginLayoutParams);
                        }
                    }
                }
            }
        }
        // Insets are returned unconsumed so other handlers still see them.
        return insets;
    }

    @Override // ActionConsumer
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }

    public BundleAdapter(int i) {
        this.kind = i;
    }

    /**
     * The load arguments are ignored and kind is fixed at 0.
     */
    public BundleAdapter(Player player, LoadInfo loadInfo, LoadData loadData) {
        this.kind = 0;
    }
}
