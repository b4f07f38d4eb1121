/*
 * Binds MyQrCodeFragment's five views (name, location, avatar, gender mark and QR image) into its
 * fields by id. Binding fails at once if any view is missing or has the wrong type. unbind sets
 * all five to null so the fragment stops holding the old views.
 */
package com.quatenix.dormelix.Classes.Mine.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MyQrCodeFragment_ViewBinding<T extends MyQrCodeFragment> extends ProjectBaseFragment_ViewBinding<T> {

  public MyQrCodeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", SimpleDraweeView.class);
    target.iv_gender_mark = Utils.findRequiredViewAsType(source, R.id.iv_gender_mark, "field 'iv_gender_mark'", ImageView.class);
    target.my_qrcode = Utils.findRequiredViewAsType(source, R.id.my_qrcode, "field 'my_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below are cleared through this local reference once
    // the parent's cleanup has run.
    MyQrCodeFragment target = (MyQrCodeFragment) this.target;

    super.unbind();

    target.tv_user_name = null;
    target.tv_location = null;
    target.user_avatar = null;
    target.iv_gender_mark = null;
    target.my_qrcode = null;
  }
}
