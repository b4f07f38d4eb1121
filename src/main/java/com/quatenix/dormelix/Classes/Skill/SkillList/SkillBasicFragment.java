/*
 * Loads the skill index from "skill/wikiindex" into a SkillBasicModel and shows it as a category
 * grid plus one WikiCateView row per wiki category. onCreate makes the model, and onCreateViewLazy
 * then sets the layout, finds the views and starts the load. The HTTP callback switches the
 * MultiStateView between loading, content, empty and error, and binds the data on success. All
 * grids share one item-click handler: grid picks open a category list, and wiki-row picks open a
 * detail page. Tapping the error view reloads.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillBasicModel;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.Classes.Skill.SkillList.adapter.BasicCateAdapter;
import com.quatenix.dormelix.Classes.Skill.Views.NestGridView;
import com.quatenix.dormelix.Classes.Skill.Views.WikiCateView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.LazyFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import org.json.JSONObject;

public class SkillBasicFragment extends LazyFragment implements AdapterView.OnItemClickListener {
    private NestGridView cateGrid;
    private BasicCateAdapter cateAdapter;
    private LinearLayout wikiCateLayout;
    private MultiStateView stateView;
    /**
     * Created once in onCreate and reused, so each successful response is parsed into the same
     * instance.
     */
    private SkillBasicModel model;

    public static SkillBasicFragment newInstance() {
        return new SkillBasicFragment();
    }

    private void initViews() {
        wikiCateLayout = (LinearLayout) findViewById(R.id.wikicate_layout);
        cateGrid = (NestGridView) findViewById(R.id.cate_grid);
        cateGrid.setOnItemClickListener(this);
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
        stateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * The view state is set only when it changes. For the loading state the frame animation is
     * stopped and then started, because AnimationDrawable.start has no effect while the animation
     * is already running.
     */
    protected void showState(MultiStateView.ViewState status) {
        if (stateView != null) {
            if (stateView.getViewState() != status) {
                stateView.setViewState(status);
            }

            if (status == MultiStateView.ViewState.LOADING) {
                ImageView loadingView = (ImageView) stateView.findViewById(R.id.iv_loading);
                if (loadingView != null) {
                    AnimationDrawable animation = (AnimationDrawable) loadingView.getBackground();
                    animation.stop();
                    animation.start();
                }
            }
        }
    }

    public void loadIndex(String tag) {
        HAHttpTask httpTask = HttpRequest.dispatchPending().createTask(this, "skill/wikiindex", tag, 0);
        // The callback and the task are registered against this fragment, the same object whose
        // observers and requests onDestroyViewLazy removes and cancels.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, httpTask.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                    case 4: // request finished
                        // Content is shown first and then replaced by empty or error where the
                        // result calls for it. If extra is not a HttpTaskResult, the view stays on
                        // content with nothing bound.
                        showState(MultiStateView.ViewState.CONTENT);
                        if (task.responseData.extra != null && (task.responseData.extra instanceof HttpTaskResult)) {
                            HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
                            // Only a positive code counts as success; zero or a negative code
                            // shows the error view.
                            if (result.code > 0) {
                                if (result.data != null) {
                                    JSONObject data = result.data;
                                    model.parseJson(data);
                                    bindData();
                                } else {
                                    showState(MultiStateView.ViewState.EMPTY);
                                }
                            } else {
                                showState(MultiStateView.ViewState.ERROR);
                            }
                        }
                        break;
                    case 8: // request failed
                        showState(MultiStateView.ViewState.ERROR);
                        break;
                }
            }
        });
        HttpRequest.dispatchPending().submit(httpTask);
    }

    public void bindData() {
        // Each part is bound only if its list is non-empty, so an empty list leaves whatever was
        // bound before.
        if (model.cateList != null && model.cateList.size() > 0) {
            cateAdapter = new BasicCateAdapter(getActivity(), model.cateList);
            cateGrid.setAdapter(cateAdapter);
        }
        if (model.wikiCateList != null && model.wikiCateList.size() > 0) {
            // Old rows are removed first so that a reload does not add duplicates.
            wikiCateLayout.removeAllViews();
            for (int i = 0; i < model.wikiCateList.size(); i++) {
                SkillBasicModel.SkillBasicModel_WikiCates wikiCates = (SkillBasicModel.SkillBasicModel_WikiCates) model.wikiCateList.get(i);
                if (wikiCates != null) {
                    WikiCateView cateView = new WikiCateView(getActivity());
                    cateView.setWikiCateData(wikiCates);
                    // Every row uses this fragment as its item listener; onItemClick tells rows
                    // from the category grid by the grid's view id.
                    cateView.setOnItemClickListener(this);
                    // i is the row's position in wikiCateList, which onItemClick uses to find the
                    // row's data.
                    cateView.setIdentify(i);
                    wikiCateLayout.addView(cateView);
                }
            }
        }
    }

    protected void loadData() {
        showState(MultiStateView.ViewState.LOADING);
        loadIndex("SkillBasicFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model exists before onCreateViewLazy starts the first load, and the response handler
        // writes into it.
        model = new SkillBasicModel();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initViews looks up its views, and stateView must be found
        // before loadData shows the loading state.
        setContentView(R.layout.fragment_skill_basic);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Callbacks and requests are cleared before the base class tears down the lazy view.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
        super.onDestroyViewLazy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.cate_grid) {
            // The position is used directly as an index into cateList, so it has to match the
            // adapter built from that list in bindData.
            if (model != null && model.cateList != null && model.cateList.size() > 0) {
                SkillBasicModel.SkillBasicModel_Cates cates = (SkillBasicModel.SkillBasicModel_Cates) model.cateList.get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), SkillListActivity.class);
                intent.putExtra("from", "skill");
                intent.putExtra("cate_id", cates.cate_id);
                intent.putExtra("title", cates.name);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        } else {
            // the tag of a wiki grid holds its index in wikiCateList
            int identify = (Integer) ((NestGridView) parent).getTag();
            SkillBasicModel.SkillBasicModel_WikiCates.SkillBasicModel_WikiDetail wikiDetail = (SkillBasicModel.SkillBasicModel_WikiCates.SkillBasicModel_WikiDetail) ((SkillBasicModel.SkillBasicModel_WikiCates) model.wikiCateList.get(identify)).wikiDetailList.get(position);
            if (wikiDetail != null) {
                SkillListModelItem item = new SkillListModelItem();
                item.url = wikiDetail.url;
                item.id = wikiDetail.id;
                item.type = wikiDetail.type;
                SkillDetailActivity.launch(getActivity(), item);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        }
    }
}
