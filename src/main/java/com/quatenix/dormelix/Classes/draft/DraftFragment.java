/*
 * Lists the saved upload drafts in a RecyclerView and lets the user edit, re-publish or delete
 * each one. loadDrafts reads every UploadTable row, drops those whose pid is in
 * ProjectConst.cachedList, and hands the rest to DraftRvAdapter. Row taps and the edit button open
 * FailureProActivity, re-publish rebuilds an UploadExecutor from the stored fields, and delete
 * removes the draft through DraftUtils.delete. When the list becomes empty, by loading or by
 * deleting, it shows the EMPTY state and posts a FishFarmFragment.EventPublishMsg with hidden set.
 * An EventRePubDraft, which DraftUtils.saveDraft posts after each save, reloads the list.
 */
package com.quatenix.dormelix.Classes.draft;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.Common.upload.FailureProActivity;
import com.quatenix.dormelix.Classes.Common.upload.UploadExecutor;
import com.quatenix.dormelix.Classes.Common.upload.UploadImageParams;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmFragment;
import com.quatenix.dormelix.Classes.draft.adapter.DraftRvAdapter;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.test.rvmoduletest.Divider;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DraftFragment extends ProjectBaseFragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener {
    public static final String TAG = DraftFragment.class.getSimpleName();
    protected DraftRvAdapter adapter;
    /**
     * Used to cancel the notification whose id is a draft's pid, or its fishId on a row tap,
     * before acting on that draft.
     */
    private NotificationManager notificationManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
    @BindView(R.id.rv_recyclerview_data)
    public RecyclerView mDataRv;

    public static DraftFragment newInstance2() {
        return new DraftFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayRightBtn1(View.GONE);
        setCustomTitle("草稿箱");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        pageReload();
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapter();
        Divider divider = new Divider(mApp);
        divider.setDividerHeight((int) getResources().getDimension(R.dimen.margin_10));
        divider.setDivider(new ColorDrawable(getResources().getColor(R.color.background)));
        mDataRv.addItemDecoration(divider);
        mDataRv.setLayoutManager(new LinearLayoutManager(mApp, LinearLayoutManager.VERTICAL, false));
        mDataRv.setAdapter(adapter);
        setInit_data_time(800);
    }

    private void loadDrafts() {
        // initView builds the adapter and view binding sets mDataRv; a reload before both exist
        // does nothing.
        if (mDataRv == null || adapter == null) return;
        adapter.clear();
        // Newest first: lastdate is written as yyyy-MM-dd HH:mm:ss, so ordering the text also
        // orders the times.
        List<UploadTable> utTables = new Select().from(UploadTable.class).orderBy("lastdate DESC").execute();
        // drafts whose pid is listed here are left out of the list
        if (ProjectConst.cachedList != null && ProjectConst.cachedList.size() > 0) {
            // Matches are gathered first and removed after the loop, since removing inside the
            // index loop would shift later rows and skip some.
            List<UploadTable> useUpdateBean = new ArrayList<>();
            for (int i = 0; i < utTables.size(); i++) {
                if (ProjectConst.cachedList.contains(utTables.get(i).getPid())) {
                    useUpdateBean.add(utTables.get(i));
                }
            }
            if (!useUpdateBean.isEmpty())
                utTables.removeAll(useUpdateBean);
        }
        adapter.setData(utTables);

        if (utTables == null || utTables.size() == 0) {
            setPageStatus(MultiStateView.ViewState.EMPTY);
        } else {
            setPageStatus(MultiStateView.ViewState.CONTENT);
        }
        // The same message is posted when the last row is deleted, so listeners hear of an empty
        // drafts box either way.
        if (utTables == null || utTables.size() == 0) {
            FishFarmFragment.EventPublishMsg publishMsg = new FishFarmFragment.EventPublishMsg();
            publishMsg.hidden = true;
            EventBus.getDefault().post(publishMsg);
        }
    }


    /**
     * The fragment takes both whole-row clicks and clicks on the row's buttons.
     */
    public void initAdapter() {
        adapter = new DraftRvAdapter(mApp);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.publish_msg_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        loadDrafts();
    }


    @Override
    public void onItemChildClick(View view, final int position) {
        // RecyclerView reports -1 for a row that is no longer bound, so such clicks are ignored.
        if (position < 0) return;
        final UploadTable table = adapter.getItem(position);

        // Only all-digit pids are tried; newPid gives at most 99998, so pid 4213 cancels
        // notification 4213, and any parse failure is swallowed.
        try {
            if (CommTool.isNumeric(table.getPid())) {
                notificationManager.cancel(Integer.valueOf(table.getPid()));
            }
        } catch (Exception ignore) {

        }
        switch (view.getId()) {
            // Edit behaves exactly like tapping the row.
            case R.id.msg_edit://编辑
                onRVItemClick(null, position);
                break;
            case R.id.msg_re_pub: //重发
                // isFastClick debounces repeated taps.
                if (!CommTool.isFastClick()) {
                    // Image paths and params come back from the JSON that saveDraft stored.
                    final ArrayList<String> mImages = JSON.parseObject(table.getImagePath(), new TypeReference<ArrayList<String>>() {
                    });
                    final HashMap<String, String> params = JSON.parseObject(table.getParams(), new TypeReference<HashMap<String, String>>() {
                    });
                    ProjectBaseFragment handlerFragmet = null;
                    // The originating fragment is created by its stored class name only to supply
                    // its class and its upload type to the executor.
                    try {
                        handlerFragmet = (ProjectBaseFragment) Class.forName(table.getFromClassName()).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The executor is rebuilt from the stored fishId, request method, pid, source
                    // fragment, params, image type and image paths.
                    final UploadExecutor executor = UploadExecutor
                            .create(mApp, table.getFishId(), view)
                            .setRequestMethod(table.getMethod())
                            .setPid(table!=null?table.getPid():null)
                            .setFragmentClass(handlerFragmet.getClass())
                            .setTagAndIndex(handlerFragmet.getUploadType())
                            .putParams(params)
                            .setImageParams(new UploadImageParams(table.getImageType(), mImages));
                    // startUpload runs 500 ms later on baseHandler rather than inside the click.
                    baseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            executor.startUpload();
                        }
                    }, 500);
                }
                break;
            case R.id.msg_del://删除
                if (!CommTool.isFastClick()) {
                    AppDialogBuilder.with(getBaseActivity())
                            .textDialog()
                            .title("提示")
                            .message("确定删除该条草稿？")
                            .listener(new DialogListener() {
                                @Override
                                public void onOkClick() {
                                    // The draft goes from both tables; then the row at the
                                    // position captured at click time leaves the adapter.
                                    DraftUtils.delete(table.getPid());
                                    adapter.removeItem(position);
                                    if (adapter.getItemCount() == 0) {
                                        FishFarmFragment.EventPublishMsg publishMsg = new FishFarmFragment.EventPublishMsg();
                                        publishMsg.hidden = true;
                                        EventBus.getDefault().post(publishMsg);
                                        setPageStatus(MultiStateView.ViewState.EMPTY);
                                    }
                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRVItemClick(View parent, int position) {
        if (!CommTool.isFastClick()) {
            UploadTable table = adapter.getItem(position);
            try {
                notificationManager.cancel(Integer.valueOf(table.getFishId()));
            } catch (Exception e) {
            }
            Intent intent = new Intent(getBaseActivity(), FailureProActivity.class);
            intent.putExtra("data", table);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventRePubDraft(EventRePubDraft message) {
        loadDrafts();
    }

    /**
     * Carries no data; receiving it is the signal.
     */
    public static class EventRePubDraft {
    }
}
