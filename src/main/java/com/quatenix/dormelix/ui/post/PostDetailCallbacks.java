/*
 * Routes WebView, page and share callbacks of PostDetailActivity back to it, reading and writing
 * its fields directly. The scroll index decides between updating the app bar and selecting page 0,
 * and a font choice is passed to page script. The award drag slides the view or reschedules a
 * delayed task, and share ids 44 and 42 trigger favouriting or a report confirmation.
 */
package com.quatenix.dormelix.ui.post;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.report.dialog.ReportDialogClickListener;
import app.layout2.ApiRequestHelper;
import app.share.ShareProgressListener;
import app.share.ShareSelectListener;
import app.tasks.TaskRunnable;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.ui.post.view.PostAwardDragView;

import web.IndexCallback;
import web.PageEventListener;

public final class PostDetailCallbacks implements IndexCallback, PageEventListener, ShareProgressListener, ShareSelectListener {
    /**
     * Every callback reads or changes fields of this activity, including webView, loadingHelper,
     * mainHandler and threadId.
     */
    public final PostDetailActivity activity;

    public PostDetailCallbacks(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        // Ignored unless the activity is on its first page and has a WebView.
        if (!this.activity.firstPage || this.activity.webView == null) return;
        // The index is divided by the WebView scale before comparing with commentsY. For example,
        // index 1500 at scale 1.5 gives 1000, so a commentsY of 1200 updates the app bar, while
        // 900 selects page 0.
        if ((float) index / this.activity.webView.getScale() < this.activity.commentsY) {
            this.activity.updateAppBar();
        } else {
            this.activity.selectPage(0);
        }
    }

    @Override
    public void onSelected(int fontSize) {
        // For example, a fontSize of 18 evaluates DY.fontSizeSet(18) in the page.
        String jsFunc = "DY.fontSizeSet(" + fontSize + ")";
        this.activity.evaluateJs(jsFunc);
    }

    /**
     * Event 0 slides the award view half its width plus edgeMargin off to the right. Any other
     * event restarts a single 2 s delayed task.
     */
    public void onAwardDragChanged(int event) {
        if (event == 0) {
            // slide the award view partly out of sight
            View awardView = this.activity.getBinding().postAwardDrag;
            ObjectAnimator animator = ObjectAnimator.ofFloat(awardView, "translationX",
                    new float[]{awardView.getWidth() / 2 + PostAwardDragView.edgeMargin});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.start();
            return;
        }
        TaskRunnable pendingTask = this.activity.loadingHelper;
        Handler handler = this.activity.mainHandler;
        // The pending task is removed before a new one is posted, so only one stays queued and
        // each event pushes it another 2000 ms out.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        // The new runnable is stored in loadingHelper so the next event can cancel it.
        handler.postDelayed(this.activity.loadingHelper = new TaskRunnable(this.activity, 24), 2000L);
    }

    @Override
    public void onProgress(int id) {
        // Ids other than 44 and 42 are ignored.
        switch (id) {
            case 44:
                // Favouriting needs a logged-in user; when checkLogin returns false nothing is
                // launched.
                if (!CommonUtils.checkLogin(this.activity)) return;
                ApiRequestHelper.launch(this.activity, null, (scope, continuation) -> FavoriteThreadSuspendKt.FavoriteThreadSuspend(scope, this.activity, continuation), 3);
                return;
            case 42:
                // Reporting needs a thread id, and the dialog's OK button hands that id with 0 to
                // ReportDialogClickListener.
                if (TextUtils.isEmpty(this.activity.threadId)) return;
                MessageDialog.show("提示", "确认要举报此条帖子？", "举报", "取消").setOkButtonClickListener(new ReportDialogClickListener(this.activity.threadId, 0));
        }
    }

}
