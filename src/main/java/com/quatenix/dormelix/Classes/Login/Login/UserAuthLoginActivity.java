/*
 * Base activity for screens that offer third-party login. onCreate builds a UserAuthLoginHelper
 * bound to this activity and registers the activity as its callback. Subclasses implement
 * UserAuthLoginInterface and reach the helper through getUserAuthLoginHelper, which returns null
 * until onCreate has run.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.Login.thirdLogin.UserAuthLoginHelper;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;

public abstract class UserAuthLoginActivity extends ProjectNoTitleBarFragmentActivity implements
    View.OnClickListener, UserAuthLoginHelper.UserAuthLoginInterface {

  private UserAuthLoginHelper helper;

  public UserAuthLoginHelper getUserAuthLoginHelper() {
    return helper;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    helper = UserAuthLoginHelper.newInstance().init(this);
    helper.setCallback(this);
  }

}
