/*
 * Clears the fragment's pendingRefresh flag two seconds after it is called.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import kotlinx.coroutines.delay

internal suspend fun FollowTabFragment.delayResetPending() {
    delay(2000)
    this.pendingRefresh = false
}
