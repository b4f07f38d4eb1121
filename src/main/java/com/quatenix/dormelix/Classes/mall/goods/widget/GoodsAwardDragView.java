/*
 * Draggable floating badge that shows a circular progress ring of the user's read time against a
 * total in seconds. The constructor inflates a layout with a countdown image, a
 * GoodsAwardProgressBar and a description text. It also installs AwardViewClickListener instances
 * for the whole view and for the close icon. setPostData fills the ring and stores the link that
 * onClick opens, and setProgress lets the caller advance the ring later. onTouchEvent moves the
 * view with the finger inside the screen bounds; a release within 3 px of the press goes to
 * performClick instead.
 */
package com.quatenix.dormelix.Classes.mall.goods.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.post.PostAward;

import utils.AppUtils;

import app.reading.TrackPageType;

import zf.AwardViewClickListener;

public class GoodsAwardDragView extends RelativeLayout implements View.OnClickListener {
    public static final int DEFAULT_POSITION;
    /**
     * Vertical space kept clear at the bottom: status bar plus navigation bar plus 45dp, taken off
     * the lowest y a drag may reach.
     */
    public final int bottomLimit;
    public final View contentView;
    public final ImageView countDownImage;
    public boolean isDragging;
    public final TextView awardDescText;
    /**
     * Link opened by onClick. setPostData sets it from PostAward, and onClick does nothing while
     * it is empty.
     */
    public String timingSchemeUrl;
    public final GoodsAwardProgressBar progressBar;
    public final TrackPageType pageType = TrackPageType.GOODS_DETAIL;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, compared on ACTION_UP to tell a tap
     * from a drag.
     */
    public int downX = 0;
    public int downY = 0;
    /**
     * Raw coordinates from the previous event. Each ACTION_MOVE shifts the view by the difference,
     * so the view follows the finger instead of jumping to it.
     */
    public int lastTouchX;
    public int lastTouchY;
    public final int screenWidth = AppUtils.getScreenWidth();
    public final int screenHeight = AppUtils.getScreenHeight();

    static {
        DEFAULT_POSITION = 0;
        AppUtils.dp2px(16.0f);
    }

    public GoodsAwardDragView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        this.bottomLimit = AppUtils.getStatusBarHeight() + AppUtils.getNavigationBarHeight() + AppUtils.dp2px(45.0f);
        // Inflated with a null parent, so the XML root's layout attributes are not applied before
        // addView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.goods_detail_count_down, null);
        this.contentView = inflate;
        this.countDownImage = (ImageView) inflate.findViewById(R.id.start_count_down_img);
        this.progressBar = (GoodsAwardProgressBar) inflate.findViewById(R.id.progress_bar);
        this.awardDescText = (TextView) inflate.findViewById(R.id.tv_award_desc);
        addView(inflate);
        // The whole view and the close icon get separate listener instances, tagged 0 and 1.
        // onTouchEvent reaches the first through performClick.
        setOnClickListener(new AwardViewClickListener(this, 0));
        AppUtils.setClickListener((ImageView) inflate.findViewById(R.id.iv_close), new AwardViewClickListener(this, 1));
    }

    /**
     * Switches to the finished look by hiding the countdown image. The title is shown only when it
     * is non-empty; otherwise the description keeps its previous visibility and text.
     */
    private void setTimingFinish(String str) {
        ImageView imageView = this.countDownImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(str)) {
            View view = this.awardDescText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                this.awardDescText.setText(str);
            }
        }
    }

    private void setTimingScheme(String str) {
        this.timingSchemeUrl = str;
    }

    @Override
    public final void onClick(View view) {
        // Needs both a stored link and a foreground activity; otherwise the tap is ignored.
        if (!TextUtils.isEmpty(this.timingSchemeUrl) && AppUtils.getTopActivity() != null) {
            FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(this.timingSchemeUrl);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        boolean z10 = true;
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the rest of this gesture, so a scrolling
                // container does not take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                this.isDragging = false;
                this.lastTouchX = rawX;
                this.lastTouchY = rawY;
                this.downX = rawX;
                this.downY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // Barely moved since the press: treat it as a tap
                if (Math.abs(rawX - this.downX) < 3 && Math.abs(rawY - this.downY) < 3) {
                    // Returning false for a tap reports the event as not consumed; every other
                    // event returns true.
                    z10 = false;
                    performClick();
                }
                // After a drag, slide back to the right edge of the screen
                if (this.isDragging) {
                    setPressed(false);
                    // xBy moves by the gap to the rightmost position. With screen width 1080, view
                    // width 200 and x 300, the view moves 580 px and ends at x 880.
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).xBy(((float) (this.screenWidth - getWidth())) - getX()).start();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.isDragging = true;
                // Offset since the previous event, added to the view's current position.
                int i10 = rawX - this.lastTouchX;
                int i11 = rawY - this.lastTouchY;
                float x10 = getX() + ((float) i10);
                float y10 = getY() + ((float) i11);
                // Keep the view inside the screen, above the bottom limit
                if (x10 < 0.0f) {
                    x10 = 0.0f;
                } else if (x10 > ((float) (this.screenWidth - getWidth()))) {
                    x10 = (float) (this.screenWidth - getWidth());
                }
                if (y10 < 0.0f) {
                    y10 = 0.0f;
                } else if (y10 > ((float) (this.screenHeight - getHeight())) - ((float) this.bottomLimit)) {
                    y10 = ((float) (this.screenHeight - getHeight())) - ((float) this.bottomLimit);
                }
                setX(x10);
                setY(y10);
                this.lastTouchX = rawX;
                this.lastTouchY = rawY;
                break;
        }
        return z10;
    }

    /**
     * A null award leaves the view unchanged. The max is set before the progress because
     * setProgress clamps against the current max; with the default max 60, a read time of 90 set
     * first would be cut to 60.
     */
    public void setPostData(PostAward postAward) {
        if (postAward != null) {
            this.progressBar.setMax(postAward.getTiming_total_seconds());
            this.progressBar.setProgress((float) postAward.getUser_read_time());
            setTimingScheme(postAward.getTiming_scheme_url());
            // An animation value of 2 switches the badge to the finished state with the timing
            // title.
            if (postAward.getAnimation() == 2) {
                setTimingFinish(postAward.getTiming_title());
            }
        }
    }

    /**
     * Forwards to the ring, which clamps the value to 0..max and redraws.
     */
    public void setProgress(float f10) {
        GoodsAwardProgressBar goodsAwardProgressBar = this.progressBar;
        if (goodsAwardProgressBar != null) {
            goodsAwardProgressBar.setProgress(f10);
        }
    }
}
