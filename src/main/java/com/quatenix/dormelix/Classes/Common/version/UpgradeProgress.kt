package com.quatenix.dormelix.Classes.Common.version

import android.app.Activity
import android.app.ProgressDialog

/**
 * The download progress of an app upgrade: one horizontal progress dialog at a time, shown when
 * the download starts, moved on by each progress report (percent) and closed when it ends.
 */
object UpgradeProgress {
    private var dialog: ProgressDialog? = null

    fun show(activity: Activity, title: String, cancelable: Boolean) {
        dismiss()
        dialog = ProgressDialog(activity).apply {
            setTitle(title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            setCancelable(cancelable)
            show()
        }
    }

    fun update(progress: Int) {
        dialog?.progress = progress.coerceIn(0, 100)
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
