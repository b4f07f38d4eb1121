/*
 * Switches tab pages with fragment manager transactions. addFragments adds every page to the
 * container in one commit, and showOnlyFragment later shows one page and hides the rest. Both
 * methods cap each page's lifecycle with setMaxLifecycle, so only the shown page reaches RESUMED.
 * Both commit while allowing state loss, so a switch made after the activity saved its state still
 * runs but may be missing after a restore.
 */
package app.download

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Tab pages kept as fragments in one container: all added at once, one shown and resumed, the others hidden and
 * held at STARTED.
 */
class FragmentSwitcher {
    companion object {
        fun showOnlyFragment(rootActivity: FragmentActivity, showFragment: Fragment) {
            val fm = rootActivity.supportFragmentManager
            val ts = fm.beginTransaction()
            ts.show(showFragment)
            ts.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
            // This loops over every fragment the manager holds, not only the pages from
            // addFragments, so any other fragment in this manager is hidden and capped too.
            for (fragment in fm.fragments) {
                if (fragment != showFragment) {
                    ts.hide(fragment)
                    ts.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
            ts.commitAllowingStateLoss()
        }

        fun addFragments(
            containerViewId: Int, showIndex: Int,
            fm: FragmentManager, vararg showFragments: Fragment
        ) {
            // Empty input is refused.
            if (showFragments.size == 0) {
                throw IllegalStateException("fragments must not empty")
            }
            val fts = fm.beginTransaction()
            for (i in showFragments.indices) {
                val fragment = showFragments[i]
                // The tag is the fragment's class name, which findFragmentByTag can use to find
                // the page again.
                fts.add(
                    containerViewId, fragment, fragment::class.java.name
                )
                // A showIndex outside the range matches no page and leaves them all hidden; for
                // example, 3 with two fragments.
                if (showIndex == i) {
                    fts.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                } else {
                    fts.hide(fragment)
                    fts.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
            fts.commitAllowingStateLoss()
        }
    }
}
