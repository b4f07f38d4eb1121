/*
 * Click handler that opens a TargetModel's link. On each click it first requires login when the
 * model asks for it, then records the analytics event and the server stats value, and finally
 * passes the target, its value and the title to FishCommLinkUtil's bannerClick.
 */
package com.quatenix.dormelix.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util.ScaffoldLayout;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;

public class TargetModelClickListener implements View.OnClickListener {

    private Activity mActivity;
    private TargetModel targetModel;
    private String eventStatistics;

    public TargetModelClickListener(TargetModel targetModel) {
        this(AppUtils.getTopActivity(), targetModel, null);
    }

    public TargetModelClickListener(Activity activity, TargetModel targetModel, String eventStatistics) {
        this.mActivity = activity;
        this.targetModel = targetModel;
        this.eventStatistics = eventStatistics;
    }

    public TargetModelClickListener(TargetModel targetModel, String eventStatistics) {
        this(AppUtils.getTopActivity(), targetModel, eventStatistics);
    }

    @Override
    public void onClick(View v) {
        // A null model makes the click do nothing.
        if (targetModel == null) return;
        // The activity taken at construction may be null, so the topmost activity at click time is
        // used instead.
        if (mActivity == null) {
            mActivity = AppUtils.getTopActivity();
        }

        // 需要登录的操作
        if (targetModel.need_login) {
            boolean isLogin = CommonUtils.checkLogin(mActivity);
            // When the user is not logged in, no analytics are recorded and no link is opened.
            if (!isLogin) {
                return;
            }
        }

        // 友盟事件统计
        if (TextUtils.isEmpty(eventStatistics) && !TextUtils.isEmpty(targetModel.umeng_stats_param)) {
            eventStatistics = targetModel.umeng_stats_param;
        }
        if (!TextUtils.isEmpty(eventStatistics)) {
            MobclickAgent.onEvent(mActivity, eventStatistics);
        }
        // Reported separately from the analytics event, only when the model carries a non-empty
        // value.
        if (!TextUtils.isEmpty(targetModel.stats_param)) {
            ScaffoldLayout.reportStats(targetModel.stats_param);
        }

        FishCommLinkUtil.getInstance(mActivity)
                .bannerClick(new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title));
    }
}
