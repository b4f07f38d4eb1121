/*
 * Manages fragments for a ParentActivity through its support FragmentManager. create calls init,
 * which adds a default full-size container only when the layout lacks one, and always adds a
 * second full-size container to the window. Fragments are added by tag to a given container or to
 * the default one; removeAllFragments removes every fragment the manager currently reports in one
 * transaction.
 */
package com.welrinix.ui.fragment.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;

import java.util.Stack;

public class FragmentHelper {

    public Stack<String> getFragmentTagStack() {
        return fragmentTagStack;
    }

    //默认的fragment 容器id
    private int contentId = R.id.common_fragment_content;
    private int fullContentId = R.id.common_full_content_id;

    ParentActivity activity;
    protected FragmentManager fragmentManager;
    //fragment tag 栈
    private Stack<String> fragmentTagStack = new Stack<>();

    public static FragmentHelper create(ParentActivity activity) {
        // init must run before any other method, since they all rely on activity and
        // fragmentManager.
        return new FragmentHelper().init(activity);
    }

    private FragmentHelper init(ParentActivity activity) {
        this.activity = activity;
        fragmentManager = this.activity.getSupportFragmentManager();
        // Skips creating the container when the activity's layout already has a view with
        // contentId, so the same id is not added twice.
        if (!hasContentView()) {
            FrameLayout fragmentContent = new FrameLayout(this.activity);
            fragmentContent.setId(contentId);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            this.activity.addContentView(fragmentContent, lp);
        }
        FrameLayout fullFragmentContent = new FrameLayout(this.activity);
        fullFragmentContent.setId(fullContentId);
        ViewGroup.LayoutParams lp2 =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        activity.getWindow().addContentView(fullFragmentContent, lp2);
        return this;
    }



    /**
     * 添加fragment到指定容器
     *
     * @param containerId fragment容器id
     */
    public void addFragment(int containerId, String tag, Fragment fragment) {
        // Commits while allowing state loss, so the commit does not throw after the activity has
        // saved its state, but this add may then be missing when state is restored.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).show(fragment).commitAllowingStateLoss();
    }

    /**
     * 默认添加到contentId里
     */
    public void addFragment(String tag, Fragment fragment) {
        addFragment(contentId, tag, fragment);
    }


    /**
     * 是否已有fragment容器
     */
    public boolean hasContentView() {
        return activity.findViewById(contentId) != null;
    }

    /**
     * 移除所有fragment
     */
    public void removeAllFragments() {
        try {
            // All removals go into one transaction; any exception while building or committing it
            // is caught and ignored, so the call never fails.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : fragmentManager.getFragments()) {
                transaction.remove(f);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
