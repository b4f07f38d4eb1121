/*
 * Binds SkillWikiFragment's refresh layout, bottom bar and web view into its fields, and sends
 * taps on the reply and praise buttons to replayClick and praiseClick. Each button view is looked
 * up once and used twice: cast to AppCommPressButton for the fragment, and stored in this binding
 * for unbind. unbind clears every fragment field and detaches both click listeners.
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

public class SkillWikiFragment_ViewBinding<T extends SkillWikiFragment> extends ProjectBaseFragment_ViewBinding<T> {
  private View replyView;
  private View praiseView;

  public SkillWikiFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.detail_bottom_layout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detail_bottom_layout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview_content, "field 'mWebView'", ScrollX5WebView.class);

    // The shared local view is reused for both buttons, and each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.reply_id, "field 'replyBtn' and method 'replayClick'");
    target.replyBtn = Utils.castView(view, R.id.reply_id, "field 'replyBtn'", AppCommPressButton.class);
    replyView = view;
    // Debounced, so a quick second tap is dropped instead of calling replayClick again.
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
    SkillWikiFragment target = (SkillWikiFragment) this.target;

    super.unbind();

    target.mRefreshLayout = null;
    target.detail_bottom_layout = null;
    target.mWebView = null;
    target.replyBtn = null;
    target.praiseBtn = null;

    // Detaching here means a reply or praise tap after unbind no longer calls into a fragment
    // whose fields are already null.
    replyView.setOnClickListener(null);
    replyView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
