/*
 * Shows one single-choice page of a multi-page survey, taking the survey definition, the page
 * index and the answers so far from intent extras. Tapping an option makes it the only selected
 * one and records it at once in the answer map under the page id. Next either opens the following
 * page in a new activity, chosen by that page's list_style, passing the map on as a JSON string,
 * or, on the last page, hands the map to SurveySubmitter and closes when it reports success.
 */
package com.quatenix.dormelix.ui.survey.radio

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.survey.SurveySubmitter
import com.quatenix.dormelix.ui.survey.select.SurveySelect2Activity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.GuideSurveyBinding
import divider.DividerBuilder
import utils.GsonUtils
import utils.AppUtils
import java.util.HashMap
import com.quatenix.dormelix.ui.survey.model.GuideModel
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel
import multistate.MultiStateView3
import com.google.gson.reflect.TypeToken
import app.download.NavigationUtil

class SurveyRadio2Activity :
    BaseV3Activity<GuideSurveyBinding>(),
    View.OnClickListener {
    /**
     * A subclass keeps the full generic type at runtime, so Gson can rebuild a HashMap<String,
     * JsonObject> despite type erasure.
     */
    class ResultMapType : TypeToken<HashMap<String, JsonObject>>()

    private val surveyId by lazy {
        intent.getStringExtra("survey_id")
    }

    private val pageData by lazy {
        // The pageData extra is required; if it is missing, the non-null cast throws on first use.
        intent.getSerializableExtra("pageData") as GuideModel
    }

    private val pageIndex by lazy {
        intent.getIntExtra("pageIndex", 0)
    }

    private val viewModel: SurveySubmitter by viewModels()

    // Answers collected on the previous pages, passed along as JSON
    private val resultParams by lazy {
        // Gson returns null for a null string, as when no result_params extra was sent, and the
        // elvis then starts an empty map. Each activity parses its own copy.
        Gson().fromJson<HashMap<String, JsonObject>>(
            intent.getStringExtra("result_params"),
            ResultMapType().type
        ) ?: HashMap()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding!!.contentLayout.setPadding(
            0,
            NavigationUtil.getStatusBarHeight(this),
            0,
            0
        )
        // pageIndex must lie within pages or this throws; it is 0 when the extra is absent.
        val page = pageData.pages[pageIndex]
        // With 3 pages, indexes 0 and 1 show next_text and index 2 shows the fixed finish label.
        binding!!.rtvNext.text =
            if (pageIndex < pageData.pages.size - 1) pageData.next_text else "完成"
        binding!!.tbBack.visibility =
            if (pageData.has_back_btn) View.VISIBLE else View.INVISIBLE
        binding!!.tvSkip.visibility =
            if (pageData.has_skip) View.VISIBLE else View.INVISIBLE
        binding!!.titleView.text = page.title
        binding!!.descView.text = page.desc
        Glide.with(this@SurveyRadio2Activity)
            .load(page.icon_banner).into(
                binding!!.ivPageIndex
            )
        binding!!.rtvNext.setOnClickListener(this)
        binding!!.tvSkip.setOnClickListener(this)
        binding!!.tbBack.setOnClickListener(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerBuilder(this, 0)
        divider.setDividerHeight(AppUtils.dpToPx(12.0f))
        divider.setDividerColor(Color.TRANSPARENT)
        binding!!.recyclerView.addItemDecoration(divider.build())
        binding!!.recyclerView.adapter =
            SurveyRadioAdapter(R.layout.guide_survery_radio_recycle_item, 0, page.list).apply {
                this.extra = page.icon_selected
                // Sets isSelect true on the tapped row and false on all others; tapping position 2
                // of 4 leaves false, false, true, false.
                setOnItemClickListener { _, _, position ->
                    data.forEachIndexed { index, option ->
                        (option as SurveyOptionModel).isSelect = index == position
                    }
                    // The answer is kept under the page id, as the fragment survey keeps it.
                    val chosen = data[position] as SurveyOptionModel
                    selectedId = chosen.id
                    // Storing under page_id replaces any earlier entry, so only the last tap
                    // counts; with no tap this page adds no entry.
                    resultParams[page.page_id] = JsonObject().apply {
                        addProperty("page_id", page.page_id)
                        addProperty("list_style", page.list_style)
                        addProperty("select", chosen.id)
                    }
                    // The whole list is redrawn because both the old and the new selected rows
                    // change.
                    notifyDataSetChanged()
                }
            }
    }

    public override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding!!.rtvNext -> {
                // Same test as the label: with 3 pages, index 1 moves to index 2, while index 2
                // falls through to submitting.
                if (this@SurveyRadio2Activity.pageIndex < this@SurveyRadio2Activity.pageData.pages.size - 1) {
                    val radio: Class<*>?
                    val nextIndex = this@SurveyRadio2Activity.pageIndex + 1
                    val nextPageStyle =
                        this@SurveyRadio2Activity.pageData.pages.getOrNull(nextIndex)?.list_style ?: ""
                    // Only the exact style "radio" opens another single-choice page; any other
                    // value, including an empty one, opens the multi-select page.
                    radio = if ("radio" == nextPageStyle) {
                        SurveyRadio2Activity::class.java
                    } else {
                        SurveySelect2Activity::class.java
                    }
                    val intent = Intent(this@SurveyRadio2Activity, radio)
                    intent.putExtra("survey_id", surveyId)
                    intent.putExtra("pageData", this@SurveyRadio2Activity.pageData)
                    intent.putExtra("pageIndex", nextIndex)
                    intent.putExtra("result_params", GsonUtils.toJson(resultParams))
                    this@SurveyRadio2Activity.startActivity(intent)
                    this@SurveyRadio2Activity.overridePendingTransition(0, 0)
                    return
                }
                // Only a true result closes this page; false or null leaves it open.
                viewModel.submitPages(
                    this@SurveyRadio2Activity,
                    surveyId,
                    resultParams
                ) { result: Boolean? ->
                    if (result == true) {
                        this@SurveyRadio2Activity.finish()
                    }
                }
                return
            }

            binding!!.tvSkip -> {
                // Skip asks AppUtils to finish both survey page classes and sends no answers.
                AppUtils.finishActivity(SurveySelect2Activity::class.java);
                AppUtils.finishActivity(SurveyRadio2Activity::class.java);
            }

            binding!!.tbBack -> {
                // Back closes only this page, and the map on the previous page lacks anything
                // chosen here.
                this@SurveyRadio2Activity.finish()
                return
            }

            else -> {
            }
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return null
    }

    companion object {
        const val ZERO_CODE = 0

    }
}
