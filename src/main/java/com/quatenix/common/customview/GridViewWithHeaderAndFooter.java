/*
 * setAdapter wraps the given adapter in a FooterAdapter. The wrapper pads the items with empty
 * cells to the end of their last row, then adds one full row of cells per footer. Positions below
 * the adapter's count go straight to the adapter. In each footer row the first cell holds the
 * footer inside a FullWidthLayout that widens to the grid, and the other cells are invisible
 * fillers. Inner adapter changes reach the grid through a forwarding observer, and addFooterView
 * notifies an existing wrapper.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with footer views below its items (a "loading more" row): each footer starts a new
 * row and spans the grid's width. Footers are added before setAdapter; item positions and clicks
 * are those of the adapter's own items.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * A count of zero or less becomes 1, so the division and modulo in FooterAdapter never divide
     * by zero.
     */
    private int columns() {
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    /** The footer's cell: as wide as the grid, so the footer spans its row. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // This is the grid's width inside its padding. Before the grid has a positive measured
            // width, the given spec is kept.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The items, empty cells to the end of their last row, then one row per footer. */
    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final DataSetObserver observer;
        /**
         * Counts the observers the grid has registered. The inner adapter gets the one forwarding
         * observer when this rises from 0, and loses it when the count falls back to 0.
         */
        private int observers;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
            super.registerDataSetObserver(dataSetObserver);
            if (observers++ == 0) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
            super.unregisterDataSetObserver(dataSetObserver);
            if (observers > 0 && --observers == 0) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        private int itemRowsCount() {
            int columns = columns();
            int count = adapter.getCount();
            // Rounds the item count up to whole rows: 7 items in 3 columns give (7 + 2) / 3 * 3 =
            // 9 cells, and positions 7 and 8 are fillers.
            return (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // With 2 footers, that grid has 9 + 2 * 3 = 15 cells.
            return itemRowsCount() + footerViews.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            // Fillers use the type numbered right after the adapter's own types, so a recycled
            // filler never comes back as an item view. Footer cells are IGNORE_ITEM_VIEW_TYPE and
            // are not recycled.
            return adapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItemViewType(position);
            }
            // Continuing the example, positions 7 and 8 give a negative footerCell and are
            // fillers. Positions 9 and 12 give 0 and 3 and hold footers 0 and 1. Positions 10, 11,
            // 13 and 14 are fillers.
            int footerCell = position - itemRowsCount();
            // The first cell of a footer row holds the footer; the others and the fillers are empty.
            return footerCell >= 0 && footerCell % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int footerCell = position - itemRowsCount();
            if (footerCell >= 0 && footerCell % columns() == 0) {
                View footer = footerViews.get(footerCell / columns());
                // A view can have only one parent, and each call wraps the footer in a new
                // container, so the footer is taken out of its old one first.
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                FullWidthLayout container = new FullWidthLayout(parent.getContext());
                container.addView(footer);
                return container;
            }
            // Only fillers share this view type, so a given convertView is a plain View that can
            // be reused.
            View empty = convertView != null ? convertView : new View(parent.getContext());
            empty.setVisibility(INVISIBLE);
            return empty;
        }
    }
}
