/*
 * Renders the add tiles of the media grid: viewType 0 gives the add-image tile, and any other
 * value gives the add-video tile.
 */
package app.media;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.R;

import com.chad.library3.adapter.base.provider.BaseItemProvider;

public final class AddMediaProvider extends BaseItemProvider {
  public final int viewType;

  public AddMediaProvider(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public void convert(BaseViewHolder viewHolder, Object item) {
    // Nothing to bind; taps on the tiles are handled through the adapter's child-click ids.
    switch (viewType) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public int getItemViewType() {
    // 41 and 42 are matched against MediaItem.itemType.
    switch (viewType) {
      case 0:
        return 41;
      default:
        return 42;
    }
  }

  @Override
  public int getLayoutId() {
    switch (viewType) {
      case 0:
        return R.layout.mediaselector_add_image_recycle_item;
      default:
        return R.layout.mediaselector_add_video_recycle_item;
    }
  }
}
