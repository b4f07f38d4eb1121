/*
 * Runs one MainActivity task chosen by the action code fixed at construction: startup tab
 * selection, tab resync, location failure, a background update check, or a new location request.
 * The locate path hands its outcome to MainResultCallback with action 2, which lands in that
 * callback's location branch.
 */
package com.quatenix.dormelix.Classes

import app.download.FragmentSwitcher
import app.update.UpdateChecker
import location.LocationHelper2

// Runnable extracted from MainActivity — action 0: select initial tab, action 1: sync indicator and current fragment, action 2: location failure, action 3: update check, other: locate
class MainActivityRunnable(
    val activity: MainActivity,
    val action: Int
) : java.lang.Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.initialTab?.let { activity.onTabClicked(it) }
            }
            1 -> {
                activity.indicatorHost.handlePageSelected(activity.currentTab.index, false)
                // The fragment is switched only when the current tab's fragment is already
                // attached under its tag; otherwise only the indicator and tab views are
                // refreshed.
                if (activity.getSupportFragmentManager().findFragmentByTag(activity.currentTab.fragmentTag) != null) {
                    FragmentSwitcher.showOnlyFragment(activity, activity.fragments[activity.currentTab.index])
                }
                activity.refreshAllTabs()
            }
            2 -> {
                activity.onLocationFailed()
            }
            3 -> {
                val updateChecker = UpdateChecker(activity)
                updateChecker.manualCheck = false
                updateChecker.checkUpdate()
            }
            else -> {
                LocationHelper2.locate(MainResultCallback(activity, 2))
            }
        }
    }
}
