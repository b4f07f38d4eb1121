/*
 * Binds ModifyPwdFragment's two new-password inputs, its submit button and its refresh indicator
 * into the fragment's fields, and clears them on unbind. No click handlers are bound here, so the
 * fragment must set up any handling of the submit button itself.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class ModifyPwdFragment_ViewBinding<T extends ModifyPwdFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public ModifyPwdFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must contain all four views.
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", ClearEditText.class);
    target.et_new_pwd_aligin = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_aligin, "field 'et_new_pwd_aligin'", ClearEditText.class);
    target.btn_sumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btn_sumbit'", Button.class);
    target.refresh_indicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field 'refresh_indicator'", HARefreshIndicator.class);
  }

  @Override
  public void unbind() {
    ModifyPwdFragment target = (ModifyPwdFragment) this.target;

    super.unbind();

    target.et_new_pwd = null;
    target.et_new_pwd_aligin = null;
    target.btn_sumbit = null;
    target.refresh_indicator = null;
  }
}
