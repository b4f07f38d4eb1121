/*
 * Lets the user long-press a grid item and drag a translucent bitmap copy of it over the grid,
 * reordering the adapter's data as the finger crosses other cells. dispatchTouchEvent records the
 * down point, takes the item's bitmap and schedules longPressRunnable. If the finger stays inside
 * the item for dragResponseMS, that runnable sets isDragging, makes the item invisible and adds
 * the image to the WindowManager. From then on onTouchEvent sends moves to onDragMove, which moves
 * the image, swaps data through updateDragPosition and reposts scrollRunnable for edge scrolling.
 * Up or cancel ends the drag with stopDrag.
 */
package com.quatenix.dormelix.Classes.Index.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.quatenix.dormelix.Classes.Index.adapters.DragGridBaseAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

/**
 * 拖动排序GridView
 */
public class DragGridView extends GridView {

    /**
     * DragGridView的item长按响应的时间， 默认是1000毫秒，也可以自行设置
     */
    private long dragResponseMS = 1000;

    /**
     * 是否正在拖拽，默认不是
     */
    private boolean isDragging = false;

    /**
     * 正在拖拽的position
     */
    private int dragPosition;

    /**
     * 刚开始拖拽的item对应的View
     */
    private View dragItemView = null;

    /**
     * 用于拖拽的镜像，这里直接用一个ImageView
     */
    private ImageView dragImageView;

    /**
     * 震动器
     */
    private Vibrator vibrator;

    /**
     * Used to add, move and remove the drag image as a separate window above the grid.
     */
    private WindowManager windowManager;

    /**
     * item镜像的布局参数
     */
    private WindowManager.LayoutParams dragLayoutParams;

    /**
     * 我们拖拽的item对应的Bitmap
     */
    private Bitmap dragBitmap;

    /**
     * Subtracted from every window y coordinate of the drag image so the image lines up with the
     * touched item.
     */
    private int statusBarHeight;

    /**
     * 按下的点到所在item的上边缘的距离
     */
    private int itemOffsetY;

    /**
     * DragGridView距离屏幕顶部的偏移量
     */
    private int rawOffsetY;

    /**
     * 按下的点到所在item的左边缘的距离
     */
    private int itemOffsetX;

    /**
     * DragGridView距离屏幕左边的偏移量
     */
    private int rawOffsetX;

    /**
     * Down point in grid coordinates, stored so longPressRunnable can place the image where the
     * press began.
     */
    private int downX;

    private int downY;

    /**
     * Last move point while dragging; scrollRunnable reads moveY to decide whether to scroll.
     */
    private int moveX;

    private int moveY;

    /**
     * 上下滚动的边际值
     */
    private int scrollUpBound;
    /**
     * Set on each ACTION_DOWN to four fifths of the grid height; for a 1000 px tall grid the
     * bounds are 200 and 800.
     */
    private int scrollDownBound;

    /**
     * Created on the constructing thread; both runnables are posted and removed through this one
     * handler.
     */
    private Handler handler = new Handler();

    /**
     * item允许重排，有动画结束后才允许，二次移动
     * 防止用户拖动太快导致不断触发交换导致的动画错乱
     **/
    private boolean canReorder = true;

    /**
     * item的横向间距
     */
    private int horizontalSpacing;

    /**
     * item的纵向间距
     */
    private int verticalSpacing;

    /**
     * item的宽度
     */
    private int columnWidth;

    /**
     * 列数
     */
    private int numColumns;

