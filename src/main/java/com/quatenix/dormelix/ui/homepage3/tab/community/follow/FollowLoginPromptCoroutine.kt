/*
 * Turns the follow tab's EMPTY state into a login prompt: after a 200 ms wait it swaps in the
 * not-logged-in layout, wires its login button and shows that state.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import android.view.View
import com.quatenix.common.util.CommonUtils as LoginNavigator
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.StateLayoutManager
import kotlinx.coroutines.delay
import com.ixvatec.scaffold.stateview.ViewState

internal class FollowLoginPromptCoroutine(
    private val fragment: FollowTabFragment
) {

    companion object {
        @JvmStatic fun onLoginClick(fragment: FollowTabFragment, view: View) {
            // Opens the login screen from the fragment's activity; the clicked view is not used.
            LoginNavigator.toLogin(fragment.requireActivity())
        }
    }

    suspend operator fun invoke() {
        delay(200)

        (fragment.multiStateView as StateLayoutManager?)?.apply {
            setStateLayoutRes(ViewState.EMPTY, R.layout.home_tab_fragment_follow_unlogin_layout)
            bindClickListener(
                ViewState.EMPTY,
                intArrayOf(R.id.rtv_login),
                FollowClickListener(fragment, 0)
            )
            applyState(ViewState.EMPTY)
        }
    }
}
