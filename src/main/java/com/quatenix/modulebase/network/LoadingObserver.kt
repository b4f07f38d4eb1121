package com.quatenix.modulebase.network

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 带加载框的请求观察者：订阅时在当前页面显示加载框，进度文字可随时更新（任意线程），
 * 结束时关闭
 */
abstract class LoadingObserver<T> : HttpObserver<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: ProgressDialog? = null

    override fun onSubscribe(d: Disposable) {
        runOnMain {
            val activity: Activity? = ActivityUtils.getTopActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dialog = ProgressDialog(activity).apply {
                    setMessage("加载中...")
                    setCanceledOnTouchOutside(false)
                    setOnCancelListener { d.dispose() }
                    show()
                }
            }
        }
    }

    override fun onNext(t: T) {
        dismiss()
        super.onNext(t)
    }

    override fun onError(e: Throwable) {
        dismiss()
        super.onError(e)
    }

    override fun onComplete() {
        dismiss()
    }

    /** 更新加载框上的文字 */
    fun updateMessage(message: String) {
        runOnMain { dialog?.setMessage(message) }
    }

    fun showProgress(message: String) = updateMessage(message)

    private fun dismiss() {
        runOnMain {
            dialog?.takeIf { it.isShowing }?.dismiss()
            dialog = null
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
