/*
 * Grid adapter for picking review media, sending each MediaSelectorItem to an item provider chosen
 * by its style. The constructor stores the context, then registers four providers and the
 * clickable child ids. createDefault starts with a video cell followed by an add cell.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation.mediaselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library3.adapter.base.BaseProviderMultiAdapter;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

public class MediaThumbAdapter extends BaseProviderMultiAdapter<MediaSelectorItem> {
    private Context context;

    public MediaThumbAdapter(Context context, @Nullable List<MediaSelectorItem> data) {
        super(data);
        this.context = context;
        // Runs after the context is stored, because the image and video thumb providers receive
        // it.
        initProviders();
    }

    private void initProviders() {
        addItemProvider(new AddImageProvider());
        addItemProvider(new AddVideoProvider());
        addItemProvider(new ImageThumbProvider(context));
        addItemProvider(new VideoThumbProvider(context));
        // Taps on the delete and add controls go to the adapter's child-click callback.
        addChildClickViewIds(R.id.iv_delete, R.id.ll_add_video, R.id.ll_add_image);
    }

    @Override
    protected int getItemType(@NonNull List<? extends MediaSelectorItem> data, int position) {
        // The item's style is returned as the view type, so each style must match a registered
        // provider's type.
        return data.get(position).getItemType();
    }

    public static MediaThumbAdapter createDefault(Context context) {
        ArrayList<MediaSelectorItem> list = new ArrayList<>();
        list.add(new MediaSelectorItem(MediaSelectorItem.STYLE_VIDEO));
        list.add(new MediaSelectorItem(MediaSelectorItem.STYLE_ADD));
        return new MediaThumbAdapter(context, list);
    }
}
