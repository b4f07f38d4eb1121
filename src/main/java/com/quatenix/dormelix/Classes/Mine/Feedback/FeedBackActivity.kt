package com.quatenix.dormelix.Classes.Mine.Feedback

import android.os.Bundle
import app.util2.ImageLoader
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.databinding.MineFeedbackBinding
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.net.api.ApiRequest
import mainthread.MainScheduler
import schedulers.IoScheduler

/**
 * 意见反馈: one feedback channel's conversation (a web page) with a reply box under it. Opened by the "feedback_show"
 * link with the channel's typeId and title.
 */
class FeedBackActivity : BaseV3Activity<MineFeedbackBinding>() {

    private val typeId by lazy { DeferredFeedbackValue(this, 0).invoke() as String }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle(intent.getStringExtra("title") ?: "意见反馈")
        binding.webview.settings.javaScriptEnabled = true
        binding.skillReplyText.setOnClickListener { send() }
        loadData()
    }

    /** Shows the channel's conversation; ActionSubscriber's feedback action calls it again once a reply is sent. */
    override fun loadData() {
        binding.webview.loadUrl(ImageLoader.buildApiUrl(1, "h5/feedback/lists?type_id=$typeId"))
    }

    private fun send() {
        val content = binding.skillReplyEdit.text.toString().trim()
        if (content.isEmpty()) return
        binding.skillReplyEdit.setText("")
        val request = ApiRequest.forModule("app/feedback/add")
        request.putParam("type_id", typeId)
        request.putParam("content", content)
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get())
            .subscribe(ActionSubscriber(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
