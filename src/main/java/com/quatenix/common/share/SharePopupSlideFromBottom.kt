/*
 * Shows a share sheet that slides up from the bottom and is built from a ShareRequest.
 * onViewCreated fills the title, two horizontal rows of ShareItem (one from imagePaths, one from
 * imageUrls) and an optional font-size row, and creates the platform callback. A tap on an item is
 * dispatched by its type: copy a link, swap the lists for a QR code, toggle night mode, or hand
 * the share to SharePlatformCallBackImpl. Most taps close the sheet. Platform shares keep it open
 * and rely on the ShareWaitInterface methods here to show and close a waiting dialog and then the
 * sheet.
 */
package com.quatenix.common.share

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SharePopupBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.share.ShareItem
import com.quatenix.dormelix.common.share.ShareItemAdapter
import com.quatenix.dormelix.common.share.ShareItemBox
import com.quatenix.dormelix.common.share.SharePlatformCallBackImpl
import com.quatenix.dormelix.common.share.ShareWaitInterface
import com.umeng.analytics.MobclickAgent
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import utils.AppUtils
import utils.ToastUtils
import app.theme.ActivityStackManager
import divider.DividerBuilder
import app.share.ShareRequest
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @describe: Slide from the bottom popup，从底部滑动弹窗
 */
