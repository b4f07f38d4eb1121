/*
 * Runs one of several dialog-button actions, chosen by the index fixed at construction. The target
 * object is held untyped and cast inside each case. The cases clear messages, retry a mobile
 * check, dismiss an award view, leave privacy-reject mode and relaunch the app, record a close
 * time, or submit a publish. Any other index dismisses a goods award view. The object passed in
 * must match the type its case casts to, or the click throws ClassCastException.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardDragView;
import com.quatenix.dormelix.ui.post.view.PostAwardDragView;
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity;
import com.quatenix.dormelix.ui.user.login.BindUserInfoActivity;
import com.quatenix.dormelix.ui.user.login.CheckMobileCoroutine;

import cache.AppCache;
import s.NameUtils;
import app.reading.TrackPageType;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 pick specific actions, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int index;
    /**
     * Despite the name, this holds whichever object the chosen case needs, such as a view or a
     * page type, not only activities.
     */
    public final Object activity;

    public DialogClickListener(final Object activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.index) {
            case 0: {
                Html5ContentAct.onConfirmClearMessages((Html5ContentAct) this.activity, dialogInterface, n);
                return;
            }
            case 1: {
                CheckMobileCoroutine.onRetryDialogClick((BindUserInfoActivity) this.activity, dialogInterface, n);
                return;
            }
            case 2: {
                final PostAwardDragView postAwardDragView = (PostAwardDragView) this.activity;
                final TrackPageType awardHolder = postAwardDragView.awardHolder;
                // Stores false under a key built from the holder's tag before the view is hidden,
                // so the dismissal persists; for example, tag "post" gives key "post_state".
                AppCache.storage.putBoolean(awardHolder.getTag() + "_state", false);
                TrackPageType.reportClose(postAwardDragView.awardHolder);
                postAwardDragView.setVisibility(View.GONE);
                final View.OnClickListener closeClickListener = postAwardDragView.closeClickListener;
                // The close listener is optional and runs last, after the view is already gone.
                if (closeClickListener != null) {
                    closeClickListener.onClick(postAwardDragView);
                }
                return;
            }
            case 3: {
                final Activity activity = (Activity) this.activity;
                dialogInterface.dismiss();
                // Both the in-memory flag and its stored copy are cleared, so the relaunched app
                // starts with privacy-reject mode off.
                UiHelper.rejectPrivacyMode = false;
                AppCache.storage.putBoolean("is_reject_privacy_mode", false);
                // Restarts the app at its launch activity. FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_CLEAR_TASK together clear the existing task.
                final Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launchIntentForPackage);
                return;
            }
            case 4: {
                // Stores the click time in epoch milliseconds under the tag followed by
                // "_closed_time".
                AppCache.storage.putLong(NameUtils.concat(((TrackPageType) this.activity).getTag(), "_closed_time"), System.currentTimeMillis());
                return;
            }
            case 5: {
                ((SecondHandPublishActivity) this.activity).submitPublish();
                return;
            }
            default: {
                // Same dismissal as case 2, but with no close listener, so nothing beyond the
                // close report is notified.
                final GoodsAwardDragView goodsAwardDragView = (GoodsAwardDragView) this.activity;
                final TrackPageType pageType = goodsAwardDragView.pageType;
                AppCache.storage.putBoolean(pageType.getTag() + "_state", false);
                TrackPageType.reportClose(pageType);
                goodsAwardDragView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
