/*
 * Gathers several unrelated callbacks in one class, and the kind field, fixed at construction,
 * picks the behaviour where a callback has more than one. As an RxJava Function, apply turns a
 * network HttpResult into an Observable: an error carrying the server message when the code is
 * negative, otherwise a parsed product-detail or SKU model. As an insets listener, it moves the
 * bottom-aligned children of a container above the bottom inset. Each static helper builds a
 * message and throws, and the item-click callback does nothing.
 */
package app.log;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.reactivex.rxjava3.core.Observable;
import app.feed.adapter.SvideoFeedProvider;

import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils;
import com.quatenix.dormelix.ui.mall.goods.model.GoodsTypeInfoModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import io.reactivex.rxjava3.functions.Function;
import goods.sku.ProductSkuModel;
import utils.GsonUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chad.library3.adapter.base.listener.OnItemClickListener;

public final class BundleAdapter implements Function, OnItemClickListener, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in apply: 2 gives a product detail, 3 gives a SKU model with tips, and
     * any other value gives a SKU model with tips and goods info. A constructor sets it once and
     * nothing changes it afterwards.
     */
    public final int kind;

    /**
     * Ignores both arguments and fixes kind at 22, which apply treats like any value other than 2
     * or 3, so results become SKU models that may also carry goodsInfo.
     */
    public BundleAdapter(SvideoFeedProvider svideoFeedProvider, Feed feed) {
        this.kind = 22;
    }

    /**
     * None of these helpers returns normally. Values are appended to the prefix with
     * StringBuilder, so a null prints as "null", and (5, "bad index ") throws with the message
     * "bad index 5".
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

    /**
     * Values are appended with no separator, so ("x=", 1, 2, 3) gives the message "x=123".
     */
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

    // a(Bundle) (kinds 6, 12, 13, 14 and default) was ExoPlayer's Bundleable.Creator for ColorInfo, TrackGroup, TrackGroupArray and AdPlaybackState; no app file creates those kinds, ExoPlayer runs its own.

    // accept (kind 7 an ignored error, else a source's null check) was a library's consumer, which no app file creates.

    @Override // Function
    public Object apply(Object obj) {
        Observable mapped;
        int i = this.kind;
        // The cast throws ClassCastException if the stream emits anything other than an
        // HttpResult.
        HttpResult httpResult = (HttpResult) obj;
        switch (i) {
            case 2:
                int i2 = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                // getClass() throws a NullPointerException here when the result is null, before
                // any field is read.
                httpResult.getClass();
                // A negative code becomes a stream error carrying the server's message, so
                // subscribers get it in onError instead of a model; zero and positive codes are
                // parsed.
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    mapped = Observable.just(GsonUtils.getGson().fromJson(httpResult.data, ProductDetailModel.class));
                }
                return mapped;
            case 3:
                int i3 = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                httpResult.getClass();
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    ProductSkuModel skuModel = GoodsTypeUtils.parseSkuInfo(httpResult.data, 2);
                    // tips is optional: when the key is absent, the model keeps whatever
                    // parseSkuInfo left in it.
                    if (httpResult.data.has("tips")) {
                        skuModel.tips = httpResult.data.get("tips").getAsString();
                    }
                    mapped = Observable.just(skuModel);
                }
                return mapped;
            // Reached for every kind other than 2 and 3, including 22 from the feed constructor;
            // it repeats the kind-3 steps and adds the optional goodsInfo object.
            default:
                int i4 = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                httpResult.getClass();
                if (httpResult.code < 0) {
                    mapped = Observable.error(new DYException(httpResult.message));
                } else {
                    ProductSkuModel skuModel = GoodsTypeUtils.parseSkuInfo(httpResult.data, 2);
                    if (httpResult.data.has("tips")) {
                        skuModel.tips = httpResult.data.get("tips").getAsString();
                    }
                    if (httpResult.data.has("goodsInfo")) {
                        // goodsInfo is turned back into a JSON string and parsed again into
                        // GoodsTypeInfoModel.
                        skuModel.goodsInfo = GsonUtils.fromJson(GoodsTypeInfoModel.class, httpResult.data.getAsJsonObject("goodsInfo").toString());
                    }
                    mapped = Observable.just(skuModel);
                }
                return mapped;
        }
    }

    // createExtractorConstructor (kind 17 and default) was ExoPlayer's DefaultExtractorsFactory FLAC/MIDI extension loader, which ExoPlayer runs itself.

    @Override // OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    }

    @Override // androidx.core.view.b0_2
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Moves bottom-aligned children up by the bottom inset.
        int bottomInset = insets.getInsets(2).bottom;
        // The cast throws if the view is not a ViewGroup; the null check only covers a null view.
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup != null) {
            // Only direct children are visited, and their own children keep their margins.
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                View childAt = viewGroup.getChildAt(i2);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams != null) {
                    boolean alignedToBottom = true;
                    // A child counts as bottom-aligned when a RelativeLayout rule at index 12 is
                    // set, a ConstraintLayout child is bottom-to-bottom of its parent, or a FrameLayout gravity
                    // includes all of the bottom bits (80).
                    if (!(layoutParams instanceof RelativeLayout.LayoutParams ? ((RelativeLayout.LayoutParams) layoutParams).getRules()[12] != 0 : !(layoutParams instanceof ConstraintLayout.LayoutParams) ? layoutParams instanceof FrameLayout.LayoutParams && (((FrameLayout.LayoutParams) layoutParams).gravity & 80) == 80 : ((ConstraintLayout.LayoutParams) layoutParams).bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID)) {
                        alignedToBottom = false;
                    }
                    // Bottom-aligned children whose params carry no margins are skipped.
                    if (alignedToBottom && (layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // The bottom margin is replaced by the inset, not added to it, and layout
                        // is requested again only on a change: with an inset of 48, a child at 0
                        // gets 48, and a later dispatch with 48 leaves it alone.
                        if (marginLayoutParams.bottomMargin != bottomInset) {
                            marginLayoutParams.bottomMargin = bottomInset;
                            childAt.setLayoutParams(marginLayoutParams);
                        }
                    }
                }
            }
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return insets;
    }

    // invoke and the (Player, LoadInfo, LoadData) constructor were ExoPlayer's AnalyticsCollector listener events, which ExoPlayer runs itself.

    public BundleAdapter(int i) {
        this.kind = i;
    }
}
