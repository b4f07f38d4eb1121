/*
 * Fills the four annotated fields of ResetPwdFragment from the inflated view and clears them again
 * on unbind, with the base binding handling its own fields first in each case.
 */
package com.quatenix.dormelix.Classes.Login.Register.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class ResetPwdFragment_ViewBinding<T extends ResetPwdFragment> extends ProjectBaseFragment_ViewBinding<T> {

  public ResetPwdFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so a layout mismatch surfaces at bind time.
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", ClearEditText.class);
    target.et_new_pwd_aligin = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_align, "field 'et_new_pwd_aligin'", ClearEditText.class);
    target.btn_sumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btn_sumbit'", Button.class);
    target.refresh_indicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field 'refresh_indicator'", HARefreshIndicator.class);
  }

  @Override public void unbind() {
    // The target is kept in a local first, so its fields can still be cleared after super.unbind()
    // has run.
    T target = this.target;

    super.unbind();

    target.et_new_pwd = null;
    target.et_new_pwd_aligin = null;
    target.btn_sumbit = null;
    target.refresh_indicator = null;
  }
}
