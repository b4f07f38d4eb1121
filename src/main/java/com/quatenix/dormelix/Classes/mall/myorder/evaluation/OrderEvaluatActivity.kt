/*
 * Builds the review screen for one purchased item: it reads the goods and order type from the
 * launching intent, sets up the express-rating area, the hint and remark text from the app's init
 * config, and shows a four-column grid of media tiles. The grid keeps a video slot first, then
 * chosen photos (type 43), then an add-photo tile. onItemChildClick opens the pickers from the two
 * add tiles, and onItemClick removes a chosen photo or video and restores that tile order.
 * Removing the video also clears selectedPath and selectedMedia, which are shared state for the
 * chosen video.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.m_2
import androidx.appcompat.widget.r_2
import androidx.recyclerview.widget.GridLayoutManager
import app.click.ClickHandler
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.request.UploadViewModel
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.pagesdk.PageManger
import app.binding.OrderEvaluateBinding
import decoration.GridItemDecoration
import app.lambda.DispatchingLambda
import app.util2.ImageLoader
import com.chad.library3.adapter.base.listener.OnItemChildClickListener as AdapterItemChildClickListener
import com.chad.library3.adapter.base.listener.OnItemClickListener as AdapterItemClickListener
import app.media.MediaItem
import app.media.MediaSelectorAdapter
import app.picker.PermissionHelper
import com.chad.library3.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util.ScaffoldLayout
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.SimplifySpanBuild
import app.layout2.PreloadAdTask
import utils.AppUtils
import utils.ThreadUtils

/**
 * Registers itself as both the item-click and the child-click listener of the media adapter, so
 * taps on any tile come back to the two overrides at the end of the class.
 */
class OrderEvaluatActivity : BaseV3Activity<OrderEvaluateBinding>(), AdapterItemClickListener, AdapterItemChildClickListener {

    /**
     * Created lazily by viewModels on first access and scoped to this activity.
     */
    val viewModel by viewModels<UploadViewModel>()

    /**
     * Assigned in onPageViewCreated; both click handlers read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaAdapter: MediaSelectorAdapter
    /**
     * Cleared together with selectedMedia when the video tile is deleted.
     */
    var selectedPath: String? = null
    var goodsInfo: OrderGoodsList? = null
    var orderType: Int = 0
    var selectedMedia: LocalMedia? = null

