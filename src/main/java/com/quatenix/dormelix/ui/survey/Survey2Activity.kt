/*
 * Loads a survey's pages. surveyId is computed lazily on first use, and loadData shows the loading
 * state before it requests appv3/survey/pages with that id. The response is mapped through
 * EmptyConsumer and then SurveyResultMapper on the IO scheduler. It is delivered on the main
 * thread, bound to the activity's lifecycle and passed to ActionSubscriber.
 */
package com.quatenix.dormelix.ui.survey

import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.SurveyInitBinding
import app.adapter3.EmptyConsumer
import app.download.NavigationUtil
import mainthread.MainScheduler
import schedulers.IoScheduler
import com.ixvatec.scaffold.stateview.ViewState

class Survey2Activity : BaseV3Activity<SurveyInitBinding>() {

    val surveyId by lazy { DeferredFeedbackValue(this, 16).invoke() }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
        multiStateView?.applyState(ViewState.LOADING)
        // The lazy value must be a String; any other type makes this cast throw.
        val value = surveyId as String
        Observable.wrap(NetRequests.request("appv3/survey/pages", 1, mapOf("id" to value)).toObservable())
            .map(EmptyConsumer(2))
            .map(SurveyResultMapper)
            .subscribeOn(IoScheduler.instance)
            .observeOn(MainScheduler.get())
            .compose(NavigationUtil.bindLifecycle(this))
            .subscribe(ActionSubscriber(this, 16))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
