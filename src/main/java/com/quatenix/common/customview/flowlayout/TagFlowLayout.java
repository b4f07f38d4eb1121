package com.quatenix.common.customview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. A tap on an enabled tag selects it (one at a time; a tap on
 * the selected tag clears it) and is reported to the OnTagClickListener, unless the adapter gave
 * the tag's view a click listener of its own, which then takes the tap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** 当前选中的位置 */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(i);
            final int position = i;
            boolean enabled = adapter.isEnable(i);
            tag.setEnabled(enabled);
            tag.setSelected(selected.contains(i));
            // A tag view that takes its own clicks (the adapter set a listener) keeps them.
            if (!tag.hasOnClickListeners()) tag.setOnClickListener(v -> onTagClicked(v, position));
            addView(tag);
        }
    }

    @SuppressWarnings("unchecked")
    private View tagView(int position) {
        TagAdapter<Object> a = (TagAdapter<Object>) adapter;
        return a.getView(this, position, a.getItem(position));
    }

    private void onTagClicked(View view, int position) {
        if (adapter.isEnable(position)) {
            boolean select = !selected.contains(position);
            for (int p : selected) {
                getChildAt(p).setSelected(false);
            }
            selected.clear();
            if (select) {
                selected.add(position);
            }
            view.setSelected(select);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }
}
