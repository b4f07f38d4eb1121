/*
 * Shows nearby users in a pull-to-refresh list. onCreateInit wires a NearAnglerDataSource into a
 * ListRVHelper with a divider and a MultiTypeAdapter, then starts the first load through
 * onPageErrorRetry. A tap on a row opens that user's page. A tap on the follow button either
 * follows directly or opens a confirmation list whose UnfollowDialogListener unfollows; both paths
 * end in postRelationAction. LabelCount events update a row's relation in place. The public fields
 * are shared with the data source and the dialog listener, and the lifecycle overrides wrap the
 * super calls in page-trace calls.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import adapters.FollowCallback;
import app.adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.location.LocationHelper;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.pagesdk.PageManger;

import divider.DividerBuilder;

import app.model.LabelCount;

import java.util.ArrayList;
import java.util.List;

import app.download.NavigationUtil;

import app.click.ClickHandler;
import app.click.MultiListener;

import mainthread.MainScheduler;

import app.util.ScaffoldLayout;

import org.greenrobot.eventbus.Subscribe;

import app.net.api.ApiRequest;

import schedulers.IoScheduler;

import utils.AppUtils;

public class NearAnglerListActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int                  DEFAULT_FLAG     = 0;

    public ListRVHelper      listHelper;

    public MultiTypeAdapter adapter;

    /**
     * Stays empty until NearAnglerDataSource copies location_switch from a response, or the close
     * action in NearAnglerDialogListener sets it to "2".
     */
    public String           locationSwitch    = "";
    /**
     * Defaults to true and is set from the permission check in onCreateInit; no other shown method
     * updates it.
     */
    public boolean          locationGranted   = true;
    public boolean          refreshPending    = false;
    public boolean          networkErrorShown = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        setTitle("附近钓友");
        getTitlebarDelegate().backButton.setImageResource(R.drawable.ic_action_clear);
        final BGABadgeImageView btnRight = this.getTitlebarDelegate().rightImageView1;
        ((LinearLayout.LayoutParams) btnRight.getLayoutParams()).rightMargin = AppUtils.dpToPx(6.0F);
        AppUtils.setOnClick(btnRight, new ClickHandler(this, 14));
        btnRight.setVisibility(View.GONE);
        // Checked once at creation, so a permission granted later is not reflected until the
        // activity is recreated.
        this.locationGranted = LocationHelper.isGrantLocationPermission();
        MobclickAgent.onEvent(this, "local_nearbyFriends");
        NearAnglerDataSource dataSource = new NearAnglerDataSource(this);
        this.listHelper = new ListRVHelper(this, dataSource);
        this.listHelper.setPageMultiStateView(this);
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.setColorRes(R.color.default_divider_color);
        dividerBuilder.setSize(1);
        this.listHelper.setRecyclerViewItemDecoration(dividerBuilder.build());
        // The adapter must exist before build, because build attaches it to mCoreContentView; the
        // child-click listener is set first so the first rendered rows already route taps here.
        this.adapter = new MultiTypeAdapter(R.layout.same_city_item_nearangler, 5, null);
        adapter.setOnItemChildClickListener(this);
        listHelper.build(mCoreContentView, adapter);
        getMultiStateView().setStateChangedListener(new MultiListener(this, 18));
        // The first load reuses the retry path, so the initial load and error retries both go
        // through listHelper.load().
        onPageErrorRetry();

    }

    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();
        // Guards against a call made before onCreateInit has assigned listHelper; in that case
        // only the base handling runs.
        if (this.listHelper != null) {
            this.listHelper.load();
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem can yield null, and a null item makes the tap do nothing.
        final NearAnglerModel item = (NearAnglerModel) baseQuickAdapter.getItem(position);
        if (item != null)
            switch (view.getId()) {
            case R.id.user_follow_btn:
                // If checkLogin returns false, the tap ends here without sending any request.
                if (CommonUtils.checkLogin(this)) {
                    final int relation = item.relation;
                    final String user_id = item.user_id;
                    // Relation 1 sends a follow request. Relation 2 or 3 opens a two-entry list
                    // whose entry 0 ("取消关注") unfollows, for example relation 2 then entry 0 leads
                    // to postRelationAction(position, "/app/relation/unfollow", user_id). Any
                    // other value is ignored.
                    switch (relation) {
                    case 1:
                        this.postRelationAction(position, "/app/relation/follow", user_id);
                        return;
                    case 2:
                    case 3:
                        final ArrayList<String> list = new ArrayList<String>();
                        list.add("取消关注");
                        list.add("取消");
                        AppDialogBuilder.with(this).listDialog().listString(list)
                                .listener(new UnfollowDialogListener(this, user_id, position)).show();
                        return;
                    default:
                        return;
                    }
                } else {
                    return;
                }
            case R.id.user_follow_item_layout:
                ScaffoldLayout.openUserPage(this, 0, item.user_id);
                return;
            default:
                return;
            }
    }

    @Subscribe
    public void onEventUpdateUserRelation(final LabelCount labelCount) {
        // Events with an empty label, or events arriving before the adapter exists, are dropped.
        if (!TextUtils.isEmpty(labelCount.label) && this.adapter != null) {
            final List<?> data = this.adapter.getData();
            // Linear scan that stops at the first row whose user_id equals the label; for example,
            // label "42" found at index 3 sets that row's relation to count and redraws only row
            // 3.
            for (int i = 0; i < data.size(); ++i) {
                final NearAnglerModel nearAnglerModel = (NearAnglerModel) data.get(i);
                if (nearAnglerModel.user_id.equals(labelCount.label)) {
                    nearAnglerModel.relation = labelCount.count;
                    this.adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Each lifecycle override brackets or precedes its super call with trace calls and does no
     * work of its own.
     */
    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    /**
     * Serves both follow and unfollow; only the module path differs, and the target user is sent
     * as follow_uid.
     */
    public final void postRelationAction(final int position, final String module, final String user_id) {
        ApiRequest request = ApiRequest.forModule(module);
        request.putParam("follow_uid", user_id);
        request.method = 1;
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // FollowCallback can touch views; the request is composed with bindToLifecycle for this
        // activity, and FollowCallback also receives the row position.
        request.createObservable().subscribeOn(IoScheduler.io).observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindToLifecycle(this)).subscribe(new FollowCallback(this, this, position, 2));
    }

}
