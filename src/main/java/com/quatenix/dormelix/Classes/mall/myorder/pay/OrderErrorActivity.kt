/*
 * Shows an order-error screen. It titles the app bar 确认订单 and shows the intent's "errorMessage"
 * extra in the error text view. Every lifecycle override wraps the super call in trace calls:
 * PageManger begin and end marks surround super, and LaunchManager marks are placed before or
 * after it.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay

import android.os.Bundle
import android.widget.TextView

import app.binding.OrderErrorLayoutBinding

import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

import multistate.MultiStateView3

class OrderErrorActivity : BaseV3Activity<OrderErrorLayoutBinding>() {

    companion object {
       const val defaultCode = 0
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        // super.onCreate runs between the PageManger begin and end marks, so the traced span
        // covers the base class's creation work.
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Returning null gives the base class no multi-state view for this page.
     */
    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("确认订单")

        val errorView: TextView = binding.errorContentView
        // If the extra is missing, the empty-string fallback leaves the text view blank instead of
        // passing null.
        val message = intent.getStringExtra("errorMessage") ?: ""
        errorView.text = message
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
        // This is the only LaunchManager call placed after super, and the only one passing false.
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
}
