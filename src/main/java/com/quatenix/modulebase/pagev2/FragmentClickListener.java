/*
 * Turns a click into one of two BaseV3Fragment actions, chosen by a fixed action code: 0 presses
 * back on the host activity and any other code calls loadData.
 */
package com.quatenix.modulebase.pagev2;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final BaseV3Fragment fragment;
    public final int action;

    public FragmentClickListener(BaseV3Fragment baseV3Fragment, int i) {
        this.action = i;
        this.fragment = baseV3Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                this.fragment.requireActivity().onBackPressed();
                return;
            default:
                this.fragment.loadData();
                return;
        }
    }
}
