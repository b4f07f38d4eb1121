/*
 * Shows a pull-to-refresh list of square posts for one squareType and handles the events from its
 * rows. onCreate builds the SquareListModel and the SquareListCellEventProcesser.
 * onActivityCreated then wires the views, starts the first load and registers a task observer.
 * Most row callbacks are passed to the processor. Replying shows the ReplyBox and hides
 * MainFragment's tab bar, and the bar comes back on send or on cancel. The observer watches the
 * results of like, favorite and comment requests and updates the matching item in place.
 * onDestroyView removes the observers and cancels requests tied to this fragment.
 */
package com.quatenix.dormelix.Classes.Square.SquareList;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListCellEventProcesser;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListViewHolder;
import com.quatenix.dormelix.Classes.Common.Views.ReplyBox;
import com.quatenix.dormelix.Classes.Login.user.User;
import com.quatenix.dormelix.Classes.Login.user.UserUtil;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAEmptyIndicator;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHttpListView;

import java.util.HashMap;

public class SquareListFragment extends ProjectBaseFragment implements SquareListViewHolder.SquareListViewHolderListener, ReplyBox.SendClickListener {

    public static String FRAGMENT_TAG = SquareListFragment.class.getName();

    /**
     * Read from the arguments in onCreate and copied into the model, where it chooses the
     * endpoint. It stays 0 when no arguments were set.
     */
    private int squareType;

    private HAPullHttpListView pullListView;
    private ListView listView;

    private SquareListModel listModel;
    private SquareListCellEventProcesser cellEventProcessor;
    private ReplyBox replyBox;

    /**
     * The type goes into the arguments Bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static SquareListFragment newInstance(int squareType){
        SquareListFragment fragment = new SquareListFragment();
        Bundle args = new Bundle();
        args.putInt("squareType", squareType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the empty indicator's click. It shows the refresh indicator, then starts a fresh
     * load.
     */
    private void reloadList(){
        refreshIndicator.show("加载中...", true);
        pullListView.startLoad();
    }

    @Override
    public void restoreScrollOffset(SquareListModelItem item, int offsetY) {
        // This keeps the first visible position and moves its top down by offsetY. For example, a
        // first child at top -30 with offsetY 50 becomes setSelectionFromTop(pos, 20). The guard
        // skips zero or negative offsets and a list with no laid-out rows, where getChildAt(0) has
        // nothing to return.
        if(offsetY > 0 && listView.getChildCount() > 0){
            listView.setSelectionFromTop(listView.getFirstVisiblePosition(), listView.getChildAt(0).getTop() + offsetY);
        }
    }

    @Override
    public void onUrlClicked(String url) {
        cellEventProcessor.handleUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_list;
    }

    @Override
    public void onItemClicked(SquareListModelItem modelItem) {
        cellEventProcessor.handleItemClick(modelItem);
    }

    @Override
    public void onItemAction(SquareListModelItem modelItem, int type) {
       cellEventProcessor.handleItemAction(modelItem, type);
    }

