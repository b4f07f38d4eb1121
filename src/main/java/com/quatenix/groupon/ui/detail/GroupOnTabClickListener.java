/*
 * Forwards clicks on several price-fragment views to the fragment's own click handler. The kind
 * tag is stored, but each branch forwards in the same way, so the fragment tells the sources apart
 * by the clicked view.
 */
package com.quatenix.groupon.ui.detail;

import android.view.View;

public final class GroupOnTabClickListener implements View.OnClickListener {
    public final GroupOnPriceFragment fragment;
    public final int kind;

    public GroupOnTabClickListener(GroupOnPriceFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                v.getClass();
                fragment.onClick(v);
                break;
            case 1:
                v.getClass();
                fragment.onClick(v);
                break;
            default:
                v.getClass();
                fragment.onClick(v);
                break;
        }
    }
}
