/*
 * Binds the activity's required webview_layout LinearLayout from the source view when constructed,
 * and on unbind lets the parent binding release its views before clearing that field.
 */
package com.quatenix.dormelix.Classes.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends ParentActivity_ViewBinding<T> {
    public WebViewActivity_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws at bind time if the id is missing from the layout or is
        // not a LinearLayout.
        target.webview_layout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webview_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        super.unbind();
        webViewActivity.webview_layout = null;
    }
}
