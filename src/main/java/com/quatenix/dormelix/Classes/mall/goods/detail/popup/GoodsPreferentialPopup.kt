/*
 * A bottom-sheet popup that lists the promotions and coupons of a product. In onViewCreated it
 * caps the list height, registers CouponItemBinder for CouponModel items and builds one header row
 * per promotion entry. The rows go into a vertical LinearLayout, which is added as the adapter's
 * header before the coupons are set as list data. Close and confirm both go through
 * PopupDismissListener, each with its own code.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.popup

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MallGoodsPreferentialPopupBinding
import app.binding.MallGoodsPreferentialPopupHeaderItemBinding
import app.goods.PreferentialClickListener
import app.goods.coupon.CouponItemBinder
import app.goods.coupon.PopupDismissListener
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel
import utils.AppUtils
import util.SpanTextBuilder
import com.chad.library3.adapter.base.BaseBinderAdapter as CommentAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import ui.decoration.ListDividerDecoration

class GoodsPreferentialPopup(
    activity: GoodsDetailActivity?,
    private val title: String,
    private val data: GoodsPreferentialData,
) : BasePopupWindow(activity) {

    /**
     * BaseBinderAdapter, which picks a binder by item class; only CouponModel is registered.
     */
    private lateinit var adapter: CommentAdapter

    private lateinit var binding: MallGoodsPreferentialPopupBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.mall_goods_preferential_popup_layout)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = MallGoodsPreferentialPopupBinding.bind(contentView)

        // Limits the list to two thirds of the screen height; for example, a 2000 px screen gives
        // 1320 px.
        binding.rvList.setMaxHeight((AppUtils.screenHeight() * 0.66f).toInt())
        binding.rvList.layoutManager = LinearLayoutManager(context)

        val decoration = ListDividerDecoration(context, DividerItemDecoration.VERTICAL, 1)
        decoration.setDividerStyle(0, AppUtils.dp2px(5f), 0f, 0f)
        binding.rvList.addItemDecoration(decoration)

        adapter = CommentAdapter(null)
        adapter.addItemBinder(CouponModel::class.java, CouponItemBinder(this) as BaseItemBinder<Any, *>)
        binding.rvList.adapter = adapter

        val extraView = LinearLayout(context)
        extraView.orientation = LinearLayout.VERTICAL
        data.list?.forEach {
            // headerLayout is passed only as the parent for layout params; attachToRoot is false,
            // and the row is added to extraView below.
            val binding = MallGoodsPreferentialPopupHeaderItemBinding.inflate(LayoutInflater.from(context), adapter.headerLayout, false)
            binding.tag.text = it.tag
            // INVISIBLE keeps the arrow's space, so rows with and without links stay aligned.
            binding.arrow.visibility = if (TextUtils.isEmpty(it.scheme_url)) View.INVISIBLE else View.VISIBLE

            val spanBuilder = SpanTextBuilder.with(binding.content)
            // The inner it is a sub_desc text segment and shadows the outer promotion entry.
            it.sub_desc?.forEach {
                spanBuilder.append(it.text)
                spanBuilder.textColor = Color.parseColor(it.text_color)
            }
            spanBuilder.build()


            val view = binding.root
            // Only rows with a scheme_url react to taps, and they pass code 1 to
            // PreferentialClickListener.
            if (!TextUtils.isEmpty(it.scheme_url)) {
                AppUtils.setOnClick(view, PreferentialClickListener(it, 1))
            }
            extraView.addView(view)
        }
        adapter.addHeaderView(extraView)
        // The coupons are copied into a new mutable list; null coupons are passed on as null.
        adapter.setList(data.coupons?.let { ArrayList(it) })

        AppUtils.setOnClick(binding.ivClose, PopupDismissListener(this, 0))
        AppUtils.setOnClick(binding.btnConfirm, PopupDismissListener(this, 1))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
