/*
 * Fetches /app/user/nickNameModifyNum and lets the user submit a new nickname. loadData puts the
 * page in its loading state. It runs the request on the IO scheduler, maps the raw result through
 * HttpResultMapper and then TotalCountParser, and hands it on the main thread to ActionCallback
 * kind 8. onPageViewCreated styles the nickname field, fills it with the current username and
 * wires the submit button. The lifecycle overrides only wrap the base calls in page trace events.
 */
package com.quatenix.dormelix.module.mine.user_info

import android.os.Bundle
import app.binding.NickNameBinding
import app.dormelix.click.ActionClickListener
import io.reactivex.rxjava3.core.Observable
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import schedulers.IoScheduler
import mainthread.MainScheduler
import com.ixvatec.scaffold.stateview.ViewState
import account2.TotalCountParser
import app.net.api.HttpResultMapper
import com.allen.library.helper.ShapeBuilder
import com.allen.library.helper.ShapeType
import utils.AppUtils

/**
 * Screen for changing the nickname; the submit button sends the new name through
 * ActionClickListener kind 4.
 */
class UpdateNickNameActivity : BaseV3Activity<NickNameBinding>() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * The work runs on IoScheduler.IO and the result is observed on the main thread, so the
     * subscriber can touch views directly.
     */
    override fun loadData() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        // No query parameters are sent, so the request is the same on every load.
        val request = NetRequests.createGetRequest("/app/user/nickNameModifyNum", 1, null).build()
        Observable.wrap(request)
            .map(HttpResultMapper(0))
            .map(TotalCountParser.INSTANCE)
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .subscribe(ActionCallback(this, 8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin trace comes before super and the end trace after it, so the traced span covers
        // the base class's setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("修改昵称")
        // The field gets a white rectangle with 2dp corners. dp2px returns an Int, which the
        // radius setter needs as a Float.
        ShapeBuilder().apply {
            setShapeCornersRadius(AppUtils.dp2px(2f).toFloat())
            // 0xFFFFFFFF is opaque white. It is a Long literal because it exceeds Int range, so
            // toInt() is needed to get the colour int.
            setShapeSolidColor(0xFFFFFFFF.toInt())
            setShapeType(ShapeType.RECTANGLE)
        }.into(binding.etNickname)


        // The field starts with the stored user's current username, so an unchanged submit sends
        // the existing name.
        binding.etNickname.setTextEx(UserInfoHelper.getUser().username)
        AppUtils.doActionClick(binding.btnSubmit) {
            // The label changes before the request is sent, so the user sees the pending text while
            // the request runs.
            setSubmitDisable()


            // "it" is the clicked submit button, passed on as the click's view.
            ActionClickListener(this, 4).onClick(it)
        }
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

    /**
     * Only the button label changes here. The click handler calls this before the listener runs.
     */
    private fun setSubmitDisable() {
        binding.btnSubmit.text = "提交中,请稍后..."
    }
}
