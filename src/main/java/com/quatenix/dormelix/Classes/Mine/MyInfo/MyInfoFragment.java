/*
 * Shows and edits the signed-in user's profile. loadUserInfo fetches it from "app/user/info",
 * caches it in the user field and fills the labels through showUserInfo; onClick then starts the
 * editor for each row. An avatar change runs picker → onActivityResult → crop fragment →
 * onCutResult → uploadAvatar → onUploadSuccess → modifyAvatar. Gender and QQ go to their own
 * endpoints, and phone and nickname changes come back as EventBus events. The bus is registered in
 * onCreate and unregistered in onDestroy, and pending HTTP tasks and observer blocks are dropped
 * in onDestroyView.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.dialog.EditDialog;
import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishUploadPic;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.FishFarm.tool.CutImageFragment;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.safe.AccountSecuFragment;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.common.TempFileHelper;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @ Description: 个人信息主界面
 */
public class MyInfoFragment extends ProjectBaseFragment
        implements View.OnClickListener, FishUploadPic.AfterUploadPic, CutImageFragment.CutImgInterface {
    public static final String TAG = MyInfoFragment.class.getSimpleName();
    @BindView(R.id.back_btn_img)
    ImageView backBtnImg;
    @BindView(R.id.normal_header_title)
    TextView normalHeaderTitle;
    @BindView(R.id.right_btn_1)
    ImageView rightBtn1;
    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_login_layout)
    RelativeLayout mineLoginLayout;

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.nickname_layout)
    RelativeLayout nicknameLayout;

    @BindView(R.id.qq_layout)
    RelativeLayout qqLayout;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.email_layout)
    RelativeLayout emailLayout;

    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.addr_layout)
    RelativeLayout addr_layout;
    /**
     * Null until loadUserInfo succeeds. After that, the QQ and phone handlers keep it in step with
     * the labels, and the phone and QQ rows read it.
     */
    private SysUser user;
    @BindView(R.id.pwd_layout)
    RelativeLayout pwdLayout;
    @BindView(R.id.pwd_sep)
    View pwdSep;
    /**
     * Loading overlay that modifyAvatar and modifyQq attach to their tasks and that the upload
     * callbacks hide.
     */
    private HARefreshIndicator refreshIndicator;
    /**
     * Holds the cropped avatar file waiting for upload; onCutResult clears it before adding, so it
     * has at most one entry.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null != view) {
            refreshIndicator = (HARefreshIndicator) findViewById(R.id.refresh_indicator);
            // The page starts in the loading state; loadUserInfo moves it to content or error.
            setPageStatus(MultiStateView.ViewState.LOADING);
            initHeader();
            // The password row is hidden unconditionally on this screen.
            hidePwdLayout();
            loadUserInfo();

        }
        return view;
    }

    /**
     * Tap counter for onThirdClick; together with lastClickTime it detects a burst of quick taps
     * on the version text.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    /**
     * Logs out after a fast run of taps. A tap within 1000 ms of the previous one raises
     * clickCount, a slower tap resets it to 0, and logout fires once the count exceeds 3. Trace:
     * taps at 0, 300, 600 and 900 ms give counts 1, 2, 3 and 4, so the fourth tap logs out. A tap
     * after a pause of over a second sets the count to 0, and four more quick taps are then
     * needed.
     */
    @OnClick(R.id.version_text)
    public void onThirdClick() {
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            clickCount = 0;
        } else {
            clickCount++;
        }
        lastClickTime = System.currentTimeMillis();
        if (clickCount > 3) {
            logout();
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        loadUserInfo();
    }

    public void hidePwdLayout() {
        pwdLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myinfo;
    }

    public void initHeader() {
        normalHeaderTitle.setText(getResources().getText(R.string.myinfo));
        rightBtn1.setVisibility(View.GONE);
    }


    /**
     * Accepts only ASCII digits. The pattern also matches the empty string, so the QQ dialog
     * checks for empty input before calling this.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn_img:
                getActivity().finish();
                getBaseActivity().overrideRightPendingTransition();
                break;
            case R.id.mine_login_layout:
                /**
                 * 头像
                 */
                PhotoPickerIntent intent = new PhotoPickerIntent(getBaseActivity());
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);

                ImageConfig imageConfig = new ImageConfig();
                imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                imageConfig.minHeight = 400;
                imageConfig.minWidth = 400;
                intent.setImageConfig(imageConfig);
                startActivityForResult(intent, 1929);
                break;
            case R.id.nickname_layout:
                // Nickname editing happens on a separate screen; onEventModifyNickName refreshes
                // the label when a ModifyNickName event arrives.
                ActBundle bundle = ActBundle.create(UpdateNickNameFragment.class.getName(), null);
                ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), bundle);
                break;

            case R.id.gender_layout:
                // Item order matters because the chosen position is sent as the gender value,
                // matching showUserInfo's mapping of "1" to 男 and "2" to 女. For example, picking 女
                // at position 2 sends gender "2".
                final List<String> genderItems = new ArrayList<>();
                genderItems.add("保密");
                genderItems.add("男");
                genderItems.add("女");

                AppDialogBuilder.with(getBaseActivity())
                        .listDialog()
                        .listString(genderItems)
                        .listener(new DialogListener() {
                            @Override
                            public void onItemClick(DialogItem item, final int position) {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("gender", position + "");
                                MsgSubmit.create(indicator).getWithListener("user/gendermodify", "user/gendermodify", params, new MsgSubmit.OnRequestListener() {
                                    @Override
                                    public void onSuccess(HttpTaskResult result) {
                                        // The label changes only when the server returns a
                                        // positive code; a failure leaves it as it was and shows
                                        // nothing.
                                        if (result != null && result.code > 0) {
                                            gender.setText(genderItems.get(position));
                                        }
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });
                            }
                        }).show();

                break;
            case R.id.phone_layout:
                // The screen opens only once a profile has loaded with no mobile number, and then
                // in "bind" mode; if a number is already bound, the tap does nothing.
                if (user != null && TextUtils.isEmpty(user.mobile)) {
                    /**
                     * 修改手机号
                     */
                    Intent it = new Intent();
                    if (user != null && TextUtils.isEmpty(user.mobile))
                        it.putExtra("type", "bind");
                    else
                        it.putExtra("phone", user.mobile);

                    it.setClass(getActivity(), ModifyPhoneActivity.class);
                    startActivity(it);
                    getBaseActivity().overrideLeftPendingTransition();
                }
                break;
            case R.id.qq_layout:
                /**
                 * 修改qq
                 */
                AppDialogBuilder.with(getBaseActivity())
                        .editDialog()
                        .title("修改QQ")
                        .content(user != null ? user.getQq() : null)
                        .inputType(EditDialog.EditInputType.NUMBER)
                        .listener(new DialogListener() {
                            @Override
                            public void onOkClick(View v) {
                                // An empty entry, or one with anything but digits, gets a toast;
                                // only a digits-only number reaches modifyQq.
                                EditText editText = (EditText) v.findViewById(R.id.dialog_edit);
                                editText.setKeyListener(new DigitsKeyListener(false, true));
                                String qq = editText.getText().toString();
                                if (!TextUtils.isEmpty(qq)) {
                                    if (isNumeric(qq))
                                        modifyQq(qq);
                                    else
                                        ToastUtil.show(getActivity(), "您输入的QQ号不正确");
                                } else {
                                    ToastUtil.show(getActivity(), "请输入QQ号");
                                }
                            }

                        }).show();
                break;
            case R.id.addr_layout:
                MobclickAgent.onEvent(getBaseActivity(), "address_manager_click");
                OrderAddrListFragment addrListFragment = new OrderAddrListFragment();
                // The address list is opened read-only from here.
                addrListFragment.setOnlyRead(true);
                BaseOpen(OrderAddrListFragment.class.getName(), addrListFragment);
                break;
            case R.id.account_security:
                MobclickAgent.onEvent(getBaseActivity(), "MyProfile_safety_click");
                AccountSecuFragment accountSecuFragment = new AccountSecuFragment();
                BaseOpen(AccountSecuFragment.class.getName(), accountSecuFragment);
                break;
            case R.id.logout:
                // Logout asks for confirmation first, and only OK calls logout.
                AppDialogBuilder.with(getBaseActivity())
                        .textDialog()
                        .title("确认注销？")
                        .listener(new DialogListener() {
                            @Override
                            public void onOkClick() {
                                logout();
                            }

                            @Override
                            public void onCancelClick() {
                                super.onCancelClick();
                            }
                        }).show();

                break;
        }
    }

    /**
     * Announces logout with an "action_logout_success" broadcast and closes the host activity. It
     * is reached from the confirm dialog, from the tap burst in onThirdClick and from a -1102
     * result in loadUserInfo.
     */
    private void logout() {
        Intent intent = new Intent();
        intent.setAction("action_logout_success");
        getActivity().sendBroadcast(intent);
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1929 is the request code used when the picker was started. Only the first selected path
        // goes on to cropping.
        if (resultCode == Activity.RESULT_OK && requestCode == 1929) {
            ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
            if (null != tempList && tempList.size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                CutImageFragment cutImageFragment = CutImageFragment.newInstance(tempList.get(0), CutImageFragment.TYPE_CUT);
                // If a crop fragment is already registered under the tag, it is removed before the
                // new instance is added, so there is never more than one.
                if (getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG) != null) {
                    transaction.remove(getSupportFragmentManager().findFragmentByTag(CutImageFragment.TAG));
                }
                cutImageFragment.setCallback(this);
                // The crop fragment is added on the back stack while this fragment is hidden, so
                // Back returns to the profile. Its result arrives in onCutResult through the
                // callback set just above.
                transaction.add(R.id.common_fragment_content, cutImageFragment, CutImageFragment.TAG).addToBackStack(null);
                transaction.show(cutImageFragment)
                        .hide(this)
                        .commitAllowingStateLoss();


            }
        }
    }


    @Override
    public void onCutResult(int type, Bitmap bm, String originalUri) {
        if (!TextUtils.isEmpty(originalUri)) {
            String newAvatartPaths = TempFileHelper.getTempImageDir() + File.separator + StringUtils.md5(TAG) + originalUri.substring(originalUri.lastIndexOf("."));
            CommPicTool.saveBitmap(newAvatartPaths, bm);
            selectedPaths.clear();
            selectedPaths.add(newAvatartPaths);
            uploadAvatar();
        }
    }

    /**
     * Uploads the first saved path uncompressed as "user_avatar"; the outcome arrives in
     * onUploadSuccess or onUploadError.
     */
    public void uploadAvatar() {
        if (null != selectedPaths && selectedPaths.size() > 0) {
            FishUploadPic fp = FishUploadPic.create(selectedPaths.get(0), "user_avatar");
            fp.setCallback(this);
            fp.uploadUncompressed();
        }

    }

    @Override
    public void onUploadSuccess(String page, JSONObject result) {
        if (null != refreshIndicator) {
            refreshIndicator.hideIndicator();
        }

        if (null != result) {
            String fileUrl = result.optString("fileUrl");
            if (!TextUtils.isEmpty(fileUrl)) {
                modifyAvatar(fileUrl);
            }
        }
    }

    @Override
    public void onUploadError(String page) {
        if (null != refreshIndicator) {
            refreshIndicator.hideIndicator();
        }
        // Uses the application context for the toast, so it does not depend on this fragment's
        // activity.
        Toast.makeText(ProjectApplication.mContext, getString(R.string.modify_avatar_fail), Toast.LENGTH_SHORT).show();
    }


    /**
     * 获取个人信息
     */

    public void loadUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("parm", "parm");
        RvModel.create(this, "app/user/info")
                .params(map)
                .toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        // A positive code shows the content. A code of -1102 logs out, and any
                        // other code or a thrown error shows the error state, from which
                        // pageReload retries.
                        if (result.code > 0) {
                            setPageStatus(MultiStateView.ViewState.CONTENT);
                            if (result.data != null) {
                                JsonObject info = result.data;
                                if (info != null) {
                                    // The JSON data is parsed into SysUser and cached in user
                                    // before the labels are filled.
                                    user = ProjectConst.getGson().fromJson(info, SysUser.class);
                                    showUserInfo(user);
                                }
                            }
                        } else {
                            if (result.code == -1102) {
                                logout();
                            } else {
                                setPageStatus(MultiStateView.ViewState.ERROR);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setPageStatus(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * 展示个人信息
     */
    public void showUserInfo(SysUser user) {
        mineAvatar.setImageURI(Uri.parse(user.getAvatar()));
        nickname.setText(user.username);
        // An empty mobile or QQ value leaves the label blank instead of keeping old text.
        if (!TextUtils.isEmpty(user.mobile)) {
            phone.setText(user.mobile);
        } else {
            phone.setText("");
        }

        if (!TextUtils.isEmpty(user.getQq())) {
            qq.setText(user.getQq());
        } else {
            qq.setText("");
        }
        // Gender "1" shows 男, "2" shows 女, any other non-empty value shows 保密, and an empty value
        // leaves the label blank.
        String _gender = user.getGender();
        if (!TextUtils.isEmpty(_gender)) {
            String genderStr = "1".equals(_gender) ? "男" : "2".equals(_gender) ? "女" : "保密";
            gender.setText(genderStr);
        } else {
            gender.setText("");
        }

    }


    /**
     * 修改头像
     */
    public void modifyAvatar(final String avatar) {
        // Builds a task tagged with this fragment and adds the auth plugin as a pre-plugin. The
        // loading indicator is bound to the task id before submit, so the indicator follows this
        // request.
        HAHttpTask httpTask = HttpRequest.dispatchPending().createTask(this,
                "user/avatarModify",
                "user/avatarModify",
                0);
        httpTask.requestData.params.put("avatar", avatar);
        httpTask.addPrePlugin(HttpTaskXAuthPlugin.getInstance());

        refreshIndicator.setLoadingText("上传头像中");
        refreshIndicator.observeTask(httpTask.taskId);
        // Only state 4 is acted on. With a positive result code, the avatar view takes the new URL
        // and an "action_modify_avatar" broadcast carries it as "url". The mineAvatar null check
        // skips both if the view is gone.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, httpTask.taskId,
                31, new HAHttpTaskObserver.HAHttpTaskBlock() {
                    @Override
                    public void onTaskReady(HAHttpTask task) {
                        switch (task.state) {
                            case 4:
                                if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                                    HttpTaskResult httpTaskResult = (HttpTaskResult) task.responseData.extra;
                                    if (httpTaskResult.code > 0) {
                                        if (mineAvatar != null) {
                                            mineAvatar.setImageURI(Uri.parse(avatar));
                                            Intent intent = new Intent("action_modify_avatar");
                                            intent.putExtra("url", avatar);
                                            getActivity().sendBroadcast(intent);
                                        }
                                    }

                                }
                                break;
                        }

                    }
                });
        HttpRequest.dispatchPending().submit(httpTask);
    }


    /**
     * Follows the same request pattern as modifyAvatar, sending the new number to "user/qqmodify"
     * as "qq".
     */
    public void modifyQq(final String newQq) {
        HAHttpTask httpTask = HttpRequest.dispatchPending().createTask(this,
                "user/qqmodify",
                "user/qqmodify",
                0);
        httpTask.requestData.params.put("qq", newQq);
        httpTask.addPrePlugin(HttpTaskXAuthPlugin.getInstance());

        refreshIndicator.setLoadingText("正在提交");
        refreshIndicator.observeTask(httpTask.taskId);
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, httpTask.taskId,
                31, new HAHttpTaskObserver.HAHttpTaskBlock() {
                    @Override
                    public void onTaskReady(HAHttpTask task) {
                        // In state 4, only a result code of exactly 1 shows the server message and
                        // updates both the label and the cached user. In state 8, the message from
                        // the reply is shown.
                        switch (task.state) {
                            case 4:
                                if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                                    HttpTaskResult httpTaskResult = (HttpTaskResult) task.responseData.extra;
                                    if (httpTaskResult.code > 0) {
                                        if (httpTaskResult.code == 1) {
                                            ToastUtil.show(mApp, httpTaskResult.message);
                                            qq.setText(newQq);
                                            if (user != null) {
                                                user.setQq(newQq);
                                            }
                                        }
                                    }

                                }
                                break;
                            case 8:
                                HttpTaskResult httpTaskResult = (HttpTaskResult) task.responseData.extra;
                                ToastUtil.show(mApp, httpTaskResult.message);
                                break;
                        }

                    }
                });
        HttpRequest.dispatchPending().submit(httpTask);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the observer blocks and cancelling the tasks tagged with this fragment keeps
        // the callbacks in modifyAvatar and modifyQq from reaching views that no longer exist.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventModifyPhone(String phoneNumber) {
        // An empty number is ignored; otherwise both the label and the cached user change.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone.setText(phoneNumber);
            if (user != null) {
                user.mobile = phoneNumber;
            }
        }
    }

    @Subscribe
    public void onEventModifyNickName(ModifyNickName modifyNickName) {
        // The label is set 200 ms later on the main thread, taking the name from the application's
        // current user because the event carries no data. The "action_login_success" broadcast is
        // sent right away.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        nickname.setText(ProjectApplication.getCurrentUser().username);

                    }
                });
        Intent intent = new Intent();
        intent.setAction("action_login_success");
        getBaseActivity().sendBroadcast(intent);

    }

    /**
     * Empty marker type; its arrival alone triggers onEventModifyNickName.
     */
    public static class ModifyNickName {

    }
}
