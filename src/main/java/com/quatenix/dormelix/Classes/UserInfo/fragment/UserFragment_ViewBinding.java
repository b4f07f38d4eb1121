/*
 * Binds the fragment's pull-to-zoom list and empty view from the inflated layout, failing with the
 * given field description if either id is missing, and clears both fields on unbind.
 */
package com.quatenix.dormelix.Classes.UserInfo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.common.customview.pulltozommview.PullToZoomListViewExtMore;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class UserFragment_ViewBinding<T extends UserFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public UserFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pullZoomView = Utils.findRequiredViewAsType(source, R.id.pullZoomView, "field 'pullZoomView'", PullToZoomListViewExtMore.class);
    target.page_empty_view_id = Utils.findRequiredViewAsType(source, R.id.page_empty_view_id, "field 'page_empty_view_id'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling these lets UserFragment's request callbacks recognise a released view by checking
    // pullZoomView == null.
    target.pullZoomView = null;
    target.page_empty_view_id = null;
  }
}
