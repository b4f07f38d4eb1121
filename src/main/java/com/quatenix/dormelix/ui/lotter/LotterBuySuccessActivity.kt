/*
 * Success page shown after a lottery purchase: it parses the JSON string extra "obj" for an
 * optional order-detail scheme and a list of recommendations. The list goes to bottomAdView and
 * the page switches to CONTENT. A missing extra or any exception while parsing leads to the error
 * state with a fixed message. The detail button opens the stored scheme as an ACTION_VIEW URI.
 * Both the top bar's right text and the bottom back button close the page.
 */
package com.quatenix.dormelix.ui.lotter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.LotterFragmentBuySuccessLayoutBinding
import com.efs.sdk.launch.LaunchManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import com.ixvatec.scaffold.stateview.ViewState
import utils.GsonUtils

/**
 * 订单支付完成提示页
 */
class LotterBuySuccessActivity : BaseV3Activity<LotterFragmentBuySuccessLayoutBinding>() {
    /**
     * Set only while parsing "obj"; when the key is absent it stays null and the detail button
     * does nothing.
     */
    private var orderDetailScheme: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    public override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.apply {
            setTitle( "参与成功")
            setRightText("完成")
            rightTextView?.setTextSize( 16f)
            rightTextView?.setTextColor( Color.parseColor("#FF6D00"))
            // With the top back button hidden, the exits are the "完成" text and the bottom back
            // button.
            backButton?.visibility = View.GONE
        }
        appBarView?.setOnRTextClickListener { finish() }

        binding.backButton.setOnClickListener { finish() }
        binding.detailButton.setOnClickListener {
            orderDetailScheme?.let { scheme ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
            }
        }

        // A null or empty extra goes straight to showError without any parsing.
        val orderDataString = intent.getStringExtra("obj")
        if (!orderDataString.isNullOrEmpty()) {
            try {
                val element: JsonElement = JsonParser.parseString(orderDataString)
                // asJsonObject throws when the top-level value is not an object, which lands in
                // the catch below.
                val orderDataElement: JsonObject = element.asJsonObject

                val orderDetailSchemeElement: JsonElement? =
                    orderDataElement.get("orderDetailScheme")
                // A missing key leaves the scheme null; a value that cannot be read as a string
                // throws and sends the page to the error state.
                orderDetailScheme = orderDetailSchemeElement?.asString

                // A missing "recommends" key gives an empty list. For example,
                // {"orderDetailScheme":"x"} shows an empty bottom list and still reaches CONTENT.
                val targetModelList= if(orderDataElement.get("recommends")==null)
                    emptyList() else  GsonUtils.getGson()
                    .fromJson<List<TargetModel?>>(
                    orderDataElement.get("recommends"),
                    object : TypeToken<List<TargetModel?>>() {}.type
                )

                binding.bottomAdView.setData(targetModelList as MutableList<TargetModel?>?)

                (multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
            } catch (e: Throwable) {
                // Catching Throwable sends any parse or view failure to the error state;
                // orderDetailScheme may already be set by that point.
                showError()
            }
        } else {
            showError()
        }
    }

    /**
     * Uses the same fixed message for every failure, whatever the cause.
     */
    fun showError() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
        (multiStateView as StateLayoutManager?)?.stateLayout?.findViewById<TextView?>(
            R.id.tv_msv_error_message
        )?.setText("订单信息有误")
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
