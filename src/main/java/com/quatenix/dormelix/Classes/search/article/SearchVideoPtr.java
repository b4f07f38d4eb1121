/*
 * Pull-to-refresh helper for video search. It sends the keyword as a request parameter, parses
 * each JSON array of results into SkillListModelItem objects and opens the detail screen on tap.
 * refresh puts the keyword into params before delegating to the base refresh. handleCustomData
 * appends the decoded items to the list the base class passes in.
 */
package com.quatenix.dormelix.Classes.search.article;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.lang.reflect.Type;
import java.util.List;

public class SearchVideoPtr extends BaseRvPullToRefresh {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static SearchVideoPtr setupRecyclerView() {
        SearchVideoPtr layoutWrapper = new SearchVideoPtr();
        return layoutWrapper;
    }

    @Override
    protected boolean handleCustomData(List<HAModel> models, JsonArray data) {
        // Gson decodes the array's JSON text into SkillListModelItem objects, and they are
        // appended, not replacing existing models; true is returned to the base class.
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<List<SkillListModelItem>>() {
        }.getType();
        List<SkillListModelItem> list = gson.fromJson(data.toString(), type);
        models.addAll(list);
        return true;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The tapped position is resolved through the adapter and opened in SkillDetailActivity
        // with a slide-in transition.
        SkillListModelItem model = (SkillListModelItem) adapter.getItem(position);
        SkillDetailActivity.launch(getActivity(), model);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void initViews() {
        // The request model is built from the url set by the fragment and the shared params map.
        model = RvModel.create(activity, url).setParams(params);
    }

    @Override
    public void refresh() {
        // A null keyword skips the put, so any keyword already in params stays in the request.
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        super.refresh();
    }

    @Override
    public Class<SkillListModelItem> getModelClass() {
        return SkillListModelItem.class;
    }
}
