/*
 * Starts the immersion bar only when all conditions hold at once: fragment is set, readyToInit is
 * true, the fragment's user visible hint is true, and immersionFragment reports the bar enabled.
 * The fields are public and filled by callers before this is called.
 */
package app.immersion;

import androidx.fragment.app.Fragment;

import com.welrinix.ui.fragment.TitleBarFragment;

public final class ImmersionProxy {
    public TitleBarFragment fragment;

    public TitleBarFragment immersionFragment;

    public boolean readyToInit;

    public final void initImmersionIfVisible() {
        Fragment baseLazyFragment = this.fragment;
        // The checks short-circuit in order; immersionFragment is only dereferenced after the
        // first three pass and must be non-null by then.
        if (baseLazyFragment != null &&
            this.readyToInit &&
            baseLazyFragment.getUserVisibleHint() &&
            this.immersionFragment.immersionBarEnabled()) {
            this.immersionFragment.initImmersionBar();
        }
    }
}
