/*
 * A RecyclerView holder that looks up child views by id and caches them in a SparseArray, so
 * repeated binds of the same holder search the item tree once per found id. The chained setters
 * all resolve their target through getView and return this, so calls can be strung together.
 * setVisibility2 maps the local Visibility constants onto View visibility values.
 */
package com.welrinix.view.pop;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*** 列表的ViewHolder类，存储数据结构容器的View  ***/
public class PopViewHolder extends RecyclerView.ViewHolder {
    /**
     * These ints are only acted on by setVisibility2, which translates each one to the matching
     * View constant; the IntDef lets lint flag other values passed there.
     */
    public static final int VISIBLE = 0x00000000;
    public static final int INVISIBLE = 0x00000004;
    public static final int GONE = 0x00000008;
    @IntDef({VISIBLE, INVISIBLE, GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {}

    protected View rootView;
    /**
     * Keyed by view id; entries live as long as this holder and are never cleared.
     */
    protected final SparseArray<View> views = new SparseArray<>();                  // 存放这个item的view

    /** Constructor **/
    public PopViewHolder(@NonNull View itemView) {
        super(itemView);
        // rootView is the same object as itemView, kept so that getView can search from it.
        this.rootView = itemView;
    }

    public View getRootView() {
        return this.rootView;
    }

    /*** 快捷设置View的背景色 ***/
    public PopViewHolder setBackgroundColor2(@IdRes int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /*** 快捷设置View背景图 ***/
    public PopViewHolder setBackground2(@IdRes int viewId, Drawable d) {
        getView(viewId).setBackground(d);
        return this;
    }

    /*** 快捷设置文字 ***/
    public PopViewHolder setText2(@IdRes int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /*** 快捷设置文字颜色 ***/
    public PopViewHolder setTextColor2(@IdRes int viewId, @ColorInt int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /*** 快捷设置文字大小 ***/
    public PopViewHolder setTextSize2(@IdRes int viewId, int sp) {
        ((TextView) getView(viewId)).setTextSize(sp);
        // The one-argument TextView.setTextSize reads the value as sp.
        return this;
    }

    /*** 快捷设置可视状态  **/
    public PopViewHolder setVisibility2(@IdRes int viewId, @Visibility int vis) {
        switch(vis) {
            case VISIBLE: getView(viewId).setVisibility(View.VISIBLE); break;
            case GONE: getView(viewId).setVisibility(View.GONE); break;
            case INVISIBLE: getView(viewId).setVisibility(View.INVISIBLE); break;
            // Any other int leaves the view's visibility unchanged.
            default: break;
        }
        return this;
    }

    /*** 获取控件  **/
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);                                              // 容器中找控件
        // A null from findViewById is stored too, but get returns null for it again, so a missing
        // id is searched anew on each call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This cast is unchecked, so a T that does not match the view's real class throws
        // ClassCastException where the caller assigns the result, not here.
        return (T) view;
    }
}
