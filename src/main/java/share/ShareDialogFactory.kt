package share

import android.app.ProgressDialog
import com.quatenix.common.ShareCallbackWrapper
import com.quatenix.dormelix.common.share.SharePlatformCallBackImpl
import com.quatenix.dormelix.common.share.ShareResultCallback
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.share.ShareWaitInterface
import utils.AppUtils

/**
 * Shares straight to one platform (11 WeChat friends, 12 WeChat moments) without the share popup: a
 * waiting dialog shows while the share runs, and the result goes to [shareCallback].
 */
class ShareDialogFactory(private val mode: Int, private val shareInfo: ShareInfoModel) : ShareWaitInterface {
    @JvmField
    var shareCallback: ShareResultCallback? = null
    private var progressDialog: ProgressDialog? = null

    /** Starts the share from the top activity. */
    fun share() {
        SharePlatformCallBackImpl(AppUtils.getTopActivity(), this, ShareCallbackWrapper(this, 0))
            .onSharePlatformClick(mode, shareInfo)
    }

    fun show() = share()

    fun dismiss() = closeWaitingDialog()

    override fun onShareStart() {
        progressDialog = ProgressDialog.show(AppUtils.getTopActivity(), null, "请等待", false, true)
    }

    override fun closeWaitingDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onShareCompleted() = closeWaitingDialog()

    companion object {
        @JvmStatic
        fun create(mode: Int, shareInfo: ShareInfoModel): ShareDialogFactory = ShareDialogFactory(mode, shareInfo)
    }
}
