/*
 * Shows a list without pull-to-refresh, loaded by EvaluationListDataSource for the order_id in the
 * launching intent. onCreateInit sets up a title-bar action with an image above a label, builds
 * the list helper with transparent dividers and EvaluationAdapter, and then starts the first load
 * through onPageErrorRetry. Tapping the action opens an explanation page in WebAgentActivity. The
 * lifecycle overrides only wrap the super calls with LaunchManager and PageManger tracing.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation.list;

import android.graphics.Color;
import android.view.Gravity;
import cn.iwgang.simplifyspan.SimplifySpanBuild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.order.evaluation.EvaluateClickListener;
import app.order.evaluation.EvaluationAdapter;
import app.order.evaluation.EvaluationListDataSource;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.pagesdk.PageManger;

import app.net.api.ApiRequest;

import utils.AppUtils;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;

import divider.DividerBuilder;

public class OrderEvaluatListActivity extends AppBaseActivity {
    public static final int defaultValue = 0;
    /**
     * Created in onCreateInit; onPageErrorRetry uses it directly, so it must be built before any
     * retry runs.
     */
    public ListRVHelper listHelper;

    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();
        // A retry reloads the list from the start through the helper rather than through the base
        // class.
        this.listHelper.load();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The begin and end trace calls bracket super.onCreate, so the traced span covers the base
        // class creation; the other lifecycle overrides follow the same pattern.
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle bundle) {
        setTitle("评价晒单");
        TextView textView = getTitlebarDelegate().rightTextView;
        textView.setVisibility(View.VISIBLE);
        textView.setGravity(Gravity.RIGHT);
        textView.setTextSize(13.0f);
        SimplifySpanBuild builder = new SimplifySpanBuild(null);
        // The newline appended after the image puts the drawable on its own line above the label.
        SpecialImageUnit imageSpan = new SpecialImageUnit(this, AppUtils.getDrawable(R.drawable.order_evaluat_ttr_news));
        // 3 is the span's alignment mode; the value is only meaningful to the image unit.
        imageSpan.gravity = 3;
        builder.append(imageSpan);
        builder.append("\n");
        builder.append("评价说明");
        textView.setText(builder.build());
        EvaluationListDataSource evaluationListDataSource = new EvaluationListDataSource(0);
        // If the intent has no order_id, getStringExtra returns null and that null is passed on as
        // the parameter value.
        evaluationListDataSource.addRequestParams("order_id", getIntent().getStringExtra("order_id"));
        (this.listHelper = new ListRVHelper<>(this, evaluationListDataSource)).setEnableRefresh(false);
        this.listHelper.setPageMultiStateView(this);
        this.listHelper.setNoneLoadMoreView(true);
        ListRVHelper listRVHelper = this.listHelper;
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.setSize(1);
        // A transparent colour makes the 1-unit divider act only as spacing.
        dividerBuilder.setColor(Color.TRANSPARENT);
        listRVHelper.setRecyclerViewItemDecoration(dividerBuilder.build());
        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(R.layout.mall_item_order_evaluation, null);
        evaluationAdapter.setOnItemChildClickListener(new EvaluateClickListener(this));
        // The adapter, its child-click listener and the decoration are all set before build
        // attaches the list to mCoreContentView.
        this.listHelper.build(this.mCoreContentView, (BaseQuickAdapter) evaluationAdapter);
        // Calling the retry hook here triggers the first load, since it ends in listHelper.load().
        onPageErrorRetry();
    }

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
    public void onTitleRightTextViewClick(View view) {
        super.onTitleRightTextViewClick(view);
        // The page URL is built the same way as the comment success page in ActionCallback: a
        // module path with platform 2 and method 1.
        ApiRequest forModule = ApiRequest.forModule("/html/about/commentdescription");
        forModule.platform = 2;
        forModule.method = 1;
        WebAgentActivity.start(this, forModule.buildRequest().url);
    }
}
