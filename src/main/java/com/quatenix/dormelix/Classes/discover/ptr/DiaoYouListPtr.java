/*
 * Drives a pull-to-refresh list of DiaoYouModel users loaded from app/recommend/usersByType,
 * optionally filtered by a type parameter. Row taps open the user's profile. Follow-button taps
 * either follow at once or ask before unfollowing, and both go through postRelation. postRelation
 * posts to the server and then updates the button image and the item's relation in place, without
 * reloading the list. Each click handler requires a logged-in user first.
 */
package com.quatenix.dormelix.Classes.discover.ptr;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class DiaoYouListPtr extends BaseRvPullToRefresh{

    /**
     * Sent as the "type" request parameter only when it is non-empty, and only if set before
     * initViews runs.
     */
    public String type;

    public void setType(String type) {
        this.type = type;
    }

    public static DiaoYouListPtr setupRecyclerView(){
        return new DiaoYouListPtr();
    }
    @Override
    public void onItemChildClick(View view, final int position) {
        // Returns early when requireLogin reports false, so neither the profile nor a follow
        // request is reached.
        if (!CommTool.requireLogin(view.getContext())) {
            return;
        }
        final DiaoYouModel item = (DiaoYouModel) adapter.getItem(position);
        final String uid = item.userInfo.uid;


        switch (view.getId())
        {
            case R.id.user_follow_item_layout:
                UserInfoActivity.start(getActivity(),item.userInfo.uid);
                break;
            case R.id.user_follow_btn:
                final HashMap<String, String> followParams = new HashMap<>();
                followParams.put("follow_uid", uid);
                // A relation other than 1 opens a confirm list before unfollowing. A relation of 1
                // follows straight away.
                if(item.relation != 1)
                {
                    List<String> list = new ArrayList<>();
                    list.add("取消关注");
                    list.add("取消");
                    AppDialogBuilder.with(getActivity()).listDialog().listString(list).
                            listener(new DialogListener() {
                                @Override
                                public void onItemClick(DialogItem dialog, int id) {
                                    switch (id) {
                                        // Only the first list entry (id 0) sends the unfollow.
                                        // Picking the second entry just closes the list.
                                        case 0://取消关注
                                            postRelation("relation/unfollow", item, position, followParams);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .show();
                }
                else
                    postRelation("relation/follow", item, position, followParams);//关注
                break;
        }
    }

    /**
     * 关注与取消关注
     */
    private void postRelation(String url, final DiaoYouModel itemModel, final int position, final HashMap<String, String> followParams) {
        // A non-cancelable progress dialog blocks repeat taps while the request runs. Both the
        // success and error callbacks dismiss it.
        final CustomProgressDialog dialog = CustomProgressDialog.with(getActivity());
        dialog.setMessage("正在处理 ...");
        dialog.setCancelable(false);
        dialog.show();

        RvModel.with(getFragment(), url)
                .params(followParams)
                .toObservable()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        // A positive code counts as success. The new relation is then read from
                        // the "relation" field of the response data.
                        if (result.code > 0) {
                            int relation = result.data.get("relation").getAsInt();
                            // Updates the button of the row at the clicked position directly.
                            // Relation 1, relation 2 or 3, and any other value each pick a
                            // different drawable.
                            SimpleDraweeView followView = (SimpleDraweeView) adapter.f(position).getView(R.id.user_follow_btn);
                            if (relation == 1)
                                followView.setImageURI(Uri.parse("res://drawable/2130837984"));
                            else if(relation == 2 || relation == 3)
                                followView.setImageURI(Uri.parse("res://drawable/2130837987"));
                            else
                                followView.setImageURI(Uri.parse("res://drawable/2130837985"));
                            // Stores the server's relation on the item, so the next tap on this
                            // row takes the matching follow or unfollow branch.
                            itemModel.relation = relation;
                            dialog.dismissWithSuccess(result.message);
                        } else {
                            dialog.dismissWithFailure(result.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors show a fixed failure message instead of a
                        // server message.
                        dialog.dismissWithFailure("操作失败!");
                    }
                });
    }

    @Override
    public void initViews() {
        // The url and params must be in place before the RvModel is built below. A type set after
        // this point is not sent.
        setUrl("app/recommend/usersByType");
        setDataKey("users");
        if(!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        model = RvModel.with(activity, url).params(params);

    }

    @Override
    protected boolean handleCustomData(List<HAModel> temporaryItems, JsonArray inDatas) {
        // Parses the raw JSON array under "users" into DiaoYouModel objects, appends them, and
        // returns true to report the data as handled here.
        final List<DiaoYouModel> posts = new GsonBuilder().create()
                .fromJson(inDatas.toString(), new TypeToken<ArrayList<DiaoYouModel>>() {
                }.getType());
        temporaryItems.addAll(posts);
        return true;
    }

    @Override
    public Class<DiaoYouModel> getModelClass() {
        return DiaoYouModel.class;
    }
}
