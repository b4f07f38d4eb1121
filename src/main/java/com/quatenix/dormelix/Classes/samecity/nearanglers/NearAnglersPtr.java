/*
 * Pull-to-refresh controller for the nearby users list. It fetches local/nearbyUsers, reads the
 * users array into NearAnglerModel items, and handles row taps. A tap on the row opens that user's
 * profile. A tap on the follow button, once login is confirmed, either follows at once or asks
 * before unfollowing. The follow response then updates the tapped item's relation and redraws that
 * row.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearAnglersPtr extends BaseRvPullToRefresh {
    public static NearAnglersPtr newInstance() {
        return new NearAnglersPtr();
    }

    @Override
    public void initViews() {
        setUrl("local/nearbyUsers");
        model = RvModel.create(activity, url).withParams(params);
        setDataKey("users");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return NearAnglerModel.class;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // This local model shadows the inherited request model field.
        final NearAnglerModel model = (NearAnglerModel) getItem(position);
        switch (view.getId()) {
            case R.id.user_follow_item_layout: //进入个人主页
                UserInfoActivity.start(getActivity(), model.user_id);
                break;
            case R.id.user_follow_btn: //关注相关
                // The relation change only goes ahead when CommTool.requireLogin returns true.
                if (CommTool.requireLogin(getActivity())) {
                    //关注,取消关注
                    updateRelation(model.relation, model.user_id, position);
                }
                break;
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> modelList, JsonArray nodeList) {
        // Same parsing as the same-city list: the users array is re-serialized and read back as
        // NearAnglerModel objects.
        modelList.addAll((List) ProjectConst.getGson().fromJson(nodeList.toString(), new TypeReference<ArrayList<NearAnglerModel>>() {
        }.getType()));
        return true;
    }

    /**
     * Maps relation to an action. 1 follows at once, while 2 or 3 shows a two-item list where only
     * index 0 unfollows. 0 and any other value do nothing.
     */
    private void updateRelation(int relation, final String userId, final int position) {
        //自己的情况过滤掉
        if (relation == 1) {
            sendRelationRequest("relation/follow", userId, position);
        } else if (relation == 2 || relation == 3) {

            List<String> dataLists = new ArrayList<>();
            dataLists.add("取消关注");
            dataLists.add("取消");

            AppDialogBuilder.with(getActivity())
                    .listDialog()
                    .listString(dataLists)
                    .listener(new DialogListener() {
                        @Override
                        public void onItemClick(DialogItem item, int which) {
                            super.onItemClick(item, which);
                            // Index 0 is the unfollow entry; choosing the cancel entry at index 1
                            // sends nothing.
                            if (which == 0) {
                                sendRelationRequest("relation/unfollow", userId, position);
                            }
                        }
                    })
                    .show();
        }
    }

    private void sendRelationRequest(String url, final String userId, final int position) {
        // An empty url sends nothing.
        if (!TextUtils.isEmpty(url)) {
            final CustomProgressDialog progressDialog = CustomProgressDialog.with(getActivity());
            progressDialog.setMessage("正在处理 ...");
            // The dialog is non-cancelable, so the user cannot dismiss it while the request runs.
            progressDialog.setCancelable(false);

            Map<String, String> paramsLists = new HashMap<>();
            // The target user's id is the only parameter sent.
            paramsLists.put("follow_uid", userId);

            RequestExecutor.with(getActivity()).url(url).params(paramsLists).listener(new RequestListener<HttpResult>() {
                @Override
                public void onStart() {
                    progressDialog.show();
                }

                @Override
                public void onSuccess(HttpResult result) {
                    progressDialog.dismissWithSuccess(result.message);

                    // Defaults to 1 when the response has no data or no relation key. For example,
                    // data {relation: 2} sets the item to 2, and its button image changes on
                    // redraw.
                    int relation = 1;
                    if (result.data != null) {
                        JsonElement resultJsonData = result.data.get("relation");
                        if (resultJsonData != null) {
                            relation = resultJsonData.getAsInt();
                        }
                    }
                    // position was captured at tap time; the item is re-read and changed in place,
                    // and then only that row is redrawn.
                    NearAnglerModel model = (NearAnglerModel) getItem(position);
                    model.relation = relation;
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure the item keeps its old relation.
                    if (progressDialog != null) {
                        progressDialog.dismissWithFailure(R.string.network_error);
                    }
                }

                @Override
                public void onFinish() {

                }
            }).build().execute();
        }
    }

}
