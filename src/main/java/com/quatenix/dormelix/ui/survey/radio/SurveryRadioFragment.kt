/*
 * Shows one single-choice survey page and records the chosen option with the hosting
 * SurveyActivity. onCreateViewInit gets the page index from the arguments and asks the activity
 * for that page's model, its Next label, and whether Back and Skip are shown. Picking an option
 * enables Next and stores a JSON answer keyed by page_id. Next either pushes the following page
 * or, on the last page, submits the survey. Pressing Back removes this page's answer before the
 * default back handling runs.
 */
package com.quatenix.dormelix.ui.survey.radio

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.survey.SurveyActivity
import com.quatenix.dormelix.ui.survey.SurveyBaseFragment
import com.quatenix.dormelix.ui.survey.model.GuidePageModel
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ruffian.library.widget.RTextView

// The views of guide_survery_radio_fragment, looked up by id in the page's view.
private val SurveryRadioFragment.mTitleView get() = requireView().findViewById<TextView>(R.id.mTitleView)
/**
 * Each of these properties calls findViewById again every time it is read, so they only work while
 * the fragment's view exists.
 */
private val SurveryRadioFragment.mDescView get() = requireView().findViewById<TextView>(R.id.mDescView)
private val SurveryRadioFragment.iv_page_index get() = requireView().findViewById<ImageView>(R.id.iv_page_index)
private val SurveryRadioFragment.mRtvNext get() = requireView().findViewById<RTextView>(R.id.mRtvNext)
private val SurveryRadioFragment.tv_skip get() = requireView().findViewById<TextView>(R.id.tv_skip)
private val SurveryRadioFragment.tb_back get() = requireView().findViewById<ImageView>(R.id.tb_back)
private val SurveryRadioFragment.mRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

class SurveryRadioFragment : SurveyBaseFragment() {
    private var mPageDataModel: GuidePageModel? = null
    private var mPageIndex = 0
    private var mSurveryActivity: SurveyActivity? = null
    // Back passes this page's page_id to removePageData. For example, going back from page 2 to
    // page 1 removes page 2's answer, so an answer is only kept for pages still on the stack.
    override fun onBackPressedSupport(): Boolean {
        mSurveryActivity?.apply {
            mPageDataModel?.apply {
                removePageData(page_id)
            }
        }
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            // Skip finishes the whole activity, not just this page.
            R.id.tv_skip -> _mActivity.finish()
            R.id.mRtvNext -> {
                mSurveryActivity?.apply {
                    when {
                        // start keeps this fragment on the stack, so going back from the next page
                        // returns here.
                        isLastPage(mPageIndex) -> submitSurvey()
                        else -> this@SurveryRadioFragment.start(createPageFragment(mPageIndex))
                    }
                }
            }
            R.id.tb_back -> onTitleLeftBackImageViewClick(v)
        }
    }

    private fun initView(pageModel: GuidePageModel) {
        mTitleView.text = pageModel.title
        mDescView.text = pageModel.desc
        Glide.with(this)
            .load(pageModel.icon_banner)
            .into(iv_page_index)

        mRtvNext.setOnClickListener(this)
        tv_skip.setOnClickListener(this)
        tb_back.setOnClickListener(this)

        mRecyclerView.layoutManager = LinearLayoutManager(_mActivity)
        val divider = HorizontalDividerItemDecoration.Builder(_mActivity)
            .t(SizeUtils.dp2px(12f))
            .build()
        mRecyclerView.addItemDecoration(divider)

        // The adapter receives the option list and the selected icon, and it tracks the selection
        // by option id.
        val mAdapter = SurveryRadioAdapter(pageModel.list, pageModel.icon_selected)
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SurveyOptionModel
            // The selection is marked before the answer is stored, so the list and the stored
            // answer show the same option.
            mAdapter.setSelectedId(item.id)
            onItemClick(item)
        }
        // An empty View is added as the list header.
        mAdapter.setHeaderView(View(_mActivity))
        mRecyclerView.adapter = mAdapter
    }

    private fun onItemClick(mItemModel: SurveyOptionModel) {
        // Next is enabled once any option has been picked.
        mRtvNext.isEnabled = true

        mSurveryActivity?.apply {
            mPageDataModel?.apply {
                val data = JsonObject()
                data.addProperty("page_id", page_id)
                data.addProperty("list_style", list_style)
                // Only the id of the chosen option is stored. Each click builds a new object under
                // the same page_id.
                data.addProperty("select", mItemModel.id)
                putPageData(page_id, data)
            }
        }
    }

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        // This cast throws if the host is not a SurveyActivity, so mSurveryActivity is never null
        // after this line.
        mSurveryActivity = _mActivity as SurveyActivity
        mSurveryActivity?.apply {
            mPageIndex = readPageIndex(arguments)
            this@SurveryRadioFragment.mRtvNext.text = when {
                // The last page shows a fixed label instead of getNextText.
                isLastPage(mPageIndex) -> {
                    "完成"
                }
                else -> getNextText()
            }
            this@SurveryRadioFragment.tb_back.visibility = when {
                // INVISIBLE rather than GONE keeps the layout the same whether or not the button
                // is shown.
                hasBackButton() -> View.VISIBLE
                else -> View.INVISIBLE
            }
            this@SurveryRadioFragment.tv_skip.visibility = when {
                hasSkip() -> View.VISIBLE
                else -> View.INVISIBLE
            }

            // The page model is drawn first and then kept for later answer and back handling.
            getPage(mPageIndex).apply {
                initView(this)
                mPageDataModel = this
            }
        }

        // The activity is finished if no page model was stored.
        mPageDataModel ?: _mActivity.finish()
    }

    override fun getLayoutResId() = R.layout.guide_survery_radio_fragment

    companion object {
        /**
         * The index is stored under page_index, and onCreateViewInit passes these arguments to
         * readPageIndex.
         */
        fun newInstance(pageIndex: Int) = SurveryRadioFragment().apply {
            arguments = Bundle().apply {
                putInt("page_index", pageIndex)
            }
        }
    }
}
