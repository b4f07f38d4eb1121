/*
 * Shows a paged list of either followed users or fans, for the current user or for another one.
 * onPageViewCreated picks the endpoint from the two fragment arguments, builds the PageRequest and
 * row adapter, and hands both to PagingBuilder to make the PagingHelper that drives refresh and
 * paging. loadData can only refresh once that helper exists. LabelCount events from EventBus patch
 * the relation of a matching row in place. requestFollow sends a follow request and passes the
 * reply, with the row position, to MyInfoResultCallback.
 */
package com.quatenix.dormelix.Classes.follow

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.net.api.ApiRequest
import schedulers.IoScheduler
import app.binding.PullToRefreshBinding2
import app.dispatch.PagingBuilder
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoResultCallback
import com.quatenix.dormelix.Classes.discover.model.DiaoYouModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.paging2.PageRequest
import app.model.LabelCount
import mainthread.MainScheduler
import org.greenrobot.eventbus.Subscribe
import paging.PagingHelper
import com.drake.brv.utils.linear
import utils.AppUtils
import app.download.NavigationUtil

class FollowListFragment : BaseV3Fragment<PullToRefreshBinding2>() {

    /**
     * Both values are read lazily from the fragment arguments by index and cast. UserFollowAct
     * supplies them as "user_id" and "isFans".
     */
    val userId by lazy { FollowFragmentArgs(this, 0).invoke() as String }
    val isFans by lazy { FollowFragmentArgs(this, 1).invoke() as Boolean }

    lateinit var mPagingHelper: PagingHelper
    lateinit var mBrvPagingRequest: PageRequest
    var adapter: UserFollowPlaceholder? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val modulePaging = "app/relation/myfollows"
        val moduleFans = "app/relation/myfans"
        // An empty userId means the signed-in user's own lists. For example, isFans=true with
        // userId "" gives "app/relation/myfans", while userId "42" gives "app/relation/fans".
        val module: String = if (isFans) {
            if (TextUtils.isEmpty(userId)) {
                moduleFans
            } else {
                "app/relation/fans"
            }
        } else {
            if (TextUtils.isEmpty(userId)) {
                modulePaging
            } else {
                "app/relation/follows"
            }
        }
        // Passed to PageRequest to name the list being paged.
        val bizName = if (isFans) "fans" else "follows"
        val recyclerView = binding!!.recyclerView
        recyclerView.linear()
        DefaultDecoration(recyclerView.context).apply {
            setColor(AppUtils.getColor(R.color.default_divider_color))
            setDivider(AppUtils.dp2px(0.5F))
        }.also {
            recyclerView.addItemDecoration(it)
        }
        // user_id is sent even when it is empty, that is, for the own-list endpoints.
        val params = hashMapOf(
            "user_id" to userId
        )
        // Rows are parsed as DiaoYouModel, which is the only type the adapter registers, and
        // onEventCancelFollow casts each row to it.
        mBrvPagingRequest = PageRequest(1, this, module, params, bizName, DiaoYouModel::class.java)

        val callback = androidx.appcompat.widget.r_2(this, 11)

        adapter = UserFollowPlaceholder().apply {
            addType<DiaoYouModel>(R.layout.user_follow_list_item)
            onBind { ImageUrlMapper(6)(this) }
            // The whole row and its follow button each get a FollowListClickHandler, told apart by
            // the second argument.
            onClick(R.id.user_follow_item_layout, block = FollowListClickHandler(this@FollowListFragment, 0) as BindingAdapter.BindingViewHolder.(Int) -> Unit)
            onClick(R.id.user_follow_btn, block = FollowListClickHandler(this@FollowListFragment, 1) as BindingAdapter.BindingViewHolder.(Int) -> Unit)
        }

        val pagingBuilder = PagingBuilder()
        pagingBuilder.refreshLayout = binding!!.refreshLayout
        pagingBuilder.recyclerView = binding!!.recyclerView
        pagingBuilder.stateView = multiStateView
        pagingBuilder.adapter = adapter!!
        pagingBuilder.callback = callback
        pagingBuilder.request = mBrvPagingRequest
        // build() runs only after every builder field is set. Until then mPagingHelper is
        // uninitialized, which is why loadData checks it.
        mPagingHelper = pagingBuilder.build()
    }

    override fun loadData() {
        // loadData may be called before onPageViewCreated has built the helper. Without this
        // check, the lateinit access would throw.
        if (::mPagingHelper.isInitialized) {
            mPagingHelper.refresh()
        }
    }

    override fun onCreateAppBarView(): View? = null

    override fun enableEventBus() = true

    @Subscribe
    fun onEventCancelFollow(labelCount: LabelCount) {
        adapter?.apply {
            (0 until itemCount).forEach {
                val diaoYouModel = mutable[it] as DiaoYouModel
                if (diaoYouModel.userInfo.uid == labelCount.label) {
                    diaoYouModel.relation = labelCount.count
                    notifyItemChanged(it)
                    // This is a non-local return out of the inline apply and forEach, so only the
                    // first matching row is updated.
                    return
                }
            }
        }
    }

    fun requestFollow(
        adapterPosition: Int,
        module: String,
        targetUid: String
    ) {
        val request = ApiRequest.forModule(module)
        request.method = 1
        request.putParam("follow_uid", targetUid)
        // The request runs on the IO scheduler and its result is delivered on the main thread. It
        // is also composed with NavigationUtil's lifecycle transformer for this fragment.
        val observable = request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
        val activity = requireActivity()
        // The callback gets the adapter position and the target uid so it can act on the row that
        // started the request.
        observable.subscribe(MyInfoResultCallback(this, adapterPosition, targetUid, activity))
    }
}
