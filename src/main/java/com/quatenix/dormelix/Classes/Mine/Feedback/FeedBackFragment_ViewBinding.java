/*
 * Binds the feedback fragment's web view, reply edit box and send button from the source view onto
 * the target's fields after the base binding runs. It clears those fields again after the base
 * unbind. Each lookup is required, so a missing view id fails when the binding is constructed.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FeedBackFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mReplyEdt = Utils.findRequiredViewAsType(source, R.id.skill_reply_edit, "field 'mReplyEdt'", EditText.class);
    target.mSendText = Utils.findRequiredViewAsType(source, R.id.skill_reply_text, "field 'mSendText'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mWebView = null;
    target.mReplyEdt = null;
    target.mSendText = null;
  }
}
