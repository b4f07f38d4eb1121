/*
 * Shows the user's favorited posts as a pull-to-refresh list loaded from user/favoriteThreads.
 * Each response's "threads" array is parsed into PostModel items for CollectPostAdapter. The
 * cancel button calls thread/unfavorite and removes the row once the request succeeds. The content
 * area opens the post detail screen.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说说
 */

public class CollectPostPtr extends BaseRvPullToRefresh {

    public static CollectPostPtr newInstance() {
        return new CollectPostPtr();
    }

    @Override
    public void initViews() {
        setUrl("user/favoriteThreads");
        // The model is built from url and params, so setUrl must run first.
        model = RvModel.create(activity, url).setParams(params);
        setDataKey("threads");
    }

    protected int getEmptyLayoutId() {
        return 0;
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return PostModel.class;
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray object) {
        // The fastjson TypeReference only supplies the generic ArrayList<PostModel> type for Gson,
        // which a plain class literal cannot express.
        Type postListType = new TypeReference<ArrayList<PostModel>>() {}.getType();
        // Parsed posts are appended to list, not put in place of its items.
        list.addAll((List) ProjectConst.getGson().fromJson(object.toString(), postListType));
        return true;
    }

    @Override
    public void onItemChildClick(final View view, int position) {
        final PostModel post = (PostModel) getItem(position);
        switch (view.getId()) {
            case R.id.cancel_collect://取消收藏
                // The button stays disabled until the request finishes, so repeated taps cannot
                // send a second request for the same post. Both callbacks enable it again.
                view.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                params.put("thread_id", post.getThreadInfo().getTid());
                MsgSubmit.create(null).getWithListener("thread/unfavorite", "thread/unfavorite", params, new MsgSubmit.OnRequestListener() {
                    @Override
                    public void onSuccess(HttpTaskResult httpTaskResult) {
                        adapter.removeItem(post);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onFailure() {
                        view.setEnabled(true);
                    }
                });

                break;
            case R.id.layout_post_content://进入详情
                Intent intent = new Intent(view.getContext(), PlazeDetailActivity.class);
                intent.putExtra("thread_info", (Parcelable) post.getThreadInfo());
                // Sends the inherited initialPosition field, not the tapped position.
                intent.putExtra("pos", initialPosition);
                view.getContext().startActivity(intent);

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