    /**
     * Each lifecycle override brackets its super call between PageManger begin and end traces
     * named after the callback, while LaunchManager marks the page stage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 设置标题
        appBarView?.delegate?.apply {
            setTitle("评价晒单")
        }

        // 初始化RecyclerView
        val items = arrayListOf(
            MediaItem(null as String?, 42),
            MediaItem(null as String?, 41)
        )
        // Starts with two tiles: the empty type-42 video slot, then the type-41 add-photo tile,
        // the same order onItemClick rebuilds after a photo is deleted.
        mediaAdapter = MediaSelectorAdapter(this, items).apply {
            setOnItemClickListener(this@OrderEvaluatActivity)
            setOnItemChildClickListener(this@OrderEvaluatActivity)
        }

        binding.mRvMedia.apply {
            this.layoutManager = GridLayoutManager(this@OrderEvaluatActivity, 4)
            // The decoration gets the same column count of 4 as the layout manager and 10dp for
            // both gaps, so the two counts have to change together.
            val spacing = AppUtils.dpToPx(10.0f)
            addItemDecoration(
                GridItemDecoration(
                    4,
                    spacing,
                    spacing,
                    0,
                    true
                )
            )
            adapter = mediaAdapter
        }

        // 设置商品信息
        goodsInfo = intent.getSerializableExtra("goodsInfo") as OrderGoodsList
        // Missing extra gives 0, which selects the regular goods texts below; any other value
        // selects the seckill texts.
        orderType = intent.getIntExtra("order_type", 0)

        // 快递评分设置
        when (goodsInfo?.is_score_express) {
            "1" -> binding.rlExpressEvalFinished.visibility = View.GONE
            "2" -> binding.rlExpressEvalLayout.visibility = View.GONE
            else -> binding.llExpressEvalArea.visibility = View.GONE
        }
        // With the when above, is_score_express "1" hides only the finished row, "2" hides only
        // the rating row, and any other value, including null, hides the whole express area.
        if (goodsInfo == null) {
            binding.llExpressEvalArea.visibility = View.GONE
        }

        // 评价文字设置
        val store: InitInfoConfigModel.Store? = AppInitConfig.getInitInfoModel().store
        // When the init config has no store, the hint and remark keep whatever the layout defines.
        store?.let {
            if (orderType == 0) {
                binding.etContent.hint = it.add_goods_comment_placeholder
                binding.tvRemark.setText(it.add_goods_comment_remark)
            } else {
                binding.etContent.hint = it.add_seckill_goods_comment_placeholder
                binding.tvRemark.setText(it.add_seckill_goods_comment_remark)
            }
        }

        // 默认5星评分
        binding.mRatingBar.setRating(5)
        // 加载商品图片
        ImageLoader.loadImageWithPlaceholder(binding.ivGoodsImg, goodsInfo?.thumb.orEmpty(), R.drawable.image_placeholder, R.drawable.image_placeholder, 300)

        // 提交按钮点击事件
        binding.rtvSubmit.setOnClickListener(ClickHandler(this, 11))

        // 评价说明按钮点击事件
        appBarView?.delegate?.rightTextView?.apply {
            visibility = View.VISIBLE
            gravity = Gravity.RIGHT
            textSize = 13f
            // Composes the title-bar action as an icon above the label: the image span, a newline,
            // then the text.
            val builder = SimplifySpanBuild(null)
            val imageSpan: SpecialImageUnit = SpecialImageUnit(this@OrderEvaluatActivity, AppUtils.getDrawable(R.drawable.order_evaluat_ttr_news))
            imageSpan.gravity = 3
            builder.append(imageSpan)
            builder.append("\n")
            builder.append("评价说明")
            setText(builder.build())
            // ClickUtils debounces repeated taps, so a quick double tap dispatches only once.
            ClickUtils.applySingleDebouncing(this, DispatchingLambda(this@OrderEvaluatActivity, 10))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queues a PreloadAdTask through ThreadUtils after the base teardown has run.
        ThreadUtils.execute(PreloadAdTask())
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * Chooses the action from the tile type at the tapped position in the adapter data.
     */
    override fun onItemChildClick(baseAdapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when ((baseAdapter.data[position] as MediaItem).itemType) {
            // 添加图片
            41 -> {
                // The pick limit is 9 minus the photos already chosen (tiles of type 43). With 3 photos
                // already chosen, up to 6 more can be picked.
                val maxCount = 9
                // The number of chosen photos is recounted from mediaAdapter.data on each tap, so
                // deletions raise the limit right away.
                PermissionHelper.pickImages(
                    this@OrderEvaluatActivity, maxCount - mediaAdapter.data.count { (it as MediaItem).itemType == 43 },
                    null, r_2(this@OrderEvaluatActivity, 13)
                )
            }
            // 添加视频
            42 -> {
                // The video slot goes through PermissionHelper.takePhoto instead of the
                // multi-image picker.
                PermissionHelper.takePhoto(
                    this@OrderEvaluatActivity,
                    m_2(this@OrderEvaluatActivity, 15)
                )
            }
        }
    }

    /**
     * Only chosen tiles react to a plain tap: a photo (43) or the video (44); the add tiles are
     * handled in onItemChildClick.
     */
    override fun onItemClick(baseAdapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val itemType = (baseAdapter.data[position] as MediaItem).itemType
        when (itemType) {
            // 删除图片，重新排列列表
            43 -> {
                // The tapped photo is removed first so the rebuild below no longer sees it.
                mediaAdapter.data.removeAt(position)
                val items = mutableListOf<MediaItem>()
                // Keeps the chosen video if there is one, otherwise puts back an empty video slot,
                // so index 0 is always the video tile.
                val videoItem =
                    mediaAdapter.data.find { (it as MediaItem).itemType == 44 }
                if (videoItem == null) {
                    items.add(MediaItem(null as String?, 42))
                } else {
                    items.add(videoItem as MediaItem)
                }
                var photoCount = 0
                mediaAdapter.data.forEach {
                    if ((it as MediaItem).itemType == 43) {
                        items.add(it)
                        photoCount++
                    }
                }
                // The add tile comes back only below 9 photos; deleting one of 9 leaves photoCount
                // at 8, so the 41 tile is appended again.
                if (photoCount < 9) {
                    items.add(MediaItem(null as String?, 41))
                }
                // Replaces the adapter contents with the rebuilt order in one step.
                mediaAdapter.setList(items)
            }
            // 删除视频
            44 -> {
                // The path is read from the tile before removeAt, because afterwards that position
                // holds a different item.
                ScaffoldLayout.submitTask((mediaAdapter.data[position] as MediaItem).path)
                mediaAdapter.data.removeAt(position)
                // Putting the empty slot back at index 0 keeps the video tile first;
                // notifyDataSetChanged is needed because the data list was changed directly.
                mediaAdapter.data.add(0, MediaItem(null as String?, 42))
                mediaAdapter.notifyDataSetChanged()
                selectedPath = null
                selectedMedia = null
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
