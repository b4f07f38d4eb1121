/*
 * Fragment that shows the user's favorite fishing spots in a pull-to-refresh list. onCreate
 * creates the model. onCreateView binds the model, list view and row holder class into
 * HAPullHttpListView, wires an empty indicator and a load indicator, and starts the first load.
 * Showing the fragment again reloads the list. Tapping a row opens its detail screen. A long press
 * asks for confirmation, then UnfavoriteClass sends the unfavorite request and, on success,
 * removes the row locally and refreshes the list. indicator is the base fragment's message view.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmFavorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListFavoritesViewHolder;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAEmptyIndicator;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHttpListView;

import java.util.HashMap;

public class FishFarmFavorityListFragment extends ProjectBaseFragment implements FishFarmListFavoritesViewHolder.FishFarmFavoriteOnClickInter {

    public static String logTag = FishFarmFavorityListFragment.class.getName();

    /**
     * Created in onCreate so that it already exists when onCreateView binds it.
     */
    private FishFarmFavoriteListModel listModel;
    private HAPullHttpListView pullListView;
    private ListView listView;

    public FishFarmFavorityListFragment() {
        super();
    }

    @Override
    public String getTAG() {
        return FishFarmFavorityListFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listModel = new FishFarmFavoriteListModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Copies the current global city into the model.
        listModel.setLocation(ProjectConst.cityLocation);

        listView = (ListView) rootView.findViewById(R.id.listview);

        pullListView = (HAPullHttpListView) rootView.findViewById(R.id.pullhttplistview);

        // The fragment passes itself as the click handler, so row taps and long presses arrive at
        // onItemClick and onItemLongClick.
        pullListView.bind(listView, listModel, FishFarmListFavoritesViewHolder.class.getName(),  null, this);

        HAEmptyIndicator emptyIndicator = (HAEmptyIndicator) rootView.findViewById(R.id.empty_indicator);
        // Both indicators are registered as refresh listeners, so each is told about load progress
        // and results.
        pullListView.addRefreshListener(emptyIndicator);

        // Tapping the empty indicator shows the loading message and retries the load.
        emptyIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicator.showMessage("拼命加载中...", true);
                FishFarmFavorityListFragment.this.pullListView.load();
            }
        });
        emptyIndicator.setBaseFragment(this);

        HALoadIndicator loadIndicator = new HALoadIndicator(indicator);
        pullListView.addRefreshListener(loadIndicator);

        // The loading message is shown before the first load, and the HALoadIndicator wrapping
        // indicator is registered as a refresh listener.
        indicator.showMessage("拼命加载中...", true);
        pullListView.load();

        // The location label in this layout is hidden because this list is not filtered by city.
        TextView locationLabel = (TextView) findViewById(R.id.location_textview);
        locationLabel.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fishfarmlist_favorite_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View v, HAModel model) {
        FishFarmListModelItem itemModel = (FishFarmListModelItem) model;
        // The view with id holder only shows a toast, and every other id opens the detail screen.
        switch (v.getId()) {
            case R.id.holder:
                ToastUtil.show(ProjectApplication.mContext, "holder");
                break;
            default:
                Bundle args = new Bundle();
                args.putString("fishing_id", itemModel.baseInfo.fishing_id);

                Intent intent = new Intent(getActivity(), FishFarmsDetailActivity.class);
                // The detail activity receives the spot's id as the "fishing_id" extra.
                intent.putExtra("fishing_id", itemModel.baseInfo.fishing_id);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onItemLongClick(final View rootView, final HAModel model) {
        FishFarmListModelItem itemModel = (FishFarmListModelItem) model;
        // The dialog is built without a cancel button, and the unfavorite request runs only from
        // onOkClick.
        AppDialogBuilder.with(getBaseActivity())
                .textDialog()
                .title("提示")
                .message("是否删除钓场\"" + itemModel.baseInfo.name + "\"？")
                .hideCancelButton()
                .listener(new DialogListener() {
                    @Override
                    public void onOkClick() {
                        // A new UnfavoriteClass is created for each confirmation, so overlapping
                        // requests each keep their own item.
                        new UnfavoriteClass().unfavorite(model);
                    }
                })
                .show();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        DLog.d(logTag, "hidden-->" + isHidden);

        // The null checks cover a hide or show change that happens before onCreateView has run.
        // Becoming visible shows the loading message and reloads.
        if (isHidden == false && pullListView != null && indicator != null) {
            indicator.showMessage("拼命加载中...", true);
            pullListView.load();
        }
    }

    /**
     * Sends one unfavorite request for a single list item, acting as both the pre-plugin that
     * builds the params and the post-plugin that updates the list.
     */
    private class UnfavoriteClass implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {
        /**
         * Set by unfavorite before the task is submitted; the pre-plugin reads its id and the
         * post-plugin removes it from the list.
         */
        private FishFarmListModelItem item;

        public UnfavoriteClass() {}

        public void unfavorite(HAModel model) {
            item = (FishFarmListModelItem) model;

            // The same instance is passed as both the pre-plugin and the post-plugin of the task.
            HAHttpTask task = HttpRequest.dispatchPending().createTaskWithPlugins(this, "user/unfavorite", "user/unfavorite", 1, this, this);
            HttpRequest.dispatchPending().submit(task);
        }

        @Override
        public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("obj_id", item.baseInfo.fishing_id);
            params.put("obj_type", "4");

            // The request's params map is replaced, not merged, so only these two keys are sent.
            request.params = params;
        }

        @Override
        public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
            if (response.extra != null && response.extra instanceof HttpTaskResult) {
                HttpTaskResult result = (HttpTaskResult) response.extra;
                if (result.code > 0) {

                    // The row is removed from the model's list without re-fetching; removal
                    // depends on the item's equals, and the list view is refreshed afterwards.
                    listModel.getModelList().remove(item);

                    pullListView.refresh();

                    // Success and failure both show the server's message with a matching icon; a
                    // response without an HttpTaskResult shows nothing.
                    indicator.showTimedMessage(R.drawable.dormelix_prompt_sucess, result.message, 1);
                } else {
                    indicator.showTimedMessage(R.drawable.dormelix_prompt_fail, result.message, 1);
                }
            }
        }
    }
}