class SharePopupSlideFromBottom(private val shareConfig: ShareRequest) : BasePopupWindow(
    shareConfig.context
), View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ShareWaitInterface {
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SharePopupBinding
    /**
     * Non-null only between onShareStart and closeWaitingDialog.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Built with the current top activity rather than shareConfig.context, and with this popup as
     * the waiting interface. Until onViewCreated runs it is null, so platform taps do nothing.
     */
    var platformCallBack: SharePlatformCallBackImpl? = null

    init {
        // The layout is set during construction so that onViewCreated receives it.
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.share_popup_slide_from_bottom_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = SharePopupBinding.bind(contentView)
        binding.rtvCancel.setOnClickListener(this)
        val context = shareConfig.context
        // With no title the header is hidden, and 10dp of top padding on the share row takes its
        // place.
        if (shareConfig.title.isNullOrEmpty()) {
            binding.tvShareTitle.visibility = View.GONE
            val dp10px = AppUtils.dp2px(10.0f)
            binding.rvShare.setPadding(0, dp10px, 0, 0)
        } else {
            binding.tvShareTitle.text = shareConfig.title
        }
        binding.rvShare.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The divider is transparent, so it serves only as 15dp spacing between items.
            val divider = DividerBuilder(context, 1)
            divider.setColor(Color.TRANSPARENT)
            divider.setMargin(AppUtils.dp2px(15.0f))
            addItemDecoration(divider.build())
            // A null or empty list hides the whole row. Otherwise the cast assumes every element
            // is a ShareItem.
            if (shareConfig.imagePaths.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                adapter = ShareItemAdapter(shareConfig.imagePaths as List<ShareItem>).apply {
                    setOnItemClickListener(this@SharePopupSlideFromBottom)
                }
            }
        }
        // Same setup as the first row, but driven by imageUrls.
        binding.rvCustom.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val divider = DividerBuilder(context, 1)
            divider.setMargin(AppUtils.dp2px(15.0f))
            divider.setColor(Color.TRANSPARENT)
            addItemDecoration(divider.build())
            if (shareConfig.imageUrls.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                adapter = ShareItemAdapter(shareConfig.imageUrls as List<ShareItem>).apply {
                    setOnItemClickListener(this@SharePopupSlideFromBottom)
                }
            }
        }
        // The font-size row appears only when the request supplies a selectListener.
        if (shareConfig.selectListener == null) {
            binding.llFontSize.visibility = View.GONE
        } else {
            binding.viewFontsizeChange.setFontSizeChangeListener(shareConfig.selectListener)
        }
        platformCallBack =
            SharePlatformCallBackImpl(AppUtils.getTopActivity(), this, shareConfig.resultCallback)
    }

    /**
     * Handles taps from both rows, since both adapters register this popup as their listener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A second tap within the fast-click interval is ignored.
        if (!CommonUtils.isFastClick()) {
            val shareItem = adapter.getItem(position) as ShareItem
            val showResult = shareConfig.showResult
            val context = shareConfig.context
            val shareInfo = shareConfig.shareInfo
            // When showResult is set, a type 44 item is ignored completely: no action, no progress
            // callback, and the sheet stays open.
            if (!showResult || shareItem.type != 44) {
                // Only the QR, night-mode and platform branches clear this flag. Copy and any
                // unlisted type still report progress and dismiss.
                var isDismiss = true
                when (shareItem.type) {
                    // copy link
                    47 -> {
                        // Uses copy_link when it is non-empty and falls back to url when it is
                        // null or empty. The clipboard is written through PrivacyProxyCall using
                        // the application context.
                        if (!TextUtils.isEmpty(shareInfo.copy_link)) {
                            PrivacyProxyCall.Proxy.setPrimaryClip(
                                AppUtils.getApp().getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as ClipboardManager,
                                ClipData.newPlainText(
                                    AppUtils.getApp().packageName,
                                    shareInfo.copy_link
                                )
                            )
                        } else {
                            PrivacyProxyCall.Proxy.setPrimaryClip(
                                AppUtils.getApp().getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as ClipboardManager,
                                ClipData.newPlainText(
                                    AppUtils.getApp().packageName,
                                    shareInfo.url
                                )
                            )
                        }
                        ToastUtils.show("内容已复制到剪切板！")
                    }
                    // QR code
                    14 -> {
                        // The QR code replaces the rows in place and the sheet stays open. Nothing
                        // in this class shows the rows again.
                        isDismiss = false
                        // These checks test for null, not emptiness, so a row that is already gone
                        // is simply hidden again.
                        if (shareConfig.imagePaths != null) {
                            binding.rvShare.visibility = View.GONE
                        }
                        if (shareConfig.imageUrls != null) {
                            binding.rvCustom.visibility = View.GONE
                        }
                        if (binding.llFontSize.visibility == View.VISIBLE) {
                            binding.llFontSize.visibility = View.GONE
                        }
                        binding.sdrShareQrcode.apply {
                            visibility = View.VISIBLE
                            setImageURI(shareConfig.link)
                        }
                        binding.tvShareTitle.text = "码上有惊喜"
                    }
                    // day / night mode toggle
                    48 -> {
                        isDismiss = false
                        MobclickAgent.onEvent(context, "post_night_click")
                        // The stored mode defaults to 2. A value of 2 switches to 1, and any other
                        // value switches to 2. For example, with nothing saved, applyNightMode is
                        // called with 1.
                        if (context.getSharedPreferences("night_mode", Context.MODE_PRIVATE)
                                .getInt("mode", 2) == 2
                        ) {
                            ActivityStackManager.getInstance().applyNightMode(
                                AppUtils.getApp(),
                                1
                            )
                        } else {
                            ActivityStackManager.getInstance().applyNightMode(
                                AppUtils.getApp(),
                                2
                            )
                        }
                        // The tapped item's icon and name are reloaded from ShareItemBox for its
                        // type, and the whole adapter is redrawn to show them.
                        ShareItemBox.get(shareItem.type).run {
                            shareItem.icon = icon
                            shareItem.name = name
                        }
                        adapter.notifyDataSetChanged()
                    }
                    // share platforms
                    11, 12 -> {
                        // The sheet stays open while the platform share runs. onShareCompleted
                        // later closes the waiting dialog and then the sheet.
                        isDismiss = false
                        platformCallBack?.onSharePlatformClick(
                            shareItem.type,
                            shareInfo
                        )
                    }
                }
                // Runs for every handled tap, before any dismiss, so the listener sees the type
                // even when the sheet closes.
                shareConfig.progressListener?.onProgress(shareItem.type)
                if (isDismiss) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Only the cancel view is given this listener in onViewCreated.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.rtv_cancel) {
            dismiss()
        }
    }

    override fun onShareStart() {
        // Created as cancelable, so the user can back out of the wait. Each call replaces the
        // stored reference.
        progressDialog = ProgressDialog.show(shareConfig.context, null, "请等待", false, true)
        progressDialog!!.show()
    }

    override fun closeWaitingDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Closes the waiting dialog before the sheet. Any exception from either step is discarded.
     */
    override fun onShareCompleted() {
        try {
            closeWaitingDialog()
            dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The sheet slides in from the bottom edge, and the dismiss animation below slides it back out
     * the same way.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
