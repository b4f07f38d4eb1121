/*
 * Attaches the album viewer's views to its activity. The constructor first lets the parent binding
 * run, then looks up the pager, save button, back button and photo-index text by resource id and
 * stores them in the target's fields. unbind clears them again after the parent unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class AlbumViewPagerActivity_ViewBinding<T extends AlbumViewPagerActivity> extends ParentActivity_ViewBinding<T> {
  public AlbumViewPagerActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails with an error that names the field if the id is missing or the view has a
    // different type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerFixed.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.ibtn_back = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtn_back'", ImageButton.class);
    target.tv_photo_index = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'tv_photo_index'", TextView.class);
  }

  @Override public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below can still be
    // cleared on it.
    T target = this.target;
    super.unbind();

    target.pager = null;
    target.btn_save = null;
    target.ibtn_back = null;
    target.tv_photo_index = null;
  }
}
