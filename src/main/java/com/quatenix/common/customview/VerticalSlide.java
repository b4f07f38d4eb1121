/*
 * Stacks two full-size panels and lets the user drag between them: the first child is the front
 * panel, and the second sits directly below it. A single offset, mSlideOffset, drives onLayout. It
 * is 0 when closed and minus the view height when open, and drags, animations, resizes and state
 * restores all write it and then request a layout. The touch handlers pick the active panel by
 * status and let its content scroll while it can; otherwise they turn the vertical drag into an
 * offset. On release, finishTouchEvent decides by distance or fling speed whether to switch, and
 * animatorSwitch settles the offset and reports the change.
 */
package com.quatenix.common.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.quatenix.dormelix.R;

/**
 * 上拉 下拉
 */
public class VerticalSlide extends ViewGroup {

    private static final String TAG = VerticalSlide.class.getSimpleName();

    /**
     * Defaults: switch after dragging a fifth of the height, or on a fling of 2500 pixels per
     * second, with a 300ms settle animation.
     */
    private static final float DEFAULT_PERCENT = 0.2f;
    private static final float DEFAULT_MAX_VELOCITY = 2500f;
    private static final int DEFAULT_DURATION = 300;

    private static final boolean DEBUG = false;

    /**
     * CLOSE shows the front panel and OPEN the behind panel; the status flips as soon as a switch
     * is decided, before its animation ends.
     */
    private Status mStatus = Status.CLOSE;
    private float mTouchSlop;
    private float mInitMotionX, mInitMotionY;

    private VelocityTracker mVelocityTracker;

    private View mTarget; // 当前拖动的View
    // 滑动距离占高度的百分比，超过此值时，滑动动作完成之后会自动切换到另一侧
    // 否则返回原状态
    private float mPercent = DEFAULT_PERCENT;

    private long mDuration = DEFAULT_DURATION; // 整个交互结束的动画执行时间
    private float mSlideOffset; // 顶View和底View的滑动偏移量

    private OnSlideDetailsListener mOnSlideDetailsListener;
    private View mFrontView;  // 顶布局View
    private View mBehindView;  // 底布局View

