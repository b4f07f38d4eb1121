/*
 * Hosts UserNickNameFragment for the nickname step of a third-party sign-up. onCreate copies
 * user_name, open_id, connect_type, union_id and avatar from the intent extras before
 * super.onCreate. createFragment passes them to UserNickNameFragment.newInstance.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.os.Bundle;

import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class UserNickNameActivity extends ProjectNoTitleBarFragmentActivity {

  private String userName;
  private String openId;
  private String connectType;
  private String unionId;
  private String avatar;

  @Override protected ProjectBaseFragment createFragment() {
    return UserNickNameFragment.newInstance(openId, connectType, unionId, userName,avatar);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The launching intent must carry extras; without them getExtras returns null and this line
    // throws.
    userName = getIntent().getExtras().getString("user_name");
    openId = getIntent().getExtras().getString("open_id");
    connectType = getIntent().getExtras().getString("connect_type");
    unionId = getIntent().getExtras().getString("union_id");
    avatar = getIntent().getExtras().getString("avatar");
    avatar = getIntent().getExtras().getString("avatar");
    super.onCreate(savedInstanceState);
  }
}
