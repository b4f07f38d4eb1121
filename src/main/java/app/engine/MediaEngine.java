package app.engine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.internal.p_2;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.weather.model.LocationModel;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.umeng.analytics.pro.a0_2;
import com.yl.lib.sentry.hook.printer.g;

import utils.GsonUtils;
import utils.PrefsHelper;

import d5.CacheKeyUpdater;
import kotlin.jvm.functions.Function0;

import f5.PoolFactory;

import go.AnimationProvider;

import h4.PoolResetter;

import ha.CodecAdapter;
import ha.CodecAdapterFactory;
import ha.CodecConfiguration;

import app.glide.GlideRequestManager;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import j2.CodecAdapterImpl;

import jp.CollectionUtils;

import j7.Decoder;

import k4.BitmapPool;

import l4.DigestContainer;

import app.resource.DrawableIds;

import lm.FieldFormatter;

import o1.DiagnosticsCallback;

import pb.Logger2;

import q4.CornerTransformation;
import q4.CropTransformation;
import q4.MediaInitializer;
import q4.ResourceLoader;

import qo.ApiRequestBuilder;

import io.reactivex.rxjava3.functions.Function;

/**
 * Several methods pick their behaviour from type, which is fixed in the constructor.
 */
public class MediaEngine implements p_2, Function, AnimationProvider, CacheKeyUpdater, PoolFactory, PoolResetter, CodecAdapterFactory, Decoder, BitmapPool, Function0, FieldFormatter, DiagnosticsCallback, ImageEngine, ResourceLoader, MediaInitializer {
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
      ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(url).override(180, 180)).sizeMultiplier(0.5f)).transform(new CropTransformation(), new CornerTransformation(8))).placeholder(DrawableIds.ps_image_placeholder)).into(imageView);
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
        return (RealTimeWeatherModel) GsonUtils.a(RealTimeWeatherModel.class, (String) input);
      }
      default -> {
        HttpResult result = (HttpResult) input;
        // A negative code or a missing "threads" key becomes an error result; otherwise the
        // threads are parsed as a Feed list. result.data must be non-null.
        return result.code < 0 ? ApiRequestBuilder.a(new DYException(result.message)) : !result.data.has("threads") ? ApiRequestBuilder.a(new DYException("暂无相关知识")) : ApiRequestBuilder.c((List) GsonUtils.b().c(result.data.getAsJsonArray("threads"), GsonUtils.c(Feed.class)));
      }
    }
  }

  @Override
  public void a(int level) {
  }

  @Override
  public CodecAdapter t(CodecConfiguration configuration) throws IOException {
    MediaCodec codec = null;

    try {
      // If configure or start throws, the created codec is released before the exception is
      // rethrown, so a failed setup never leaks it.
      codec = createMediaCodec(configuration);
      Logger2.c("configureCodec");
      codec.configure(configuration.b, configuration.d, configuration.e, 0);
      Logger2.p();
      Logger2.c("startCodec");
      codec.start();
      Logger2.p();
      return new CodecAdapterImpl(codec);
    } catch (IOException | RuntimeException e) {
      if (codec != null) {
        codec.release();
      }

      throw e;
    }
  }

  public static MediaCodec createMediaCodec(CodecConfiguration configuration) throws IOException {
    // getClass throws NullPointerException here when configuration.a is null, before any codec is
    // created.
    configuration.a.getClass();
    String codecName = configuration.a.a;
    Logger2.c("createCodec:" + codecName);
    MediaCodec codec = MediaCodec.createByCodecName(codecName);
    Logger2.p();
    return codec;
  }

  @Override
  public void h() {
  }

  @Override
  public void p() {
  }

  @Override
  public void n(int level) {
  }

  @Override
  public void c(byte[] keyBytes, Object value, MessageDigest digest) {
  }

  @Override
  public Bitmap b(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void d(Bitmap bitmap) {
    // Recycles at once; the bitmap must not be drawn after this call.
    bitmap.recycle();
  }

  @Override
  public Bitmap j(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void l(Bitmap bitmap, BitmapPool pool) {
  }

  @Override
  public Object create() {
    try {
      // Returns null when SHA-256 is unavailable, so callers must accept null.
      return new DigestContainer(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      a0_2.m(e);
      return null;
    }
  }

  @Override
  public Animator[] m(View view) {
    switch (type) {
      case 11 -> {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F)};
      }
      default -> {
        // Slides in from the right edge: starts at the root view's width and ends at 0; a root
        // width of 0 gives no movement.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0F)};
      }
    }
  }

  @Override
  public Object y() {
    switch (type) {
      case 6 -> {
        // Type 6 yields a list; i casts its argument to List, so it accepts only values from this
        // branch.
        return new ArrayList();
      }
      default -> {
        return new LinkedHashMap();
      }
    }
  }

  @Override
  public void i(Object value) {
    List list = (List) value;
    list.clear();
  }

  @Override
  public Object get() {
    // Always TRUE, whatever the type.
    return Boolean.TRUE;
  }

  public RequestManager createRequestManager(Glide glide, com.bumptech.glide.manager.h_2 lifecycle, com.bumptech.glide.manager.n_2 treeNode, Context context) {
    switch (type) {
      case 1 -> {
        // Only type 1 gets GlideRequestManager; all others get the plain RequestManager.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
      }
      default -> {
        return new RequestManager(glide, lifecycle, treeNode, context);
      }
    }
  }

  @Override
  public void o(MediaMetadataRetriever retriever, Object source) {
    // source must be a ParcelFileDescriptor or the cast throws; the descriptor is not closed here.
    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
    retriever.setDataSource(descriptor.getFileDescriptor());
  }

  @Override
  public void g(MediaExtractor extractor, Object source) throws IOException {
    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
    extractor.setDataSource(descriptor.getFileDescriptor());
  }

  @Override
  public List k(g item) {
    // Output order is b, c, a(), e.
    return CollectionUtils.H(new String[]{String.valueOf(item.b), String.valueOf(item.c), item.a(), String.valueOf(item.e)});
  }

  @Override
  public void e() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void f(int code, Object extra) {
    String message;
    switch (code) {
      case 1:
        message = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        message = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        message = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        message = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        message = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        message = "RESULT_PARSE_EXCEPTION";
        break;
      // Code 9 shares the default and logs an empty message.
      case 9:
      default:
        message = "";
        break;
      case 10:
        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
    }

    // Codes 6 to 8 are failures and carry the causing exception
    if (code != 6 && code != 7 && code != 8) {
      Log.d("ProfileInstaller", message);
    } else {
      Log.e("ProfileInstaller", message, (Throwable) extra);
    }

  }

  public static LocationModel loadLocationModel() {
    // A missing or empty stored value yields a new LocationModel instead of parsing.
    String locationModelJson = PrefsHelper.a("LocationFile").b("BAIDULOCATION");
    if (TextUtils.isEmpty(locationModelJson)) {
      return new LocationModel();
    } else {
      LocationModel locationModel = (LocationModel) GsonUtils.a(LocationModel.class, locationModelJson);
      return locationModel;
    }
  }
}
