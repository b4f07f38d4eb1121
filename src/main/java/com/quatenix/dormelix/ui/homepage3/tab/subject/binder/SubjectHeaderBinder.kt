/*
 * Renders a String model as a subject section header: onSetup registers String items with the
 * header layout, and onBind writes the string into subjectType and shows the top gap by the row's
 * model position.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject.binder

import android.view.View
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.HomepageV3SubjectHeaderBinding
import com.quatenix.modulebase.paging2.ItemBinder

class SubjectHeaderBinder : ItemBinder {
    override fun getLayoutId(): Int {
        return R.layout.homepage_v3_subject_header
    }

    override fun onBind(viewHolder: BindingAdapter.BindingViewHolder) {
        val binding = viewHolder.getBinding<HomepageV3SubjectHeaderBinding>()

        val headerName = viewHolder.getModel<String>()
        binding.subjectType.text = headerName
        // The gap above the header is only shown at position 0
        binding.topViewGap.visibility = if (viewHolder.modelPosition != 0) View.GONE else View.VISIBLE
    }

    override fun onSetup(bindingAdapter: BindingAdapter) {
        // Every String model in this adapter is drawn with the header layout.
        bindingAdapter.addType<String>(getLayoutId())
    }
}
