/*
 * Binds kv_bar and wv_chat from the source view into the target activity's fields after the parent
 * binding runs. unbind lets the parent unbind first and then clears both fields.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lantavel.XhsEmoticonsKeyBoardBar;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class PrivateLetterActivity_ViewBinding<T extends PrivateLetterActivity> extends ParentActivity_ViewBinding<T> {
  public PrivateLetterActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.kv_bar = Utils.findRequiredViewAsType(source, R.id.kv_bar, "field 'kv_bar'", XhsEmoticonsKeyBoardBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_chat, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Both fields are cleared to null so the activity no longer holds its keyboard bar and web
    // view once unbound.
    target.kv_bar = null;
    target.mWebView = null;
  }
}
