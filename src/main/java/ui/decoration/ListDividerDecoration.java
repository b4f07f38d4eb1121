/*
 * Decorates a RecyclerView with dividers between items in either scroll direction and leaves the
 * last trailingCount items bare. The constructor loads the theme's listDivider drawable;
 * setDividerStyle switches to a solid Paint-filled bar and drops that drawable. getItemOffsets
 * reserves space after each qualifying item, and onDraw paints into that space using the same
 * position test, so both methods must keep the same rule for which items get a divider. Both
 * methods read the shared divider, paint, dividerSize and offset fields.
 */
package ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import errors.ErrorLogger;

/**
 * ListView风格的分割线，支持横向和纵向列表，可设置末尾若干个item不显示分割线。
 * 默认使用系统的 listDivider，也可以改为用 {@link Paint} 绘制的纯色分割线。
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Passed to obtainStyledAttributes, so the theme's listDivider value comes back at index 0 of
     * the TypedArray.
     */
    public static final int[] LIST_DIVIDER_ATTRS = {
            android.R.attr.listDivider
    };


    public final int orientation;//滚动方向
    /**
     * Number of final items that get no divider and no offset; 0 decorates every item, 1 leaves
     * the last item bare.
     */
    public int trailingCount = 0;//不需要装饰的最后item个数
    public Drawable divider;//分割线
    public int dividerSize;//分割线宽度
    /**
     * offsetStart and offsetEnd are pixels set by setDividerStyle. They only inset the painted bar
     * and never change the space reserved in getItemOffsets.
     */
    public int offsetStart;
    public int offsetEnd;
    /**
     * Non-null once setDividerStyle has run. From then on dividerSize, not the drawable, sets the
     * reserved space.
     */
    public Paint paint;//画笔
    /**
     * Reused for each child in onDraw, so no Rect is allocated per drawn child.
     */
    public final Rect bounds = new Rect();

    /**
     * Used by setDividerStyle to read the display density.
     */
    public final Context context;


    // orientationShow 滚动方向；trailing 末尾不显示分割线的item个数

    public ListDividerDecoration(Context context, int orientationShow, int trailing) {
        this.context = context;
        trailingCount = trailing;
        // Only the two LinearLayoutManager orientations are accepted. Any other value is reported
        // to ErrorLogger and construction does not complete.
        if (orientationShow != LinearLayoutManager.HORIZONTAL && orientationShow != LinearLayoutManager.VERTICAL) {
            ErrorLogger.fail("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
            throw null;
        }
        orientation = orientationShow;

        // getDrawable returns null when the theme defines no listDivider; with no paint set, the
        // decoration then reserves and draws nothing. The TypedArray must be recycled once it has
        // been read.
        final TypedArray a = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 改用 {@link Paint} 填充divider区域，设置后不再使用默认的divider。
     *
     * @param color         填充颜色
     * @param thickness     分割线粗细，单位px
     * @param offsetDpStart 起始端的偏移，单位dp
     * @param offsetDpEnd   末端的偏移，单位dp
     */
    public void setDividerStyle(int color, int thickness, float offsetDpStart, float offsetDpEnd) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(color);
        dividerSize = thickness;

        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, rounding to nearest: at density 1.5, 5dp gives 7.5 + 0.5 = 8px.
        offsetStart = (int) (offsetDpStart * scale + 0.5f);
        offsetEnd = (int) (offsetDpEnd * scale + 0.5f);

        // With the drawable dropped, every branch below uses dividerSize and the paint instead.
        divider = null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With neither a drawable nor a paint there is nothing to draw, so no space is reserved.
        if (divider == null && paint == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int position = parent.getChildAdapterPosition(view);
        // Index of the last item; with 10 items and trailingCount 1 positions 0..8 get a divider,
        // leaving 9 bare.
        final int count = state.getItemCount() - 1;
        // getChildAdapterPosition gives -1 for a view no longer in the adapter, and an empty list
        // makes count -1, so neither case gets a divider.
        boolean drawBottom = position >= 0 && position <= count - trailingCount;

        if (orientation == LinearLayoutManager.VERTICAL) {
            if (drawBottom) {
                // The space goes below the item in vertical lists and to its right in horizontal
                // ones. Its size is the drawable's intrinsic extent, or dividerSize in paint mode.
                outRect.set(0, 0, 0, divider != null ? divider.getIntrinsicHeight() : dividerSize);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            // orientation == LinearLayoutManager.HORIZONTAL
            if (drawBottom) {
                outRect.set(0, 0, divider != null ? divider.getIntrinsicWidth() : dividerSize, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || (divider == null && paint == null)) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            canvas.save();
            final int left;
            final int right;
            // With clipToPadding the divider spans only the padded content width and the canvas is
            // clipped to that area; otherwise the divider runs the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            final int count = state.getItemCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(child);
                // Same test as getItemOffsets, so a divider is drawn only where space was
                // reserved.
                final boolean drawDivider = position >= 0 && position <= count - trailingCount;
                if (!drawDivider) {
                    continue;
                }

                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // Adding the translation keeps the divider attached to its item while the item
                    // is animated.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    // The drawable fills the bottom edge of the decorated bounds, which is the
                    // space getItemOffsets added.
                    final int top = bottom - divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
                if (paint != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int dividerLeft = left + offsetStart;
                    final int dividerRight = right - offsetEnd;
                    // The painted bar starts just below the child's bottom margin and ignores
                    // translation. It is inset by offsetStart and offsetEnd at the sides.
                    final int dividerTop = child.getBottom() + params.bottomMargin;
                    canvas.drawRect(dividerLeft, dividerTop, dividerRight, dividerTop + dividerSize,
                            paint);
                }
            }

            // Restores the clip set above, so whatever draws next is not clipped.
            canvas.restore();
        } else {
            // orientation == LinearLayoutManager.HORIZONTAL
            canvas.save();

            // Mirrors the vertical case with the axes swapped: each divider spans the height and
            // sits to the right of its item.
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int childCount = parent.getChildCount();
            final int count = state.getItemCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(child);
                final boolean drawDivider = position >= 0 && position <= count - trailingCount;
                if (!drawDivider) {
                    continue;
                }

                if (divider != null) {
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    final int right = bounds.right + Math.round(child.getTranslationX());
                    final int left = right - divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
                if (paint != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int dividerLeft = child.getRight() + params.rightMargin;
                    final int dividerRight = dividerLeft + dividerSize;
                    // In horizontal lists the offsets shorten the bar at the top and bottom
                    // instead of at the sides.
                    canvas.drawRect(dividerLeft, top + offsetStart, dividerRight, bottom - offsetEnd,
                            paint);
                }
            }
            canvas.restore();
        }
    }
}
