/*
 * Binds a list of MediaItem rows to four providers, two add tiles and two thumbnail kinds, and
 * chooses each row's provider by its itemType.
 */
package app.media;

import android.content.Context;

import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library3.adapter.base.BaseProviderMultiAdapter;

public final class MediaSelectorAdapter extends BaseProviderMultiAdapter {

  public MediaSelectorAdapter(Context context, List<MediaItem> mediaList) {
    super(mediaList);
    addItemProvider(new AddMediaProvider(0));
    addItemProvider(new AddMediaProvider(1));
    MediaThumbProvider thumbImageProvider = new MediaThumbProvider(0);
    // Thumbnail providers need the context before any bind, for their Glide loads.
    thumbImageProvider.context = context;
    addItemProvider(thumbImageProvider);
    MediaThumbProvider thumbVideoProvider = new MediaThumbProvider(1);
    thumbVideoProvider.context = context;
    addItemProvider(thumbVideoProvider);
    // Registers the delete and add views so taps on them reach the child-click listener.
    int[] viewIds = {R.id.iv_delete, R.id.ll_add_video, R.id.ll_add_image};
    for (int id : viewIds) {
      addChildClickViewIds(id);
    }
  }

  @Override
  protected int getItemType(List mediaList, int i) {
    // Every list element must be a MediaItem for this cast.
    return ((MediaItem) mediaList.get(i)).getItemType();
  }
}
