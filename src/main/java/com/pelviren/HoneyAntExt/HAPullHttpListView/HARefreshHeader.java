/*
 * Pull-down header that grows with the drag and plays a frame animation while loading.
 * setPullOffset scales the root layout's height and the image size by the offset. setState
 * collapses the header to zero height at idle and fixes it at 1.6 times the threshold while
 * loading. The threshold equals maxPullHeight once bindViews has run.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.R;

public class HARefreshHeader extends RelativeLayout implements HAPullHttpListView.HAPullViewListener {
    /**
     * Kept so that state 1 can stop the animation started by state 4.
     */
    AnimationDrawable loadingAnimation;
    /**
     * 50 dp in pixels, which is both the image's full size and, through bindViews, the threshold.
     */
    int maxPullHeight = DensityUtil.dip2px(getContext(), 50.0f);
    private ImageView pullImage;
    /**
     * Drag progress from 0 to 1, capped at 1 once the offset reaches the threshold.
     */
    float pullRatio = 0.0f;
    private FrameLayout rootLayout;
    protected int state;
    /**
     * Zero until bindViews runs.
     */
    private int threshold;
    protected Context context;

    /**
     * Ignores a repeated state. State 1 collapses the root to height 0, stops the animation and
     * restores the static image. States 2 and 3 only keep the image visible. State 4 fixes the
     * height and starts the animation drawable set as the image background. Other values are only
     * stored.
     */
    @Override
    public boolean setState(HAPullHttpListView listView, int newState) {
        if (this.state == newState) {
            return false;
        }
        ViewGroup.LayoutParams p;
        switch (newState) {
            case 1:
                p = this.rootLayout.getLayoutParams();
                if (p != null) {
                    p.height = 0;
                    this.rootLayout.setLayoutParams(p);
                }
                if (this.loadingAnimation != null) {
                    this.loadingAnimation.stop();
                }
                this.pullImage.setImageResource(R.drawable.icon_sweet_fish_6);
                this.pullImage.setBackgroundResource(R.color.transparent);
                this.pullImage.clearAnimation();
                this.pullImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.pullImage.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.pullImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                p = this.rootLayout.getLayoutParams();
                if (p != null) {
                    // For example, a threshold of 150 px gives a loading height of 240 px.
                    p.height = (int) (((double) this.threshold) * 1.6d);
                    this.rootLayout.setLayoutParams(p);
                }
                this.pullImage.setImageDrawable(null);
                this.pullImage.setBackgroundResource(R.drawable.pull_sweet_fish_loading_anim);
                // The cast requires the background resource to be a frame animation.
                this.loadingAnimation = (AnimationDrawable) this.pullImage.getBackground();
                this.loadingAnimation.start();
                break;
        }
        this.state = newState;
        return true;
    }

    @Override
    public int getState(HAPullHttpListView listView) {
        return this.state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getThreshold(HAPullHttpListView listView) {
        return this.threshold;
    }

    /**
     * With a threshold of 150 px, an offset of 75 gives ratio 0.5, a header height of 120 and a 75
     * px square image. At 150 or more the ratio is capped at 1, the image stays at 150 px, and the
     * header keeps its last height.
     */
    @Override
    public void setPullOffset(int offset) {
        ViewGroup.LayoutParams p = this.rootLayout.getLayoutParams();
        // Passing null is harmless because this header ignores the list argument.
        this.pullRatio = ((float) offset) / ((float) getThreshold(null));
        if (this.pullRatio > 1.0f) {
            this.pullRatio = 1.0f;
        }
        // Skips the resize once the ratio reaches 1, so the header stops growing at the threshold.
        if (!(p == null || this.pullRatio == 1.0f)) {
            p.height = (int) (((double) offset) * 1.6d);
            this.rootLayout.setLayoutParams(p);
        }
        // The cast requires the image's parent to be a FrameLayout.
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) this.pullImage.getLayoutParams();
        imageParams.width = (int) (((float) this.maxPullHeight) * this.pullRatio);
        imageParams.height = imageParams.width;
        this.pullImage.setLayoutParams(imageParams);
    }

    @Override
    public void bindViews() {
        this.rootLayout = (FrameLayout) findViewById(R.id.root_layout);
        this.pullImage = (ImageView) findViewById(R.id.pulldown_refresh_image);
        this.threshold = this.maxPullHeight;
    }

    public HARefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
