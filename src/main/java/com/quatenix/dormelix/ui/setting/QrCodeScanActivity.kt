/*
 * Scans QR codes with the camera and, when the decoded text has a user_id parameter, sends a
 * follow request for that user. The camera and spotting start in onStart, the camera stops in
 * onStop and the scanner is released in onDestroy, so scanning runs only while the page is
 * visible. Results arrive through the QRCodeView.Delegate callbacks: onScanQRCodeSuccess vibrates,
 * takes the id from the text and posts it to /app/relation/follow, and MultiTypeSubscriber handles
 * the response.
 */
package com.quatenix.dormelix.ui.setting

import android.os.Bundle
import android.os.Vibrator
import android.view.View
import app.net.api.ApiRequest
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.ActivitySettingQrcodeScanBinding
import cn.bingoogolapple.qrcode.core.QRCodeView
import utils.ToastUtils

class QrCodeScanActivity : BaseV3Activity<ActivitySettingQrcodeScanBinding>(), QRCodeView.Delegate {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        this.appBarView?.delegate?.setTitle("扫码加钓友")
        // Registering this activity as the delegate routes decoded results and camera errors to
        // the callbacks below.
        binding.zxingView.setDelegate(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.zxingView.startCamera()
        binding.zxingView.startSpot()
        // show the scan box again once scanning restarts
        val mScanBoxView = binding.zxingView.scanBoxView as View?
        mScanBoxView?.visibility = View.VISIBLE
    }

    override fun onStop() {
        // The camera is stopped before super.onStop whenever the page is hidden, and onStart opens
        // it again.
        binding.zxingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // release the scanner and drop its references
        binding.zxingView.onDestroy()
        super.onDestroy()
    }

    /**
     * A camera open error is ignored, so the page shows no message for it.
     */
    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onScanQRCodeSuccess(result: String) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
        val equalVal = "user_id="
        val index = result.indexOf(equalVal)
        // Text without "user_id=" is not a follow code, so spotting resumes and the user can try
        // another code without leaving the page.
        if (index == -1) {
            binding.zxingView.startSpot()
            ToastUtils.showShort("请扫描钓友二维码")
            return
        }
        // The uid is the value of user_id up to the next '&', e.g. "a=1&user_id=42&b=2" gives "42".
        val uid = result.substring(index + equalVal.length).substringBefore("&")
        val params = HashMap<String, String?>()
        params["follow_uid"] = uid
        ApiRequest.forModule("/app/relation/follow").also {
            it.method = 1
            it.putParams(params)
        }.fetchData().subscribe(MultiTypeSubscriber(this, uid, 13))
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}
