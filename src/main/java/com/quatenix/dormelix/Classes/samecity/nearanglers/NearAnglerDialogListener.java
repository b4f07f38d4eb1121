/*
 * Handles a button press in a MessageDialog for the nearby-users screen, choosing the action from
 * actionType. Type 0 closes the activity. Type 1 records the location switch as "2", shows either
 * the list or the empty view, and asks ColorResUtil to close the switch. Any other type asks
 * ColorResUtil to open it. Every branch returns false, which in DialogX lets the dialog dismiss.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.common.request.ImageUrlMapper;

import helpers.ColorResUtil;

import app.lambda.DispatchingLambda;

/**
 * 对话框按钮点击监听器
 */

public final class NearAnglerDialogListener implements OnDialogButtonClickListener<MessageDialog> {
    public final int actionType;
    public final NearAnglerListActivity activity;

    public NearAnglerDialogListener(final NearAnglerListActivity activity, final int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final boolean onClick(final MessageDialog dialog, final View clicked) {
        switch (actionType) {
        case 0:
            int DEFAULT_FLAG = NearAnglerListActivity.DEFAULT_FLAG;
            activity.finish();
            return false;
        case 1:
            activity.locationSwitch = "2";
            // Once the switch is recorded as "2", the page shows the loaded rows, or the empty
            // view when none were loaded.
            if (activity.adapter.getData().isEmpty()) {
                activity.getMultiStateView().showEmpty();
            } else {
                activity.getMultiStateView().showContent();
            }
            ColorResUtil.closeLocationSwitch(activity, new ImageUrlMapper(11));
            return false;
        default:
            int DEFAULT_FLAG2 = NearAnglerListActivity.DEFAULT_FLAG;
            ColorResUtil.openLocationSwitch(activity, true, new DispatchingLambda(activity, 12));
            return false;
        }
    }
}
