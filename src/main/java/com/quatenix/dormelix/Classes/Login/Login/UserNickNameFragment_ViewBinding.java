/*
 * Binds UserNickNameFragment's nickname field and submit button by id in the constructor, after
 * the base binding runs. unbind sets both fields back to null, so the fragment drops its view
 * references once its view is destroyed.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class UserNickNameFragment_ViewBinding<T extends UserNickNameFragment>
    extends ProjectBaseFragment_ViewBinding<T> {
  public UserNickNameFragment_ViewBinding(T target, View source) {
    super(target, source);
    // Throws if either id is missing from the layout or has another view type.
    target.registerAddNicknameEt =
        Utils.findRequiredViewAsType(source, R.id.register_add_nickname_et, "field 'registerAddNicknameEt'",
            EditText.class);
    target.registerAddSubmitBtn =
        Utils.findRequiredViewAsType(source, R.id.register_add_submit_btn, "field 'registerAddSubmitBtn'",
            Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.registerAddNicknameEt = null;
    target.registerAddSubmitBtn = null;
  }
}
