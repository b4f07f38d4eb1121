// Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider), which the registry does not
// serve: a divider of one colour and size between the items of a list, with margins at its ends.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
    }

    /** The last item gets no divider after it. */
    protected boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last item never gets a divider here, whereas the library only hides it by default
        // and can show it through showLastDivider.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    protected abstract void setOffset(Rect outRect, int size);

    protected abstract Rect bounds(View child, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            setOffset(outRect, size);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                c.drawRect(bounds(child, parent), paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * With no colour set, this stub draws light gray; the library instead draws the theme's
         * list divider drawable when no colour, paint or drawable is given.
         */
        int color = Color.LTGRAY;
        int size = 2;
        int marginStart;
        int marginEnd;

        protected Builder(Context context) {
            this.context = context;
        }

        /** Divider colour. */
        public T j(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorResId) {
            return j(ContextCompat.getColor(context, colorResId));
        }

        /** Divider size in pixels. */
        public T t(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            return t(context.getResources().getDimensionPixelSize(sizeResId));
        }

        /** Space left free at each end of the divider, in pixels. */
        public T A(int start, int end) {
            marginStart = start;
            marginEnd = end;
            return (T) this;
        }
    }
}
