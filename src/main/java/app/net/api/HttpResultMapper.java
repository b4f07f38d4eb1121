/*
 * Acts as a set of RxJava functions picked by kind. Kinds 0 and 2 unwrap an HttpResult, throwing
 * DYException when its code is negative, and return its data or its JSON array. Any other kind
 * turns a JsonArray into a list of GoodsServiceItemModel. As a Consumer it forwards a Throwable to
 * RxJavaPlugins, wrapped in OnErrorNotImplementedException. The remaining interface methods return
 * fixed values, ignore their input or throw.
 */
package app.net.api;

import com.airbnb.lottie.value.Keyframe;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import utils.GsonUtils;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import keyframes.KeyframesWrapper;

import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import com.google.android.exoplayer2.source.MediaPeriod;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

public final class HttpResultMapper implements Function, KeyframesWrapper, ExtractorOutput, Consumer, Loader.Callback {

    /**
     * Chooses the branch in apply. The constructors without an int fix it at 8 or 10, and both
     * take the default branch.
     */
    public final int kind;

    public HttpResultMapper(int kind) {
        this.kind = kind;
    }

    public HttpResultMapper() {
        this.kind = 8;
        new LinkedHashSet(20);
    }

    public HttpResultMapper(MediaPeriod period) {
        this.kind = 10;
    }


    public static HttpResultMapper instance = null;


    @Override
    public Object apply(Object object) throws Throwable {
        switch (this.kind) {
            case 0:
                HttpResult httpResult = (HttpResult) object;
                // A negative code becomes a DYException carrying the server message, which
                // ProgressSubscriber.onError passes on unchanged.
                if (httpResult.code < 0) {
                    throw new DYException((httpResult.message));
                }
                return httpResult.data;
            case 2:
                HttpResult httpResult1 = (HttpResult) object;
                if (httpResult1.code < 0) {
                    throw new DYException((httpResult1.message));
                }
                // Meant to be followed by a default-kind mapper, as in a map(kind 2) then map(kind
                // 9) chain, to get a typed list.
                return httpResult1.dataJsonArray;
            default:
                JsonArray dataJsonArray = (JsonArray) object;
                // A null array yields an empty list rather than null, so downstream code can
                // iterate without a check.
                return dataJsonArray != null ? (List) GsonUtils.getGson().fromJson(dataJsonArray, GsonUtils.getListType(GoodsServiceItemModel.class)) : new ArrayList();
        }
    }

    @Override
    public void accept(Object object) {
        // Routes the error to the global RxJava error hook rather than dropping it.
        RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) object));
    }

    @Override
    public boolean isCachedValueEnabled(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getStartDelayProgress() {
        // Together with getEndProgress, gives a fixed progress range of 0 to 1.
        return 0.0f;
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public TrackOutput track(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void onLoadCompleted(Loadable dataSpec, long j, long j2) {
        Loadable loadable = dataSpec;
    }

    @Override
    public void onLoadCanceled(Loadable dataSpec, long j, long j2, boolean z) {
        Loadable loadable = dataSpec;
    }

    @Override
    public LoadErrorAction onLoadError(Loadable dataSpec, long j, long j2, IOException iOException, int i) {
        Loadable loadable = dataSpec;
        // No load error is retried; DONT_RETRY tells the loader to give up.
        return Loader.DONT_RETRY;
    }

    @Override
    public boolean isValueChanged(float f) {
        return false;
    }

}
