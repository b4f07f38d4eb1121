/*
 * Wires the fragment's views and click handlers from a root view, and undoes all of it in unbind.
 * The constructor looks up each required view by id, stores it in the target's field, and gives
 * the reply and praise buttons debounced listeners that call the target's replayClick and
 * praiseClick. The two buttons are also kept in this binding's own fields so that unbind can
 * remove their listeners after it has cleared the target's fields.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SkillInfoFragment_ViewBinding<T extends SkillInfoFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Same view object as target.replyBtn, kept here because unbind nulls the target field but still
   * has to detach the listener from this view.
   */
  private View replyView;
  private View praiseView;

  public SkillInfoFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.rl_recyclerview_refresh,"field 'mRefreshLayout'",BGARefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source,R.id.wv_webview_content,"field 'mWebView'",ScrollWebView.class);
    View replyBtn = Utils.findRequiredView(source,R.id.reply_id,"field 'replyBtn' and method 'replayClick'");
    target.replyBtn = Utils.castView(replyBtn,R.id.reply_id,"field 'replyBtn'",AppCommPressButton.class);
    this.replyView = replyBtn;
    replyBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replayClick(v);
      }
    });
    View praiseBtn = Utils.findRequiredView(source,R.id.praise_id,"field 'praiseBtn' and method 'praiseClick'");
    target.praiseBtn = Utils.castView(praiseBtn,R.id.praise_id,"field 'praiseBtn'",AppCommPressButton.class);
    this.praiseView = praiseBtn;
    praiseBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.praiseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() runs, so the fields below are cleared on this
    // reference whatever the base class does with its own.
    T target = this.target;
    super.unbind();

    target.mRefreshLayout = null;
    target.mWebView = null;
    target.replyBtn = null;
    target.praiseBtn = null;

    // Removing the listeners stops the anonymous classes from holding the target after unbind.
    this.replyView.setOnClickListener(null);
    this.replyView = null;
    this.praiseView.setOnClickListener(null);
    this.praiseView = null;
  }
}