    @Override
    public void sendReply(String content) {
        // TextUtils.isEmpty also treats null as empty, so a blank reply only shows a toast and
        // sends nothing.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
        }else{
            // This resets the reply box and shows the tab bar again, undoing what onReplyClicked
            // did before it sent the comment.
            replyBox.clearFocus();
            replyBox.setEditText("");

            MainFragment mainFragment = (MainFragment) getActivityFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
            mainFragment.setTabBarVisible(true);

            HAHttpTask task = cellEventProcessor.sendComment(content);
            // The block is keyed to this send's taskId and owned by this fragment, so
            // onDestroyView's removeObserversOf drops it.
            HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
                @Override
                public void onTaskReady(HAHttpTask task) {
                    HttpTaskResult taskResult = task.responseData.extra != null ? task.responseData.extra instanceof HttpTaskResult ? (HttpTaskResult) task.responseData.extra :null: null;
                }
            });
        }
    }

    @Override
    public void onCommentClicked(SquareListModelItem modelItem) {
        cellEventProcessor.handleComment(modelItem);
    }

    @Override
    public void onLikeClicked(SquareListModelItem modelItem) {
        cellEventProcessor.handleLike(modelItem);
    }

    @Override
    public void onFavoriteClicked(SquareListModelItem modelItem) {
        // The favorite goes through only when CommTool.requireLogin returns true.
        if(CommTool.requireLogin((Context) getActivity())){
            cellEventProcessor.handleFavorite(modelItem);
        }
    }

    @Override
    public void onReplyClicked(SquareListModelItem modelItem) {
        if(CommTool.requireLogin((Context) getActivity())){
            // The box is shown and the processor is told which item is being answered, so a later
            // sendComment has a target. After that the tab bar is hidden under the box.
            replyBox.show();
            cellEventProcessor.startReply(modelItem);
            MainFragment mainFragment = (MainFragment) getActivityFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
            mainFragment.setTabBarVisible(false);
        }
    }

    @Override
    public void onReplyCancelled() {
        // This resets the box the same way sendReply does, but sends nothing.
        replyBox.clearFocus();
        replyBox.setEditText("");
        MainFragment mainFragment = (MainFragment) getActivityFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
        mainFragment.setTabBarVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.replyBox = (ReplyBox) this.rootView.findViewById(R.id.reply_box);
        replyBox.setSendClickListener(this);

        this.listView = (ListView) this.rootView.findViewById(R.id.listview);

        HAEmptyIndicator emptyIndicator = (HAEmptyIndicator) this.rootView.findViewById(R.id.empty_indicator);
        emptyIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadList();
            }
        });
        emptyIndicator.setBaseFragment(this);

        this.pullListView = (HAPullHttpListView) this.rootView.findViewById(R.id.pullhttplistview);
        // Links the ListView and listModel, names the row holder class, and makes this fragment
        // the listener for row events such as onItemClicked.
        pullListView.setup(this.listView, listModel, SquareListViewHolder.class.getName(), null, this);
        pullListView.setEmptyIndicator(emptyIndicator);

        HALoadIndicator loadIndicator = new HALoadIndicator(refreshIndicator);
        this.pullListView.setLoadIndicator(loadIndicator);
        refreshIndicator.show("拼命加载中...", true);

        // The first load starts here, after the indicators are attached, so they can show its
        // progress.
        pullListView.startLoad();


        // The processor gets the activity and the indicator only here. Row events that reach it
        // come from rows created by the load started above.
        cellEventProcessor.setActivity(getActivity());
        cellEventProcessor.setRefreshIndicator(this.refreshIndicator);

        //监听列表中－>喜欢&收藏&评论事件，被收藏或被评论后，列表中同步更新
        HAHttpTaskObserver.getInstance().addBlockByFlag(this, "squarelikefavoritecommentaction", 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {

                // A result is ignored when extra is not an HttpTaskResult or its code is 0 or
                // less, so failed actions leave the list unchanged.
                HttpTaskResult taskResult = task.responseData.extra != null ? task.responseData.extra instanceof  HttpTaskResult ? (HttpTaskResult) task.responseData.extra :null: null;
                if(taskResult == null || taskResult.code <= 0){
                    return;
                }

                // The request parameters tell which action was done and on which square. They
                // decide what is patched below.
                HashMap<String, String> requestData = (HashMap<String, String>)task.requestData.params;
                String action = requestData.get("action");
                String squareId = requestData.get("square_id");

                // 客户端更新数据
                int listItemCount = listModel.modelList.size();
                // This is a linear scan by square_id. The break at the end stops at the first
                // match, so only one item is updated.
                for(int i = 0; i < listItemCount; i++) {
                    SquareListModelItem modelItem = (SquareListModelItem) listModel.modelList.get(i);
                    if (modelItem.squareInfo.square_id.equals(squareId)) {
                        if (action.equals("user/like") || action.equals("user/unlike")) {
                            // 喜欢状态不在列表中同步
                        }
                        else if(action.equals("user/favorite")){
                            // Favorite status is set to 2 and the count goes up by one.
                            modelItem.actionStatus.favorite = 2;
                            modelItem.nums.total_favorite++;
                            pullListView.notifyDataChanged();
                        }
                        else if(action.equals("user/unfavorite")){
                            modelItem.actionStatus.favorite = 1;
                            // The count cannot drop below zero. For example, 3 becomes 2, while 0
                            // stays 0 instead of becoming -1.
                            modelItem.nums.total_favorite = modelItem.nums.total_favorite > 0 ? (modelItem.nums.total_favorite - 1) : 0;
                            pullListView.notifyDataChanged();
                        }
                        else if(action.equals("square/addComment")){
                            // optString returns an empty string for a missing key, and a null data
                            // object also gives an empty id.
                            String commentId = taskResult.data != null ? taskResult.data.optString("comment_id") : "";
                            modelItem.nums.total_comment++;
                            User user = UserUtil.getCurrentUser();
                            SquareListModelItem.SquareListModelItem_Comments comments = new SquareListModelItem.SquareListModelItem_Comments();
                            comments.avatar = user.getAvatar();
                            comments.comment_id = commentId;
                            comments.content = requestData.get("content");
                            // A fixed display label is used here instead of a server timestamp.
                            comments.create_time = "刚刚";
                            comments.user_id = user.getUserId();
                            // A null username is replaced with an empty string, so rows built from
                            // this comment always get a non-null name.
                            comments.username = user.getUsername() == null?"":user.getUsername();
                            // The new comment is added to the end of the item's comments, and then
                            // the list is redrawn.
                            modelItem.comments.add(comments);
                            pullListView.notifyDataChanged();
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the type stays 0.
        if(getArguments() != null) {
            this.squareType = getArguments().getInt("squareType");
        }
        this.listModel = new SquareListModel();
        this.listModel.squareType = this.squareType;
        // The city code is copied once, when the fragment is created. Later changes to
        // ProjectConst.cityCode do not reach this model.
        this.listModel.cityCode = ProjectConst.cityCode;

        this.cellEventProcessor = new SquareListCellEventProcesser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observer blocks are removed first, and then pending requests tagged with this fragment
        // are detached and cancelled. Without this, late results could write to views that have
        // been destroyed.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        HttpRequest.dispatchPending().detach(this);
        HttpRequest.dispatchPending().cancelByTag(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
