/*
 * A draggable floating badge that hosts an inflated count-down layout and shows a progress bar
 * toward a timed reward. setPostData fills the texts, the bar maximum and the link target from a
 * PostAward, and animation type 2 switches it to a finished look; setProgress then feeds the bar.
 * onTouchEvent moves the view with the finger within screen bounds. A near-still release becomes a
 * click that opens timingScheme through FishCommLinkUtil, and a release after a drag slides the
 * view to the right edge. The close icon only forwards to a listener set from outside.
 */
package com.quatenix.dormelix.ui.post.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.post.PostAward;

import utils.AppUtils;

import app.reading.TrackPageType;


public class PostAwardDragView extends FrameLayout implements
        View.OnClickListener {

    /**
     * Inset in pixels from the screen edge, converted once at class load from 3.5 dp-style units
     * by AppUtils.dp2px.
     */
    public static final int edgeMargin = AppUtils.dp2px(3.5f);

    /**
     * Raw screen position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public int downRawX = 0;
    public int downRawY = 0;

    public TrackPageType awardHolder;

    public View.OnClickListener closeClickListener;

    /**
     * Space kept clear at the bottom while dragging: status bar plus action bar plus 45 units via
     * dp2px, subtracted from the lowest allowed Y.
     */
    public final int bottomLimit;

    public final int screenWidth = AppUtils.getScreenWidth();
    public final int screenHeight = AppUtils.getScreenHeight();

    /**
     * Raw position of the previous touch event. Each ACTION_MOVE shifts the view by the difference
     * from it, then stores the new position.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Set by any ACTION_MOVE and cleared on ACTION_DOWN; when it is set at release, the view
     * slides to the right edge.
     */
    public boolean dragging;

    public final View countDownView;

    public final ImageView startCountDownImg;
    public final ReadProgressBar progressBar;
    public final TextView timingDescView;
    public final TextView awardDescView;
    public final ImageView closeView;
    public String timingScheme;

    public PostAwardDragView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        final int statusBarHeight = AppUtils.getStatusBarHeight();
        final int actionBarHeight = AppUtils.getActionBarHeight();
        final int actionBarBottom = statusBarHeight + actionBarHeight;
        bottomLimit = actionBarBottom + AppUtils.dp2px(45);

        // Inflated with no parent, so the layout's root layout_ attributes are not applied and
        // addView gives it FrameLayout's default params.
        countDownView = LayoutInflater.from(context).inflate(R.layout.post_detail_count_down, null);
        startCountDownImg = countDownView.findViewById(R.id.start_count_down_img);
        progressBar = countDownView.findViewById(R.id.progress_bar);
        timingDescView = countDownView.findViewById(R.id.tv_timing_desc);
        awardDescView = countDownView.findViewById(R.id.tv_award_desc);
        closeView = countDownView.findViewById(R.id.iv_close);
        addView(countDownView);

        // Taps arrive here through performClick() in onTouchEvent; the scheme is opened only when
        // it is non-empty and AppUtils.getTopActivity() is present.
        setOnClickListener(view -> {
            if (!TextUtils.isEmpty(timingScheme) && AppUtils.getTopActivity() != null) {
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(timingScheme);
            }
        });

        // A tap on the close icon does nothing until setCloseClickListener has supplied a
        // listener.
        AppUtils.setOnClickListener(closeView, view -> {
            if (closeClickListener != null) {
                closeClickListener.onClick(view);
            }
        });
    }

    public void setCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }


    /**
     * A null bean is ignored. The bar maximum is the total seconds, so values passed to
     * setProgress must use the same scale. Animation type 2 gets 8sp description text and any
     * other type gets 7sp; type 2 also shows the finished state. An empty description leaves the
     * previous text in place, but the scheme is replaced even when empty, which then stops taps
     * from opening a link.
     */
    public void setPostData(PostAward bean) {
        if (bean == null) return;
        progressBar.setMax(bean.getTiming_total_seconds());
        String desc = bean.getTiming_desc();
        int animationType = bean.getAnimation();
        if (animationType == 2) {
            timingDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        } else {
            timingDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        }
        if (!TextUtils.isEmpty(desc)) {
            if(timingDescView!=null)
            timingDescView.setText(desc);
        }
        setTimingScheme(bean.getTiming_scheme_url());
        if (bean.getAnimation() == 2) {
            setTimingLayoutParams(6);
            setTimingFinish(bean.getTiming_title());
        }
    }


    /**
     * Switches to the finished look: it hides the bar, swaps the icon background, and shows the
     * award text only when that text is non-empty.
     */
    private void setTimingFinish(String award_desc) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }  if (startCountDownImg != null) {
            startCountDownImg.setBackgroundResource(R.drawable.post_detail_count_down_finish);
        }
        if (!TextUtils.isEmpty(award_desc)) {
            if (awardDescView != null) {
                awardDescView.setVisibility(VISIBLE);
                awardDescView.setText(award_desc);
            }
        }
    }

    /**
     * Takes the margin in dp units and converts it. The cast needs timingDescView's parent to
     * supply MarginLayoutParams.
     */
    private void setTimingLayoutParams(int bottomMargin) {
        if (timingDescView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) timingDescView.getLayoutParams();
            params.bottomMargin=AppUtils.dp2px(bottomMargin);
            timingDescView.setLayoutParams(params);
        }
    }

    /**
     * Opens timingScheme under the same conditions as the listener set in the constructor.
     */
    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(timingScheme) && AppUtils.getTopActivity() != null) {
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(timingScheme);

        }
    }

    /**
     * Offsets use raw screen coordinates because the view moves under the finger, so local
     * coordinates would shift with every setX and setY.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the following move events, so a scrolling
                // container cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = rawX;
                downRawY = rawY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int offsetX = rawX - lastRawX;
                int offsetY = rawY - lastRawY;

                float newX = getX() + offsetX;
                float newY = getY() + offsetY;
                // Keeps the whole view on screen horizontally: x stays between 0 and screenWidth -
                // getWidth().
                if (newX < 0) {
                    newX = 0;
                } else if (newX > screenWidth - getWidth()) {
                    newX = screenWidth - getWidth();
                }

                // The lower bound leaves bottomLimit free; e.g. screen height 2000, view height
                // 150 and bottomLimit 300 cap newY at 1550.
                if (newY < 0) {
                    newY = 0;
                } else if (newY > screenHeight - getHeight() - bottomLimit) {
                    newY = screenHeight - getHeight() - bottomLimit;
                }

                setX(newX);
                setY(newY);

                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                boolean performClick = true;
                // A release within 3 px of the down point on both axes counts as a tap and runs
                // the click listener.
                if (Math.abs(rawX - downRawX) < 3 && Math.abs(rawY - downRawY) < 3) {
                    performClick();
                    performClick = false;
                }
                // Slides by the distance left to the right edge; e.g. screen 1080, width 200 and x
                // 300 give xBy(580), ending at x 880. Any move event sets dragging, so even a
                // slight move before release snaps the view there.
                if (dragging) {
                    setPressed(false);
                    animate().
                            setInterpolator(new DecelerateInterpolator()).
                            setDuration(300).
                            xBy(screenWidth - getWidth() - getX()).
                            start();
                }
                return performClick;
        }
        return true;
    }

    public void setProgress(float progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    private void setTimingScheme(String timingScheme) {
        this.timingScheme = timingScheme;
    }

}
