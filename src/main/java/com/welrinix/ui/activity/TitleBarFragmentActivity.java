/*
 * Hosts a single TitleBarFragment named in an ActBundle and keeps the title bar in step with
 * fragment navigation. start packs the bundle into the launching intent. onCreate instantiates the
 * fragment by class name and calls setContentView, whose override creates the FragmentHelper and
 * adds the fragment. Titles set through setTitle are pushed on the helper's stack, and backClick
 * unwinds that stack as fragments are popped. Right-button clicks are forwarded to the current
 * fragment.
 */
package com.welrinix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;

import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.FragmentHelper;
import com.welrinix.ui.fragment.TitleBarFragment;
import com.welrinix.ui.support.ActBundle;

import java.util.Stack;

public class TitleBarFragmentActivity extends TitleBarActivity {
    private ActBundle bundle;
    FragmentHelper fragmentHelper;


    /**
     * @param ab : its fragment name must name a sub class of TitleBarFragment
     */
    public static void start(Context context, ActBundle ab) {
        Intent intent = new Intent(context, TitleBarFragmentActivity.class);
        intent.putExtra("TITLE_BAR_PARAM_BUNDLE", ab);
        context.startActivity(intent);

        // A ParentActivity caller gets enterAnimation(false) right after the launch.
        if (context instanceof ParentActivity) {
            ((ParentActivity) context).enterAnimation(false);
        }
    }

    @Override
    protected void setTitle(String title) {
        // Requires fragmentHelper, which exists only after setContentView; calling this earlier
        // throws a NullPointerException.
        getFragmentHelper().getTitleStack().push(title);
        super.setTitle(title);
    }

    public void restoreTitle(String title) {
        setTitle(title);
    }

    @Override
    public void backClick(View v) {
        CommTool.hideKeyboard(this);
        // If the fragment's onBackClick returns true, it has consumed the back press. Otherwise a
        // back-stack entry is popped, or with an empty stack the base back handling runs.
        if (currentFragment == null || !currentFragment.onBackClick()) {
            FragmentManager fm = getSupportFragmentManager();
            boolean hasBackStack = fm.getBackStackEntryCount() > 0;
            if (hasBackStack) {
                if (fm != null) {
                    fm.popBackStackImmediate();
                }
            } else {
                super.backClick(v);
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                Stack<String> titleStack = getFragmentHelper().getTitleStack();
                // Drops the current title and shows the previous one again, which restoreTitle
                // pushes back through setTitle. For example, [A, B, C] becomes [A, B] with B
                // shown; with fewer than two titles nothing changes.
                if (titleStack.size() >= 2) {
                    titleStack.pop();
                    restoreTitle(titleStack.pop());
                }
            }
        }
    }

    public FragmentHelper getFragmentHelper() {
        return fragmentHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getIntent().getParcelableExtra("TITLE_BAR_PARAM_BUNDLE");
        if (bundle != null) {
            if (bundle.fragmentName == null)
                throw new RuntimeException("fragmentName must be set");

            try {
                if (!bundle.showActivityHeader)
                    getSupportActionBar().hide();

                // The class needs a public no-argument constructor and must extend
                // TitleBarFragment; otherwise the exception is logged and the activity finishes.
                // The missing fragmentName check sits before this try, so its RuntimeException is
                // not caught.
                Class cls = Class.forName(bundle.fragmentName);
                currentFragment = (TitleBarFragment) cls.newInstance();
                currentFragment.setArguments(bundle.bundle);
                currentFragment.setTitleClickInterface(this);
                if (currentFragment instanceof ProjectBaseFragment) {
                    ((ProjectBaseFragment) currentFragment).setParentActivity((ParentActivity) this);
                }
                // Called after currentFragment is ready because the overridden setContentView adds
                // it to the new helper.
                setContentView(R.layout.sys_main_layout);
            } catch (Exception e) {
                Log.e("TitleBarFragmentActivity", "Unable to set up fragment " + bundle.fragmentName, e);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fragmentHelper is only created in setContentView, so it is null when creation was
        // skipped or failed.
        if (fragmentHelper != null)
            fragmentHelper.removeAllFragments();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event of a held back key is handled, routed through backClick with a
        // null view; repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backClick(null);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRight1Click(View v) {
        if (currentFragment != null)
            currentFragment.onRight1Click(v);
    }

    @Override
    public void onRight2Click(View v) {
        if (currentFragment != null)
            currentFragment.onRight2Click(v);
    }

    @Override
    public void onRightTextClick(View v) {
        if (currentFragment != null)
            currentFragment.onRightTextClick(v);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Created after super.setContentView so the helper's container lookup sees the inflated
        // layout; the fragment is tagged with its class name.
        fragmentHelper = FragmentHelper.create(this);
        if (currentFragment != null)
            fragmentHelper.addFragment(currentFragment.getClass().getName(), currentFragment);
    }
}
