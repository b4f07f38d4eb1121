/*
 * Handles the reply to a nickname change. Every reply's message is toasted. A positive code stores
 * the new name on the cached user, notifies subscribers over EventBus and closes the activity that
 * sent the request.
 */
package account2;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.modulebase.util.ExceptionUtils;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.module.mine.user_info.UpdateNickNameActivity;
import com.quatenix.modulebase.network.HttpResult;

import app.user.LoginUserHolder;

import utils.ToastUtils;

import event.UserInfoChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class UpdateNickNameCallback extends RequestObserver {

  public final UpdateNickNameActivity activity;
  public final String nickName;


  public UpdateNickNameCallback(UpdateNickNameActivity activity, String s) {
    super(activity, 1);
    this.activity = activity;
    nickName = s;
  }

  @Override
  public final void onFailure(Throwable th) {
    // getClass throws NullPointerException on a null error before anything is shown.
    th.getClass();

    ToastUtils.show(ExceptionUtils.getErrorMessage(th));
  }

  @Override
  public final void onResult(Object obj) {
    HttpResult result = (HttpResult) obj;

    result.getClass();

    ToastUtils.show(result.message);
    // A code of zero or below leaves the user and the screen unchanged. The username is set before
    // the posts so subscribers already read the new name.
    if (result.code > 0) {
      UserInfoHelper.getUser().username = nickName;
      EventBus.getDefault().post(new LoginUserHolder(5, UserInfoHelper.getUser()));
      EventBus.getDefault().post(new UserInfoChangedEvent());
      activity.finish();
    }
  }
}
