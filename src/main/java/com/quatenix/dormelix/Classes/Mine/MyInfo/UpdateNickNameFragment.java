/*
 * Lets the signed-in user change their nickname. On setup the screen fills the edit box with the
 * user's current name and asks the server how many changes remain; when the server reports zero,
 * the box and submit button are disabled. Submitting sends the trimmed name to the server. On a
 * positive result code it updates the in-memory current user, posts a ModifyNickName event, shows
 * a success dialog and then navigates back. Both requests run asynchronously through
 * RequestExecutor and report back through listener callbacks.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UpdateNickNameFragment extends ProjectBaseFragment {

    @BindView(R.id.tv_last_available)
    TextView tv_last_available;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_user_nickname_update;
    }

    @Override
    protected void initView() {
        super.initView();

        setForceCloseActivity(true);
        setCustomTitle("修改昵称");

        // The count request is asynchronous, so the prefill below runs first and the controls stay
        // enabled until the response arrives.
        fetchModifyCount();

        String nickname = ProjectApplication.getCurrentUser().username;
        et_nickname.setText(nickname);
        // Placing the cursor at the end of the prefilled name lets the user append or delete
        // without first tapping the field.
        et_nickname.setSelection(nickname.length());

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitNickName();
            }
        });
    }

    private void submitNickName() {
        final String nickName = et_nickname.getText().toString().trim();
        // Empty or whitespace-only input returns silently: no request, no dialog, no message to
        // the user.
        if (TextUtils.isEmpty(nickName)) return ;

        Map<String, String> params = new HashMap<>();
        params.put("nick_name", nickName);

        final CustomProgressDialog progressDialog = CustomProgressDialog.with(getBaseActivity()).setMessage("请求中...");

        RequestExecutor.with(getBaseActivity())
                .url("app/user/nickNameModify")
                .method(RequestMethod.GET)
                .params(params)
                .listener(new RequestListener<HttpResult>() {

                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(HttpResult data) {
                        // A code above zero counts as success; zero or negative falls through and
                        // shows the server's own message instead.
                        if (data.code > 0) {
                            // The cached user object is updated directly, so later reads of
                            // getCurrentUser() see the new name without a reload from the server.
                            ProjectApplication.getCurrentUser().username = nickName;
                            EventBus.getDefault().post(new MyInfoFragment.ModifyNickName());

                            // backClick() runs only from the dismiss callback, so the success
                            // message stays on screen before the page closes.
                            progressDialog.dismissWithSuccess("修改成功", new CustomProgressDialog.OnDialogDismiss() {

                                @Override
                                public void onDismiss() {
                                   backClick();
                                }
                            });
                        } else {
                            progressDialog.dismissWithFailure(data.message);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (progressDialog != null) {
                            progressDialog.dismissWithFailure("修改失败");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build()
                .execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void fetchModifyCount() {
        RequestExecutor.with(getBaseActivity())
                .url("app/user/nickNameModifyNum")
                .method(RequestMethod.GET)
                .listener(new RequestListener<HttpResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(HttpResult data) {
                        // skip when the page or its views are already gone
                        if (!CommonUtils.isActivityAlive(getActivity()) || et_nickname == null || btn_submit == null || tv_last_available == null) {
                            return;
                        }

                        // An error code carries no count, so nothing is shown.
                        if (data.code <= 0) {
                            return;
                        }

                        // The response data must contain a "total" entry; it is read as an int,
                        // the number of nickname changes still allowed.
                        int total = data.data.get("total").getAsInt();

                        // Only an exact zero locks the form; any other value leaves the field and
                        // button enabled. Example: total 3 shows the remaining-chances sentence
                        // with " 3 " in colour and keeps editing possible.
                        if (total == 0) {
                            et_nickname.setEnabled(false);
                            btn_submit.setEnabled(false);
                        }
                        tv_last_available.setText(Html.fromHtml("剩余<font color='#06a3f9'> " + total + " </font>次机会"));
                    }

                    // A failed count request is ignored, so the label keeps its layout text and
                    // the form stays enabled.
                    @Override
                    public void onFailure(Exception e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build()
                .execute();
    }
}
