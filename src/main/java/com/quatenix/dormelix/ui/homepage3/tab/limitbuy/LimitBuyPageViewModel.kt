/*
 * Holds the limit-buy page data and a one-second countdown on the main thread. requestData parses
 * the response into LimitBuyPageData and posts it to pageData, or posts null if fetching or
 * parsing fails. restartCountdown sets the seconds and schedules countdownTask, which lowers them
 * by one each second and publishes them to countdownData. stopCountdown pauses and keeps the
 * seconds so startCountdown can resume, while resetCountdown and onCleared drop all pending
 * callbacks.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.GsonUtils
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.network.asJsonElement

class LimitBuyPageViewModel : ViewModel() {
    val pageData: MutableLiveData<LimitBuyPageData?> = MutableLiveData()
    val countdownData:MutableLiveData<Int> = MutableLiveData()
    private var remainingSeconds: Int = 0
    private var isRunning = false
    private val handler = Handler(Looper.getMainLooper())

    private val countdownTask = object : Runnable {
        override fun run() {
            // Drops a run that was already queued when the countdown was stopped.
            if (!isRunning) return
            remainingSeconds -= 1
            // Zero is never published: after restartCountdown(3) publishes 3, the task posts 2,
            // then 1, then resets at 0 without posting it.
            if (remainingSeconds <= 0) {
                resetCountdown()
            } else {
                // 更新UI
                countdownData.value = remainingSeconds
                handler.postDelayed(this, 1000L)

            }

        }
    }

    fun startCountdown() {
        // Only resumes a paused countdown that still has seconds left.
        if (isRunning || remainingSeconds <= 0) return
        isRunning = true
        handler.removeCallbacks(countdownTask)
        handler.postDelayed(countdownTask, 1000L)
    }

    fun restartCountdown(timeStamp: Int) {
        remainingSeconds = timeStamp
        isRunning = true
        handler.removeCallbacksAndMessages(null)
        if (remainingSeconds > 0) {
            countdownData.value = remainingSeconds
            handler.postDelayed(countdownTask, 1000L)
        } else {
            // A zero or negative start runs the task at once, which takes the seconds below zero
            // and resets.
            handler.post(countdownTask)
        }
    }

    fun stopCountdown() {
        if (!isRunning) return
        isRunning = false
        handler.removeCallbacks(countdownTask)
    }

    fun resetCountdown() {
        isRunning = false
        remainingSeconds = 0
        handler.removeCallbacksAndMessages(null)

    }

    override fun onCleared() {
        resetCountdown()
        super.onCleared()
    }




    fun requestData(requestModel: RequestModel) {
        scopeLife{
            val result = requestModel.asJsonElement(this)
            runCatching {
                GsonUtils.getGson().fromJson(result.getOrThrow(),LimitBuyPageData::class.java)
            }.onSuccess {
                pageData.value = it
            }.onFailure {
                pageData.value = null
            }
        }
    }
}
