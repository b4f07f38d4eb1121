/*
 * Hosts one TitleBarFragment and routes title-bar clicks and back presses to it. The fragment's
 * class name, arguments, title and header flag arrive in a parcelable ActBundle extra. onCreate
 * creates the fragment by reflection, and setContentView then builds the FragmentStackManager and
 * adds the fragment, so setTitle and the title stack work only after setContentView has run. Each
 * title set is pushed on titleStack.stack. backClick lets the fragment consume back first;
 * otherwise it pops the fragment back stack or defers to the superclass, then restores the
 * previous title.
 */
package com.welrinix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.stack.FragmentStackManager;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.welrinix.ui.fragment.TitleBarFragment;
import com.welrinix.ui.support.ActBundle;
import com.umeng.analytics.pro.a0_2;

import java.lang.reflect.Field;

/**
 * 可添加切换Fragment的TitleBarActivity
 */
public class ProjectTitleBarFragmentActivity extends ProjectTitleBarActivity {

    public static final int DEFAULT_CODE = 0;

    public FragmentStackManager titleStack;
    public String title;

    public ActBundle titleBarParams;

    /** Opens the fragment that actBundle names in this activity. */
    public static void startActivity(android.app.Activity activity, ActBundle actBundle) {
        Intent intent = new Intent(activity, ProjectTitleBarFragmentActivity.class);
        // The key must match the one onCreate reads back.
        intent.putExtra("TITLE_BAR_PARAM_BUNDLE", actBundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This is null when the activity was started without startActivity's extra; then no
        // fragment or layout is set up here.
        titleBarParams = intent.getParcelableExtra("TITLE_BAR_PARAM_BUNDLE");
        if (titleBarParams != null) {
            title = titleBarParams.title;
            if (titleBarParams.fragmentName != null) {

                try {
                    // A null action bar throws into the catch below, which skips the whole setup.
                    if (!titleBarParams.showActivityHeader) {
                        getSupportActionBar().hide();
                    }
                    // The class needs a no-arg constructor and must extend TitleBarFragment. Any
                    // failure, such as an unknown name or a failed cast, is swallowed by the catch
                    // and leaves no content view set.
                    titleBarFragment =
                            (TitleBarFragment) Class.forName(titleBarParams.fragmentName).newInstance();
                    titleBarFragment.setArguments(titleBarParams.bundle);
                    // The fragment's title-bar display calls are forwarded back to this activity.
                    titleBarFragment.setTitleClickInterface(this);
                    if (titleBarFragment instanceof BaseTitleFragment) {
                        ((BaseTitleFragment) titleBarFragment).setBaseActivity(this);
                    }
                    // setContentView is where the fragment is added, so titleBarFragment must be
                    // assigned before this call.
                    setContentView(R.layout.lchr_lib_main_layout);
                } catch (Exception e) {
                    // ignored
                }
            } else {
                a0_2.reportMisuse("fragmentName must be set");
            }
        }
    }

    @Override
    public final void setTitle(String title) {
        try {
            // The push comes first, so while titleStack is null (before setContentView) the
            // exception is caught and the title is not shown either.
            titleStack.stack.push(title);
            super.setTitle(title);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // This must exist before the setTitle below, which pushes onto its stack.
        titleStack = FragmentStackManager.create(this);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        if (titleBarFragment != null) {
            String name = titleBarFragment.getClass().getName();
            TitleBarFragment fragment = titleBarFragment;
            FragmentManager fragmentManager = titleStack.fragmentManager;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag is the fragment's class name, and the layout must contain
            // common_fragment_content. commitAllowingStateLoss lets the add run even after state
            // was saved.
            transaction.add(R.id.common_fragment_content, fragment, name);
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void backClick(View v) {
        CommonUtils.hideSoftInput(this);

        boolean isBackLister = false;
        if (titleBarFragment != null) {
            // True means the fragment handled back, and nothing else runs, not even the title
            // restore.
            isBackLister = titleBarFragment.onBackClick();
        }

        if (isBackLister) return;
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            try {
                // Clears the manager's saved-state flag so popBackStack does not throw after
                // onSaveInstanceState. If no field has this name, the exception is only printed
                // and the pop still runs.
                Field mStateSaved = fm.getClass().getDeclaredField("mStateSaved");
                mStateSaved.setAccessible(true);
                mStateSaved.set(fm, false);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            fm.popBackStack();
        } else {
            super.backClick(v);
        }
        if (getSupportActionBar() == null) {
            return;
        }

        // There is nothing to restore unless at least two titles are stacked.
        if (titleStack == null || titleStack.stack == null || titleStack.stack.size() < 2) {
            return;
        }
        // Drops the current title, takes the previous one, and setTitle pushes that one again.
        // Example: [A, B] becomes [] after both pops, then [A].
        titleStack.stack.pop();
        String title = (String) titleStack.stack.pop();

        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // titleStack is null if setContentView never ran, for example when the fragment could not
        // be created.
        if (titleStack == null) {
            return;
        }
        try {
            FragmentManager fragmentManager = titleStack.fragmentManager;
            FragmentTransaction t = fragmentManager.beginTransaction();
            for (Fragment it : titleStack.fragmentManager.getFragments()) {
                t.remove(it);
            }
            t.commitAllowingStateLoss();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled here; auto-repeats of a held key go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            long t1 = System.currentTimeMillis();
            // onCreateTime is inherited. A press 600 ms after creation is swallowed, while one at
            // 1500 ms runs backClick; either way the key is consumed.
            if (t1 - onCreateTime > 1000) {
                backClick(null);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /** Points the title bar's clicks and the first chance at back at the fragment now shown. */
    public void setContentFragment(TitleBarFragment fragment) {
        titleBarFragment = fragment;
    }

    @Override
    public void onRightTextClick(View v) {
        // Each right-side click goes to the current fragment and is ignored when there is none.
        if (titleBarFragment != null) {
            titleBarFragment.onRightTextClick(v);
        }
    }

    @Override
    public void onRight1Click(View v) {
        if (titleBarFragment != null) {
            titleBarFragment.onRight1Click(v);
        }
    }

    @Override
    public void onRight2Click(View v) {
        if (titleBarFragment != null) {
            titleBarFragment.onRight2Click(v);
        }
    }
}
