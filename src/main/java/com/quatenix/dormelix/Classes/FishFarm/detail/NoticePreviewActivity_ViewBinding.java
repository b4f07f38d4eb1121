/*
 * Binds NoticePreviewActivity's tv_notice TextView from the layout when constructed, on top of the
 * base activity binding. On unbind it lets the base release first and then clears that field.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class NoticePreviewActivity_ViewBinding<T extends NoticePreviewActivity> extends ParentActivity_ViewBinding<T> {

  public NoticePreviewActivity_ViewBinding(T target, View view) {
    super(target, view);
    target.tv_notice = Utils.findRequiredViewAsType(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_notice = null;
  }
}
