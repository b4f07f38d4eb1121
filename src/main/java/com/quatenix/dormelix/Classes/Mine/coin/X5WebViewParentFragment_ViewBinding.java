/*
 * Binds the fragment's three optional views by id. The constructor looks each one up and stores it
 * in the target's field, leaving the field null when the layout lacks that id.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;
import android.webkit.WebView;

public class X5WebViewParentFragment_ViewBinding<T extends X5WebViewParentFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public X5WebViewParentFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.category_pro, "field 'progressBar'", ProgressBar.class);
    target.page_error_view_id = Utils.findOptionalViewAsType(source, R.id.page_error_view_id, "field 'page_error_view_id'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The superclass unbinds first, and then the three view fields are set to null.
    super.unbind();

    target.mWebView = null;
    target.progressBar = null;
    target.page_error_view_id = null;
  }
}
