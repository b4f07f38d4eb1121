/*
 * Shows the full comment list for one goods item. `onPageViewCreated` reads `goodsId` from the
 * arguments and builds a `GoodsCommentsPresenter` with a `goods_id` parameter. It hands that
 * presenter to a `ListRVHelper`, which owns the RecyclerView, divider, view pool and adapter.
 * `loadData` then asks the helper to fetch, so nothing loads until `onPageViewCreated` has run.
 */
package app.comment.page

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import app.binding.GoodsCommentListBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.quatenix.modulebase.pagev2.TitleBarView
import divider.DividerBuilder
import com.quatenix.dormelix.common.direct.DirectPopup

class GoodsCommentFragment : BaseV3Fragment<GoodsCommentListBinding>() {
    @JvmField
    var goodsId: String? = null
    @JvmField
    var listHelper: ListRVHelper<*>? = null
    @JvmField
    var adapter: GoodsDetailMultiAdapter? = null
    @JvmField
    var shareInfo: ShareInfoModel? = null
    @JvmField
    var items: List<*>? = null
    @JvmField
    var loadingView: DirectPopup? = null
    @JvmField
    var commentRequest: GoodsCommentsPresenter? = null
    @JvmField
    var emptyView: MultiTypeAdapter? = null
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The `as TitleBarView?` cast yields null when `appBarView` is null, but throws
        // `ClassCastException` if it holds some other view type.
        val titleBarView = appBarView as TitleBarView?
        titleBarView?.delegate?.setTitle("全部评论")
        // The page lies over the goods detail (fl_comment_container): its own background hides the detail's rows and top bar.
        view?.setBackgroundColor(android.graphics.Color.WHITE)

        // `requireArguments` throws when the fragment has no arguments bundle; a missing key gives
        // "" rather than null.
        goodsId = requireArguments().getString("goodsId", "")

        (appBarView as TitleBarView?)?.setOnRightImage1ClickListener(ShareMoreClickListener(this, 0))
        (appBarView as TitleBarView?)?.setOnRightImage2ClickListener(ShareMoreClickListener(this, 1))
        commentRequest = GoodsCommentsPresenter(this)
        commentRequest!!.addRequestParams(
            "goods_id",
            goodsId
        )

        // The helper receives the presenter already holding `goods_id`, so parameters must be
        // added before this point.
        listHelper = ListRVHelper(
            this, commentRequest
        )
        val viewPool = RecyclerView.RecycledViewPool()
        listHelper!!.setPageStateChangeListener(SharePopup(this, 19))
        listHelper!!.setRecyclerViewPool(viewPool)

        val divider = DividerBuilder(requireActivity(), 0)
        divider.setColorRes(R.color.default_divider_color)
        divider.setSize(1)
        listHelper!!.setRecyclerViewItemDecoration(divider.build())

        adapter = GoodsDetailMultiAdapter(0, 0, null)
        adapter!!.finishInitialize()

        val commentedClickListener = CallbackDispatcher(this, 18)
        adapter!!.setOnItemChildClickListener(commentedClickListener)

        // Must run after the adapter, view pool and decoration are set on the helper. `binding!!`
        // throws if the binding is null.
        listHelper!!.build(binding!!.root, adapter)

        if (multiStateView != null) {
            (multiStateView as StateLayoutManager).setCallback(FragmentCallbackImpl(this, 29))
        }
    }

    /**
     * Does nothing before `onPageViewCreated` has created the helper.
     */
    override fun loadData() {
        if (listHelper != null) {
            listHelper!!.load()
        }
    }
}
