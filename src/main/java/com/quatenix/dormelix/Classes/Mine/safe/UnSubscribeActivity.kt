/*
 * Shows the account-cancellation notice. On each onPageViewCreated it fetches the rule content
 * from "/h5/user/canceluserrule", performing the work on the IO scheduler and delivering the
 * result on the main thread. The result goes to ActionSubscriber, built from this activity and 6.
 * The cancel button is handled by a ClickHandler built from this activity and 8. The lifecycle
 * overrides only add tracing, with the Begin calls before super and the End calls after it.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import android.os.Bundle
import app.click.ClickHandler
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.UnsubscribeLayoutBinding
import app.net.api.ApiRequest
import schedulers.IoScheduler
import mainthread.MainScheduler

class UnSubscribeActivity : BaseV3Activity<UnsubscribeLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("注销说明")
        binding.unRegisterButton.setOnClickListener(ClickHandler(this, 8))

        // This request is built and sent again each time the page view is created.
        val mRequest: ApiRequest = ApiRequest.forModule("/h5/user/canceluserrule")
        mRequest.method = 1
        // The request runs on IoScheduler.IO, and the subscriber receives the result on the main
        // scheduler, so it can touch views directly.
        mRequest.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.get())
            .subscribe(ActionSubscriber(this@UnSubscribeActivity, 6))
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

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
