package app.engine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import utils.GsonUtils;
import utils.PrefsHelper;

import java.util.List;

import app.resource.DrawableIds;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Several methods pick their behaviour from type, which is fixed in the constructor.
 */
public class MediaEngine implements Function, ImageEngine {
  public static volatile MediaEngine instance = null;
  public final int type;

  public MediaEngine(int type) {
    super();
    this.type = type;

  }

  /**
   * Always builds type 0, so the type 1, 6, 8 and 11 branches are reached only through the public
   * constructor.
   */
  public static MediaEngine getInstance() {
    if (instance == null) {
      synchronized (MediaEngine.class) {
        if (instance == null) {
          instance = new MediaEngine(0);
        }
      }
    }

    return instance;
  }

  @Override
  public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
    // Each load is skipped when assertValidRequest fails for the context.
    if (ActivityCompatHelper.assertValidRequest(context)) {
      ((RequestBuilder) Glide.with(context).load(url).override(width, height)).into(imageView);
    }
  }

  @Override
  public void loadImage(Context context, String url, ImageView imageView) {
    if (ActivityCompatHelper.assertValidRequest(context)) {
      Glide.with(context).load(url).into(imageView);
    }
  }

  @Override
  public void loadAlbumCover(Context context, String url, ImageView imageView) {
    if (ActivityCompatHelper.assertValidRequest(context)) {
      ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(url).override(180, 180)).sizeMultiplier(0.5f)).transform(new CenterCrop(), new RoundedCorners(8))).placeholder(DrawableIds.ps_image_placeholder)).into(imageView);
    }
  }

  @Override
  public void loadGridImage(Context context, String url, ImageView imageView) {
    if (ActivityCompatHelper.assertValidRequest(context)) {
      ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).override(200, 200)).centerCrop()).placeholder(DrawableIds.ps_image_placeholder)).into(imageView);
    }
  }

  @Override
  public void pauseRequests(Context context) {
    if (ActivityCompatHelper.assertValidRequest(context)) {
      Glide.with(context).pauseRequests();
    }
  }

  @Override
  public void resumeRequests(Context context) {
    if (ActivityCompatHelper.assertValidRequest(context)) {
      Glide.with(context).resumeRequests();
    }
  }

  @Override
  public Object apply(Object input) {
    switch (type) {
      case 8 -> {
        return (RealTimeWeatherModel) GsonUtils.fromJson(RealTimeWeatherModel.class, (String) input);
      }
      default -> {
        HttpResult result = (HttpResult) input;
        // A negative code or a missing "threads" key becomes an error result; otherwise the
        // threads are parsed as a Feed list. result.data must be non-null.
        return result.code < 0 ? Observable.error(new DYException(result.message)) : !result.data.has("threads") ? Observable.error(new DYException("暂无相关知识")) : Observable.just((List) GsonUtils.getGson().fromJson(result.data.getAsJsonArray("threads"), GsonUtils.getListType(Feed.class)));
      }
    }
  }

  // a, h, p, n, b, d, j and l were Glide's BitmapPoolAdapter/MemoryCache no-op pool, which Glide runs itself.

  // t and createMediaCodec were ExoPlayer's SynchronousMediaCodecAdapter.Factory, which ExoPlayer runs itself.

  // c was Glide's EmptySignature key update, which Glide runs itself.

  // create, y and i were Glide's FactoryPools factories and resetter (SHA-256 digest, list and map pools), which Glide runs itself.

  // m was a served library's fade/slide-in animator provider (go.AnimationProvider), which that library runs itself.

  // get was a served library's always-true supplier, which that library runs itself.

  // createRequestManager (type 1 GlideRequestManager) was Glide's generated RequestManagerFactory, which only Glide calls.

  // o and g were Glide's VideoDecoder ParcelFileDescriptor initializers, which Glide runs itself.

  // k was the privacy-sentry hook printer's field formatter, which that library runs itself.

  // e and f were androidx ProfileInstaller's diagnostics logger, which ProfileInstaller runs itself.

  public static LocationModel loadLocationModel() {
    // A missing or empty stored value yields a new LocationModel instead of parsing.
    String locationModelJson = PrefsHelper.getInstance("LocationFile").getString("BAIDULOCATION");
    if (TextUtils.isEmpty(locationModelJson)) {
      return new LocationModel();
    } else {
      LocationModel locationModel = GsonUtils.fromJson(LocationModel.class, locationModelJson);
      return locationModel;
    }
  }
}
