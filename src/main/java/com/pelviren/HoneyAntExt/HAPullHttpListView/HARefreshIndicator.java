/*
 * Overlay that reports an HTTP task's progress: a spinner with loading text in state 1, hidden in
 * states 4 and 16, and a failure message in state 8. It gets these states either as a list view's
 * refresh indicator through onRefreshUpdate or by observing a task id through observeTask. The
 * cancelled flag links the display methods to delayed hides. showTextOnly clears it and
 * showIndicator sets it, so a loading display that starts after a text-only message keeps the
 * overlay visible when the pending hide fires.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAHttpListView;

public class HARefreshIndicator extends RelativeLayout implements HAHttpListView.HARefreshIndicatorListener {
    /**
     * True while the loading look is shown; delayed hides check it and do nothing if loading began
     * in between.
     */
    private boolean cancelled;
    private ImageView imageView;
    /**
     * Text shown for state 1; replaced by setLoadingText.
     */
    private String loadingText = "正在加载...";
    private AnimationDrawable mAnimationDrawable;
    private ImageView progressImage;
    private ProgressBar progressBar;
    private TextView textView;
    protected Context context;

    public TextView getTextView() {
        return this.textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks up the child views on attach so the fields are set before updates need them.
        onRefreshStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any block registered by observeTask so that a later task update does not reach a
        // detached view.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        if (this.mAnimationDrawable != null) {
            this.mAnimationDrawable.stop();
            this.mAnimationDrawable = null;
        }
    }

    /**
     * Besides the lookups, making the overlay clickable lets it consume taps so they do not reach
     * the views beneath it while shown.
     */
    @Override
    public void onRefreshStart() {
        this.imageView = (ImageView) findViewById(R.id.indicator_image);
        this.progressImage = (ImageView) findViewById(R.id.indicator_image_progress);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.textView = (TextView) findViewById(R.id.indicate_text);
        setClickable(true);
    }

    public void setRoundBackground(int resId) {
        ((RelativeLayout) findViewById(R.id.roundrect_bg)).setBackgroundResource(resId);
    }

    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * In state 8 the failure text stays for 2 seconds and then hides, unless a loading display
     * began in the meantime.
     */
    @Override
    public void onRefreshUpdate(HAHttpListView listView, HAHttpTask task) {
        switch (task.state) {
            case 1:
                this.textView.setText(this.loadingText);
                showLoading();
                return;
            case 4:
                hideIndicator();
                return;
            case 8:
                this.textView.setText("网络请求失败");
                showTextOnly();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!HARefreshIndicator.this.cancelled) {
                            HARefreshIndicator.this.hide();
                        }
                    }
                }, 2000);
                return;
            case 16:
                hideIndicator();
                return;
            default:
                return;
        }
    }

    public HARefreshIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void showText(String text) {
        showMessage(text, false);
    }

    /**
     * Looks up the child views again first, so this also works before onAttachedToWindow; if the
     * text view is not found, nothing is shown.
     */
    public void showMessage(String text, boolean hasLoading) {
        onRefreshStart();
        if (this.textView != null) {
            this.textView.setText(text);
            showIndicator(hasLoading);
        }
    }

    /**
     * Requires the child views to be looked up already, by attach, showMessage or observeTask. A
     * resId of 0 or less leaves the image hidden, and a hideAfterSeconds of 0 or less leaves the
     * message up. A value of 3 hides it after 3000 ms unless showIndicator ran in between.
     */
    public void showTimedMessage(int resId, String text, int hideAfterSeconds) {
        if (resId > 0) {
            this.imageView.setImageResource(resId);
        }
        this.textView.setText(text);
        showTextOnly();
        if (resId > 0) {
            this.imageView.setVisibility(View.VISIBLE);
        }
        if (hideAfterSeconds > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!HARefreshIndicator.this.cancelled) {
                        HARefreshIndicator.this.setVisibility(View.GONE);
                    }
                }
            }, (long) (hideAfterSeconds * 1000));
        }
    }

    public void hide() {
        if (this.mAnimationDrawable != null) {
            this.mAnimationDrawable.stop();
        }
        setVisibility(View.GONE);
    }

    /**
     * Follows one task by id instead of through a list view. Unlike onRefreshUpdate, state 8 shows
     * a toast and hides the overlay at once.
     */
    public void observeTask(int taskId) {
        onRefreshStart();
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                    case 1:
                        HARefreshIndicator.this.textView.setText(HARefreshIndicator.this.loadingText);
                        HARefreshIndicator.this.showLoading();
                        return;
                    case 4:
                        HARefreshIndicator.this.hideIndicator();
                        return;
                    case 8:
                        ToastUtil.showToast(ProjectApplication.mContext, "网络请求失败！");
                        HARefreshIndicator.this.hideIndicator();
                        return;
                    case 16:
                        HARefreshIndicator.this.hideIndicator();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Gives the overlay its loading look: a half-black backdrop, a dark rounded box, white text, a
     * visible spinner and text, and a hidden image. Setting cancelled voids hides queued by
     * earlier text-only messages.
     */
    public void showIndicator(boolean animate) {
        this.cancelled = true;
        setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
        setRoundBackground(R.drawable.toast_black_color_bg);
        setBackgroundResource(R.color.sys_default_background_half_black);
        getTextView().setTextColor(getResources().getColor(R.color.white));
        this.progressBar.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showIndicator(false);
    }

    public void hideIndicator() {
        if (this.mAnimationDrawable != null) {
            this.mAnimationDrawable.stop();
        }
        setVisibility(View.GONE);
    }

    /**
     * Clears cancelled so that a delayed hide posted after this call takes effect.
     */
    private void showTextOnly() {
        this.cancelled = false;
        setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.progressImage.setVisibility(View.GONE);
        this.textView.setVisibility(View.VISIBLE);
    }
}
