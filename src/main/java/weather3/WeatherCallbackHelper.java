package weather3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.common.videoplay.VideoViewActivity;
import com.quatenix.dormelix.ui.weather.RealTimeWeatherCallback;
import com.quatenix.dormelix.ui.weather.WeatherRepository;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;

import app.goods.ProductEvalDelegate;

import app.download.NavigationUtil;
import cache.AppCache;

import java.util.ArrayList;
import java.util.List;

public final class WeatherCallbackHelper
        implements RealTimeWeatherCallback, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    /**
     * Fixed at construction: 0 for the shared instance, 29 for the image-list click.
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
        long lastRefreshTime = AppCache.prefs.getLong(key, 0L);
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

    // Type 3 (a Glide request-manager helper): Glide's RequestManagerRetriever runs it.

    public WeatherCallbackHelper(ProductEvalDelegate evalDelegate) {
        this.type = 29;
    }

    private void noOpPrivate() {};

    private void emptyHook() {}

    // The Glide lifecycle roles (a, j; e, q, w): Glide's ApplicationLifecycle and NullConnectivityMonitor run them.

    // The codec-list role: ExoPlayer's MediaCodecUtil.MediaCodecListCompatV16 runs it.

    // The frame-cache and pool roles (onCached, onPrepared, clear, create, f, h, k, x, getLatest, getCached, getFallback): Fresco's NoOpCache and the libraries' own pools run them.

    // The no-op disk cache (put, getFile): Glide's DiskCacheAdapter runs it.

    // The leak report: Fresco's CloseableReference leak handler runs it.

    // The slide-in-left item animation: BRVAH's SlideInLeftAnimation runs it.

    // The clock-offset initialisation: ExoPlayer's SntpClient runs it.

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

    // The ArrayDeque/TreeMap constructor (y): Gson's ConstructorConstructor runs it.

}
