/*
 * Binds SkillArticleFragment's refresh layout, bottom bar and web view, and wires the reply and
 * praise buttons to replayClick and praiseClick. Each button is found once as a plain View, cast
 * to AppCommPressButton for the fragment's field, and also kept here so unbind can detach its
 * listener. unbind sets the fragment's fields to null and removes both listeners.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SkillArticleFragment_ViewBinding<T extends SkillArticleFragment> extends ProjectBaseFragment_ViewBinding<T> {
  private View replyView;
  private View praiseView;

  public SkillArticleFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.detail_bottom_layout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detail_bottom_layout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview_content, "field 'mWebView'", ScrollX5WebView.class);
    // The description names both the field and the handler, so a missing reply_id reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.reply_id, "field 'replyBtn' and method 'replayClick'");
    target.replyBtn = Utils.castView(view, R.id.reply_id, "field 'replyBtn'", AppCommPressButton.class);
    replyView = view;
    // The debouncing listener drops rapid repeat taps, so they do not each reach replayClick.
    replyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_id, "field 'praiseBtn' and method 'praiseClick'");
    target.praiseBtn = Utils.castView(view, R.id.praise_id, "field 'praiseBtn'", AppCommPressButton.class);
    praiseView = view;
    praiseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillArticleFragment target = (SkillArticleFragment) this.target;

    super.unbind();

    target.mRefreshLayout = null;
    target.detail_bottom_layout = null;
    target.mWebView = null;
    target.replyBtn = null;
    target.praiseBtn = null;

    // Listeners are removed before the references are dropped, so taps on a view that is still
    // attached no longer reach the unbound fragment.
    replyView.setOnClickListener(null);
    replyView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
