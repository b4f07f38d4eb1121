/*
 * Loads the survey definition and opens the first survey page that fits it. Opening the view only
 * hides and styles the title bar and then calls the retry handler, so the first load and every
 * later retry take the same path. The request sends the survey_id argument, and the JSON reply is
 * parsed into a GuideModel. The model is handed to the SurveyActivity host, and the list style of
 * page 0 decides which page fragment replaces this one.
 */
package com.quatenix.dormelix.ui.survey

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseSupportFragment
import com.quatenix.dormelix.ui.survey.model.GuideModel
import com.quatenix.dormelix.ui.survey.radio.SurveryRadioFragment
import com.quatenix.dormelix.ui.survey.select.SurverySelectFragment
import com.quatenix.modulebase.http.HttpResultCallback as BaseObserver
import com.quatenix.modulebase.http.HttpRequest as RouteClient
import com.rxjava.rxlife.life

class SurveyDataInitFragment : AppBaseSupportFragment() {

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        titleBarDelegate?.run {
            setVisibility(View.GONE)
            setBackgroundColor(Color.parseColor("#F3F3F3"))
        }

        // The first request goes through the same method the error page uses for its retry button.
        onPageErrorRetry()
    }

    override fun onPageErrorRetry() {
        super.onPageErrorRetry()
        // The survey_id argument falls back to an empty string when it is missing.
        val observable = RouteClient.with("/appv3/survey/pages")
            .params("id", arguments?.getString("survey_id", ""))
            .httpMethod(1)
            .dataObservable()
            .map { jsonObject: JsonObject -> GsonUtils.getGson().fromJson(jsonObject, GuideModel::class.java) }
        // The subscription is bound to this fragment's lifecycle through rxlife. On failure the
        // server message is shown on the error page, and from there onPageErrorRetry can run
        // again.
        observable.life(this).subscribe(object : BaseObserver<GuideModel>() {
                override fun _onError(message: String) {
                    setPageErrorHintText(message)
                    showError()
                }

                override fun _onNext(result: GuideModel) {
                    // Nothing happens when the host is not a SurveyActivity.
                    if (_mActivity is SurveyActivity) {
                        (_mActivity as SurveyActivity).apply {
                            initGuide(result)
                            // A null style becomes an empty string, so a missing style also
                            // finishes the activity.
                            val style = getListStyle(0) ?: ""
                            when {
                                TextUtils.isEmpty(style) -> {
                                    _mActivity.finish()
                                }

                                "radio" == style -> {
                                    // startWithPop removes this loading fragment, so going back
                                    // from page 0 does not return to it.
                                    this@SurveyDataInitFragment.startWithPop(SurveryRadioFragment.newInstance(0))
                                }

                                else -> {
                                    // Any style other than empty or "radio" opens the select page.
                                    this@SurveyDataInitFragment.startWithPop(SurverySelectFragment.newInstance(0))
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun getLayoutResId() = R.layout.layout_pulltorefresh

    companion object {
        /**
         * The id is stored under the same key that onPageErrorRetry reads.
         */
        fun newInstance(survey_id: String) = SurveyDataInitFragment().apply {
            arguments = Bundle().apply {
                putString("survey_id", survey_id)
            }
        }
    }
}
