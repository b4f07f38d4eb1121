/*
 * Loads and shows the list of users who liked a thread or article, and lets the viewer follow or
 * unfollow each one. initViews chooses the endpoint from articleMode. refresh puts the target id
 * under the key that endpoint expects and reloads. handleCustomData turns each JSON page into
 * DiaoYouModel rows. Taps on a row either open that user's profile or go through requestRelation.
 * requestRelation posts the follow change and then redraws only that row's button from the
 * relation value the server returns.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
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

public class PlazaLikesPtr extends BaseRvPullToRefresh {
    private String targetId;
    private boolean articleMode;

    public void setArticleMode(boolean articleMode) {
        this.articleMode = articleMode;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public static PlazaLikesPtr setupRecyclerView() {
        PlazaLikesPtr instance = new PlazaLikesPtr();
        return instance;
    }

    @Override
    public void onItemChildClick(View view, int position) {

        // Both actions need a signed-in user; when requireLogin returns false the tap is dropped
        // here.
        if (!CommTool.requireLogin(view.getContext()))
            return;

        final DiaoYouModel item = (DiaoYouModel) adapter.getItem(position);
        final String uid = item.userInfo.uid;
        switch (view.getId()) {
            case R.id.user_follow_item_layout:
                UserInfoActivity.start(getActivity(), item.userInfo.uid);
                break;
            case R.id.user_follow_btn:
                final HashMap<String, String> followParams = new HashMap<>();
                followParams.put("follow_uid", uid);
                // relation 1 sends a follow request at once. Any other value asks first in a
                // two-entry dialog, and only the first entry ("unfollow") sends the request; the
                // second just closes it.
                if (item.relation == 1) { // 去关注
                    requestRelation("relation/follow", item, position, followParams);
                } else { // 取消关注
                    List<String> list = new ArrayList<>();
                    list.add("取消关注");
                    list.add("取消");
                    AppDialogBuilder.with(getActivity()).listDialog().listString(list).listener(new DialogListener() {
                        @Override
                        public void onItemClick(DialogItem dialogItem, int which) {
                            if (which == 0) {
                                requestRelation("relation/unfollow", item, position, followParams);
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * The progress dialog cannot be cancelled, so it stays until the success, failure or error
     * callback below dismisses it.
     */
    private void requestRelation(String relationPath, final DiaoYouModel item, final int position, HashMap<String, String> params) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.with(getActivity());
        progressDialog.setMessage("正在处理 ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RvModel.create(getFragment(), relationPath).setParams(params).request().subscribe(new Action1<HttpResult>() {

            @Override
            public void call(HttpResult httpResult) {
                handleResult(httpResult);
            }

            private void handleResult(HttpResult httpResult) {
                // A positive code counts as success. The server's new relation picks one of three
                // button images: 1, 2 or 3, or anything else. It is then saved on the item, so the
                // next tap picks the right branch. Example: a follow tap on relation 1 comes back
                // with 2; the second image is shown, item.relation becomes 2, and the next tap
                // opens the unfollow dialog.
                if (httpResult.code > 0) {
                    int relation = httpResult.data.get("relation").getAsInt();
                    SimpleDraweeView contentView = (SimpleDraweeView) adapter.f(position).getView(R.id.user_follow_btn);
                    if (relation == 1 /* 未关注 */) {
                        contentView.setImageURI(Uri.parse("res://drawable/2130837984"));
                    } else if (relation == 2 || relation == 3) {
                        contentView.setImageURI(Uri.parse("res://drawable/2130837987"));
                    } else {
                        contentView.setImageURI(Uri.parse("res://drawable/2130837985"));
                    }
                    item.relation = relation;
                    progressDialog.dismissWithSuccess(httpResult.message);
                } else {
                    // On a non-positive code the server's message is shown. Transport or parsing
                    // errors below get a fixed message instead.
                    progressDialog.dismissWithFailure(httpResult.message);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                progressDialog.dismissWithFailure("操作失败!");
            }
        });
    }

    @Override
    public void initViews() {
        // The likes path differs by content type; setArticleMode must therefore come before
        // initViews.
        if (!articleMode){
            setUrl("app/thread/likes");
        } else {
            setUrl("app/jiqiao/likes");
        }
        setDataKey("likes");
        // The model is built on the shared params map, and refresh later copies the id into it.
        model = RvModel.create(activity, url).setParams(params);
    }

    @Override
    public void refresh() {
        // With a null targetId no id key is added, and the request goes out with whatever params
        // already hold. The key is tid for threads and article_id for articles; the entry stays in
        // params for later pages.
        if (targetId != null){
            if (!articleMode){
                params.put("tid", targetId);
            } else {
                params.put("article_id", targetId);
            }
        }
        // Copies the current params into the model's own map, so the id reaches the request
        // whether or not setParams kept this map.
        model.params.putAll(params);
        super.refresh();
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray jsonElements) {
        Gson gson = new GsonBuilder().create();
        list.addAll((ArrayList<DiaoYouModel>) gson.fromJson(jsonElements.toString(), new
                TypeToken<ArrayList<DiaoYouModel>>() {
                }
                        .getType()));
        return true;
    }

    @Override
    public Class<DiaoYouModel> getModelClass() {
        return DiaoYouModel.class;
    }
}
