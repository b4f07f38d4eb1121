/*
 * Drives the favorited skills or videos list. The owning fragment sets url and data key, initViews
 * builds the request model from them, and handleCustomData parses each page into SchoolModel
 * items. A click on the cancel button sends an unfavorite request and removes the row on success.
 * A click on the content area opens the video screen or the skill detail screen, depending on the
 * item's type. Rows are drawn without dividers.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏：钓鱼学校
 */

public class CollectSchoolPtr extends BaseRvPullToRefresh {

    public static CollectSchoolPtr setupRecyclerView() {
        return new CollectSchoolPtr();
    }

    @Override
    public void initViews() {
        // Unlike RecordPtr, this sets no url or data key itself, so the caller must have set both
        // before this runs.
        model = RvModel.create(activity, url).setParams(params);
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return SchoolModel.class;
    }

    @Override
    public void onItemChildClick(View view, int position) {

        SchoolModel schoolModel = (SchoolModel) getItem(position);

        switch (view.getId()) {

            case R.id.cancel_collect:// 取消收藏
                // Disabling the button blocks repeat taps while the request is pending; both
                // callbacks enable it again.
                view.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                // The item's id and type tell the server what to unfavorite, for example obj_type
                // "2" for a video.
                params.put("obj_id", schoolModel.getId());
                params.put("obj_type", schoolModel.getType());

                MsgSubmit.create(null).getWithListener("user/unfavorite", "user/unfavorite", params, new MsgSubmit.OnRequestListener() {
                    @Override
                    public void onSuccess(HttpTaskResult result) {
                        // Removes the captured model rather than a position, because rows may have
                        // moved by the time the response arrives.
                        adapter.removeItem(schoolModel);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onFailure() {
                        view.setEnabled(true);
                    }
                });
                break;

            case R.id.layout_post_content:
                // Type "2" opens the video screen by id. Any other type, including null, is
                // treated as a skill.
                if ("2".equals(schoolModel.getType())) {
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    intent.putExtra("video_id", schoolModel.getId());
                    getActivity().startActivity(intent);
                    getActivity().overrideLeftPendingTransition();
                }  else {

                    SkillListModelItem skillListModelItem = new SkillListModelItem();
                    // Copies the model's fields into a SkillListModelItem by round-tripping
                    // through a Gson JSON tree, because the skill detail launcher takes that type.
                    skillListModelItem.parseJson(ProjectConst.getGson().toJsonTree(schoolModel).getAsJsonObject());
                    SkillDetailActivity.launch(getActivity(), skillListModelItem);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

                }
                break;
            default:
                break;

        }

    }

    public void onItemChildLongClick(View view, int position) {

    }

    @Override
    protected boolean handleCustomData(List<HAModel> models, JsonArray data) {
        models.addAll(ProjectConst.getGson().fromJson(data.toString(), new TypeReference<ArrayList<SchoolModel>>() {
        }.getType()));
        return true;
    }

    @Override
    protected int getDividerSize() {
        return 0;
    }
}
