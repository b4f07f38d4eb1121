/*
 * One row of the media grid, built either from a plain path or from a picked LocalMedia whose path
 * and duration it copies.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MediaItem implements MultiItemEntity {
  public LocalMedia localMedia;
  public final long duration;
  /**
   * Selects the provider, so it must equal one of their view types, 41 to 44.
   */
  public final int itemType;

  @Override
  public int getItemType() {
    return itemType;
  }

  public MediaItem(String dataSource, int itemType, long duration) {
    this.itemType = itemType;
    this.path = dataSource;
    this.duration = duration;
  }

  public MediaItem(String dataSource, int itemType) {
    // Duration defaults to 0.
    this(dataSource, itemType, 0L);
  }

  public final String path;

  public MediaItem(LocalMedia localMedia, int itemType) {
    this.itemType = itemType;
    this.localMedia = localMedia;
    this.path = localMedia.getPath();
    this.duration = localMedia.getDuration();
  }
}
