/*
 * Fragment base for login screens. onCreate binds a UserAuthLoginHelper to the hosting activity
 * and registers this fragment as its callback. A subclass such as UserLoginFragment sends its
 * request and routes the result through getResultAction into afterTaskPost. On success it calls
 * onLoginSuccess, which broadcasts action_login_success app-wide. When a target fragment was set,
 * onLoginSuccess also posts that fragment on EventBus for the main screen to show.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.quatenix.dormelix.Classes.Login.thirdLogin.UserAuthLoginHelper;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

public abstract class UserAuthLoginFragment extends ProjectBaseFragment implements
    View.OnClickListener, UserAuthLoginHelper.UserAuthLoginInterface {

  private UserAuthLoginHelper helper;

  public UserAuthLoginHelper getHelper() {
    return helper;
  }

  public void setTargetFragment(Fragment targetFragment) {
    this.targetFragment = targetFragment;
  }

  /**
   * Fragment to open once login succeeds; when it is null, onLoginSuccess only sends the broadcast
   * and posts nothing.
   */
  private Fragment targetFragment;

  /** Hands a login request's result to afterTaskPost. */
  protected Action1<HttpResult> getResultAction() {
    return this::afterTaskPost;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    helper = UserAuthLoginHelper.newInstance().init(getBaseActivity());
    helper.setCallback(this);
  }

  protected void onLoginSuccess() {
    Intent intent = new Intent();
    intent.setAction("action_login_success");
    // Receivers registered for action_login_success, including UserLoginFragment's own receiver,
    // react to this broadcast, so every open login page closes.
    ProjectApplication.mContext.sendBroadcast(intent);
    if (targetFragment != null) {
      // ask the main screen to show the fragment that was waiting for the login
      MainFragment.PopWindowFragment popWindowFragment = new MainFragment.PopWindowFragment();
      popWindowFragment.show = true;
      popWindowFragment.fragment = targetFragment;
      EventBus.getDefault().post(popWindowFragment);
    }
  }
}
