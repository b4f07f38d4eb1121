/*
 * Hosts the password login screen. onCreate reads an optional fragment class name and argument
 * bundle from the intent and instantiates that fragment by reflection. createFragment then hands
 * it to a new UserLoginFragment as the fragment to show after login. The activity finishes when a
 * QuickLoginAct.QuickLoginSuccess event reaches its subscriber.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.Subscribe;

public class UserLoginActivity extends ProjectNoTitleBarFragmentActivity {

  private Bundle args;
  private Fragment fragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    String fragmentClassName = getIntent().getStringExtra("fragment");
    args = getIntent().getBundleExtra("bundle");
    if (fragmentClassName != null) {

      try {
        // A class that can't be loaded, lacks a public no-arg constructor or isn't a Fragment is
        // only logged; fragment stays null and a later login posts nothing.
        fragment = (Fragment) Class.forName(fragmentClassName).newInstance();
        if (args != null) {
          fragment.setArguments(args);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The fields are set before super.onCreate, so fragment is already in place if the base class
    // asks createFragment for its content during its own onCreate.
    setIsExitUp(true);
    super.onCreate(savedInstanceState);
  }

  @Override protected ProjectBaseFragment createFragment() {
    UserLoginFragment loginFragment = UserLoginFragment.newInstance();
    loginFragment.setTargetFragment(fragment);
    return loginFragment;
  }

  @Subscribe public void onEventLoginSuccess(QuickLoginAct.QuickLoginSuccess success){
    finish();
  }
}
