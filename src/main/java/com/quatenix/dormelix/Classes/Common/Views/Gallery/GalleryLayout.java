/*
 * Wraps a GalleryFlow and its GalleryAdapter in a FrameLayout. setData swaps the items and the tap
 * listener and switches auto-sliding on or off. Taps are resolved through the adapter before
 * reaching the listener.
 */
package com.quatenix.dormelix.Classes.Common.Views.Gallery;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * The recommended pictures above a skill list: a looping, auto-sliding GalleryFlow. A tap tells
 * the listener given with the data (none: taps do nothing); hidden, it takes no room in the list.
 */
public class GalleryLayout extends FrameLayout {

    private final GalleryFlow galleryFlow;
    private final GalleryAdapter adapter;
    private OnPictureItemClickListener listener;

    public GalleryLayout(Context context) {
        super(context);
        galleryFlow = new GalleryFlow(context);
        adapter = new GalleryAdapter(context);
        galleryFlow.setAdapter(adapter);
        galleryFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null model or no listener drops the tap. The cast requires every item given to
                // setData to be a SkillModel_Recommend, and the row id goes out as the index.
                HAModel model = adapter.getModel(position);
                if (listener != null && model != null) {
                    listener.onRecommendClick((SkillModel.SkillModel_Recommend) model, (int) id);
                }
            }
        });
        addView(galleryFlow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<HAModel> items, OnPictureItemClickListener listener) {
        this.listener = listener;
        adapter.setItems(items);
        // Each setData call decides again: two or more items start sliding, and one or none stop
        // it.
        if (adapter.getDataCount() > 1) {
            galleryFlow.startAutoSlide();
        } else {
            galleryFlow.stopAutoSlide();
        }
    }

    public void setHidden(boolean hidden) {
        galleryFlow.setVisibility(hidden ? GONE : VISIBLE);
        // Both the flow and this layout go GONE, so the hidden gallery takes no space in its
        // parent.
        setVisibility(hidden ? GONE : VISIBLE);
    }
}
