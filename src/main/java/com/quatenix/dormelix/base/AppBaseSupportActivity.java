/*
 * Activity shell for BaseSupportFragment pages. onCreate places the first page from createFragment
 * in the content view. onBackPressed lets the topmost visible page handle back before the default
 * behavior.
 */
package com.quatenix.dormelix.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quatenix.modulebase.base.BaseSupportFragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 承载一组 BaseSupportFragment 页面的 Activity：启动时在内容区放入 createFragment 给出的首个页面，
 * 页面间用 start 叠加；首个页面给不出时关闭
 */
public abstract class AppBaseSupportActivity extends AppCompatActivity implements BaseSupportFragment.SupportHost {

    /**
     * Called only on a fresh start, not after recreation; returning null finishes the activity.
     */
    protected abstract BaseSupportFragment createFragment();

    /** 页面切换动画，null 表示不用动画 */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /** 返回键先问最上面的可见页面，它不处理时按默认回到上一页或关闭 */
    @Override
    public void onBackPressed() {
        BaseSupportFragment top = null;
        // The loop keeps the last match, so when several pages are visible, the one latest in the
        // manager's list is asked.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseSupportFragment && f.isVisible()) {
                top = (BaseSupportFragment) f;
            }
        }
        // A true return means the page consumed the back press, so the default is skipped.
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager restores its own fragments; adding the root again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            BaseSupportFragment root = createFragment();
            if (root == null) {
                finish();
                return;
            }
            // The class name is the tag, so findFragmentByTag with that name returns the root
            // page.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, root, root.getClass().getName())
                    .commit();
        }
    }
}
