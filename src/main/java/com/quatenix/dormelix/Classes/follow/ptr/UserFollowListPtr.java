/*
 * Loads one page of a following or fans list and handles taps on its rows. The URL and data key
 * come from showFans and whether a userId is given. Each response also updates the tab titles with
 * the follow and fan counts. Tapping a row opens that user's profile. Tapping the follow button
 * either follows directly or, after a confirmation dialog, unfollows. The server's answer then
 * updates the button image and the row's relation.
 */
package com.quatenix.dormelix.Classes.follow.ptr;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class UserFollowListPtr extends BaseRvPullToRefresh {
    /**
     * Must be set before initViews runs, because initViews chooses the URL from it.
     */
    private boolean showFans;
    private String userId;

    /**
     * Taken from the userNums block of the most recent response.
     */
    private int followCount;
    private int fansCount;

    public void setShowFans(boolean showFans) {
        this.showFans = showFans;
    }

    public static UserFollowListPtr newInstance(String userId) {
        return new UserFollowListPtr(userId);
    }

    public UserFollowListPtr(String userId) {
        this.userId = userId;
    }

    /**
     * A tap on the row body opens the profile. A tap on the button follows at once when relation
     * is 1; any other relation first asks for confirmation and then unfollows.
     */
    @Override
    public void onItemChildClick(View child, int position) {

        final DiaoYouModel model = (DiaoYouModel) this.adapter.getItem(position);
        String userId = model.userInfo.uid;
        switch (child.getId()) {
            case R.id.user_follow_item_layout:
                UserInfoActivity.start(getActivity(), model.userInfo.uid); // 跳转到用户详情页
                break;
            case R.id.user_follow_btn:
                // The same follow_uid parameter is sent for both the follow and unfollow actions.
                final HashMap<String, String> aParams = new HashMap<>();
                aParams.put("follow_uid", userId);

                if (model.relation != 1) {
                    List<String> items = new ArrayList<>();
                    items.add("取消关注");
                    items.add("取消");
                    AppDialogBuilder.with(getActivity())
                            .listDialog()
                            .listString(items)
                            .listener(new DialogListener() {
                                @Override
                                public void onItemClick(DialogItem item, int which) {
                                    // Index 0 is the unfollow entry. Index 1, cancel, does
                                    // nothing.
                                    if (which == 0) {
                                        // 取消关注
                                        postRelationAction("relation/unfollow", model, position, aParams);
                                    }
                                }
                            })
                            .show();
                } else {
                    postRelationAction("relation/follow", model, position, aParams);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交关注或取消关注请求，成功后按返回的关系更新该行的按钮
     */
    private void postRelationAction(String action, final DiaoYouModel model, final int position, final HashMap<String, String> params) {
        // The dialog cannot be cancelled, so it stays up until the success or error callback
        // dismisses it.
        final CustomProgressDialog pd = CustomProgressDialog.with(getActivity());
        pd.setMessage("正在处理 ...");
        pd.setCancelable(false);
        pd.show();

        RvModel.with(getFragment(), action)
                .params(params)
                .toObservable()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((HttpResult) o);
                    }

                    void handleResult(HttpResult result) {
                        int code = result.code;
                        // A positive code counts as success. Otherwise the server's message is
                        // shown as the failure text.
                        if (code > 0) {
                            // The new relation comes back in data.relation. It picks one of three
                            // images, the same mapping the adapter uses for relations 1, 2 and 3,
                            // with any other value getting the third.
                            int relation = result.data.get("relation").getAsInt();
                            SimpleDraweeView followBtn = (SimpleDraweeView) UserFollowListPtr.this.adapter.f(position).getView(R.id.user_follow_btn);
                            if (relation == 1) {
                                followBtn.setImageURI(Uri.parse("res://drawable/2130837983"));
                            } else if (relation == 2) {
                                followBtn.setImageURI(Uri.parse("res://drawable/2130837986"));
                            } else {
                                followBtn.setImageURI(Uri.parse("res://drawable/2130837985"));
                            }
                            // Stored on the model so that later taps and rebinding of this row use
                            // the new relation.
                            model.relation = relation;
                            pd.dismissWithSuccess(result.message);
                        } else {
                            pd.dismissWithFailure(result.message);
                        }

                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // A network or parse error shows a generic failure message in place of the
                    // server's text.
                    void handleError(Throwable throwable) {
                        pd.dismissWithFailure("操作失败!");
                    }
                });
    }

    @Override
    public void initViews() {
        // An empty userId means the current user's own list. For example, showFans true with
        // userId "" gives relation/myfans with the data key "fans".
        if (showFans) {
            // 粉丝列表
            if (TextUtils.isEmpty(this.userId)) {
                setUrl("relation/myfans");
            } else {
                setUrl("relation/fans");
            }
            setDataKey("fans");
        } else {
            // 关注列表
            if (TextUtils.isEmpty(this.userId)) {
                setUrl("relation/myfollows");
            } else {
                setUrl("relation/follows");
            }
            setDataKey("follows");
        }
        this.model = RvModel.create(this.activity, this.url).setParams(this.params);
    }

    @Override
    public void refresh() {
        // user_id is only sent for another user's list. An empty or null id leaves the params
        // without it.
        if (!TextUtils.isEmpty(this.userId)) {
            this.params.put("user_id", this.userId);
        }
        super.refresh();
    }

    @Override
    protected void onDataLoaded(JsonObject jsonObject) {
        try {
            // For example, follows 3 and fans 7 give the tabs "关注 (3)" and "粉丝 (7)". A missing key
            // throws here and is only printed, so the list data itself is still shown.
            JsonObject n = jsonObject.get("userNums").getAsJsonObject();
            followCount = n.get("follows").getAsInt();
            fansCount = n.get("fans").getAsInt();
            CommonTabLayout tabLayout = (CommonTabLayout) getActivity().findViewById(R.id.tabLayout);
            ArrayList<CustomTabEntity> mTabEntities0 = new ArrayList<>();
            String[] mTitles0 = {"关注 (" + followCount + ")", "粉丝 (" + fansCount + ")"};
            for (String s : mTitles0) {
                mTabEntities0.add(new TabEntity(s, 0, 0));
            }
            // The host activity may have no tabLayout. In that case only the UserFollowAct update
            // below applies.
            if (tabLayout != null) {
                tabLayout.setTabData(mTabEntities0);
            }

            if ((Object) getActivity() instanceof UserFollowAct) {
                ((UserFollowAct) (Object) getActivity()).updateTabTitles(followCount, fansCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray array) {
        // The whole array is parsed into DiaoYouModel objects and appended to the list. Returning
        // true tells the base class this page's data has been handled here.
        Gson gson = new GsonBuilder().create();
        List<DiaoYouModel> diaoArr = gson.fromJson(array.toString(), new TypeToken<ArrayList<DiaoYouModel>>() {
        }.getType());
        list.addAll(diaoArr);
        return true;
    }

    @Override
    public Class<DiaoYouModel> getModelClass() {
        return DiaoYouModel.class;
    }

}
