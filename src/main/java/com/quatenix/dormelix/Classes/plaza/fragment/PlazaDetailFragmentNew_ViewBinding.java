/*
 * Does the same job for PlazaDetailFragmentNew: it resolves the refresh layout, web view,
 * container, bottom bar and the reply and praise buttons from the source view. It assigns each to
 * the fragment's fields and sends button taps to replayClick and praiseClick. The reply and praise
 * views are also held privately so that unbind can remove their listeners before dropping them.
 * After unbind those fields are null, so a second unbind call would fail.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PlazaDetailFragmentNew_ViewBinding<T extends PlazaDetailFragmentNew> extends ProjectBaseFragment_ViewBinding<T> {
    private View praiseView;
    private View replyView;

    public PlazaDetailFragmentNew_ViewBinding(final T target, View source) {
        super(target, source);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        // The web view here must be a ScrollX5WebView; any other class under this id makes the
        // lookup throw IllegalStateException with the quoted description.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview_content, "field 'mWebView'", ScrollX5WebView.class);
        target.bga_linearlayout = Utils.findRequiredViewAsType(source, R.id.bga_linearlayout, "field 'bga_linearlayout'", LinearLayout.class);
        View view;
        // One lookup feeds both the replyBtn field and the click binding, so replyBtn and
        // replyView are the same object.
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

        // Clearing the listener first means the view, if it outlives the binding, no longer calls
        // into the fragment.
        replyView.setOnClickListener(null);
        replyView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
    }
}
