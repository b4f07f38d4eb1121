/*
 * Lists the users that a user follows, or that user's fans, in a paged pull-to-refresh list. The
 * two fragment arguments choose one of four endpoints, and onPageViewCreated builds a PagingHelper
 * around a BrvPagingRequest and the row adapter; loadData only refreshes through that helper. Each
 * successful page also carries follow and fan counts, which are pushed to the hosting
 * UserFollowAct's tab titles. Tapping a row's follow button follows or unfollows over HTTP,
 * updates that row, and posts a FollowRelationEvent. Every registered instance receives that event
 * and syncs any row with the same uid.
 */
package com.quatenix.dormelix.Classes.follow

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.google.gson.JsonObject
import com.quatenix.common.DimensionUtils
import com.quatenix.common.customview.dialog.AppDialogBuilder
import com.quatenix.common.customview.dialog.DialogItem
import com.quatenix.common.customview.dialog.DialogListener
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.paging2.BrvPagingRequest
import com.quatenix.modulebase.network.util.RxSchedulers as HttpTransformers
import com.rxjava.rxlife.RxLife
import com.ixvatec.scaffold.pagination.PaginationListener
import com.ixvatec.scaffold.pagination.PaginationState
import com.ixvatec.scaffold.pagination.PagingHelper
import event.FollowRelationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserFollowFragment : BaseV3Fragment<LayoutPulltorefreshBinding>() {
    /**
     * An empty id selects the current user's own lists (the my* endpoints).
     */
    private val userId: String by lazy { requireArguments().getString("user_id", "") }
    private val isFans: Boolean by lazy { requireArguments().getBoolean("isFans", false) }
    /**
     * This stays null until onPageViewCreated runs, so a loadData call before then does nothing.
     */
    private var mPagingHelper: PagingHelper<Any>? = null
    private lateinit var mBrvPagingRequest: BrvPagingRequest<Any>
    private var mItemAdapter: UserFollowListItemAdapter? = null

    /**
     * Registers the fragment with EventBus so that onEventCancelFollow receives events.
     */
    override fun enableEventBus(): Boolean = true

    override fun loadData() {
        mPagingHelper?.refresh()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Four endpoints result. For example, isFans=false with userId "42" gives
        // app/relation/follows, and isFans=true with an empty id gives app/relation/myfans.
        val api =
            if (isFans) {
                if (TextUtils.isEmpty(userId)) "app/relation/myfans" else "app/relation/fans"
            } else {
                if (TextUtils.isEmpty(userId)) "app/relation/myfollows" else "app/relation/follows"
            }
        // This is the JSON member that holds the list rows, which are parsed into DiaoYouModel.
        val jsonDataMember = if (isFans) "fans" else "follows"
        binding.lrvhRecyclerView.linear().divider {
            setColor(ColorUtils.getColor(R.color.default_divider_color))
            setDivider(DimensionUtils.dp2px(.5f), false)
        }

        // user_id is sent even when it is empty.
        val requestParams: HashMap<String, Any?> = hashMapOf(Pair("user_id", userId))
        mBrvPagingRequest =
            BrvPagingRequest(
                1,
                this,
                api,
                requestParams,
                jsonDataMember,
                DiaoYouModel::class.java,
            )
        val paginationListener =
            object : PaginationListener {
                override fun onLoadStart(paginationState: PaginationState) {
                }

                override fun onLoadSuccess(
                    data: Any?,
                    paginationState: PaginationState,
                ) {
                    // Only JsonObject payloads are inspected, and only to read the counts.
                    if (data != null && data is JsonObject) {
                        parseResultData(data)
                    }
                }

                override fun onLoadError(paginationState: PaginationState) {
                }
            }
        var itemAdapter = UserFollowListItemAdapter()
        // Tapping a row opens the profile of that row's user.
        itemAdapter.onFastClick(R.id.user_follow_item_layout) {
            val rowData = getModel<DiaoYouModel>()
            UserInfoActivity.start(requireActivity(), rowData.userInfo.uid)
        }

        itemAdapter.onFastClick(R.id.user_follow_btn) {
            val rowData = getModel<DiaoYouModel>()
            // modelPosition is passed along so the HTTP response updates the same row.
            onClickFollowDiaoYou(rowData, modelPosition)
        }

        mItemAdapter = itemAdapter
        // The helper ties together the refresh layout, the recycler, the multi-state view, the
        // adapter, the listener and the request.
        mPagingHelper =
            PagingHelper
                .PagingHelperBuilder<Any>()
                .bindViews(binding.refreshLayout, binding.lrvhRecyclerView, multiStateView)
                .setAdapter(itemAdapter)
                .setPaginationListener(paginationListener)
                .setPagingRequest(mBrvPagingRequest)
                .build()
    }

    override fun onCreateAppBarView(): View? = null

    /**
     * Handles events posted by this instance or any other. It updates only the first row whose uid
     * matches, then stops.
     */
    @Subscribe
    fun onEventCancelFollow(event: FollowRelationEvent) {
        val  diaoyouItemAdapter = mItemAdapter
        if (diaoyouItemAdapter != null) {
            for (index in 0 until diaoyouItemAdapter.itemCount) {
                // The cast assumes every model in the adapter is a DiaoYouModel.
                var itemData = (diaoyouItemAdapter.models?.get(index) as DiaoYouModel)
                if (itemData.userInfo.uid == event.uid) {
                    itemData.relation = event.relation
                    diaoyouItemAdapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }

    private fun parseResultData(
        dataJson: JsonObject,
    ) {
        // Expects {"userNums":{"follows":n,"fans":m}}. A missing field or wrong type throws and is
        // swallowed, which leaves the tab titles unchanged. Titles change only when the host
        // activity is a UserFollowAct.
        try {
            val statJson = dataJson.get("userNums").asJsonObject
            val follows = statJson.get("follows").asInt
            val fans = statJson.get("fans").asInt
            (requireActivity() as? UserFollowAct)?.updateTabTitles(follows, fans)
        } catch (e: Exception) {
        }
    }

    private fun onClickFollowDiaoYou(
        diao_you_item: DiaoYouModel,
        item_position: Int,
    ) {
        // A relation of 1 follows directly. Any other value first shows a two-item dialog, where
        // only index 0 sends the unfollow request and index 1 does nothing.
        if (diao_you_item.relation != 1) {
            val textValues: ArrayList<String> = ArrayList()
            textValues.add("取消关注")
            textValues.add("取消")
            AppDialogBuilder
                .with(activity)
                .listDialog()
                .listString(textValues)
                .listener(
                    object : DialogListener() {
                        override fun onItemClick(item: DialogItem, i: Int) {
                            if (i == 0) {
                                doFollowStateRequest("/app/relation/unfollow", diao_you_item.userInfo.uid, item_position)
                            }
                        }
                    },
                ).show()
        } else {
            doFollowStateRequest("/app/relation/follow", diao_you_item.userInfo.uid, item_position)
        }
    }

    private fun doFollowStateRequest(
        api: String,
        param_uid: String,
        item_position: Int,
    ) {
        // Sends follow_uid to the given endpoint. RxLife ties the subscription to this fragment's
        // lifecycle.
        HttpRequestBuilder
            .create(api)
            .method(1)
            .param("follow_uid", param_uid)
            .build()
            .compose(HttpTransformers.transform())
            .to(RxLife.to(this))
            .subscribe(
                object : HttpResultCallback<HttpResult>(requireActivity()) {
                    override fun _onNext(t: HttpResult) {
                        _onError(t.message)
                        // A positive code counts as success. The new relation is read from data,
                        // written to the row at the stored position, and broadcast so other lists
                        // can sync. This fragment also receives the broadcast and sets the same
                        // value again.
                        if (t.code > 0) {
                            val relation = t.data.get("relation").asInt
                            val diaoyouItem = mItemAdapter?.models?.get(item_position) as? DiaoYouModel
                            diaoyouItem?.relation = relation
                            mItemAdapter?.notifyItemChanged(item_position)
                            EventBus.getDefault().post(FollowRelationEvent(param_uid, relation))
                        }
                    }

                    // Failures are shown as a long toast carrying the message.
                    override fun _onError(msg: String) {
                        ToastUtils.showLong(msg)
                    }
                },
            )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            userId: String?,
            isFans: Boolean,
        ): UserFollowFragment {
            // A null userId is stored as "", which selects the current user's own lists.
            val fragment = UserFollowFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId ?: "")
            bundle.putBoolean("isFans", isFans)
            fragment.arguments = bundle
            return fragment
        }
    }
}
