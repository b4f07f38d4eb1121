/*
 * Shows one multi-choice page of the same survey flow, taking the survey definition, page index
 * and earlier answers from intent extras. Each tap flips that option's isSelect flag and then
 * passes the tap on to app.click.MultiListener. On Next, the page's entry is built around gson,
 * the JsonObject this activity holds, and stored in the answer map. Then either the next page
 * opens in a new activity chosen by list_style, with the map sent as JSON, or, on the last page,
 * the map goes to SurveySubmitter.
 */
package com.quatenix.dormelix.ui.survey.select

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
import com.quatenix.dormelix.ui.survey.radio.SurveyRadio2Activity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.SurveySelectFragmentBinding
import divider.DividerBuilder
import utils.GsonUtils
import utils.LogUtils
import utils.AppUtils
import java.util.HashMap
import com.quatenix.dormelix.ui.survey.model.GuideModel
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel
import multistate.MultiStateView3
import com.google.gson.reflect.TypeToken
import app.download.NavigationUtil

class SurveySelect2Activity :
    BaseV3Activity<SurveySelectFragmentBinding>(),
    View.OnClickListener {
    /**
     * This is the same generic type holder as on the radio page. Gson needs it to read the answer
     * map.
     */
    class ResultMapType : TypeToken<HashMap<String, JsonObject>>() {}

    /**
     * Public and set in onPageViewCreated; null before then.
     */
    @JvmField
    var adapter: SurveySelectAdapter? = null

    private val surveyId by lazy {
        intent.getStringExtra("survey_id")
    }

    val pageData by lazy {
        intent.getSerializableExtra("pageData") as GuideModel
    }

    val pageIndex by lazy {
        intent.getIntExtra("pageIndex", 0)
    }

    private val viewModel: SurveySubmitter by viewModels()

    // Answers collected on the previous pages, passed along as JSON
    private val resultParams by lazy {
        // A missing result_params extra gives an empty map, and each page parses its own copy.
        Gson().fromJson<HashMap<String, JsonObject>>(
            intent.getStringExtra("result_params"),
            ResultMapType().type
        ) ?: HashMap()
    }
    /**
     * Public field; whatever it holds when Next is tapped becomes this page's select value, and
     * the same object goes into the map rather than a copy.
     */
    @JvmField
    val gson = JsonObject()

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding!!.container.setPadding(
            0,
            NavigationUtil.getStatusBarHeight(this),
            0,
            0
        )
        LogUtils.log(resultParams)
        // The label follows the same rule as on the radio page: next_text before the last page,
        // and the fixed finish label on the last page.
        binding!!.mRtvNext
            .setText(if (pageIndex < pageData.pages.size - 1) pageData.next_text else  "完成")
        binding!!.tbBack.visibility =
            if (pageData.has_back_btn) View.VISIBLE else View.INVISIBLE
        binding!!.tvSkip.visibility =
            if (pageData.has_skip) View.VISIBLE else View.INVISIBLE
        // pageIndex must lie within pages or this throws.
        val page = pageData.pages[pageIndex]
        binding!!.mTitleView.text = page.title
        binding!!.mDescView.text = page.desc
        Glide.with(this@SurveySelect2Activity)
            .load(page.icon_banner).into(
                binding!!.ivPageIndex
            )
        binding!!.mRtvNext.setOnClickListener(this)
        binding!!.tvSkip.setOnClickListener(this)
        binding!!.tbBack.setOnClickListener(this)
        binding!!.mRecyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerBuilder(this, 0)
        divider.setDividerHeight(AppUtils.dpToPx(12.0f))
        divider.setDividerColor(Color.TRANSPARENT)
        binding!!.mRecyclerView.addItemDecoration(divider.build())
        adapter = SurveySelectAdapter(R.layout.guide_survery_select_recycle_item, 0, page.list).apply {
            this.highlightColor = page.icon_selected
            // Taps toggle, so several options can be selected at once and a second tap on a row
            // clears it; only the tapped row is redrawn.
            setOnItemClickListener { list, row, position ->
                val option = data[position] as SurveyOptionModel
                option.isSelect = !option.isSelect
                notifyItemChanged(position)
                // and the option's answers (the page's options for it) open in a picker that records the choice
                app.click.MultiListener(this@SurveySelect2Activity, 22).onItemClick(list, row, position)
            }

        }
        binding!!.mRecyclerView.adapter = adapter
    }

    override fun onClick(v: View?) {
        // Clicks are told apart by view id rather than by binding reference.
        if (v?.id == R.id.mRtvNext) {
            // The current page's answers are stored first, keyed by page_id, so an entry stored
            // earlier for the same page is replaced.
            val page = pageData.pages[pageIndex]
            // Built on every Next, even with nothing chosen, so this page always gets an entry.
            val result = JsonObject()
            result.addProperty("page_id", page.page_id)
            result.addProperty("list_style", page.list_style)
            result.add("select", gson)
            resultParams.put(page.page_id, result)
            // With 4 pages, index 2 opens index 3, while index 3 submits.
            if (pageIndex < pageData.pages.size - 1) {
                val radio: Class<*>?
                val pageIndex = pageIndex + 1
                val nextPageStyle = pageData.pages.getOrNull(pageIndex)?.list_style ?:""
                // Only list_style "radio" leads to the single-choice page; anything else,
                // including an empty style, opens another multi-select page.
                radio = if ("radio" == nextPageStyle) {
                    SurveyRadio2Activity::class.java
                } else {
                    SurveySelect2Activity::class.java
                }
                val intent = Intent(this@SurveySelect2Activity, radio)
                intent.putExtra("survey_id", surveyId)
                intent.putExtra("pageData", pageData)
                intent.putExtra("pageIndex", pageIndex)
                intent.putExtra("result_params", GsonUtils.toJson(resultParams))
                startActivity(intent)
                overridePendingTransition(0, 0)
                return
            }
            // Only a true result closes the page; false or null leaves it open.
            viewModel.submitPages(
                this@SurveySelect2Activity,
                surveyId,
                resultParams
            ) { success: Boolean? ->
                if (success == true) {
                    finish()
                }
            }
        } else if (v?.id == R.id.tv_skip) {
            // Skip asks AppUtils to finish both survey page classes and sends no answers.
            AppUtils.finishActivity(SurveyRadio2Activity::class.java);
            AppUtils.finishActivity(SurveySelect2Activity::class.java)

        } else if (v?.id == R.id.tb_back) {
            // Back closes this page only, and answers stored here are not passed back.
            finish()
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
