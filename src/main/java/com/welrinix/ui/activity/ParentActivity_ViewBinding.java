/*
 * Wires a ParentActivity's shared header and state views to its fields from a source view, and
 * routes clicks on six header controls to the activity's single onClick handler. The constructor
 * looks up each view once, stores it on the target and keeps its own reference to each clickable
 * view. unbind reverses that: it clears the target's fields, detaches the click listeners and then
 * drops the target, so it can run only once.
 */
package com.welrinix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class ParentActivity_ViewBinding<T extends ParentActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, and a second unbind call
     * detects that.
     */
    protected T target;

    /**
     * Clickable views are kept here so unbind can remove their listeners even after the target's
     * fields are cleared.
     */
    private View titleLeftBtnTextView;

    private View backCloseBtnView;

    private View backBtnView;

    private View rightBtn1View;

    private View rightBtn2View;

    private View rightBtnTextView;

    /**
     * The views are looked up under source; each header view is optional, so a layout without it
     * leaves the matching field null instead of failing.
     */
    public ParentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.normalHeader = Utils.findOptionalViewAsType(
            source, R.id.normal_headerL, "field 'normalHeader'", RelativeLayout.class);
        // A missing view yields null from findViewById; castView then yields a null field rather
        // than throwing, and the null check below skips the listener.
        View left_btn = source
            .findViewById(R.id.title_left_btn_text);
        target.title_left_btn_text = Utils
            .castView(left_btn, R.id.title_left_btn_text, "field 'title_left_btn_text'", TextView.class);
        if (left_btn != null) {
            titleLeftBtnTextView = left_btn;
            // All six clickable views call the same target.onClick, so the activity must tell them
            // apart by the clicked view's id; the debouncing listener drops rapid repeat clicks.
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // The local variable is reused for each lookup; each listener's view is copied into its
        // own field first, so reassigning the local does not disturb earlier bindings.
        left_btn = source.findViewById(R.id.title_back_close_img);
        target.back_close_btn = Utils
            .castView(left_btn, R.id.title_back_close_img, "field 'back_close_btn'", ImageView.class);
        if (left_btn != null) {
            backCloseBtnView = left_btn;
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        left_btn = source.findViewById(R.id.back_btn_img);
        target.back_btn = Utils.castView(left_btn, R.id.back_btn_img, "field 'back_btn'", ImageView.class);
        if (left_btn != null) {
            backBtnView = left_btn;
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        left_btn = source.findViewById(R.id.right_btn_1);
        target.right_btn_1 = Utils.castView(left_btn, R.id.right_btn_1, "field 'right_btn_1'", ImageView.class);
        if (left_btn != null) {
            rightBtn1View = left_btn;
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        left_btn = source.findViewById(R.id.right_btn_2);
        target.right_btn_2 = Utils.castView(left_btn, R.id.right_btn_2, "field 'right_btn_2'", ImageView.class);
        if (left_btn != null) {
            rightBtn2View = left_btn;
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        left_btn = source.findViewById(R.id.right_btn_text);
        target.right_btn_text = Utils
            .castView(left_btn, R.id.right_btn_text, "field 'right_btn_text'", TextView.class);
        if (left_btn != null) {
            rightBtnTextView = left_btn;
            left_btn.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // These views only get fields, not listeners, so nothing about them needs to be undone
        // beyond nulling the field.
        target.title_text = Utils.findOptionalViewAsType(
            source, R.id.normal_header_title, "field 'title_text'", TextView.class);
        target.title_layout = Utils.findOptionalViewAsType(
            source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
        target.multiStateView = Utils.findOptionalViewAsType(
            source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.indicator = Utils
            .findOptionalViewAsType(source, R.id.refresh_indicator, "field 'indicator'", HARefreshIndicator.class);
    }

    /**
     * Clears everything the constructor set; calling it a second time throws IllegalStateException
     * because target is already null.
     */
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.normalHeader = null;
        target.title_left_btn_text = null;
        target.back_close_btn = null;
        target.back_btn = null;
        target.right_btn_1 = null;
        target.right_btn_2 = null;
        target.right_btn_text = null;
        target.title_text = null;
        target.title_layout = null;
        target.multiStateView = null;
        target.indicator = null;

        // Each listener is removed only if its view was found at bind time, matching the null
        // checks in the constructor.
        if (titleLeftBtnTextView != null) {
            titleLeftBtnTextView.setOnClickListener(null);
            titleLeftBtnTextView = null;
        }
        if (backCloseBtnView != null) {
            backCloseBtnView.setOnClickListener(null);
            backCloseBtnView = null;
        }
        if (backBtnView != null) {
            backBtnView.setOnClickListener(null);
            backBtnView = null;
        }
        if (rightBtn1View != null) {
            rightBtn1View.setOnClickListener(null);
            rightBtn1View = null;
        }
        if (rightBtn2View != null) {
            rightBtn2View.setOnClickListener(null);
            rightBtn2View = null;
        }
        if (rightBtnTextView != null) {
            rightBtnTextView.setOnClickListener(null);
            rightBtnTextView = null;
        }

        // Setting target to null last marks the binding as cleared for the guard at the top.
        this.target = null;
    }
}
