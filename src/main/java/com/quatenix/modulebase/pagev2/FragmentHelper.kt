package com.quatenix.modulebase.pagev2

import androidx.fragment.app.Fragment

/**
 * Keeps a page's child fragments (such as the main tabs) in one container and switches between them by
 * showing one and hiding the rest, so each keeps its state.
 */
object FragmentHelper {
    /** Adds the fragments to the parent's container; all but the one at showIndex start hidden. */
    @JvmStatic
    fun loadMultipleFragments(parent: Fragment, containerId: Int, showIndex: Int, vararg fragments: Fragment) {
        val transaction = parent.childFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            transaction.add(containerId, fragment, fragment.javaClass.name)
            if (index != showIndex) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /** Shows the fragment and hides the parent's other child fragments. */
    @JvmStatic
    fun showHideFragment(parent: Fragment, show: Fragment) {
        val transaction = parent.childFragmentManager.beginTransaction()
        parent.childFragmentManager.fragments.forEach {
            if (it !== show) {
                transaction.hide(it)
            }
        }
        transaction.show(show).commitAllowingStateLoss()
    }
}
