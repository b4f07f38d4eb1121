/*
 * Shows a complaint form: a reason text limited to 300 characters, a reason-type picker, a submit
 * button and a photo picker. Submit and reason type share ComplainClickListener, with kinds 0 and
 * 1, and the picked reason is kept in config. Lifecycle overrides record trace points around the
 * super calls.
 */
package com.quatenix.dormelix.ui.mall.complain

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.complain.ComplainClickListener
import app.binding.MallComplainBinding
import android.text.InputFilter.LengthFilter as MaxLengthInputFilter

class ComplainActivity : BaseV3Activity<MallComplainBinding>() {

    /**
     * The picked complaint reason; null until the reason dialog (DialogClickListener kind 7) sets it.
     */
    @JvmField
    var config: SingleConfigModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.apply {
            setTitle("投诉维权")
        }
        // Assigning the array replaces any filters already on the field; typed or pasted text
        // beyond 300 characters is cut off.
        binding.etReason.filters = arrayOf(MaxLengthInputFilter(300))
        // Kind 0 handles submit and kind 1 the reason-type view; both get the activity itself.
        binding.rtvSubmit.setOnClickListener(ComplainClickListener(this, 0))
        binding.tvReasonType.setOnClickListener(ComplainClickListener(this, 1))

        binding.ppvPhoto.ensureRecyclerView()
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
        // The resume launch trace is recorded after super with false, while the other lifecycle
        // traces pass true.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
