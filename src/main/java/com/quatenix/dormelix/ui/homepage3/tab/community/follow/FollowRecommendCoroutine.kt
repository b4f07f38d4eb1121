/*
 * Shows the follow tab's recommendation page: invoke swaps the EMPTY layout for the recommend
 * layout, fills its user grid from the fragment's cachedFeeds and wires two buttons. The companion
 * holds the click actions, and its one-key follow posts every cached user's uid in a single
 * request and reports the result to an ActionSubscriber.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import android.content.Intent
import android.view.View
import androidx.gridlayout.widget.GridLayout
import utils.AppUtils
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.community.staruser.StarUserItemView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.community.fishing_master.FishingMasterListActivity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import kotlinx.coroutines.delay
import app.net.api.ApiRequest
import app.net.api.GoodsServicePopupLoader
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.homepage3.HomePageDataMapper
import mainthread.MainScheduler
import schedulers.IoScheduler
import com.ixvatec.scaffold.stateview.ViewState

internal class FollowRecommendCoroutine(
    private val fragment: FollowTabFragment
) {

    companion object {
        @JvmStatic fun onFishingMasterClick(fragment: FollowTabFragment, view: View) {
            val intent = Intent(fragment.requireActivity(), FishingMasterListActivity::class.java)
            fragment.requireActivity().startActivity(intent)
        }

        @JvmStatic fun onOneKeyFollowClick(fragment: FollowTabFragment, view: View) {
            // cachedFeeds must be set before a click, or the !! throws.
            val models = fragment.cachedFeeds!!
            val subscriber = ActionSubscriber(
                fragment,
                fragment.requireActivity(),
                9
            )
            // Joins the uids with commas and no trailing comma: uids 11, 22 and 33 give
            // "11,22,33", and an empty list sends an empty string.
            val uidBuilder = StringBuilder()
            for (model in models) {
                if (uidBuilder.isNotEmpty()) {
                    uidBuilder.append(",")
                }
                uidBuilder.append(model.uid)
            }

            // The request runs on the IO scheduler; only JsonObject results reach
            // HomePageDataMapper, and the subscriber is called on the main thread.
            ApiRequest.forModule("/app/relation/oneKeyFollow")
                .apply {
                    putParam("follow_uids", uidBuilder.toString())
                    method = 1
                }
                .createObservable()
                .map(GoodsServicePopupLoader())
                .filter { it is JsonObject }
                .map(HomePageDataMapper.INSTANCE)
                .subscribeOn(IoScheduler.instance)
                .observeOn(MainScheduler.mainThread())
                .subscribe(subscriber)
        }
    }

    suspend operator fun invoke() {
        delay(200)

        (fragment.multiStateView as StateLayoutManager?)?.apply {
            setStateLayoutRes(ViewState.EMPTY, R.layout.home_tab_fragment_follow_tuijian_layout)
            applyState(ViewState.EMPTY)
        }

        // stateLayout is read only after a second 200 ms wait; if it is null, the grid and the
        // buttons are left untouched.
        delay(200)

        val emptyView = (fragment.multiStateView as StateLayoutManager?)?.stateLayout ?: return

        val container = emptyView.findViewById<GridLayout>(R.id.recomd_users_layout)
        val starUsers = fragment.cachedFeeds!!
        var visibleCount = starUsers.size // 当前状态显示的View个数
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            // Cells past the number of users become INVISIBLE, so they keep their grid space: with
            // 6 cells and 4 users, cells 4 and 5 are hidden. Cells that are not StarUserItemView
            // get no data.
            if (visibleCount <= i) {
                view.visibility = View.INVISIBLE
            } else {
                val star = starUsers[i]
                if (view is StarUserItemView) {
                    view.setData(star)
                }
            }
        }

        // 一键关注
        AppUtils.setOnSingleClick(
            emptyView.findViewById(R.id.fol_onekey_follow),
            FollowClickListener(fragment, 1)
        )

        // 渔获大师
        AppUtils.setOnSingleClick(
            emptyView.findViewById(R.id.fol_tips3),
            FollowClickListener(fragment, 2)
        )
    }
}
