/*
 * Binds thumbnail rows: viewType 0 loads an image thumbnail, and any other value loads a video
 * thumbnail plus its formatted duration. Both paths load mediaItem.path with Glide using the same
 * sizing and corner rounding. Both skip the load when ActivityCompatHelper rejects the context.
 */
package app.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.DateUtils;

import com.chad.library3.adapter.base.provider.BaseItemProvider;

import app.resource.DrawableIds;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class MediaThumbProvider extends BaseItemProvider {
  public final int viewType;
  /**
   * Set by the adapter after construction, and read on every bind for the validity check and
   * Glide.
   */
  public Context context;

  public MediaThumbProvider(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public void convert(BaseViewHolder viewHolder, Object item) {
    MediaItem mediaItem = (MediaItem) item;
    switch (viewType) {
      case 0:
        ImageView imageView = (ImageView) viewHolder.getView(R.id.mc_thumb_image);
        if (ActivityCompatHelper.assertValidRequest(context)) {
          // A 180 by 180 target scaled by 0.5 gives a 90 by 90 request, which is center-cropped
          // and then rounded with an 8 px radius; the placeholder shows while loading.
          Glide.with(context).asBitmap().load(mediaItem.path).override(180, 180).sizeMultiplier(0.5f)
              .transform(new CenterCrop(), new RoundedCorners(8))
              .placeholder(DrawableIds.ps_image_placeholder).into(imageView);
        }
        break;
      default:
        ImageView imageView2 = (ImageView) viewHolder.getView(R.id.mc_thumb_video);
        if (ActivityCompatHelper.assertValidRequest(context)) {
          Glide.with(context).asBitmap().load(mediaItem.path).override(180, 180).sizeMultiplier(0.5f)
              .transform(new CenterCrop(), new RoundedCorners(8))
              .placeholder(DrawableIds.ps_image_placeholder).into(imageView2);
        }
        // Set even when the thumbnail load is skipped.
        viewHolder.setText(R.id.rtv_video_duration, DateUtils.formatDurationTime(mediaItem.duration));
        break;
    }
  }

  @Override
  public int getItemViewType() {
    switch (viewType) {
      case 0:
        // 43 and 44 match the MediaItem.itemType of thumbnail rows.
        return 43;
      default:
        return 44;
    }
  }

  @Override
  public int getLayoutId() {
    switch (viewType) {
      case 0:
        return R.layout.mediaselector_thumb_image_recycle_item;
      default:
        return R.layout.mediaselector_thumb_video_recycle_item;
    }
  }
}
