// Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider), which the registry does not
// serve: vertical lines to the right of the items of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected Rect bounds(View child, RecyclerView parent) {
        // Unlike the library, this ignores the child's right layout margin and reverse layouts,
        // always drawing right of the item.
        int left = child.getRight() + (int) child.getTranslationX();
        return new Rect(left, parent.getPaddingTop() + marginStart, left + size,
                parent.getHeight() - parent.getPaddingBottom() - marginEnd);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
