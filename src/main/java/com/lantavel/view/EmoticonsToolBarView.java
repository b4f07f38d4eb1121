package com.lantavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantavel.utils.imageloader.ImageBase;

import java.util.ArrayList;

import app.emoticon.EmojiHolder;
import app.emoticon.ItemClickListener;
import app.emoticon.ViewUpdateTask;
import holder.EmojiPanelModel;
import model.data.EmojiEvent;
import model.data.EmojiEventGroup;

/**
 * The tab row under the emoticon pages: one button per set (showing the set's first face) in a
 * horizontal scroll view, and fixed tool views (addToolView) on its right. A tap on a set's button
 * is handed to every itemClickListener (ItemClickListener kind 0), which pages to that set; the
 * selected button is scrolled into view by ViewUpdateTask kind 1.
 */
public class EmoticonsToolBarView extends LinearLayout {
    public final HorizontalScrollView scrollView;
    /** The set buttons, in set order. */
    public final LinearLayout itemContainer;
    public final ArrayList<EmojiHolder> itemClickListeners = new ArrayList<>();
    private final int itemWidth;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (60 * density);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(HORIZONTAL);
        scrollView.addView(itemContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(0, (int) (44 * density), 1f));
    }

    public void setBuilder(EmojiPanelModel builder) {
        itemContainer.removeAllViews();
        ArrayList groups = builder.config.groups;
        if (groups == null) {
            return;
        }
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < groups.size(); i++) {
            ImageView button = new ImageView(getContext());
            button.setPadding(padding, padding / 2, padding, padding / 2);
            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ArrayList items = ((EmojiEventGroup) groups.get(i)).items;
            if (items != null && !items.isEmpty()) {
                ImageBase.displayImage(((EmojiEvent) items.get(0)).name, button);
            }
            button.setOnClickListener(new ItemClickListener(i, 0, this));
            itemContainer.addView(button, new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));
        }
        setToolBtnSelect(0);
    }

    public void setOnToolBarItemClickListener(EmojiHolder listener) {
        itemClickListeners.add(listener);
    }

    /** Marks the button of the set at index as selected and scrolls it into view. */
    public void setToolBtnSelect(int index) {
        int count = itemContainer.getChildCount();
        if (index < 0 || index >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = itemContainer.getChildAt(i);
            child.setSelected(i == index);
            child.setBackgroundColor(i == index ? 0xFFE0E0E0 : 0);
        }
        post(new ViewUpdateTask(index, 1, this));
    }

    /** Hides the set buttons; the tool views added on the right stay where they are. */
    public void setHideFaceToolBar(boolean hide) {
        scrollView.setVisibility(hide ? INVISIBLE : VISIBLE);
    }

    public void addToolView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