    /**
     * Has no initializer, so a value set by setNumColumns while the GridView constructor runs is
     * not reset afterwards.
     */
    private boolean numColumnsSet;
    /**
     * Set only by setAdapter; the move, remove and stop steps of a drag call into it.
     */
    private DragGridBaseAdapter adapter;

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);
        // The GridView constructor can call the overridden setters before this body runs. AUTO_FIT
        // is used only when setNumColumns was never called.
        if (!numColumnsSet) {
            numColumns = AUTO_FIT;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type is rejected after super.setAdapter has already been called,
        // because the drag steps need the adapter's move and remove methods.
        if (adapter instanceof DragGridBaseAdapter) {
            this.adapter = (DragGridBaseAdapter) adapter;
        } else {
            throw new IllegalStateException(
                    "the adapter must be implements DragGridAdapter");
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // Marks an explicit column count so the constructor does not replace it with AUTO_FIT.
        numColumnsSet = true;
        this.numColumns = numColumns;
    }

    @Override
    public void setColumnWidth(int columnWidth) {
        super.setColumnWidth(columnWidth);
        this.columnWidth = columnWidth;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void setVerticalSpacing(int verticalSpacing) {
        super.setVerticalSpacing(verticalSpacing);
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Computes the column count that animateReorder uses. Because the result is never
        // AUTO_FIT, this runs only on the first measure. Example: width 1000, no padding, column
        // width 330, spacing 20 gives 1000/330 = 3 columns. 3*330 + 2*20 = 1030 exceeds 1000, so
        // the count drops to 2.
        if (numColumns == AUTO_FIT) {
            if (columnWidth > 0) {
                int gridWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                        - getPaddingRight(), 0);
                numColumns = gridWidth / columnWidth;
                if (numColumns > 0) {
                    while (numColumns != 1 && (columnWidth * numColumns
                            + horizontalSpacing * (numColumns - 1) > gridWidth)) {
                        numColumns--;
                    }
                } else {
                    numColumns = 1;
                }
            } else {
                // With no column width, two columns are assumed.
                numColumns = 2;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置响应拖拽的毫秒数，默认是1000毫秒
     *
     * @param dragResponseMS ms毫秒数
     */
    public void setDragResponseMS(long dragResponseMS) {
        this.dragResponseMS = dragResponseMS;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                //得到触摸的item的位置
                dragPosition = pointToPosition(downX, downY);
                //如果position无效，不会引起拖拽操作
                if (dragPosition == AdapterView.INVALID_POSITION) {
                    // A press outside any item schedules nothing, so later moves and ups have no
                    // long press to cancel.
                    return super.dispatchTouchEvent(ev);
                }
                // 根据dragResponseMS判断是不是长按
                handler.postDelayed(longPressRunnable, dragResponseMS);
                //根据position得到该item对应的view
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());

                //按下的点到item上边缘和左边缘的距离
                itemOffsetY = downY - dragItemView.getTop();
                // The offsets keep the image at the same place under the finger that the item had.
                // A press at x 150 on an item whose left edge is 100 gives itemOffsetX 50.
                itemOffsetX = downX - dragItemView.getLeft();
                //设置拖拽块垂直和水平的偏移量
                rawOffsetY = (int) (ev.getRawY() - downY);
                // Raw minus local coordinates give the grid's offset on screen, which converts
                // grid coordinates to screen coordinates for the window.
                rawOffsetX = (int) (ev.getRawX() - downX);

                // 超出这两个边界时自动滚动
                scrollUpBound = getHeight() / 5;
                scrollDownBound = getHeight() * 4 / 5;

                //开启绘图缓存，获取item的Bitmap
                dragItemView.setDrawingCacheEnabled(true);
                // The snapshot is taken at down, before the long press is confirmed, so
                // longPressRunnable already has a bitmap to show.
                dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
                //释放绘图缓存
                dragItemView.destroyDrawingCache();

                break;

            case MotionEvent.ACTION_MOVE: {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                //移出按下的item时移除长按Callback
                if (!isPointInView(dragItemView, x, y)) {
                    // Leaving the item before the delay runs out cancels the drag. After the drag
                    // has started, removing the callback has no effect.
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //取消长按和滚动任务
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(scrollRunnable);
                break;
        }
        // Every action is still passed to the GridView, so clicks and scrolling work normally
        // until a drag begins.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点是否在View中
     *
     * @param v 要判断的View
     * @param x 点的x坐标
     * @param y 点的y坐标
     * @return 点是否在View中
     */
    private boolean isPointInView(View v, int x, int y) {
        boolean inView = false;
        if (v != null) {
            int left = v.getLeft();
            int top = v.getTop();
            // Uses the view's left and top in grid coordinates, the same space as the event's
            // getX/getY. Points on the edges count as inside.
            if (x >= left && x <= left + v.getWidth() &&
                    y >= top && y <= top + v.getHeight()) {
                inView = true;
            }
        }
        return inView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        //拖拽状态下处理移动和抬起
        if (isDragging && null != dragImageView) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                    //拖动item
                    onDragMove(moveX, moveY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //结束拖动
                    stopDrag();
                    // Cleared after stopDrag; removeDragImage also nulls dragImageView, so the
                    // next events go back to the GridView.
                    isDragging = false;
                    break;
            }
            result = true;
        } else {
            result = super.onTouchEvent(ev);
        }
        return result;
    }

    /**
     * 根据拖动的View的参数dragBitmap、rawX,RawY、downX、downY、来创建现实拖动镜像的ImageView
     */
    private void showDragImage(Bitmap bitmap, int downX, int downY) {
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.format = PixelFormat.TRANSLUCENT; //图片镜像之外的区域是透明的
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Example: down at x 150, itemOffsetX 50, rawOffsetX 0 gives x 100, the item's left edge,
        // so the image first appears exactly over the item.
        dragLayoutParams.x = downX - itemOffsetX + rawOffsetX;    //x、y确定镜像的位置，这里是使镜像坐标与在GridView上按下的点重合
        dragLayoutParams.y = downY - itemOffsetY + rawOffsetY - statusBarHeight;
        dragLayoutParams.alpha = 0.55f;       //拖动镜像透明度
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * LayoutParams.FLAG_NOT_FOCUSABLE
         * 不获得焦点,但可以获取拖动事件
         * LayoutParams.FLAG_NOT_TOUCHABLE，不接收触摸事件
         */
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        dragImageView = new ImageView(getContext());
        dragImageView.setImageBitmap(bitmap);
        // Because the image is a separate window with FLAG_NOT_TOUCHABLE, touches pass through to
        // the grid, which keeps receiving the move events.
        windowManager.addView(dragImageView, dragLayoutParams);
    }

    /**
     * @Description: 从界面上面移动拖动镜像
     */
    private void removeDragImage() {
        // Does nothing when no image is shown. Clearing the field ends the dragging branch in
        // onTouchEvent.
        if (null != dragImageView) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }


    /**
     * 拖动中更新镜像位置
     *
     * @param moveX 移动的时候手指在GridView中的x坐标
     * @param moveY 移动的时候手指在GridView中的y坐标
     */
    private void onDragMove(int moveX, int moveY) {
        //拖动过程
        dragLayoutParams.x = moveX - itemOffsetX + rawOffsetX;
        // Same formula as showDragImage, using the current finger point in place of the down
        // point.
        dragLayoutParams.y = moveY - itemOffsetY + rawOffsetY - statusBarHeight;
        windowManager.updateViewLayout(dragImageView, dragLayoutParams);
        //更新position位置
        updateDragPosition(moveX, moveY);
        // 拖动到顶部，底部时自动滚动
        handler.removeCallbacks(scrollRunnable);
        // The pending scroll is removed before posting so moves do not stack several scroll loops.
        handler.post(scrollRunnable);
    }

    /**
     * 位置交换条件触发的位置
     */
    private void updateDragPosition(int x, int y) {
        // Fires only when the finger is over a different, valid cell.
        int position = pointToPosition(x, y);
        //拖动的item移动的位置，如果改位置合法
        if (position != dragPosition && position != AdapterView.INVALID_POSITION) {
            // 每次移动数据
            if (canReorder) {
                // Blocks further swaps right away. The animation listener sets the flag back to
                // true when the swap animation ends.
                canReorder = false;
                adapter.moveItem(dragPosition, position);
                adapter.removeItem(position);
                // The data is changed first. The animation waits for the next pre-draw, when the
                // grid has laid out children at their new cells, so each view can slide from its
                // old cell back to zero translation.
                final ViewTreeObserver observer = getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed on first call so each swap animates once. dragPosition advances
                        // only here, after layout.
                        observer.removeOnPreDrawListener(this);
                        animateReorder(dragPosition, position);
                        dragPosition = position;
                        return true;
                    }
                });
            }

        }
    }


    /**
     * Both translations run together from the start offset to the end offset; callers always end
     * at 0, the view's laid-out place.
     */
    private AnimatorSet createTranslateAnimator(View target,
                                                float startX, float endX, float startY, float endY) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(target, "translationX", startX, endX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);
        return animatorSet;
    }

    /**
     * 创建交换动画
     *
     * @param oldPosition 起始位置
     * @param newPosition 新位置
     */
    private void animateReorder(int oldPosition, int newPosition) {
        // Only cells between the old and new positions shift by one place. Views scrolled off
        // screen (null children) are skipped.
        boolean isForward = newPosition > oldPosition;
        List<Animator> resultList = new LinkedList<Animator>();
        if (isForward) {
            for (int pos = oldPosition; pos < newPosition; pos++) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if (view == null) {
                    continue;
                }
                // Forward drag: each affected view came from the next cell. A view now in the last
                // column came from the first column of the next row. Example with 3 columns,
                // moving 1 to 4: pos 1 and 3 slide in from the right; pos 2, where 3 % 3 == 0,
                // starts two cells left and one row down.
                if ((pos + 1) % numColumns == 0) {
                    resultList.add(createTranslateAnimator(view,
                            -view.getWidth() * (numColumns - 1) - horizontalSpacing * (numColumns - 1),
                            0, view.getHeight() + verticalSpacing, 0));
                } else {
                    resultList.add(createTranslateAnimator(view,
                            view.getWidth() + horizontalSpacing, 0, 0, 0));
                }
            }
        } else {
            for (int pos = oldPosition; pos > newPosition; pos--) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if (view == null) {
                    continue;
                }
                // Backward drag: each view came from the previous cell. For non-negative pos this
                // test equals pos % numColumns == 0, a first-column view that came from the last
                // column of the row above.
                if ((pos + numColumns) % numColumns == 0) {
                    resultList.add(createTranslateAnimator(view,
                            view.getWidth() * (numColumns - 1) + horizontalSpacing * (numColumns - 1),
                            0, -view.getHeight() - verticalSpacing, 0));
                } else {
                    resultList.add(createTranslateAnimator(view,
                            -view.getWidth() - horizontalSpacing, 0, 0, 0));
                }
            }
        }

        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(resultList);
        // The listener sets canReorder back to true when this 300 ms animation ends, which lets
        // the next swap start.
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        resultSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                canReorder = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                canReorder = true;
            }
        });
        resultSet.start();
    }

    /**
     * @Description: 停止拖动，我们将之前隐藏的item显示出来，并将镜像移除
     */
    private void stopDrag() {
        // dragPosition is by now the cell where the dragged item's data sits, so the view there is
        // made visible again.
        View view = getChildAt(dragPosition - getFirstVisiblePosition());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        adapter.removeItem(-1);
        removeDragImage();
    }

    private static int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // When the visible frame reports a top of 0, falls back to reading the platform's internal
        // status bar dimension by reflection. Any failure is printed and 0 is returned.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field f = c.getField("status_bar_height");
                int x = Integer.parseInt(f.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 用来处理是否为长按的Runnable
     */
    private Runnable longPressRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on the handler's thread after dragResponseMS unless a move outside the item, an
            // up or a cancel removed it first.
            isDragging = true;
            // 震动一下
            vibrator.vibrate(50);

            // The item is made invisible so only the floating copy appears to move. stopDrag makes
            // the item at the final position visible again.
            dragItemView.setVisibility(View.INVISIBLE);
            // 显示拖动镜像
            showDragImage(dragBitmap, downX, downY);
        }
    };

    /**
     * 拖动到边缘时自动滚动
     */
    private Runnable scrollRunnable = new Runnable() {
        // Re-posted every 25 ms while the finger is outside the scroll bounds. Each run scrolls 20
        // px in 10 ms.
        @Override
        public void run() {
            // 滚回顶部或底部停止定时任务
            if (getFirstVisiblePosition() == 0
                    || getLastVisiblePosition() == getCount() - 1) {
                // Clears any pending post when the first or last item is visible. The branches
                // below still decide whether to post again.
                handler.removeCallbacks(scrollRunnable);
            }
            int speed = 0;
            if (moveY > scrollDownBound) {
                // 向下滚动
                speed = 20;
                handler.postDelayed(scrollRunnable, 25);
            } else if (moveY < scrollUpBound) {
                // 向上滚动
                speed = -20;
                handler.postDelayed(scrollRunnable, 25);
            } else {
                //没有滚动
                speed = 0;
                handler.removeCallbacks(scrollRunnable);
            }
            smoothScrollBy(speed, 10);
        }
    };

}
