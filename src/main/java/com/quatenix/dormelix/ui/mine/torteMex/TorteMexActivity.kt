/*
 * Shows a coin gift store: a two-column grid of GiftItem rows paged by ListRVHelper2, with a
 * header built from the same response. initViews wires up the adapter, the helper and a
 * GiftListCallback whose parseResultData passes the raw JSON to bindHeaderData. bindHeaderData
 * parses a CoinGiftBean, sets an optional title-bar link and rebuilds the header. doBusiness and
 * the error-page retry both call listHelper.load(), so initViews must run first; otherwise
 * listHelper is still null and the load is skipped. Tapping a grid item opens an H5 detail page
 * for that gift.
 */
package com.quatenix.dormelix.ui.mine.torteMex

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ScaffoldLayout as EventReporter
import api.ApiUrl
import com.allen.library.helper.ShapeGradientAngle
import com.allen.library.helper.ShapeGradientType
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library3.adapter.base.BaseQuickAdapter
import com.google.gson.JsonElement
import com.quatenix.dormelix.Classes.Html5.Html5Activity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.TorteMexHeaderLayoutBinding
import com.quatenix.dormelix.databinding.LayoutPulltorefreshBinding
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftItem
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftListCallback
import com.quatenix.dormelix.ui.mine.torteMex.giftList.GiftListItemAdapter
import com.quatenix.modulebase.page.VBQMUIActivity
import com.quatenix.modulebase.widget.recyclerview.GridSpaceItemDecoration
import shape.GradientShapeBuilder

class TorteMexActivity : VBQMUIActivity<LayoutPulltorefreshBinding>() {
    private var giftAdapter: GiftListItemAdapter? = null
    private var listHelper: ListRVHelper2<GiftItem>? = null

    /**
     * Sends two event names each time the screen's data is initialized.
     */
    override fun initData(bundle: Bundle) {
        EventReporter.onEvent("gold_coin_mall")
        EventReporter.onEvent("mine_task_goldcoin_mall")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The start color is partly transparent and the end color has zero alpha, so the backdrop
        // fades out from top to bottom.
        GradientShapeBuilder()
            .setGradientStartColor(Color.parseColor("#1A2B7CFB"))
            .setGradientEndColor(Color.parseColor("#0002C7FE"))
            .setGradientAngle(ShapeGradientAngle.TOP_BOTTOM)
            .setGradientType(ShapeGradientType.LINEAR)
            .into(binding.backgroundView)
        titleBar?.setTitle("金币商城")
        // Passes the JSON that the helper receives to bindHeaderData, which rebuilds the header
        // from it.
        val callback: GiftListCallback = object : GiftListCallback() {
            override fun parseResultData(element: JsonElement?) {
                this@TorteMexActivity.bindHeaderData(element)
            }
        }

        giftAdapter = GiftListItemAdapter().apply {
            F0 { adapter, view, position -> onGiftItemClick(this@TorteMexActivity, adapter, view, position) }
        }

        listHelper = ListRVHelper2<GiftItem>(
            this, callback
        ).apply {
            setPageMultiStateView(pages)
            setRecyclerLayoutManager(GridLayoutManager(this@TorteMexActivity, 2))
            setRecyclerViewItemDecoration(
                GridSpaceItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.dp_10)
                )
            )
            build(binding.root, giftAdapter!!)
        }

        // Retrying from the error page repeats the same load as doBusiness.
        pages?.setPageErrorRetryListener { view -> onRetryClick(this, view) }
        binding.recyclerView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dp_6),
            0, resources.getDimensionPixelOffset(R.dimen.dp_6),
            0
        )
    }

    /**
     * 绑定数据到界面或者头布局
     */
    private fun bindHeaderData(element: JsonElement?) {
        // Without the adapter there is nowhere to attach a header.
        if (giftAdapter == null) {
            return
        }

        // Clears any earlier header first, so a second call does not stack another one; if parsing
        // then fails, the screen is left with no header.
        giftAdapter?.removeAllHeaderView()

        val bean = GsonUtils.getGson()
            .fromJson(element, CoinGiftBean::class.java) ?: return
        // Gson can leave a non-null Kotlin field null when the JSON lacks it, so a missing
        // vip_level_name is treated as an unusable response and no header is added.
        if (bean.vip_level_name == null) {
            return
        }
        //navigation title
        if (bean.nav_config != null) {
            val navConfig = bean.nav_config
            // Empty link text means no right-side title-bar action is shown.
            if (!TextUtils.isEmpty(navConfig.text) && titleBar != null) {
                titleBar?.setRightText(navConfig.text)
                titleBar?.setRightTextColor(Color.parseColor("#3997FF"))
                // Debounced so that rapid taps do not open the target several times; the third
                // CommLinkModel argument is passed empty.
                ClickUtils.applyGlobalDebouncing(titleBar?.rightView) {
                    FishCommLinkUtil.getInstance(this)
                        .bannerClick(CommLinkModel(navConfig.target, navConfig.target_val, ""))
                }
            }
        }

        // Inflated against the adapter's header layout but not attached, so the adapter can add it
        // itself further down.
        val inflater = LayoutInflater.from(this)
        //数据绑定到界面中,这里采用viewbinding方式
        val headerBinding =
            TorteMexHeaderLayoutBinding.inflate(inflater, giftAdapter!!.headerLayout, false)
        headerBinding.vipLevelTitle.text = bean.vip_level_title

        headerBinding.tips.text = bean.tips

        headerBinding.userCoinTitle.text = bean.user_coin_title

        headerBinding.userCoin.text = bean.user_coin.toString()

        // Both buttons open their scheme strings through the same link utility that the title bar
        // uses.
        ClickUtils.applyGlobalDebouncing(headerBinding.userCoinButton) {
            FishCommLinkUtil.getInstance(this).bannerClick(bean.user_coin_scheme)
        }

        headerBinding.exchangeCoinTitle.text = bean.exchange_coin_title

        headerBinding.exchangeCoin.text = bean.exchange_coin.toString()

        ClickUtils.applyGlobalDebouncing(headerBinding.exchangeButton) {
            FishCommLinkUtil.getInstance(this).bannerClick(bean.exchange_coin_scheme)
        }
        // adds the header with the default index and orientation
        BaseQuickAdapter.w0(giftAdapter!!, headerBinding.root, 0, 0, 6, null)

    }

    override fun doBusiness() {
        listHelper?.load()
    }

    override fun onDebounceClick(view: View) {
    }




    /**
     * The gift is passed both as its id in the page URL and serialized in the bundle under the key
     * giftItem.
     */
    private fun openGiftDetail(giftItem: GiftItem) {
        val bundle = Bundle()
        bundle.putSerializable("giftItem", giftItem)
        Html5Activity.R0(
            this, ApiUrl.fullUrl("h5/gift/show?gift_id=" + giftItem.gift_id),
            "礼品兑换", bundle
        )
    }

    /**
     * These static handlers take the activity explicitly and reach its private members from the
     * companion.
     */
    companion object {

        private fun onGiftItemClick(
            activity: TorteMexActivity,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            // The clicked position is looked up in the adapter and cast to GiftItem before its
            // detail page is opened.
            val adapterItem = adapter.getItem(position)
            activity.openGiftDetail(adapterItem as GiftItem)
        }


        private fun onRetryClick(activity: TorteMexActivity, view: View?) {
            activity.listHelper?.load()
        }

    }

}
