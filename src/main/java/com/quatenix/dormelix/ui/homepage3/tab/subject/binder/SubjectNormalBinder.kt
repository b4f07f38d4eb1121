package com.quatenix.dormelix.ui.homepage3.tab.subject.binder

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.HomepageV3SubjectItemBinding
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject
import com.quatenix.modulebase.paging2.ItemBinder

class SubjectNormalBinder : ItemBinder {
    override fun getLayoutId(): Int {
        return R.layout.homepage_v3_subject_item
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<HomepageV3SubjectItemBinding>()

        val item = viewHolder.getModel<Subject>()

        // With an empty thumb the image is cleared, so a recycled row does not keep the previous
        // item's picture.
        if (!TextUtils.isEmpty(item.thumb)) {
            binding.subjectImg.setImageURI(item.thumb)
        } else {
            binding.subjectImg.setImageURI(null as String?)
        }

        binding.subjectName.text = item.name
        binding.subjectDesc.text = item.desc
        binding.subjectCount.text = item.num_text

        // The click handler is set again on every bind, so it always opens the item now shown, not
        // the one first bound to this view.
        ClickUtils.applyGlobalDebouncing(binding.root) { view ->
            onItemClick(item, view)
        }
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        bindingAdapter.addType<Subject>(getLayoutId())
    }

    private fun onItemClick(subject: Subject, view: View) {
        // Without a target there is nowhere to go, and without the value from ActivityUtils.getTopActivity() the link
        // helper cannot be built, so the click does nothing.
        if (TextUtils.isEmpty(subject.target) || ActivityUtils.getTopActivity() == null) {
            return
        }

        // The third argument is left empty; only target and target_val describe where the link
        // leads.
        val commLinkModel = CommLinkModel(subject.target, subject.target_val, "")
        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(commLinkModel)
    }
}
