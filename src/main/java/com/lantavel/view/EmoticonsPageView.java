package com.lantavel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.emoticon.EmoticonIndicatorHolder;
import app.listener.SelectionCallback;
import app.task.DataInitTask;
import holder.EmojiPanelModel;
import model.data.EmojiEventGroup;

/**
 * The pages of the emoticon keyboard: each set (EmojiEventGroup) takes as many pages of 24 faces
 * (8 columns by 3 rows) as it needs, one after another. The pages are built by DataInitTask (kind 1)
 * into groupViews once the view knows its height; PageChangeDispatcher (kind 0) keeps the dots and
 * the toolbar in step while paging, and a tapped face is handed to every selectListener.
 */
public class EmoticonsPageView extends ViewPager {
    /** Faces on one page. */
    public static final int PAGE_SIZE = 24;

    public final Activity activity;
    /** One view per page, in paging order. */
    public final ArrayList<View> groupViews = new ArrayList<>();
    /** The sets of the panel (EmojiEventGroup), from setBuilder. */
    public ArrayList groups;
    public PagerAdapter adapter;
    public int height;
    /** The largest page count of any set: how many dots the indicator row gets. */
    public int maxCount;
    /** The page selected last; -1 before the first selection. */
    public int currentPosition = -1;
    public EmoticonIndicatorHolder indicatorListener;
    public final ArrayList<SelectionCallback> selectListeners = new ArrayList<>();

    public EmoticonsPageView(Context context) {
        this(context, null);
    }

    public EmoticonsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context ctx = context;
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        this.activity = ctx instanceof Activity ? (Activity) ctx : null;
    }

    /** Pages a set takes: its faces divided by 24, rounded up; none without faces. */
    public static int getPageCount(EmojiEventGroup group) {
        if (group == null || group.items == null) {
            return 0;
        }
        return (group.items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public void setBuilder(EmojiPanelModel builder) {
        this.groups = builder.config.groups;
        if (height > 0) {
            post(new DataInitTask(this, 1));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        post(new DataInitTask(this, 1));
    }

    /** Shows the first page of the set at setIndex. */
    public void setPageSelect(int setIndex) {
        if (groups == null) {
            return;
        }
        int page = 0;
        for (int i = 0; i < setIndex && i < groups.size(); i++) {
            page += getPageCount((EmojiEventGroup) groups.get(i));
        }
        setCurrentItem(page);
    }

    public void setOnIndicatorListener(EmoticonIndicatorHolder listener) {
        this.indicatorListener = listener;
    }

    public void setIViewListener(SelectionCallback listener) {
        selectListeners.add(listener);
    }
}
