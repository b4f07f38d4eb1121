/*
 * Shows one survey page as a list of rows, where each row opens a wheel picker of choices, and
 * passes the page's answers to the hosting SurveyActivity. onCreateViewInit gets the page index
 * from the fragment arguments, asks the activity for that page's model, and builds the list.
 * Tapping a row looks up that row's choices in the page's options map by the row's id. Picks are
 * collected in mSelectedObj, which Next saves with the activity before it either submits the
 * survey or opens the next page. Pressing back drops the saved page data and clears the values
 * shown on the rows.
 */
package com.quatenix.dormelix.ui.survey.select

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.widget.WheelView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.survey.SurveyActivity
import com.quatenix.dormelix.ui.survey.SurveyBaseFragment
import com.quatenix.dormelix.ui.survey.model.GuidePageModel
import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel
import com.ruffian.library.widget.RTextView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SurverySelectFragment : SurveyBaseFragment() {
    private var mSurveryActivity: SurveyActivity? = null
    private var mAdapter: SurverySelectAdapter? = null
    private var mPageIndex = 0
    private var mPageDataModel: GuidePageModel? = null
    /**
     * Maps each row id to the id of its chosen option. Picking the same row again overwrites that
     * key, so size() counts the distinct rows that have an answer.
     */
    private val mSelectedObj = JsonObject()

    override fun getLayoutResId(): Int {
        return R.layout.guide_survery_select_fragment
    }

    override fun onCreateViewInit(view: View, savedInstanceState: Bundle?) {
        mSurveryActivity = _mActivity as SurveyActivity
        val activity = mSurveryActivity
        if (activity != null) {
            // newInstance stores the index under "page_index"; the activity reads it back from
            // these arguments.
            mPageIndex = activity.readPageIndex(arguments)
            // The last page shows a fixed finish label instead of the activity's nextText.
            requireView().findViewById<RTextView>(R.id.mRtvNext).setText(
                if (activity.isLastPage(mPageIndex)) "完成" else activity.nextText
            )
            requireView().findViewById<ImageView>(R.id.tb_back).visibility = if (activity.hasBackButton())
                View.VISIBLE else View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_skip).visibility = if (activity.hasSkip()) View.VISIBLE else View.INVISIBLE

            val pageModel = activity.getPage(mPageIndex)
            initView(pageModel)
            mPageDataModel = pageModel
        }
        // If no page model was obtained, including when the activity cast gave null, the host
        // activity is closed because there is nothing to show.
        if (mPageDataModel == null) {
            _mActivity.finish()
        }
    }

    private fun initView(pageModel: GuidePageModel) {
        requireView().findViewById<TextView>(R.id.mTitleView).text = pageModel.title
        requireView().findViewById<TextView>(R.id.mDescView).text = pageModel.desc

        Glide.with(this).load(pageModel.icon_banner).into(requireView().findViewById<ImageView>(R.id.iv_page_index))

        requireView().findViewById<RTextView>(R.id.mRtvNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_skip).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(_mActivity)
                .t(SizeUtils.dp2px(12f)).build()
        )
        // The adapter gets the page's rows and the icon for selected rows. An empty View is added
        // as the list header.
        mAdapter = SurverySelectAdapter(pageModel.list, pageModel.icon_selected).apply {
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View?, position: Int ->
                val itemModel = adapter.getItem(position) as SurveyOptionModel
                onItemClick(itemModel)
            }

            val header = View(_mActivity)
            setHeaderView(header)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    private fun onItemClick(mItemModel: SurveyOptionModel) {
        if (mPageDataModel == null || mPageDataModel!!.options == null) {
            return
        }
        val options = mPageDataModel!!.options
        // A row whose id has no entry in the options map is ignored, so tapping it opens no
        // picker.
        val list = options!![mItemModel.id] ?: return
        showOptionsPicker(mItemModel, list)
    }

    private fun showOptionsPicker(itemModel: SurveyOptionModel, options: List<SingleConfigModel>) {
        // The picker lists the option values in the same order as options, so the index it returns
        // points straight back into options.
        val data: MutableList<String?> = ArrayList()
        for (it in options) {
            data.add(it.value)
        }
        val picker = OptionPicker(_mActivity, data)
        picker.setCanceledOnTouchOutside(true)
        picker.setBackgroundColor(Color.parseColor("#F3F3F3"))
        picker.setTextSize(18)
        picker.setTextColor(ColorUtils.string2Int("#333333"), ColorUtils.string2Int("#999999"))
        picker.setTextSizeAutoFit(true)
        picker.setTopHeight(50)
        picker.setTopLineVisible(false)
        picker.setTitleText(itemModel.value)
        picker.setTitleTextSize(18)
        picker.setTitleTextColor(ColorUtils.string2Int("#333333"))
        val lineConfig = WheelView.DividerConfig().apply {
            setThick(0.5f)
            setRatio(1.0f)
            setColor(ColorUtils.string2Int("#999999"))
            setShadowVisible(false)
        }
        picker.setDividerConfig(lineConfig)
        picker.setCancelTextSize(16)
        picker.setCancelTextColor(ColorUtils.string2Int("#666666"))
        picker.setSubmitTextSize(16)
        picker.setSubmitTextColor(ColorUtils.string2Int("#3997FF"))
        picker.setOnOptionPickListener { index, item ->
            mSelectedObj.addProperty(itemModel.id, options[index].id)
            itemModel.selected_option_value = options[index].value

            // 刷新列表，全部选择后才可进入下一步
            mAdapter?.run {
                notifyDataSetChanged()
                // With 3 rows and 2 answered, 3 != 2 keeps Next disabled; the third pick enables
                // it.
                requireView().findViewById<RTextView>(R.id.mRtvNext).setEnabled(this.data.size == mSelectedObj.size())
            }
        }
        picker.show()
    }

    override fun onBackPressedSupport(): Boolean {
        if (mSurveryActivity != null && mPageDataModel != null) {
            // Removes the answers this page saved, so the activity no longer holds them after the
            // user leaves the page.
            mSurveryActivity!!.removePageData(mPageDataModel!!.page_id)

            // 去除选中项
            for (item in mPageDataModel!!.list) {
                item.selected_option_value = null
            }
        }
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.mRtvNext -> {
                if (mSurveryActivity == null) {
                    return
                }
                if (mPageDataModel != null) {
                    // The saved object holds page_id, list_style, and the row-to-option map under
                    // "select".
                    val obj = JsonObject().apply {
                        addProperty("page_id", mPageDataModel!!.page_id)
                        addProperty("list_style", mPageDataModel!!.list_style)
                        add("select", mSelectedObj)
                    }

                    // Saved under page_id, so passing through this page again replaces its earlier
                    // entry rather than adding another one.
                    mSurveryActivity!!.putPageData(mPageDataModel!!.page_id, obj)
                }
                if (mSurveryActivity!!.isLastPage(mPageIndex)) {
                    mSurveryActivity!!.submitSurvey()
                } else {
                    // The activity is given the current index and builds the fragment for the page
                    // that follows.
                    val fragment = mSurveryActivity!!.createPageFragment(mPageIndex)
                    start(fragment)
                }
            }

            R.id.tv_skip -> {
                // Skip closes the whole survey without saving this page's answers.
                _mActivity.finish()
            }

            R.id.tb_back -> {
                onTitleLeftBackImageViewClick(v)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with the page index in its arguments; onCreateViewInit relies on
         * this to know which page to show.
         */
        fun newInstance(pageIndex: Int): SurverySelectFragment {
            val fragment = SurverySelectFragment()
            val args = Bundle()
            args.putInt("page_index", pageIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