    /**
     * A value of 1 for the default_panel attribute opens the behind panel right after inflation;
     * any other value starts closed.
     */
    private int mDefaultPanel = 0;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideDetailsLayout,
                defStyle, 0);

        mPercent = a.getFloat(R.styleable.SlideDetailsLayout_percent, DEFAULT_PERCENT);
        mDuration = a.getInt(R.styleable.SlideDetailsLayout_duration, DEFAULT_DURATION);

        mDefaultPanel = a.getInt(R.styleable.SlideDetailsLayout_default_panel, 0);

        // 回收TypedArray
        a.recycle();

        final ViewConfiguration config = ViewConfiguration.get(getContext());
        // Minimum travel before a move counts as a drag, used by both the intercept test and
        // processTouchEvent.
        mTouchSlop = config.getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    /**
     * The status is set first, so a repeated call does nothing. The offset always animates from
     * the closed value 0, not from the current offset, and withAnim false gives a zero duration.
     */
    public void smoothOpen(boolean withAnim) {
        if (mStatus != Status.OPEN) {
            mStatus = Status.OPEN;
            animatorSwitch(0f, -getMeasuredHeight(), true, withAnim ? mDuration : 0L);
        }
    }

    public void smoothClose(boolean withAnim) {
        if (mStatus != Status.CLOSE) {
            mStatus = Status.CLOSE;
            animatorSwitch(-getMeasuredHeight(), 0f, true, withAnim ? mDuration : 0L);
        }
    }

    /**
     * For some case use.
     */
    public void setPercent(float percent) {
        this.mPercent = percent;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At least two children are required; any further child is measured and laid out like the
        // front panel.
        if (1 >= getChildCount()) {
            throw new RuntimeException("SlideDetailsLayout only accept childs more than 1!!");
        }

        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);

        // The behind panel starts GONE, so measure and layout skip it until checkAndFirstOpenPanel
        // or a restored OPEN state makes it visible.
        mBehindView.setVisibility(View.GONE);
        if (1 == mDefaultPanel) {
            // Posted rather than run during inflation, when getMeasuredHeight is still 0. If the
            // height is still 0 when it runs, onSizeChanged later sets the offset to minus the
            // real height, because the status is already OPEN.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothOpen(false);
                }
            });
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every visible child is measured at exactly the size carried by the specs, whatever their
        // mode.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Status.OPEN == mStatus) {
            // Keeps an open layout aligned after a resize by tracking the new height.
            mSlideOffset = -h;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with t 0 and b 1000. Closed (offset 0): front at 0..1000, behind at 1000..2000.
        // Open (offset -1000): front at -1000..0, behind at 0..1000. Offset -300: 700px of the
        // front panel and the top 300px of the behind panel show.
        final int offset = (int) mSlideOffset;
        int topViewTotalHeight;
        int bottomViewHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            if (child == mBehindView) {  // 处理底View
                topViewTotalHeight = b + offset;
                bottomViewHeight = b - t;
                child.layout(l, topViewTotalHeight, r, topViewTotalHeight + bottomViewHeight);
            } else { // 处理顶View
                topViewTotalHeight = t + offset;
                bottomViewHeight = b + offset;
                child.layout(l, topViewTotalHeight, r, bottomViewHeight);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        this.ensureTarget();
        // Nothing is intercepted or handled while disabled or while the active panel is null.
        if (this.mTarget == null || !this.isEnabled()) {
            return false;
        }
        float dx, dy;
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press ends a running settle at once, jumping to its final offset and
                // firing its end callback, so the drag starts from a settled state.
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.end();
                }
                // The tracker lives for one gesture: it is obtained or cleared here and recycled
                // on UP or CANCEL in onTouchEvent, whose MOVE case and finishTouchEvent both use
                // it.
                if (null == mVelocityTracker) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }

                mVelocityTracker.addMovement(ev);
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();
                dx = x - mInitMotionX;
                // Both deltas are measured from the press point, not from the previous move, so
                // slow drags still add up toward the slop.
                dy = y - mInitMotionY;

                // 如果mTarget中的Child不能继续滚动，才考虑拦截事件
                if (!canChildScrollVertically((int) dy)) {
                    // 只有竖直方向的移动超过水平方向时才拦截
                    float absDy = Math.abs(dy);
                    float absDx = Math.abs(dx);
                    if (absDy > mTouchSlop && absDy >= absDx) {
                        // A qualifying drag toward an edge with no other panel is left to the
                        // child: downward while closed, upward while open.
                        if (Status.CLOSE == mStatus && dy > 0) {
                            isIntercept = false;
                        } else if (Status.OPEN == mStatus && dy < 0) {
                            isIntercept = false;
                        } else {
                            isIntercept = true;
                        }
                    }
                }

                break;
        }
        return isIntercept;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean bEvt = true;
        this.ensureTarget();
        if (this.mTarget == null || !this.isEnabled()) {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mTarget instanceof View) {

                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Velocity is computed per 1000 ms, i.e. pixels per second, the unit
                // DEFAULT_MAX_VELOCITY is compared in.
                mVelocityTracker.addMovement(ev);
                mVelocityTracker.computeCurrentVelocity(1000);
                float dy = ev.getY() - mInitMotionY;

                // While the active panel's content can still scroll in this direction, the event
                // is returned unhandled; once it reaches its edge, the same gesture moves the
                // panels.
                if (canChildScrollVertically((int) dy)) {
                    bEvt = false;
                } else {
                    processTouchEvent(dy);
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is read by finishTouchEvent, so the tracker is recycled only
                // afterwards.
                finishTouchEvent();
                recycleVelocityTracker();
                bEvt = false;
                break;
            default:
                break;
        }
        return bEvt;
    }

    // 处理滑动事件，判断合理性后，重新绘制
    private void processTouchEvent(float dy) {
        // Moves inside the slop leave the offset alone; past it, the offset follows the full dy,
        // slop included.
        if (Math.abs(dy) < mTouchSlop) {
            return;
        }

        float oldSlideOffset = mSlideOffset;
        // Closed: only upward drags count; dy -150 gives offset -150, and any downward dy clamps
        // to 0.
        if (Status.CLOSE == mStatus) {
            if (dy >= 0) {
                mSlideOffset = 0f;
            } else {
                mSlideOffset = dy;
            }

            if (mSlideOffset == oldSlideOffset) {
                return;
            }
        } else if (Status.OPEN == mStatus) {
            // Open: only downward drags count, starting from -height; with height 1000, dy 200
            // gives -800, and an upward dy clamps to -1000.
            final int totalHeight = getMeasuredHeight();
            float destX = -totalHeight;
            if (dy <= 0) {
                mSlideOffset = destX;
            } else {
                mSlideOffset = destX + dy;
            }

            if (mSlideOffset == oldSlideOffset) {
                return;
            }
        }
        requestLayout();
    }

    private void finishTouchEvent() {
        final int totalHeight = getMeasuredHeight();
        // Example with height 1000 and percent 0.2: the trigger is 200. Closed, a release at -250,
        // or an upward fling past 2500px/s, opens; a slow release at -150 returns to 0. Open, a
        // release at -780 (220 dragged down) closes.
        final int trigger = (int) (totalHeight * mPercent);
        final float initialSlideOffset = mSlideOffset;
        boolean changed = false;
        final float yvel = mVelocityTracker.getYVelocity();
        if (Status.CLOSE == mStatus) {
            if (initialSlideOffset <= -trigger || yvel <= -DEFAULT_MAX_VELOCITY) {
                mSlideOffset = -totalHeight;
                mStatus = Status.OPEN;
                changed = true;
            } else {
                mSlideOffset = 0f;
            }
        } else if (Status.OPEN == mStatus) {
            if (totalHeight + initialSlideOffset >= trigger || yvel >= DEFAULT_MAX_VELOCITY) {
                mSlideOffset = 0f;
                mStatus = Status.CLOSE;
                changed = true;
            } else {
                mSlideOffset = -totalHeight;
            }
        }

        // The settle starts from the release offset; changed tells its end callback whether to
        // report a status.
        animatorSwitch(initialSlideOffset, mSlideOffset, changed);
    }

    private void animatorSwitch(float initialSlideOffset, float finalSlideOffset) {
        animatorSwitch(initialSlideOffset, finalSlideOffset, true, mDuration);
    }

    private void animatorSwitch(float initialSlideOffset, float finalSlideOffset, long duration) {
        animatorSwitch(initialSlideOffset, finalSlideOffset, true, duration);
    }

    private void animatorSwitch(float initialSlideOffset, float finalSlideOffset, final boolean isChanged) {
        animatorSwitch(initialSlideOffset, finalSlideOffset, isChanged, mDuration);
    }

    private ValueAnimator mAnimator;

    private void animatorSwitch(float initialSlideOffset, float finalSlideOffset, final boolean isChanged, long duration) {
        // Cancelling also delivers onAnimationEnd to the old animator, so an interrupted switch
        // still reports its status.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(initialSlideOffset, finalSlideOffset);
        mAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSlideOffset = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The first completed opening reveals the behind panel; then the listener gets
                // mStatus as it stands when the animation ends.
                if (isChanged) {
                    if (mStatus == Status.OPEN) {
                        checkAndFirstOpenPanel();
                    }
                    if (mOnSlideDetailsListener != null) {
                        mOnSlideDetailsListener.onStatucChanged(mStatus);
                    }
                }
            }
        });

        animator.setDuration(duration);
        animator.start();
    }

    private boolean isFirstShowBehindView = true;

    // 第一次打开时显示底View
    private void checkAndFirstOpenPanel() {
        if (isFirstShowBehindView) {
            isFirstShowBehindView = false;
            mBehindView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ensure target(based on mStatus) .
     */
    private void ensureTarget() {
        // The active panel, whose content is checked for scrolling, is the front view when closed
        // and the behind view otherwise.
        if (Status.CLOSE == mStatus) {
            mTarget = mFrontView;
        } else {
            mTarget = mBehindView;
        }
    }

    protected boolean canChildScrollVertically(int direction) {
        // The sign is flipped: a finger moving down (positive dy) asks whether the content can
        // still scroll toward its top.
        return innerCanChildScrollVertically(mTarget, -direction);
    }

    private boolean innerCanChildScrollVertically(View target, int direction) {
        // The target counts as scrollable if any direct child can scroll that way, or the target
        // itself can; deeper descendants are not examined.
        if (target instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) target;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof View) {
                    View view = child;
                    if (ViewCompat.canScrollVertically(view, direction)) {
                        return true;
                    }
                } else {
                    if (innerCanChildScrollVertically(child, direction)) {
                        return true;
                    }
                }
            }

        }
        return ViewCompat.canScrollVertically(target, direction);
    }

    /**
     * Open: true if the list is not at its top, meaning the first visible item is past 0 or the
     * first child sits above the top padding. Closed: true if items lie below the last visible one
     * or the last child extends past the measured height. An empty list gives false.
     */
    protected boolean canListViewSroll(AbsListView listView) {
        boolean canScroll = false;

        if (Status.OPEN == mStatus) {
            int count = listView.getChildCount();
            if (count > 0) {
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                int firstPositionTop = listView.getChildAt(0).getTop();
                int top = listView.getPaddingTop();

                if (firstVisiblePosition > 0 || firstPositionTop < top) {
                    canScroll = true;
                }
            }
        } else {
            int count = listView.getChildCount();
            if (count > 0) {
                int lastVisiblePosition = listView.getLastVisiblePosition();
                if (lastVisiblePosition < listView.getCount() - 1) {
                    canScroll = true;
                } else {
                    int lastPositionBottom = listView.getChildAt(count - 1).getBottom();  //最后一个可见child的bottom
                    int listHeight = listView.getMeasuredHeight();

                    if (lastPositionBottom > listHeight) {
                        canScroll = true;
                    }
                }
            }
        }
        return canScroll;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the offset and status survive; the status is stored by ordinal, which valueOf(int)
        // maps back with 1 as OPEN.
        final SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.offset = mSlideOffset;
        ss.status = mStatus.ordinal();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.mSlideOffset = ss.offset;
        this.mStatus = Status.valueOf(ss.status);
        if (mStatus == Status.OPEN) {
            // A restored open state shows the behind panel directly, since no opening animation
            // will run to reveal it.
            mBehindView.setVisibility(View.VISIBLE);
        }

        this.requestLayout();
    }

    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private float offset;
        private int status;

        public SavedState(Parcel in) {
            super(in);
            offset = in.readFloat();
            status = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(offset);
            out.writeInt(status);
        }
    }

    /**
     * Called when a settle animation started for a status change ends.
     */
    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    public enum Status {
        CLOSE, OPEN;
        /**
         * Any value other than 1 yields CLOSE, so an unknown saved status restores as closed.
         */
        public static Status valueOf(int value) {
            switch (value) {
                case 1:
                    return OPEN;
                case 0:
                    return CLOSE;
                default:
                    return CLOSE;
            }
        }
    }

    public interface ISlideCallback {
        void openDetails(boolean withAnim);

        void closeDetails(boolean withAnim);
    }
}
