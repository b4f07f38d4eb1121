package app.net.api;

import animation.Keyframe;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import utils.GsonUtils;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import keyframes.KeyframesWrapper;

import loading.LoadErrorAction;

import app.util2.ImageLoader;

import io.reactivex.rxjava3.functions.Function;
import rxfunctions.ValueConsumer;

import streaming.StreamLoadable;
import streaming.StreamPeriod;

import upstream.Loadable;
import upstream.Loader;
import upstream.LoaderCallback;

/**
 * One class implements several unrelated interfaces, and kind selects which behaviour is in use.
 * Kind 0 unwraps data, kind 2 unwraps dataJsonArray, and any other kind parses a JSON array into
 * service items.
 */
public final class HttpResultMapper implements Function, KeyframesWrapper, ExtractorOutput, ValueConsumer, LoaderCallback {

    public final int kind;

    public HttpResultMapper(int kind) {
        this.kind = kind;
    }

    public HttpResultMapper() {
        this.kind = 8;
        new LinkedHashSet(20);
    }

    public HttpResultMapper(StreamPeriod period) {
        this.kind = 10;
    }


    public static HttpResultMapper instance = null;


    @Override
    public Object apply(Object object) throws Throwable {
        switch (this.kind) {
            case 0:
                HttpResult httpResult = (HttpResult) object;
                // A negative code is turned into an error that carries the server's message.
                if (httpResult.code < 0) {
                    throw new DYException((httpResult.message));
                }
                return httpResult.data;
            case 2:
                HttpResult httpResult1 = (HttpResult) object;
                if (httpResult1.code < 0) {
                    throw new DYException((httpResult1.message));
                }
                return httpResult1.dataJsonArray;
            default:
                JsonArray dataJsonArray = (JsonArray) object;
                // A null array gives an empty list, so downstream code never receives null.
                return dataJsonArray != null ? (List) GsonUtils.b().c(dataJsonArray, GsonUtils.c(GoodsServiceItemModel.class)) : new ArrayList();
        }
    }

    @Override
    public void accept(Object object) {
        Throwable th = (Throwable) object;
        ImageLoader.handleRxError(new OnErrorNotImplementedException(th));
    }

    @Override
    public boolean isCachedValueEnabled(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getStartDelayProgress() {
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
        StreamLoadable loadable = (StreamLoadable) dataSpec;
    }

    @Override
    public void onLoadCanceled(Loadable dataSpec, long j, long j2, boolean z) {
        StreamLoadable loadable = (StreamLoadable) dataSpec;
    }

    @Override
    public LoadErrorAction onLoadError(Loadable dataSpec, IOException iOException, int i) {
        StreamLoadable loadable = (StreamLoadable) dataSpec;
        // Load failures are never retried.
        return Loader.DONT_RETRY;
    }

    @Override
    public boolean isValueChanged(float f) {
        return false;
    }

}
