/*
 * Setters store a size, colour and margin on the builder, and build copies them into a private
 * ItemDecoration. That decoration reserves space after every item except the last, then paints a
 * filled rectangle into that space. Changing the builder after build does not affect decorations
 * already made.
 */
package divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a RecyclerView divider: a line of the given size and colour between items (none after the last), inset by
 * the margin at both ends. Orientation 0 is a vertical list (lines across), 1 a horizontal one (lines down).
 */
public final class DividerBuilder {

    private final Context context;
    /** The context's resources, for sizes the callers read from dimens. */
    public final Resources resources;
    private final int orientation;
    /**
     * Size is used directly as pixels in both the item offsets and drawRect; zero or less leaves
     * no gap and skips drawing.
     */
    private int size = 1;
    /**
     * ARGB colour value; a value of exactly 0 makes onDraw draw nothing.
     */
    private int color = 0xFFEEEEEE;
    /**
     * Inset applied at both ends of each line, measured inside the parent's padding; defaults to
     * 0.
     */
    private int margin;

    public DividerBuilder(Context context, int orientation) {
        this.context = context;
        this.resources = context.getResources();
        this.orientation = orientation;
    }

    public DividerBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * This setter and the five after it only forward to setSize, so they all write one field and
     * the last call wins.
     */
    public DividerBuilder size(int size) {
        return setSize(size);
    }

    public DividerBuilder setThickness(int size) {
        return setSize(size);
    }

    public DividerBuilder setDividerHeight(int size) {
        return setSize(size);
    }

    public DividerBuilder setDividerSize(int size) {
        return setSize(size);
    }

    public DividerBuilder setHeight(int size) {
        return setSize(size);
    }

    public DividerBuilder setSpace(int size) {
        return setSize(size);
    }

    public DividerBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder color(int color) {
        return setColor(color);
    }

    public DividerBuilder setDividerColor(int color) {
        return setColor(color);
    }

    /**
     * The resource is resolved against the builder's context at call time; a later setColor
     * replaces it.
     */
    public DividerBuilder setColorRes(int colorRes) {
        return setColor(ContextCompat.getColor(context, colorRes));
    }

    public DividerBuilder colorRes(int colorRes) {
        return setColorRes(colorRes);
    }

    public DividerBuilder colorResId(int colorRes) {
        return setColorRes(colorRes);
    }

    public DividerBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        // Only orientation 1 gives lines down between columns; 0 and any other value give lines
        // across between rows.
        return new Divider(orientation == 1, size, color, margin);
    }

    /**
     * Ignores the orientation passed to the constructor.
     */
    public RecyclerView.ItemDecoration buildHorizontal() {
        return new Divider(true, size, color, margin);
    }

    private static final class Divider extends RecyclerView.ItemDecoration {

        private final boolean horizontalList;
        private final int size;
        private final int margin;
        private final Paint paint = new Paint();

        Divider(boolean horizontalList, int size, int color, int margin) {
            this.horizontalList = horizontalList;
            this.size = size;
            this.margin = margin;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
            // With 5 items, positions 0 to 3 get a line and position 4 does not; a view with
            // NO_POSITION, such as one being removed, is treated as last too.
            int position = parent.getChildAdapterPosition(view);
            return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (isLast(view, parent, state)) {
                // The rect is cleared because RecyclerView passes in a reused Rect that may hold
                // an earlier item's values.
                outRect.setEmpty();
            } else if (horizontalList) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // A transparent colour whose other bits are not zero still draws.
            if (size <= 0 || paint.getColor() == 0) {
                return;
            }
            for (int i = 0, count = parent.getChildCount(); i < count; i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent, state)) {
                    continue;
                }
                if (horizontalList) {
                    // The line fills the gap reserved at the child's right edge. With a height of
                    // 200, padding of 10 top and bottom, and a margin of 8, it runs from y 18 to y
                    // 182.
                    int left = child.getRight();
                    canvas.drawRect(left, parent.getPaddingTop() + margin, left + size,
                            parent.getHeight() - parent.getPaddingBottom() - margin, paint);
                } else {
                    // The line starts at the child's bottom edge, which is the gap reserved by
                    // getItemOffsets.
                    int top = child.getBottom();
                    canvas.drawRect(parent.getPaddingLeft() + margin, top,
                            parent.getWidth() - parent.getPaddingRight() - margin, top + size, paint);
                }
            }
        }
    }
}
