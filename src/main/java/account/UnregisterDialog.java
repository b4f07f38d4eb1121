/*
 * Shows a confirmation dialog for cancelling the user's account. onCreate inflates the layout,
 * wires both buttons to onClick and builds the animations, and show plays the entry animation on
 * the root layout. The confirm button sends a request to the cancel-user endpoint on the IO
 * scheduler, delivers its result on the main thread to an HttpResultObserver bound to the host's
 * activity, and then closes the dialog. Cancel only closes it. Both buttons act through host, so a
 * click does nothing until host is set.
 */
package account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import schedulers.IoScheduler;

import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.Mine.safe.UnSubscribeActivity;
import com.quatenix.dormelix.R;

import dialog.ActionSheetDialog;

import mainthread.MainScheduler;

import app.net.api.ApiRequest;

/**
 * 注销账号确认弹窗
 */
public final class UnregisterDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled in onCreate, so these views are null until the dialog is first created.
     */
    public RelativeLayout rootLayout;
    public TextView confirmView;
    public TextView cancelView;

    public AnimationSet showAnimation;
    public AnimationSet dismissAnimation;

    /**
     * Supplies both the activity that receives the request result and the dialog to close.
     * host.activity must be an UnSubscribeActivity and host.dialog an UnregisterDialog, or the
     * casts throw.
     */
    public ActionSheetDialog host;

    public UnregisterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (host != null) {
                UnSubscribeActivity unSubscribeActivity = (UnSubscribeActivity) host.activity;
                ApiRequest request = ApiRequest.forModule("/appv3/user/canceluser");
                request.method = 1;
                // The dialog is dismissed right after subscribing, without waiting for the
                // response, so only the observer can report whether the request succeeded.
                request.createObservable()
                        .subscribeOn(IoScheduler.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new HttpResultObserver(unSubscribeActivity, 1));

                UnregisterDialog dialog = (UnregisterDialog) host.dialog;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else if (id == R.id.tv_cancel) {
            if (host != null) {
                UnregisterDialog dialog = (UnregisterDialog) host.dialog;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.un_register_dialog);
        rootLayout = findViewById(R.id.rl_Root);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        TextView tipView = findViewById(R.id.tv_tip_content);


        showAnimation = new AnimationSet(true);
        // Grows from 30% to full size around the view's center (both pivots at half of its own
        // size) while fading in, both over 200 ms.
        Animation scaleShowAnim = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleShowAnim.setFillAfter(true);
        scaleShowAnim.setDuration(200);
        scaleShowAnim.setRepeatMode(Animation.RESTART);
        showAnimation.addAnimation(scaleShowAnim);
        Animation alphaShowAnim = new AlphaAnimation(0f, 1f);
        alphaShowAnim.setDuration(200);
        showAnimation.addAnimation(alphaShowAnim);

        dismissAnimation = new AnimationSet(true);
        Animation scaleDismissAnim = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDismissAnim.setFillAfter(true);
        scaleDismissAnim.setDuration(200);
        scaleDismissAnim.setRepeatMode(Animation.RESTART);
        dismissAnimation.addAnimation(scaleDismissAnim);
        Animation alphaDismissAnim = new AlphaAnimation(1f, 0f);
        alphaDismissAnim.setDuration(200);
        dismissAnimation.addAnimation(alphaDismissAnim);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on its first call, so the views are looked up by now. The
        // check only covers a layout that lacks the root view.
        if (rootLayout != null) {
            // Clearing first drops any animation still attached, and start resets the timing so
            // the set replays from the beginning on each show.
            rootLayout.clearAnimation();
            rootLayout.setAnimation(showAnimation);
            showAnimation.start();
        }
    }
}
