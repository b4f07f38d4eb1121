/*
 * Adds a divider after each RecyclerView item whose adapter position lies between leadingCount and
 * the last position minus trailingCount. The divider is either a drawable taken from the context
 * theme or a solid painted bar. The constructor loads the drawable, and setColorDivider switches
 * to the bar by creating dividerPaint and clearing divider. getItemOffsets reserves the divider's
 * thickness below each qualifying item (orientation 1) or to its right, and onDraw paints into
 * that space, so both must agree on which items qualify and how thick the divider is.
 */
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The single attribute here is resolved against the context's theme in the constructor to get
     * the default drawable.
     */
    public static final int[] ATTRS = new int[]{16843284};
    public Paint dividerPaint;
    public int dividerSize;
    public final Context context;
    public int orientation;
    /**
     * With the defaults 0 and 1 and five items, positions 0 to 3 get a divider and position 4 does
     * not.
     */
    public int leadingCount;
    public int trailingCount;
    public Drawable divider;
    public int insetStart;
    public int insetEnd;
    public final Rect bounds = new Rect();

    /**
     * size is used as a pixel thickness as given; only the insets go through the density
     * conversion.
     */
    public final void setColorDivider(int color, int size, float insetStart, float insetEnd) {
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setColor(color);
        this.dividerSize = size;

        // insets are given in dp
        this.insetStart = (int) (insetStart * context.getResources().getDisplayMetrics().density + 0.5F);
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.0, cast to 5.
        this.insetEnd = (int) (insetEnd * context.getResources().getDisplayMetrics().density + 0.5F);
        // With divider null, getItemOffsets and onDraw both fall back to dividerPaint and
        // dividerSize.
        this.divider = null;
    }

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.leadingCount = 0;
        this.trailingCount = 1;
            // orientation starts at 1, which selects the branches that put the divider below each
            // item.
            this.orientation = 1;
            // The TypedArray must be recycled after reading; if the theme lacks the attribute,
            // divider stays null and nothing is drawn until setColorDivider is called.
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            this.divider = a.getDrawable(0);
            a.recycle();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable;
        if (divider == null && dividerPaint == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            int itemCount = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            // A child with no adapter position (-1) fails the check while leadingCount is
            // non-negative, so it gets no offset.
            boolean has = leadingCount <= position && position <= itemCount - trailingCount;
            if (orientation == 1) {
                if (has) {
                    drawable = this.divider;
                    // The drawable's intrinsic height takes precedence over dividerSize.
                    outRect.set(0, 0, 0, drawable != null ? drawable.getIntrinsicHeight() : dividerSize);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else if (has) {
                drawable = this.divider;
                outRect.set(0, 0, drawable != null ? drawable.getIntrinsicWidth() : dividerSize, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null) {
            if (divider != null || dividerPaint != null) {
                int left;
                int right;
                int top;
                int bottom;
                View child;
                int bottom1;
                int right1;
                ViewGroup.MarginLayoutParams params;
                if (orientation == 1) {
                    canvas.save();
                    // When the list clips to its padding, dividers span only the inner width and
                    // are clipped to the padded area; otherwise they run edge to edge.
                    if (parent.getClipToPadding()) {
                        left = parent.getPaddingLeft();
                        right = parent.getWidth() - parent.getPaddingRight();
                        canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                    } else {
                        left = 0;
                        right = parent.getWidth();
                    }
                    int childCount = parent.getChildCount();
                    int itemCount = state.getItemCount() - 1;
                    for (int i = 0; i < childCount; i++) {
                        child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        if (leadingCount <= position && position <= itemCount - trailingCount) {
                            if (divider != null) {
                                // The drawable fills the last intrinsicHeight pixels of the item's
                                // decorated bounds, which is the space getItemOffsets reserved,
                                // shifted by translationY so it follows animated items.
                                parent.getDecoratedBoundsWithMargins(child, bounds);
                                bottom1 = bounds.bottom + Math.round(child.getTranslationY());
                                top = bottom1 - divider.getIntrinsicHeight();
                                divider.setBounds(left, top, right, bottom1);
                                divider.draw(canvas);
                            }
                            if (dividerPaint != null) {
                                // The bar starts at the child's bottom plus its bottom margin and
                                // ignores translation; right1 holds its left edge (left plus
                                // insetStart) and bottom holds its right edge (right minus
                                // insetEnd).
                                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                                right1 = insetStart + left;
                                bottom = right - insetEnd;
                                top = child.getBottom() + params.bottomMargin;
                                canvas.drawRect((float) right1, (float) top, (float) bottom, (float) (top + dividerSize), dividerPaint);
                            }
                        }
                    }
                    canvas.restore();
                } else {
                    canvas.save();
                    if (parent.getClipToPadding()) {
                        top = parent.getPaddingTop();
                        bottom = parent.getHeight() - parent.getPaddingBottom();
                        canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                    } else {
                        top = 0;
                        bottom = parent.getHeight();
                    }
                    int childCount = parent.getChildCount();
                    int itemCount = state.getItemCount() - 1;
                    for (int i = 0; i < childCount; i++) {
                        child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        if (leadingCount <= position && position <= itemCount - trailingCount) {
                            if (divider != null) {
                                parent.getDecoratedBoundsWithMargins(child, bounds);
                                // Here bottom1 is the drawable's right edge: the end of the
                                // decorated bounds shifted by translationX.
                                bottom1 = bounds.right + Math.round(child.getTranslationX());
                                left = bottom1 - divider.getIntrinsicWidth();
                                divider.setBounds(left, top, bottom1, bottom);
                                divider.draw(canvas);
                            }
                            if (dividerPaint != null) {
                                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                                right1 = child.getRight();
                                right = right1 + params.rightMargin;
                                // The bar sits just right of the child's right margin and is
                                // dividerSize wide; insetStart shortens it at the top and insetEnd
                                // at the bottom.
                                int right2 = right + dividerSize;
                                canvas.drawRect((float) right, (float) (top + insetStart), (float) right2, (float) (bottom - insetEnd), dividerPaint);
                            }
                        }
                    }
                    canvas.restore();
                }
            }
        }
    }
}
