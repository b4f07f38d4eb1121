/*
 * Shows the user's favourite skills in a pull-to-refresh list and lets the user remove one.
 * onCreate builds the list model, and onCreateView binds it to the list with SkillListViewHolder
 * rows that report back to this fragment. It then attaches the empty and loading indicators and
 * starts the first load. A long press asks for confirmation before unfavorite sends the request;
 * on success, unfavorite drops the matching row from the same list model. onDestroyView drops the
 * observer blocks and requests tied to this fragment.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListViewHolder;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAEmptyIndicator;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHttpListView;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏：钓技
 */
public class MyFavorSkillFragment extends BaseFragment implements SkillListViewHolder.SkillListViewHolderListener {
    /**
     * Passed as the tag for every load this fragment starts through reload.
     */
    public static final String className = MyFavorSkillFragment.class.getSimpleName();
    private HARefreshIndicator refreshIndicator;
    private HAPullHttpListView pullListView;
    private ListView listView;
    /**
     * Created in onCreate, before onCreateView binds it to the pull list view; unfavorite edits
     * the rows of this same instance.
     */
    private MyFavorSkillListModel listModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listModel = new MyFavorSkillListModel();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myfavor_skill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup realRootView, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, realRootView, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.listview);
        refreshIndicator = (HARefreshIndicator) view.findViewById(R.id.refresh_indicator);
        pullListView = (HAPullHttpListView) view.findViewById(R.id.pullhttplistview);

        pullListView.bind(listView, listModel, SkillListViewHolder.class.getName(), null, this);

        // Registered as a refresh listener; tapping it shows the loading message and reloads from
        // the top.
        HAEmptyIndicator emptyIndicator = (HAEmptyIndicator) view.findViewById(R.id.empty_indicator);
        pullListView.addRefreshListener(emptyIndicator);
        emptyIndicator.setEmptyText("empty");
        emptyIndicator.setBaseFragment(this);
        emptyIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

//重载数据
                refreshIndicator.showMessage("拼命加载中...", true);
                reload(className);
            }
        });

        // Wraps the refresh indicator as a refresh listener; the message is shown right away
        // because the first load starts just below.
        HALoadIndicator loadIndicator = new HALoadIndicator(refreshIndicator);
        refreshIndicator.showMessage("拼命加载中...", true);
        pullListView.addRefreshListener(loadIndicator);

//请求数据
        reload(className);
        return view;
    }

    /**
     * Resets paging to the top, starts a load and sets the given tag on the object load() returns.
     */
    public void reload(String tag) {
        pullListView.refreshFromTop();
        pullListView.load().tag = tag;
    }

    @Override
    public void onClickDetailLayout(SkillListModelItem item) {
        if (item != null)
            SkillDetailActivity.launch(getActivity(), item);
    }

    @Override
    public void onLongClickLayout(final SkillListModelItem item) {
        // Confirms before removing: the message includes the item's title, the cancel button is
        // hidden and only the OK callback calls unfavorite.
        AppDialogBuilder.with(getActivity())
                .textDialog()
                .title("提示")
                .message("是否删除技巧(" + item.title + ")")
                .hideCancelButton().listener(new DialogListener() {
            @Override
            public void onOkClick() {
                unfavorite(item);
            }
        }).show();
    }

    /**
     * Sends the unfavorite request for the item's id and type with the auth pre-plugin, and lets
     * the refresh indicator follow the task. The block acts only in state 4 with an HttpTaskResult
     * whose code is exactly 1. It then removes the first row equal to the item and refreshes the
     * list. Any other code, including other positive ones, leaves the list unchanged.
     */
    public void unfavorite(final SkillListModelItem item) {

        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "user/unfavorite", "user/unfavorite", 1);
        //添加请求参数
        task.requestData.params.put("obj_id", item.id);
        task.requestData.params.put("obj_type", "" + item.type);
        //添加请求插件
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        refreshIndicator.observeTask(task.taskId);
        //视图绑定task
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId,
                31,
                new HAHttpTaskObserver.HAHttpTaskBlock() {
                    @Override
                    public void onTaskReady(HAHttpTask task) {
                        switch (task.state) {
                            case 4: {
                                if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                                    HttpTaskResult extra = (HttpTaskResult) task.responseData.extra;
                                    if (extra.code > 0) {
                                        if (extra.code == 1) {
                                            List modelList = pullListView.getListModel().modelList;
                                            if (modelList != null) {
                                                // An explicit iterator allows removal during the
                                                // walk; the loop stops at the first match, so later
                                                // duplicates stay.
                                                for (Iterator it = modelList.iterator(); it.hasNext(); ) {
                                                    SkillListModelItem modelItem = (SkillListModelItem) it.next();
                                                    if (modelItem.equals(item)) {
                                                        it.remove();
                                                        break;
                                                    }
                                                }
                                                // Runs whenever the list exists, even if no row
                                                // matched.
                                                pullListView.refresh();
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                });
        HttpRequest.dispatchPending().submit(task);
    }

    /**
     * 清除绑定
     */
    @Override
    public void onDestroyView() {
        // Removes all observer blocks registered with this fragment, then cancels requests created
        // with it as tag and detaches it. The blocks above touch pullListView, which belongs to
        // the view being destroyed.
        super.onDestroyView();

        HAHttpTaskObserver.getInstance().removeObserversOf(this);

        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
