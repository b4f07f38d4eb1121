/*
 * Handles the responses of BindUserInfoActivity's requests, with branch choosing the reaction.
 * Branch 0 treats a success as a sent code and starts a new countdown on the activity's lifecycle
 * scope, storing its Job in countdownJob. Other branches pass the HttpResult to LoginResultHandler
 * with the activity's type. Only branch 0 shows errors, as a toast.
 */
package com.quatenix.dormelix.ui.user.login;

import androidx.lifecycle.LifecycleOwnerKt;

import app.lambda.DispatchingLambda;
import app.net.api.ProgressSubscriber;

import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

import kotlinx.coroutines.Job;


public final class BindUserInfoObserver extends ProgressSubscriber {

    public final int branch;
    public final BindUserInfoActivity activity;

    public BindUserInfoObserver(BindUserInfoActivity activity, int branch) {
        super(activity);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void _onNext(Object result) {
        switch (this.branch) {
            case 0: {
                Job countdownJob = this.activity.countdownJob;
                // The old job is cancelled first because the field is overwritten below, which
                // would otherwise leave a running countdown with no handle to stop it.
                if (countdownJob != null) {
                    countdownJob.cancel(null);
                }

                // The countdown gets the activity's countdownSeconds, a DispatchingLambda and
                // BindUserInfoLambda branch 0, which restores the clickable code text; because it
                // runs on the lifecycle scope, it ends with the activity.
                this.activity.countdownJob = com.quatenix.common.util.CountdownUtil.INSTANCE.start(this.activity.countdownSeconds, 1, LifecycleOwnerKt.getLifecycleScope(this.activity), (kotlin.jvm.functions.Function1) new DispatchingLambda(this.activity, 26), null, new BindUserInfoLambda(this.activity, 0));
                return;
            }
            default: {
                // Branches other than 0 must observe a request that emits an HttpResult, or this
                // cast throws.
                HttpResult httpResult = (HttpResult) result;
                int defaultFlag = BindUserInfoActivity.defaultFlag;
                LoginResultHandler.handleLoginResult(this.activity, httpResult, null, this.activity.getType());
                return;
            }
        }
    }


    private final void handleMessage(String message) {}

    @Override
    public final void _onError(String message) {
        switch (this.branch) {
            case 0: {
                ToastUtils.showShort(message);
                return;
            }
            // Errors for other branches end here without a toast.
            default:
                return;
        }
    }
}
