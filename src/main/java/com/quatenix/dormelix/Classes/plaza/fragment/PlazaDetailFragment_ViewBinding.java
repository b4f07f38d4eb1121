/*
 * Binds PlazaDetailFragment's reply and praise buttons, its bottom bar and its error page
 * container from the given root view. It forwards button clicks to the fragment's replayClick and
 * praiseClick methods. Only the two clickable views are kept here so that unbind can clear their
 * listeners, and unbind leaves them null.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PlazaDetailFragment_ViewBinding<T extends PlazaDetailFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View praiseView;
    private View replyView;

    public PlazaDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // If reply_id is missing, the lookup throws and names both the field and the method in its
        // message, because one view serves both.
        view = Utils.findRequiredView(source, R.id.reply_id, "field 'replyBtn' and method 'replayClick'");
        target.replyBtn = Utils.castView(view, R.id.reply_id, "field 'replyBtn'", AppCommPressButton.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.replayClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.praise_id, "field 'praiseBtn' and method 'praiseClick'");
        target.praiseBtn = Utils.castView(view, R.id.praise_id, "field 'praiseBtn'", AppCommPressButton.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.praiseClick(v);
            }
        });
        target.detail_bottom_layout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detail_bottom_layout'", LinearLayout.class);
        // page_error_view_id has to be a LinearLayout, otherwise binding stops here with an
        // exception.
        target.page_error_view_id = Utils.findRequiredViewAsType(source, R.id.page_error_view_id, "field 'page_error_view_id'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before super.unbind() runs, so the fields below can be cleared
        // through it whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();

        target.replyBtn = null;
        target.praiseBtn = null;
        target.detail_bottom_layout = null;
        target.page_error_view_id = null;

        replyView.setOnClickListener(null);
        replyView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
    }
}
