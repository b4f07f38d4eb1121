/*
 * TagFlowLayout registers a Runnable through setOnDataChangedListener and rebuilds its tags
 * whenever notifyDataChanged runs it. setSelectedList replaces the pre-checked positions and
 * triggers that rebuild.
 */
package com.quatenix.common.customview.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout: one view per item, whether it can be picked, and the
 * positions picked at the start.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // show up in the tags.
        this(Arrays.asList(datas));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** 不可选的标签显示为不可用，点击不改变选中 */
    public boolean isEnable(int position) {
        return true;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** 预先选中这些位置，并刷新 */
    public void setSelectedList(int... positions) {
        // Earlier positions are dropped, and repeated positions collapse into one entry.
        preCheckedList.clear();
        for (int p : positions) {
            preCheckedList.add(p);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        // Returns the live set, which TagFlowLayout reads on each rebuild.
        return preCheckedList;
    }

    void setOnDataChangedListener(Runnable listener) {
        this.onDataChanged = listener;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
