/*
 * Binds UserLoginFragment's views from its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. It also wires the forgot-password view
 * to onForgetPwd through a debouncing listener. unbind clears those fields and the listener, so
 * the fragment holds no views once its view is gone.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class UserLoginFragment_ViewBinding<T extends UserLoginFragment>
    extends ProjectBaseFragment_ViewBinding<T> {
  private View forgetPwdView;

  public UserLoginFragment_ViewBinding(final T target, View source) {
    super(target, source);
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginBtn'", Button.class);
    target.userName =
        Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userName'", EditText.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.passwd_id, "field 'passwd'", EditText.class);
    target.rememberUser = Utils.findRequiredViewAsType(source, R.id.remember_user_id, "field 'rememberUser'",
        CheckBox.class);
    target.tv_quick_login = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tv_quick_login'",
        TextView.class);
    target.appCommonLayout = Utils.findRequiredViewAsType(source, R.id.app_common_layout, "field 'appCommonLayout'",
        RelativeLayout.class);
    forgetPwdView = Utils.findRequiredView(source, R.id.forget_pwd_id, "method 'onForgetPwd'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts
    // ForgotPasswordActivity once.
    forgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured into a local first, so the clears below don't depend on what super.unbind does to
    // this.target.
    T target = this.target;

    super.unbind();
    target.loginBtn = null;
    target.userName = null;
    target.passwd = null;
    target.rememberUser = null;
    target.tv_quick_login = null;
    target.appCommonLayout = null;

    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
