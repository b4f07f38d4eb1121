/*
 * Finds the detail screen's views in a PlazaDetailFragmentBak's root view and stores them in the
 * fragment's fields. It routes taps on the reply and praise buttons to replayClick and
 * praiseClick, and keeps those two views here so unbind can detach their listeners. unbind clears
 * all of this and leaves both view fields null, so it can run once per binding.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PlazaDetailFragmentBak_ViewBinding<T extends PlazaDetailFragmentBak> extends ProjectBaseFragment_ViewBinding<T> {
    private View praiseView;
    private View replyView;

    public PlazaDetailFragmentBak_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws IllegalStateException carrying the quoted description if the id is missing or the
        // view is not a BGARefreshLayout, so a layout mismatch fails here rather than as a null
        // field later.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview_content, "field 'mWebView'", ScrollWebView.class);
        target.bga_linearlayout = Utils.findRequiredViewAsType(source, R.id.bga_linearlayout, "field 'bga_linearlayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.reply_id, "field 'replyBtn' and method 'replayClick'");
        target.replyBtn = Utils.castView(view, R.id.reply_id, "field 'replyBtn'", AppCommPressButton.class);
        replyView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a double tap reaches replayClick once.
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
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mRefreshLayout = null;
        target.mWebView = null;
        target.bga_linearlayout = null;
        target.replyBtn = null;
        target.praiseBtn = null;
        target.detail_bottom_layout = null;

        // Removing the listeners drops their hold on the fragment, so these views no longer keep
        // it reachable after unbind.
        replyView.setOnClickListener(null);
        replyView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
    }
}
