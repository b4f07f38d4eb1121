/*
 * A popup that, once its content view exists, binds the views, wires a close button and fills a
 * four-column grid. The grid entries are the order_search_more items from the app's init config.
 * Show and dismiss use translation animations toward and away from the top.
 */
package com.quatenix.dormelix.module.order.myorder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyOrderMorePopupBinding
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.util2.ImageLoader
import app.util2.ImageLoader.setupBindingAdapter
import utils.AppUtils

class MyOrderMorePopup(context: Context?) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MyOrderMorePopupBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = MyOrderMorePopupBinding.bind(contentView)

        AppUtils.setOnIntervalClick(binding.ivClose, 100L) {
            dismiss()
        }
        // 10dp converted to pixels and passed for all four sides of the close icon.
        val padding = AppUtils.dp2px(10f)
        AppUtils.expandTouchArea(binding.ivClose, padding, padding, padding, padding)
        // Read from the init config each time the view is created. An empty list leaves the grid
        // empty.
        val list: List<TargetModel> =
            AppInitConfig.getInitInfoModel().store.order_search_more
        // Four columns per row.
        ImageLoader.setupGridLayout(4, binding.recyclerView)
        // Item setup comes from AlbumPreviewBinder, cast to BRV's setup lambda type. Models are
        // assigned after it, so they bind through that setup.
        val adapter = binding.recyclerView.setupBindingAdapter(AlbumPreviewBinder(2) as BindingAdapter.(RecyclerView) -> Unit)
        adapter.models = list
    }

    /**
     * Dismissing uses a TO_TOP translation.
     */
    override fun onCreateDismissAnimation(): android.view.animation.Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toShow()
    }

    /**
     * Showing uses a FROM_TOP translation.
     */
    override fun onCreateShowAnimation(): android.view.animation.Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toDismiss()
    }

}
