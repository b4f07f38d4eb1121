package weather3;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.media.MediaCodecInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.i_2;
import com.bumptech.glide.manager.k_2;
import com.bumptech.glide.manager.n_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.p_2;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.common.videoplay.VideoViewActivity;
import com.quatenix.dormelix.ui.weather.RealTimeWeatherCallback;
import com.quatenix.dormelix.ui.weather.WeatherRepository;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;

import app.goods.ProductEvalDelegate;

import player.PlayerCallback;
import decoder.DecoderCallback;
import codec.CodecCallback;
import resource.ResourceCallback;
import data.DataCallback;
import image.ImageCallback;
import network.NetworkCallback;
import playback.PlaybackCallback;
import pool.ObjectPool;
import pool.PooledObject;
import pool.ResourceRef;
import progress.ProgressListener;
import factory.PoolFactory;

import source.Source;
import target.Target;
import buffer.Buffer;

import logging.LogUtil;
import app.download.NavigationUtil;
import storage.PrefStore;
import timing.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class WeatherCallbackHelper
        implements h_2, n_2, p_2,
                   RealTimeWeatherCallback, PlayerCallback, DecoderCallback, CodecCallback,
                   ResourceCallback, DataCallback, ImageCallback, NetworkCallback, PlaybackCallback,
                   ObjectPool, PoolFactory, ProgressListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    /**
     * Fixed at construction and used to choose behaviour in clear, create and y: 0 for the shared
     * instance, 3 and 29 from the other constructors.
     */
    public final int type;


    public static volatile WeatherCallbackHelper instance;

    /**
     * Double-checked locking; volatile on instance makes the fully constructed object visible to
     * other threads before they skip the lock.
     */
    public static WeatherCallbackHelper getInstance() {
        if (instance == null) {
            synchronized (WeatherCallbackHelper.class) {
                if (instance == null) {
                    instance = new WeatherCallbackHelper(0);
                }
            }
        }

        return instance;
    }

    /**
     * WeatherHomeActivity and every other activity read separate stored refresh times, so the two
     * screens track their freshness independently.
     */
    public static String getRefreshTimeText(FragmentActivity activity) {
        String timeStr = "";
        String key = "weather_refresh_time_1";
        if (!(activity instanceof WeatherHomeActivity)) {
            key = "weather_refresh_time_2";
        }
        long lastRefreshTime = PrefStore.prefs.getLong(key, 0L);
        // Minutes elapsed, truncated; a missing key defaults to 0, so min becomes very large and
        // falls into the empty-string branch, as does anything at 30 minutes or more.
        long min = (System.currentTimeMillis() - lastRefreshTime) / 1000 / 60;
        if (min < 1L) {
            timeStr = "刚刚更新";
        } else if (min >= 30) {
            timeStr = "";
        } else {
            // For example, a refresh 12 minutes and 50 seconds ago shows "12分钟前更新".
            timeStr = min + "分钟前更新";
        }

        return timeStr;
    }

    public WeatherCallbackHelper(int type) {
        this.type = type;
    }

    public WeatherCallbackHelper(k_2 glideHelper, FragmentManager fragmentHelper) {
        this.type = 3;
    }

    public WeatherCallbackHelper(ProductEvalDelegate evalDelegate) {
        this.type = 29;
    }

    private void noOpPrivate() {};

    private void emptyHook() {}

    @Override
    public void a(i_2 glideCallback) {
        glideCallback.j();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return android.media.MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void onCached(int index, PooledObject buffer) {
        buffer.getClass();
    }

    @Override
    public void clear() {
        switch (type) {
            case 3:
            case 29:
                return;
        }
    }

    @Override
    public Object create() {
        switch (type) {
            case 10:
                return new ArrayList();
            default:
                return new Buffer();
        }
    }

    @Override
    public void onPrepared(int index, PooledObject buffer) {
        buffer.getClass();
    }

    @Override
    public void e() {

    }

    @Override
    public void f(int index, Object o) {

    }

    @Override
    public void put(Source source, Target target) {

    }

    @Override
    public boolean h(int index) {
        return false;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities accessorCodecCapabilities) {
        // Only the pair "secure-playback" with "video/avc" is reported as supported; every other
        // feature or mime type returns false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public void j(i_2 glideCallback) {

    }

    @Override
    public int k() {
        return 2;
    }

    @Override
    public void reportLeak(ResourceRef ref, Throwable cause) {
        Object value = ref.get();
        Integer selfHash = System.identityHashCode(this);
        Integer refHash = System.identityHashCode(ref);
        String typeName;
        if (value == null) {
            typeName = null;
        } else {
            typeName = value.getClass().getName();
        }

        // Logs the helper's identity hash, the reference's identity hash in hex and the referenced
        // object's class name, or null if it was already cleared.
        LogUtil.log(PooledObject.class, "Finalized without closing: %x %x (type = %s)", selfHash, refHash, typeName);
    }

    @Override
    public Animator[] getAnimators(View view) {
        // Slides the view in from one full root-view width to the left back to its resting
        // position.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", new float[]{-(float)view.getRootView().getWidth(), 0.0F})};
    }

    @Override
    public PooledObject getLatest() {
        return null;
    }

    @Override
    public void ensureInitialized() throws IOException {
        // The outer lock serialises initialisers so readTime runs at most once; stateLock alone
        // guards the flag and the start time, so readers holding only stateLock never see
        // initialized true before startTime is set.
        synchronized (Logger2.lock) {
            Object stateLock = Logger2.stateLock;
            synchronized (stateLock) {
                if (Logger2.initialized) {
                    return;
                }
            }

            long time = Logger2.readTime();
            synchronized (stateLock) {
                Logger2.startTime = time;
                Logger2.initialized = true;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Object> list = adapter.getData();
        // An out-of-range position is ignored; a negative position is not checked here.
        if (list == null || position >= list.size()) {
            return;
        }
        PlazaImgs plazaImgs = (PlazaImgs) list.get(position);
        // A video item opens the player directly; every other item opens a gallery containing only
        // the non-video items.
        if ("2".equals(plazaImgs.is_video)) {
            VideoViewActivity.showVideo(plazaImgs.video_url, true, null);
        } else {
            ArrayList<PlazaImgs> pic_lists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PlazaImgs item = (PlazaImgs) list.get(i);
                if ("2".equals(item.is_video)) {
                    continue;
                }
                pic_lists.add(item);

            }

            int pos = 0;
            for (int i = 0; i < pic_lists.size(); i++) {
                // The starting picture is located by big_url, so duplicate URLs open at the first
                // match, no match opens at index 0, and a null big_url on a list item throws.
                if (pic_lists.get(i).big_url.equals(plazaImgs.big_url)) {
                    pos = i;
                    break;
                }

            }
            NavigationUtil.previewImages(pos, pic_lists);
        }
    }

    @Override
    public void onResult(RealTimeWeatherModel model) {
        // setValue must be called on the main thread for LiveData, so this callback is expected to
        // be delivered there.
        WeatherRepository.weatherLiveData.setValue(model);
    }

    @Override
    public void q() {

    }

    @Override
    public File getFile(Source source) {
        return null;
    }

    @Override
    public PooledObject getFallback() {
        return null;
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities accessorCodecCapabilities) {
        return false;
    }

    @Override
    public int getCodecCount() {
        return android.media.MediaCodecList.getCodecCount();
    }

    @Override
    public PooledObject getCached(int index) {
        return null;
    }

    @Override
    public void w() {

    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public Object y() {
        switch (type) {
            case 6:
                return new ArrayDeque();
            default:
                return new TreeMap();
        }
    }

}
