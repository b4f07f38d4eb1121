/*
 * Binds the optional multiStateView of a BaseFragment from a source view and clears it again on
 * unbind. unbind throws if called twice, and subclasses rely on that check.
 */
package com.welrinix.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
    protected T target;

    public BaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.multiStateView = Utils.findOptionalViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    /**
     * Nulls target as its last step, so a second call, or a subclass call after it, sees null and
     * throws.
     */
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.multiStateView = null;

        this.target = null;
    }
}
