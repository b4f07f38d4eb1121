/*
 * On a finger-down, stops nested scrolling in each RecyclerView child of a fragment's page
 * container, and serves two fragments. The type passed at construction decides which fragment and
 * binding the stored fragment is cast to, so it must match the fragment given. The listener never
 * consumes the event, so the touched view goes on handling it as usual.
 */
package com.quatenix.dormelix.ui.local;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocalPageBinding;
import app.binding.FenvaFenBinding;

import androidx.viewbinding.ViewBinding;

import com.quatenix.modulebase.pagev2.BaseV3Fragment;
import com.quatenix.dormelix.ui.mall.home.HomeFragment;

public final class RecyclerChildTouchListener implements View.OnTouchListener {
    public final int type;
    public final BaseV3Fragment fragment;

    public RecyclerChildTouchListener(BaseV3Fragment baseV3Fragment, int i2) {
        this.type = i2;
        this.fragment = baseV3Fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewBinding viewBinding;
        // 0: local page, otherwise the mall home page (whose first child is skipped)
        switch (this.type) {
            case 0:
                LocalFragment localFragment = (LocalFragment) this.fragment;
                // Acts only on ACTION_DOWN; every child RecyclerView of the page container is
                // told to stop its nested scroll.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    viewBinding = localFragment.binding;
                    // The count is read once before the loop, so the loop assumes no children are
                    // added or removed while it runs.
                    int childCount = ((LocalPageBinding) viewBinding).viewPager.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        viewBinding = localFragment.binding;
                        View childAt = ((LocalPageBinding) viewBinding).viewPager.getChildAt(i2);
                        if (childAt instanceof RecyclerView) {
                            ViewCompat.stopNestedScroll(childAt);
                        }
                    }
                }
                // Returning false leaves the event unconsumed.
                return false;
            default:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // Unlike the local branch, this branch tolerates a null event.
                if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    viewBinding = homeFragment.binding;
                    int childCount2 = ((FenvaFenBinding) viewBinding).contentContainer.getChildCount();
                    // Starting at index 1 leaves the first child alone: with three children, only
                    // indices 1 and 2 are checked.
                    for (int i3 = 1; i3 < childCount2; i3++) {
                        viewBinding = homeFragment.binding;
                        View childAt2 = ((FenvaFenBinding) viewBinding).contentContainer.getChildAt(i3);
                        if (childAt2 instanceof RecyclerView) {
                            ViewCompat.stopNestedScroll(childAt2);
                        }
                    }
                }
                return false;
        }
    }
}
