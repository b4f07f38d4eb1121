/*
 * Nickname step of a third-party sign-up. The fragment receives open_id, connect_type, union_id,
 * user_name and avatar as arguments and prefills the nickname field with the user name. On submit
 * it dispatches a register/connect task; its pre-plugin callback fills the request params and its
 * post-plugin callback parses the reply. A positive code stores a SysUser on ProjectApplication,
 * posts QuickLoginSuccess on EventBus and closes the page; otherwise the server message is shown
 * in a toast.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

public class UserNickNameFragment extends ProjectBaseFragment implements HAHttpTaskPrePlugin, HAHttpTaskPostPlugin {

  @BindView(R.id.register_add_nickname_et) EditText registerAddNicknameEt;
  @BindView(R.id.register_add_submit_btn) Button registerAddSubmitBtn;

  public static String CLASS_NAME = UserNickNameFragment.class.getName();
  private String userName;
  private String openId;
  private String connectType;
  private String unionId;
  private String avatar;

  public static UserNickNameFragment newInstance(String openId, String connectType, String unionId,
      String userName, String avatar) {
    UserNickNameFragment myFragment = new UserNickNameFragment();
    // Values travel in the arguments Bundle, which Android restores when it recreates the
    // fragment, and onCreate reads them back from there.
    Bundle bundle = new Bundle();
    bundle.putString("open_id", openId);
    bundle.putString("connect_type", connectType);
    bundle.putString("union_id", unionId);
    bundle.putString("user_name", userName);
    bundle.putString("avatar", avatar);
    myFragment.setArguments(bundle);
    return myFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("\u5b8c\u5584\u8d44\u6599");
    setIsCloseActivity(true);
    // Non-null only when the fragment was built through newInstance; a bare constructor would make
    // the reads below throw.
    Bundle bundle = getArguments();
    openId = bundle.getString("open_id");
    connectType = bundle.getString("connect_type");
    unionId = bundle.getString("union_id");
    userName = bundle.getString("user_name");
    avatar = bundle.getString("avatar");
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    displayRightBtn1(View.GONE);
    registerAddNicknameEt.setText(userName);
    registerAddSubmitBtn.setOnClickListener(this);
  }

  @Override protected int getContentLayout() {
    return R.layout.activity_register_add_info;
  }

  @Override public void onHttpTaskPostPluginExecute(HAHttpTask ahHttpTask,
      HAHttpTask.HAHttpTaskResponse responseObj) {
    // Only HTTP 200 is parsed; other statuses, and any exception while parsing, end without a
    // toast.
    if (responseObj.statusCode == 200) {
      try {
        String requestData = new String(ahHttpTask.responseData.body);
        JSONObject jsonObject = new JSONObject(requestData);
        // optInt yields 0 when code is absent, which counts as failure. Example:
        // {"code":1,"data":{"user_id":42}} stores user id "42", while {"code":0,"message":m} shows
        // m.
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        if (jsonObject != null) {
          if (code > 0) {
            JSONObject data_json = jsonObject.optJSONObject("data");
            SysUser user = new SysUser();
            // A missing user_id becomes "0" rather than failing, but a missing data object leaves
            // data_json null and throws, caught below.
            int user_id = data_json.optInt("user_id");
            String token = data_json.optString("token");
            String token_secret = data_json.optString("token_secret");
            user.setUser_id(String.valueOf(user_id));
            user.setToken(token);
            user.setToken_secret(token_secret);
            // The login type is the connect type passed in, unlike the fixed "dormelix_login" used
            // for password login.
            user.setLogin_type(connectType);
            ProjectApplication.setUser(user);
            // Subscribers such as UserLoginActivity finish on this event.
            EventBus.getDefault().post(new QuickLoginAct.QuickLoginSuccess());
            DLog.log("requestData", requestData);
            backClick();
            // The reply can arrive after the activity has saved its state, so the removal is
            // committed allowing state loss instead of throwing.
            beginTransaction().remove(this).commitAllowingStateLoss();
          } else {
            ToastUtil.show(ProjectApplication.mContext, message);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onHttpTaskPrePluginExecute(HAHttpTask ahHttpTask,
      HAHttpTask.HAHttpTaskRequest requestObj) {
    // Runs before the task sends. The nickname field's current text goes out as user_name, so an
    // edit replaces the prefilled name. connect_type + "" turns a null type into "null".
    HashMap parmas = new HashMap<>();
    String recommender = registerAddNicknameEt.getText().toString();
    parmas.put("open_id", openId);
    parmas.put("connect_type", connectType + "");
    parmas.put("union_id", unionId);
    parmas.put("user_name", recommender);
    parmas.put("avatar", avatar);
    requestObj.params = parmas;
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.register_add_submit_btn:
        // The fragment implements both plugin interfaces and is passed into the task, which is how
        // the two callbacks above take part in this request.
        HAHttpTask ahHttpTask =
            HttpRequest.dispatchPending()
                .createTaskWithPlugins(this, "register/connect", "register/connect", 1, this, this);
        indicator.setLoadingText("\u6b63\u5728\u63d0\u4ea4...");
        // The shared indicator follows this task's id, so the loading text tracks this submission.
        indicator.observeTask(ahHttpTask.taskId);
        HttpRequest.dispatchPending().submit(ahHttpTask);
        break;
    }
  }

  @Override public void onChangeSkin(int style) {
    super.onChangeSkin(style);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
