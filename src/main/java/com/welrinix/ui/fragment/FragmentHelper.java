/*
 * Handles fragment placement and a title stack for one ParentActivity. create builds the helper
 * and runs init, which takes the activity's FragmentManager and adds a common_fragment_content
 * FrameLayout when the layout lacks one. init also always adds a common_full_content_id
 * FrameLayout to the window. Fragments added through addFragment go into the content container,
 * and the title stack is shared with every caller of getTitleStack.
 */
package com.welrinix.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;

import java.util.Stack;

public class FragmentHelper {
    ParentActivity activity;
    protected FragmentManager fragmentManager;
    private int containerId = R.id.common_fragment_content;
    private int fullContentId = R.id.common_full_content_id;

    /**
     * Starts empty for each helper, so creating a new helper forgets earlier titles.
     */
    private Stack<String> titleStack = new Stack<>();

    public static FragmentHelper create(ParentActivity activity) {
        FragmentHelper helper = new FragmentHelper();
        return helper.init(activity);
    }

    private FragmentHelper init(ParentActivity activity) {
        this.activity = activity;
        fragmentManager = this.activity.getSupportFragmentManager();
        if (!hasContentView()) {
            FrameLayout mainContent = new FrameLayout(this.activity);
            mainContent.setId(containerId);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.activity.addContentView(mainContent, lp);
        }

        FrameLayout fullContent = new FrameLayout(this.activity);
        fullContent.setId(fullContentId);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added on every init, after the main content, so it is drawn above the fragment
        // container.
        activity.getWindow().addContentView(fullContent, lp);
        return this;
    }

    public Stack<String> getTitleStack() {
        return titleStack;
    }

    public void addFragmentTo(int resId, String fragmentTag, Fragment fragment) {
        // commitAllowingStateLoss lets the add run even after the activity has saved its state, at
        // the cost of the change possibly being lost on restore.
        fragmentManager.beginTransaction().add(resId, fragment, fragmentTag).show(fragment).commitAllowingStateLoss();
    }

    public void addFragment(String fragmentTag, Fragment fragment) {
        addFragmentTo(containerId, fragmentTag, fragment);
    }

    public boolean hasContentView() {
        return activity.findViewById(containerId) != null;
    }

    public void removeAllFragments() {
        // Removes every fragment the manager reports in one transaction; any exception is
        // swallowed.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }
}
