/*
 * Base fragment for a paged pull-to-refresh list of forum threads. loadData sends the current page
 * through rvModel. On the first response that carries data, it builds the header and attaches the
 * adapter once. Each response then replaces or appends threads and adds a trailing marker item
 * chosen from nextPage. Pull-down resets page to 0 and reloads, while pull-up loads only while
 * page is nonzero. Row child clicks handle likes, profiles, detail navigation and delete requests,
 * and they remember the tapped thread and position for sendComment and onEventPraise.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.plaza.activity.FishHarvestActivity;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Classes.plaza.adapter.NormalListViewAdapter;
import com.quatenix.dormelix.Classes.plaza.module.PlazaActionStatus;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.Classes.plaza.module.PlazaNums;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.rvheader.BGANewFishRefreshViewHolder;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements the list click, row child click, refresh delegate and comment interfaces itself;
 * bindListeners registers it on the list and refresh layout, and loadData sets it as the adapter's
 * child click listener.
 */
public abstract class BasePlazaFragment extends ProjectBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BGAOnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, IComment {
    /**
     * Created in threadDataInited; its enabled flag tells loadData whether the adapter has yet to
     * be attached to the list.
     */
    protected NormalListViewAdapter adapter;
    private String url = "thread/threads";
    /**
     * Read only in onCreateViewLazy to pick the refresh header, so it must be set before that call
     * to take effect.
     */
    private boolean fishRefresh = true;
    /**
     * Row last opened in the detail page, -1 until one is opened; sendComment uses it to find that
     * row's reply button.
     */
    protected int selectedPosition = -1;
    /**
     * Request parameters shared across the fragment; the pull-down and pull-up analytics events
     * read forum_id from it.
     */
    public Map<String, String> params = new HashMap<>();
    @BindView(R.id.rv_recyclerview_data)
    public ListView mDataRv;
    @BindView(R.id.rl_recyclerview_refresh)
    public BGARefreshLayout mRefreshLayout;
    public static final String TAG = BasePlazaFragment.class.getSimpleName();
    /**
     * Thread of the row last accepted by onItemChildClick; sendComment builds its request from it.
     */
    protected PlazaThreadInfo threadInfo;
    /**
     * Page to request next; 0 means load from the start, and after a response it holds nextPage,
     * where 0 means there is nothing more to load.
     */
    protected int page = 0;
    /**
     * Header returned by createHeaderView on the first response; passed to updateHeader later, and
     * when null an empty list shows the EMPTY state.
     */
    protected View headerView;
    /**
     * The list request; while it is null loadData does nothing, and its params map receives the
     * page number on each load.
     */
    public RvModel rvModel;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFishRefresh() {
        return fishRefresh;
    }

    public void setFishRefresh(boolean fishRefresh) {
        this.fishRefresh = fishRefresh;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // The adapter exists before any response arrives, and its operate controls follow
        // isHeaderEnabled.
        adapter = new NormalListViewAdapter(mApp);
        adapter.setOperateVisible(isHeaderEnabled());
        bindListeners();
    }

