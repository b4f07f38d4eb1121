/*
 * Shows the user's favourite square posts in a pull-to-refresh list, with likes, comments, image
 * viewing and removal. onCreate configures the list model from moduleName and params. onCreateView
 * binds it with SquareFavorListViewHolder rows that call back into this fragment, then loads at
 * once. Row actions go to a SquareListCellEventProcesser that first receives the activity and
 * refresh indicator. Comments are typed in the ReplyBox and sent for the item last chosen in
 * onCommentClicked, and removing a favourite drops its row once the server answers with code 1.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareFavorListViewHolder;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListCellEventProcesser;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.Common.Views.ReplyBox;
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyFavorSquareFragment extends BaseFragment implements View.OnClickListener,
        SquareFavorListViewHolder.SquareFavorListViewHolderListener, ReplyBox.SendClickListener {

    public static final String className = MyFavorSquareFragment.class.getName();
    private HARefreshIndicator refreshIndicator;
    private HAPullHttpListView pullListView;
    private ListView listView;
    private MyFavorSquareListModel listModel;
    /**
     * Copied into the list model once in onCreate, so entries must be added before that; later
     * changes are not sent.
     */
    public Map<String, String> params = new HashMap();
    /**
     * Endpoint path for the list; newInstance may replace it, and it reaches the list model only
     * in onCreate.
     */
    private String moduleName = "user/favoriteSquares";
    private SquareListCellEventProcesser eventProcesser;
    private View.OnTouchListener touchListener;
    private ReplyBox replyBox;

    public MyFavorSquareFragment() {
    }

    public void setModuleName(String mName) {
        this.moduleName = mName;
    }

    /**
     * A null module name keeps the default favourite-squares path.
     */
    public static MyFavorSquareFragment newInstance(String moduleName) {
        MyFavorSquareFragment f = new MyFavorSquareFragment();
        if (moduleName != null)
            f.setModuleName(moduleName);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set up before the base onCreate runs; onCreateView relies on listModel and
        // eventProcesser already existing.
        listModel = new MyFavorSquareListModel();
        listModel.setModuleName(moduleName);
        listModel.params.putAll(params);
        eventProcesser = new SquareListCellEventProcesser();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myfavor_square;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup realRootView, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, realRootView, savedInstanceState);

        // Everything below needs the inflated layout, so it runs only when the base class returned
        // a view.
        if (view != null) {
            replyBox = (ReplyBox) view.findViewById(R.id.reply_box);
            replyBox.setSendClickListener(this);

            listView = (ListView) view.findViewById(R.id.listview);
            refreshIndicator = (HARefreshIndicator) view.findViewById(R.id.refresh_indicator);
            pullListView = (HAPullHttpListView) view.findViewById(R.id.pullhttplistview);
            pullListView.bind(listView, listModel, SquareFavorListViewHolder.class.getName(), null, this);

            HAEmptyIndicator emptyIndicator = (HAEmptyIndicator) view.findViewById(R.id.empty_indicator);
            // The empty indicator's text view is overwritten directly with a custom message,
            // besides setEmptyText.
            TextView empty= (TextView) emptyIndicator.findViewById(R.id.no_more_date);
            empty.setText("Ta暂时没有动态");

            pullListView.addRefreshListener(emptyIndicator);
            emptyIndicator.setEmptyText("empty");
            emptyIndicator.setBaseFragment(this);
            emptyIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//重载数据
                    refreshIndicator.showMessage("拼命加载中...", true);
                    refreshList();
                }
            });

            HALoadIndicator loadIndicator = new HALoadIndicator(refreshIndicator);
            refreshIndicator.showMessage("拼命加载中...", true);
            pullListView.addRefreshListener(loadIndicator);

            // The processor gets the host activity and refresh indicator before any row action
            // reaches it.
            eventProcesser.setActivity(getActivity());
            eventProcesser.setRefreshIndicator(refreshIndicator);
            refreshList();
        }

        if (touchListener != null) {
            listView.setOnTouchListener(touchListener);
        }
        return view;
    }

    /**
     * Resets paging to the top and starts a load; used for the first load and when the empty
     * indicator is tapped.
     */
    public void refreshList() {
        pullListView.refreshFromTop();
        pullListView.load();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClicked(SquareListModelItem item) {
        eventProcesser.onItemTapped(item);
    }

    /**
     * Moves the first visible row down by historyHeight from its current top. With the top at -20
     * and historyHeight 150, the row is placed 130 pixels from the list's top. Nothing happens for
     * a non-positive height or an empty list.
     */
    @Override
    public void onImageItemClicked(SquareListModelItem item, int historyHeight) {
        if (historyHeight > 0) {
            if (listView.getChildCount() > 0) {
                View historyView = listView.getChildAt(0);
                int historyTopHeight = historyView.getTop();
                listView.setSelectionFromTop(listView.getFirstVisiblePosition(), historyTopHeight + historyHeight);
            }
        }
    }

    @Override
    public void onUserClicked(SquareListModelItem item) {
        eventProcesser.gotoUserInfo(item);
    }

    @Override
    public void onImageClicked(SquareListModelItem item, int imageIndex) {
        eventProcesser.openImageViewer(item, imageIndex);
    }

    @Override
    public void onFishFarmClicked(SquareListModelItem item) {
        eventProcesser.gotoFishFarm(item);
    }

    /**
     * Liking and commenting need a login; when requireLogin returns false nothing else happens.
     */
    @Override
    public void onLikeClicked(SquareListModelItem item) {
        if (CommTool.requireLogin(getActivity())) {
            eventProcesser.likeItem(item);
        }
    }

    @Override
    public void onCommentClicked(SquareListModelItem item) {
        if (CommTool.requireLogin(getActivity())) {
            // Stored as the current item so the next send from the reply box comments on it.
            replyBox.show();
            eventProcesser.setCurrentItem(item);
        }
    }

    @Override
    public void onUserLinkClicked(String url) {
        eventProcesser.openUrl(url);
    }

    /**
     * Removes at once, with no confirmation step.
     */
    @Override
    public void onDeleteClick(final SquareListModelItem item) {
        unfavorite(item);
    }

    /**
     * Clears focus and text, the same reset onSend does before sending.
     */
    @Override
    public void onCancel() {
        replyBox.clearFocus();
        replyBox.setEditText("");
    }

    /**
     * Empty input only shows a toast and leaves the text as is. Otherwise the box is reset and
     * sendComment posts for the current item and returns its task. That task's block is registered
     * with this fragment so onDestroyView can remove it.
     */
    @Override
    public void onSend(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
        } else {
            replyBox.clearFocus();
            replyBox.setEditText("");

            HAHttpTask task = eventProcesser.sendComment(content);
            //视图绑定task
            HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId,
                    4,
                    new HAHttpTaskObserver.HAHttpTaskBlock() {
                        @Override
                        public void onTaskReady(HAHttpTask task) {
                            if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                            }
                        }
                    });
        }
    }

    /**
     * Follows the skill list's unfavorite flow, but takes the id from squareInfo.square_id and
     * sends a fixed type. In state 4 with code exactly 1, the first row equal to the item is
     * removed and the list refreshed; any other outcome leaves the list as it was.
     */
    public void unfavorite(final SquareListModelItem item) {

        HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "user/unfavorite", "user/unfavorite", 1);
        //添加请求参数
        task.requestData.params.put("obj_id", item.squareInfo.square_id);
//square(5)
        task.requestData.params.put("obj_type", "5");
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
                                                // The iterator allows removal during the walk; the
                                                // loop stops after the first match.
                                                for (Iterator it = modelList.iterator(); it.hasNext(); ) {
                                                    SquareListModelItem modelItem = (SquareListModelItem) it.next();
                                                    if (modelItem.equals(item)) {
                                                        it.remove();
                                                        break;
                                                    }
                                                }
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
        // Removes all observer blocks registered with this fragment, including comment blocks,
        // then cancels requests tagged with it and detaches it. Those blocks touch pullListView,
        // which belongs to the view being destroyed.
        super.onDestroyView();

        HAHttpTaskObserver.getInstance().removeObserversOf(this);

        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
    }

}
