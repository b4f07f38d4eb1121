/*
 * Binds the optional webview field of a CmbPayActivity and clears it on unbind; if the layout has
 * no view with that id, the field stays null instead of binding failing.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class CmbPayActivity_ViewBinding<T extends CmbPayActivity> extends ParentActivity_ViewBinding<T> {
  public CmbPayActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.webview = null;
  }
}