    /**
     * Hook for subclasses; the false default hides the adapter's operate controls.
     */
    public boolean isHeaderEnabled() {
        return false;
    }
    public void loadData() {


        if (rvModel == null) {
            return;
        }


        if (rvModel != null && rvModel.params != null) {
            // The page is written as a string on every call, so the request always carries the
            // current paging position.
            rvModel.params.put("page", page + "");
        }

        // The block is registered before execute so it sees each state the task reports; only
        // states 4, 8 and 32 are acted on.
        RVHttpTaskObserver.getInstance().addTask(rvModel, rvModel.taskKey, 0x2e, new RVHttpTaskObserver.RVHttpTaskBlock(){

            @Override
            public void block(RvModel model) {
                switch (model.state){
                    case 4:
                        // The view binding's unbind sets mRefreshLayout to null, so this check
                        // drops a response that arrives after the view is gone.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                            mRefreshLayout.endLoadingMore();
                            JsonObject jsonObject = model.result.data;
                            if (jsonObject != null) {
                                try {
                                    // Runs only on the first response with data: the header is
                                    // added before setAdapter, which older ListView releases
                                    // require, and enabled is then cleared so later responses go
                                    // to updateHeader.
                                    if (adapter.enabled) {
                                        adapter.setOnItemChildClickListener(BasePlazaFragment.this);
                                        if (jsonObject != null) {
                                            headerView = createHeaderView(mApp, jsonObject);
                                            if (headerView != null) {
                                                mDataRv.addHeaderView(headerView);
                                            }
                                        }
                                        mDataRv.setAdapter(adapter);
                                        adapter.enabled = false;
                                    } else {
                                        updateHeader(headerView);
                                    }

                                    JsonArray threads = jsonObject.getAsJsonArray("threads");
                                    if (threads != null) {
                                        Gson gson = new GsonBuilder().create();

                                        List<PlazaModule> viewLists = gson.fromJson(threads.toString(), new TypeToken<ArrayList<PlazaModule>>() {
                                        }.getType());

                                        // A fresh load replaces the list. Trace: page 0, and a
                                        // response with nextPage 3 and 10 threads gives page 3 and
                                        // 11 items, the last from getLMModules; a later pull-up
                                        // sends page 3 and appends.
                                        if (page == 0) {
                                            page = jsonObject.get("nextPage").getAsInt();
                                            // With nextPage 0 on a fresh load, a non-empty
                                            // response always gets a getLEModules item; an empty
                                            // one gets it only if the adapter already held rows
                                            // (counted before setData), otherwise the list stays
                                            // empty.
                                            if (page == 0) {
                                                if (viewLists != null && viewLists.size() == 0) {
                                                    if (adapter.getCount() > 0) {
                                                        viewLists.add((PlazaModule) new PlazaModule().getLEModules());
                                                    }
                                                } else {
                                                    viewLists.add((PlazaModule) new PlazaModule().getLEModules());
                                                }
                                            } else {
                                                // More pages remain here, but an empty response over
                                                // existing rows still ends with getLEModules rather
                                                // than getLMModules.
                                                if (viewLists != null && viewLists.size() == 0 && adapter.getCount() > 0) {
                                                    viewLists.add((PlazaModule) new PlazaModule().getLEModules());
                                                } else {
                                                    viewLists.add((PlazaModule) new PlazaModule().getLMModules());
                                                }

                                            }

                                            adapter.setData(viewLists);
                                            // Scroll back to the top because the whole list was
                                            // just replaced.
                                            mDataRv.setSelection(0);
                                        } else {
                                            // When appending, the marker is getLEModules if
                                            // nextPage is 0, else getLMModules, so an appended
                                            // batch is never empty.
                                            page = jsonObject.get("nextPage").getAsInt();
                                            if (page == 0) {
                                                viewLists.add((PlazaModule) new PlazaModule().getLEModules());
                                            } else {
                                                viewLists.add((PlazaModule) new PlazaModule().getLMModules());
                                            }
                                            adapter.addMoreData(viewLists);
                                        }

                                        // The list is empty only after a fresh load where nextPage
                                        // was 0, the response had no threads and the adapter had
                                        // no rows; a header keeps the page on CONTENT.
                                        if (viewLists != null && viewLists.size() == 0) {
                                            if(headerView == null) {
                                                setPageStatus(MultiStateView.ViewState.EMPTY);
                                            } else {
                                                setPageStatus(MultiStateView.ViewState.CONTENT);
                                            }
                                        } else {
                                            setPageStatus(MultiStateView.ViewState.CONTENT);
                                        }
                                    }

                                } catch (Exception ioe) {
                                    // Any parse failure, including a missing nextPage, only stops
                                    // the refresh animations; the page status is left unchanged.
                                    mRefreshLayout.endRefreshing();
                                    mRefreshLayout.endLoadingMore();
                                }
                            }
                        }
                        break;
                    case 8:
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                            mRefreshLayout.endLoadingMore();
                            // Unlike state 4, this state sets the page status without reading the
                            // result; pageReload then reruns loadData with the current page.
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        }
                        break;
                    case 32:
                        // State 32 leaves this fragment's layouts alone and only posts an
                        // EndRefreshEvent on the default EventBus.
                        EventBus.getDefault().post(new FishHarvestActivity.EndRefreshEvent());
                        break;
                    default:
                        break;

                }
            }
        });
        rvModel.execute();



    }

    /**
     * Called on every response with data after the first, with the header created then, possibly
     * null; the default does nothing.
     */
    public void updateHeader(View headerView) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page to 0 makes loadData request the first page and replace the list. A
        // missing forum_id puts null into the event name.
        page = 0;
        String forumId = params.get("forum_id");
        MobclickAgent.onEvent(getActivity(), "fish_" + forumId + "_pull_down");
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Page 0 here means the last response had nextPage 0 (or nothing has loaded), so no
        // request is sent. A loading_end item is appended at most once, guarded by the last item's
        // type, and false tells the layout that no load began.
        if (page == 0) {
            if (adapter.getLastItem() != null) {
                if (((PlazaModule) adapter.getLastItem()).modelType != HAModel.ModelType.loading_end) {
                    PlazaModule plazaModule = new PlazaModule();
                    plazaModule.modelType = HAModel.ModelType.loading_end;
                    adapter.addLastItem(plazaModule);
                }

            }
        } else {
            String forumId = params.get("forum_id");
            MobclickAgent.onEvent(getActivity(), "fish_" + forumId + "_pull_up");
            loadData();
            // True tells the layout a load is under way; loadData ends it through endLoadingMore.
            return true;
        }

        return false;
    }

    /**
     * Uses the bound views, which must be non-null when this runs.
     */
    public void bindListeners() {
        mRefreshLayout.setDelegate(this);
        mDataRv.setOnItemClickListener(this);
        mDataRv.setOnItemLongClickListener(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        if (fishRefresh) {
            mRefreshLayout.setRefreshViewHolder(new BGANewFishRefreshViewHolder(mApp, true));
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Reloads with the current page value, so after a failed pull-up the same page is
        // requested again.
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Fast repeated taps are dropped before threadInfo changes, so the thread from the earlier
        // tap stays selected.
        if (CommTool.isFastClick()) {
            return;
        }

        // Replaced on every accepted child click, so sendComment always targets the last tapped
        // row.
        threadInfo = adapter.getItem(position).getThreadInfo();
        switch (view.getId()) {
            case R.id.praise_id:
                if (CommTool.requireLogin(getActivity())) {
                    AppCommPressButton pressButton = (AppCommPressButton) view;
                    pressButton.startPress();
                    // Local state changes before the request. If isPressed() is true after
                    // startPress, like becomes 1 and the count drops by one; otherwise like is 2
                    // and the count rises. For example, a count of 5 with the button pressed gives
                    // like 1 and 4.
                    int like = pressButton.isPressed() ? 1 : 2;
                    adapter.getItem(position).getActionStatus().setLike(like);
                    int likeCount = adapter.getItem(position).getNums().getRecommend_add();
                    if (pressButton.isPressed()) {
                        likeCount--;
                    } else {
                        likeCount++;
                    }

                    adapter.getItem(position).getNums().setRecommend_add(likeCount);
                    boolean opt = !pressButton.isPressed();
                    likeThread(opt, threadInfo.getTid());
                }

                break;
            case R.id.avatar_image:
            case R.id.uname_label:
                UserInfoActivity.start(getActivity(), threadInfo.getUser_id());
                break;
            case R.id.plaza_item_id:
            case R.id.reply_id:
                // Saved so sendComment can find this row's reply button after a comment is posted.
                selectedPosition = position;
                Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
                intent.putExtra("tid", threadInfo.getTid());
                intent.putExtra("pos", position);
                getBaseActivity().startActivity(intent);
                getBaseActivity().overrideLeftPendingTransition();
                // Hook called after the detail activity is started; the default does nothing.
                onDetailOpened();
                break;
            case R.id.plaza_delete:
                showDeleteConfirm(adapter.getItem(position));
                break;
        }
    }

    /**
     * Logs an analytics event and shows a confirm dialog; only the positive button calls
     * applyDelete, and the negative one just closes it.
     */
    private void showDeleteConfirm(final PlazaModule module) {
        MobclickAgent.onEvent(baseActivity, "My_postsDeleteBtn_click");
        new AlertDialog.Builder(getContext()).setTitle("确认申请删除该帖？")
                .setMessage("由于帖子数量较多，将在1-3个工作日处理，敬请谅解！")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyDelete(module.getThreadInfo().getTid() + "");

                    }
                }).setNegativeButton("取消", null).show();

    }

    /**
     * Sends a delete application for the thread with apply_type 3 while a progress dialog is
     * shown; the row stays in the list either way.
     */
    private void applyDelete(String tid) {
        final Map<String, String> param = new HashMap<>();
        param.put("tid", tid);
        param.put("apply_type", "3");

        final CustomProgressDialog progressDialog = CustomProgressDialog.with(baseActivity);
        progressDialog.setMessage("正在提交");
        progressDialog.show();

        RvModel.create(baseActivity, "app/common/addThreadApply").setParams(param).setMethod(RequestMethod.GET)
                .asObservable().subscribe(
                new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult httpResult) {
                        // A negative code ends the progress dialog with the server's message; a
                        // code of 0 or above dismisses it and shows a confirmation dialog.
                        if (httpResult.code < 0) {
                            progressDialog.dismissWithFailure(httpResult.message);
                            return;
                        }
                        progressDialog.dismiss();
                        new AlertDialog.Builder(getContext()).setTitle("申请删除成功！")
                                .setMessage("由于帖子数量较多，将在1-3个工作日处理，敬请谅解！")
                                .setNegativeButton("知道了", null)
                                .show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A request error ends the dialog with the network error text instead of a
                        // server message.
                        progressDialog.dismissWithFailure(R.string.toast_network_error);
                    }
                }
        );


    }

    /**
     * Called once, on the first response that carries data, with that response's JSON; returning
     * null adds no header and lets an empty list show the EMPTY state.
     */
    public abstract View createHeaderView(Context context, JsonObject jsonObject);

    @Override
    public void onDestroyView() {
        // Cancelling and deregistering before super.onDestroyView keeps the list callback from
        // running against released views.
        if (rvModel != null) {
            rvModel.cancel();
            RVHttpTaskObserver.getInstance().removeTask(rvModel.taskKey);
        }
        super.onDestroyView();
    }

    /**
     * Hook for subclasses, called after the detail page is opened from a row; the default does
     * nothing.
     */
    public void onDetailOpened() {

    }

    private void likeThread(Boolean opt, String tid) {
        // A local map is used so the shared params map keeps forum_id, which the pull analytics
        // events read.
        Map<String, String> params = new HashMap<>();
        params.put("thread_id", tid);
        // No observer is registered for this request, so its response does not change the list;
        // the local like state was already updated by the caller.
        RvModel.create(this, "app/thread/like").setParams(params).setMethod(RequestMethod.GET).execute();
    }

    /**
     * Like event for one row; it is applied only when both position and tid match that row.
     */
    public static class EventPraise {
        public int position;
        public String tid;
        /** The detail page the like came from (PlazaPageFragment sets it). */
        public int page;
    }

    @Subscribe
    public void onEventPraise(EventPraise event) {
        // The tid check guards against a position whose row now holds another thread. On a match
        // the count rises by one and like toggles between 1 and 2.
        if (event.tid.equals(adapter.getItem(event.position).getThreadInfo().getTid())) {
            ((AppCommPressButton) adapter.b(event.position).getView(R.id.praise_id)).startPress();
            PlazaNums nums = adapter.getItem(event.position).getNums();
            nums.setRecommend_add(nums.getRecommend_add() + 1);

            PlazaActionStatus actionStatus = adapter.getItem(event.position).getActionStatus();
            actionStatus.setLike(actionStatus.getLike() == 1 ? 2 : 1);
        }
    }


    @Override
    public void sendComment(String body, Bundle parseBundle) {
        // The shared params map is replaced here. threadInfo is whichever thread was
        // tapped last.
        params = new HashMap<>();
        params.put("thread_id", threadInfo.getTid());
        params.put("reply_id", threadInfo.reply_id);
        params.put("content", body);
        RvModel rvModel = RvModel.create(this, "thread/addPostV20").setParams(params).setMethod(RequestMethod.POST).execute();
        // State 8 toasts the server message. State 4 with a positive code marks the reply button
        // of the row at selectedPosition and reopens the thread's detail with isLocationPost set,
        // and a code of 0 or below toasts the message.
        RVHttpTaskObserver.getInstance().addTask(rvModel, rvModel.taskKey, 0x2e, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(RvModel model) {
                switch (model.state) {
                    case 8:
                        ToastUtil.show(mApp, model.result.message);
                        break;
                    case 4:
                        if (model.result.code > 0) {
                            ((AppCommPressButton) adapter.b(selectedPosition).getView(R.id.reply_id)).pressed(true);
                            Intent intent = new Intent(getActivity(), PlazeDetailActivity.class);
                            intent.putExtra("tid", threadInfo.getTid());
                            intent.putExtra("pos", selectedPosition);
                            intent.putExtra("isLocationPost", true);
                            getActivity().startActivity(intent);

                        } else {
                            ToastUtil.show(mApp, model.result.message);
                        }
                        break;
                    default:
                        break;

                }
            }
        });

    }
}
