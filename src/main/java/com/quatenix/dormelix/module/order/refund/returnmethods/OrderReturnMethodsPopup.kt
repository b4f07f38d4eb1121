/*
 * Shows a bottom popup where the user picks how an order's return goes back, either "pick_up" (a
 * collection day and time range) or "self_mailing" (courier, tracking number and optional Alipay
 * fields). onViewCreated reads the model from the view model, fills every view and restores text
 * the user typed earlier. selectReturnWay and selectTime keep the model's selected_way and the
 * view model's selectedIndex in step with the views. On confirm, onClick checks the inputs, builds
 * a summary message and a request map, hands both to the ConfirmListener and dismisses.
 * onBeforeDismiss copies the typed text back into the view model so it survives the next opening.
 */
package com.quatenix.dormelix.module.order.refund.returnmethods


import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeLinearLayout
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomMenu
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable
import com.quatenix.dormelix.R
import com.umeng.analytics.pro.a0_2
import utils.ToastUtils
import app.binding.RefundReturnMethodsPopupBinding
import decoration.GridItemDecoration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.common.Pair2
import maps.MapUtils
import com.chad.library3.adapter.base.BaseBinderAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import com.allen.library.helper.ShapeBuilder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import order.refund.ConfirmListener
import refund.ReturnMethodsPopupListener
import order.refund.ReturnMethodsViewModel

/**
 * The view model supplies the data and keeps state across openings; callback receives the result
 * only when confirm passes every check.
 */
class OrderReturnMethodsPopup(val activity: AppCompatActivity, val viewModel: ReturnMethodsViewModel, val callback: ConfirmListener) : BasePopupWindow(activity), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Does nothing when the layout has no shape builder; selectReturnWay calls it for both
         * option cards on every change.
         */
        fun applySelectedStyle(layout: ShapeLinearLayout, selected: Boolean) {
            layout.shapeBuilder?.let {
                // Selected options get a 1 dp blue border, others a 0.5 dp grey one; into(layout)
                // applies the changed builder to the layout.
                it.setShapeStrokeWidth(SizeUtils.dp2px(if (selected) 1f else 0.5f))
                it.setShapeStrokeColor(Color.parseColor(if (selected) "#3997FF" else "#CCCCCC"))
                it.into(layout)
            }
        }
    }

    /**
     * Created once and reused; its item binder and click listener are attached the first time
     * "pick_up" is selected.
     */
    val adapter = BaseBinderAdapter(null)
    lateinit var binding: RefundReturnMethodsPopupBinding
    /**
     * Assigned in onViewCreated before any other method reads it; selectReturnWay writes its
     * selected_way.
     */
    lateinit var returnMethodsInfo: OrderReturnMethodsModel

    init {
        setKeyboardAdaptive(true)
        setPopupGravity(Gravity.BOTTOM)
        // The inflated layout is passed to onViewCreated, where it is bound.
        setContentView(R.layout.refund_return_methods_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Stays in effect while the popup is open; onBeforeDismiss sets it back to VIEW.
        DialogX.implIMPLMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT

        binding = RefundReturnMethodsPopupBinding.bind(contentView)
        // Throws if the live data holds null or another type, so the model must be loaded before
        // the popup is shown.
        returnMethodsInfo = viewModel.modelLiveData.value as OrderReturnMethodsModel
        // Caps the scrolling area at 65% of the value from ScreenUtils.getScreenHeight(), so on a value of 2000 the
        // content scrolls after 1300 px.
        binding.maxScrollView.maxHeight = (ScreenUtils.getScreenHeight() * 0.65f).toInt()
        // Turns off the keyboard adaptation that init enabled, and the next line registers a
        // listener wrapping this popup for keyboard changes.
        setKeyboardAdaptive(false)
        setOnKeyboardChangeListener(ReturnMethodsPopupListener(this))

        // Routes clicks on these views to onClick, passing 200L to ClickUtils.applyGlobalDebouncing with each
        // registration.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.optionPickUpLayout, binding.optionByExpressLayout, binding.typeExpressText,
                binding.expressTipsIcon, binding.confirmButton, binding.closeIcon), 200L, this)

        // Must run after binding and returnMethodsInfo are set, because it writes the model and
        // styles the bound views.
        selectReturnWay(returnMethodsInfo.selected_way)

        // The courier row's right text is end-aligned and shows a grey "请选择" hint until a courier
        // name is set.
        binding.typeExpressText.run {
            val textColor = Color.parseColor("#999999")
            rightTextView.apply {
                gravity = Gravity.END
                visibility = View.VISIBLE
                hint = "请选择"
                setHintTextColor(textColor)
            }
        }

        // The prompt text is parsed as HTML, so any markup in it is rendered, not shown.
        binding.expressEditTips.text = Html.fromHtml(returnMethodsInfo.self_mailing.number_prompt_text)

        // setFontSize styles the span appended just before it, so only the tips, when present, are
        // drawn at 13 sp.
        SpanUtils.with(binding.alipayAccountTitle).run {
            append(returnMethodsInfo.self_mailing.alipay_account_title)
            if (!TextUtils.isEmpty(returnMethodsInfo.self_mailing.alipay_account_tips)) {
                append(returnMethodsInfo.self_mailing.alipay_account_tips)
                setFontSize(SizeUtils.sp2px(13.0f))
            }
            create()
        }
        // Draws a 3 dp rounded, 0.6 dp #DFDFDF border around the account input; the name input
        // below gets the same shape.
        ShapeBuilder().let {
            it.setShapeCornersRadius(SizeUtils.dp2px(3f).toFloat())
            it.setShapeStrokeColor(Color.parseColor("#DFDFDF"))
            it.setShapeStrokeWidth(SizeUtils.dp2px(0.6f))
            it.into(binding.alipayAccountInput)
        }
        binding.alipayAccountInput.hint = returnMethodsInfo.self_mailing.alipay_account_placeholder

        SpanUtils.with(binding.alipayNameTitle).run {
            append(returnMethodsInfo.self_mailing.alipay_realname_title)
            if (!TextUtils.isEmpty(returnMethodsInfo.self_mailing.alipay_realname_tips)) {
                append(returnMethodsInfo.self_mailing.alipay_realname_tips)
                setFontSize(SizeUtils.sp2px(13.0f))
            }
            create()
        }
        ShapeBuilder().let {
            it.setShapeCornersRadius(SizeUtils.dp2px(3f).toFloat())
            it.setShapeStrokeColor(Color.parseColor("#DFDFDF"))
            it.setShapeStrokeWidth(SizeUtils.dp2px(0.6f))
            it.into(binding.alipayNameInput)
        }
        binding.alipayNameInput.hint = returnMethodsInfo.self_mailing.alipay_realname_placeholder

        binding.confirmButton.text = returnMethodsInfo.btn_text
        binding.titleView.text = returnMethodsInfo.pop_title

        // title_tips is appended without an emptiness check here, and the 13 sp size applies to
        // it.
        SpanUtils.with(binding.optionPickUpTitle).run {
            append(returnMethodsInfo.pick_up.title)
            append(returnMethodsInfo.pick_up.title_tips)
            setFontSize(SizeUtils.sp2px(13f))
            create()
        }

        SpanUtils.with(binding.optionByExpressTitle).run {
            append(returnMethodsInfo.self_mailing.title)
            append(returnMethodsInfo.self_mailing.title_tips)
            setFontSize(SizeUtils.sp2px(13f))
            create()
        }

        binding.run {
            // Restores text saved by onBeforeDismiss: title holds the courier, subtitle the
            // tracking number, hint the Alipay account and buttonText the Alipay name.
            typeExpressText.setRightString(viewModel.title)
            expressNumberInput.setTextEx(viewModel.subtitle)
            alipayAccountInput.setTextEx(viewModel.hint)
            alipayNameInput.setTextEx(viewModel.buttonText)

            // Only the value 0 hides the four Alipay views; confirm checks their visibility, so
            // hidden fields are neither required nor sent.
            if (returnMethodsInfo.self_mailing.show_alipay_info == 0) {
                alipayNameInput.visibility = View.GONE
                alipayNameTitle.visibility = View.GONE
                alipayAccountInput.visibility = View.GONE
                alipayAccountTitle.visibility = View.GONE
            }

            // An option whose title is empty is hidden completely.
            if (returnMethodsInfo.pick_up.title.isEmpty()) {
                layoutPickUp.visibility = View.GONE
            }

            if (returnMethodsInfo.self_mailing.title.isEmpty()) {
                layoutByExpress.visibility = View.GONE
            }
        }
    }

    /**
     * Called first from onViewCreated with the model's stored way and then from option clicks. Any
     * value other than "pick_up" or "self_mailing" unselects and collapses both cards.
     */
    fun selectReturnWay(way: String) {
        returnMethodsInfo.selected_way = way
        run {
            val enable = TextUtils.equals(way, "pick_up")
            applySelectedStyle(binding.layoutPickUp, enable)
            binding.contentPickUpLayout.visibility = if (enable) View.VISIBLE else View.GONE
            binding.optionPickUpIcon.setImageResource(
                    if (enable) R.drawable.refund_express_checked else R.drawable.refund_express_unchecked)
        }
        run {
            val enable = TextUtils.equals(way, "self_mailing")
            applySelectedStyle(binding.layoutByExpress, enable)
            binding.contentByExpressLayout.visibility = if (enable) View.VISIBLE else View.GONE
            binding.optionByExpressIcon.setImageResource(
                    if (enable) R.drawable.refund_express_checked else R.drawable.refund_express_unchecked)
        }

        if (TextUtils.equals(way, "pick_up")) {
            // The day navigator is built only once; later calls keep the existing one and its
            // selection.
            if (binding.dateIndicator.navigator == null) {
                CommonNavigator(activity).run {
                    setAdapter(PickUpDayNavigatorAdapter(this@OrderReturnMethodsPopup))
                    binding.dateIndicator.navigator = this

                    titleContainer.run {
                        showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
                        dividerDrawable = ItemSizeDrawable(0, 5)
                        setPadding(SizeUtils.dp2px(3f), 0, 0, 0)

                        (getChildAt(childCount - 1).layoutParams as LinearLayout.LayoutParams)
                                .rightMargin = SizeUtils.dp2px(15f)
                    }
                }
            }

            // The null adapter check makes the setup and the initial selectTime run only on the
            // first "pick_up" selection.
            if (binding.dateRecyclerView.adapter == null) {
                adapter.addItemBinder(
                        OrderReturnMethodsModel.PickUp.Time.TimeRange::class.java,
                        OrderReturnTimeRangeBinder() as BaseItemBinder<Any, *>)

                binding.dateRecyclerView.run {
                    // Lets the surrounding max-height scroll view do the scrolling instead of the
                    // grid.
                    isNestedScrollingEnabled = false
                    // Three columns, so a day with 7 time ranges fills three rows.
                    layoutManager = GridLayoutManager(context, 3)
                    addItemDecoration(GridItemDecoration(SizeUtils.dp2px(5f), true, 0).also { it.trailingCount = 0 })
                }
                binding.dateRecyclerView.adapter = adapter
                adapter.setOnItemClickListener(a0_2(14))

                // Picks the first day flagged selected == 1, e.g. flags [0, 1, 1] give index 1;
                // with no flag it stays 0. times needs at least one entry for selectTime.
                var selectedIndex = 0
                for ((index, value) in returnMethodsInfo.pick_up.times.withIndex()) {
                    if (value.selected == 1) {
                        selectedIndex = index
                        break
                    }
                }
                selectTime(selectedIndex)
            }
        }
    }

    /**
     * Keeps the navigator highlight, the view model's index and the grid contents for one day
     * together.
     */
    fun selectTime(index: Int) {
        // Confirm reads this index to choose which day's data to send.
        viewModel.selectedIndex = index
        (binding.dateIndicator.navigator as CommonNavigator).onPageSelected(index)
        // toMutableList makes a new list, so the adapter never holds the model's own list.
        adapter.setList(
                returnMethodsInfo.pick_up.times[index].time_range.toMutableList()
        )
    }

    override fun onBeforeDismiss(): Boolean {
        // Ends the DIALOG_FRAGMENT mode set in onViewCreated before the popup closes.
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW

        // Saving here, on any dismissal, lets onViewCreated put the typed values back the next
        // time the popup opens.
        viewModel.title = binding.typeExpressText.getRightString()
        viewModel.subtitle = binding.expressNumberInput.textEx
        viewModel.hint = binding.alipayAccountInput.textEx
        viewModel.buttonText = binding.alipayNameInput.textEx
        return super.onBeforeDismiss()
    }

    override fun onClick(v: View) {
        if (v == binding.optionPickUpLayout) {
            selectReturnWay("pick_up")
        } else if (v == binding.optionByExpressLayout) {
            selectReturnWay("self_mailing")
        } else if (v == binding.typeExpressText) {
            // Menu entries follow the order of companys; with no companies no menu is shown. The
            // listener handles the chosen item.
            ArrayList<CharSequence>().run {
                for (it in returnMethodsInfo.self_mailing.companys) {
                    add(it.name)
                }
                if (isNotEmpty()) {
                    BottomMenu.build()
                            .setMenuList(this)
                            .setOnMenuItemClickListener(ReturnMethodsPopupListener(this@OrderReturnMethodsPopup))
                            .show()
                }
            }
        } else if (v == binding.expressTipsIcon) {
            // Opens a separate popup explaining the tracking number with the model's image URL and
            // text.
            val imageUrl = returnMethodsInfo.self_mailing.number_pop_img
            val desc = returnMethodsInfo.self_mailing.number_pop_content
            ExpressNumberTipsPopup(activity, imageUrl, desc)
                    .showPopupWindow()
        } else if (v == binding.confirmButton) {
            // The map gains more keys below, depending on the selected way, before it goes to the
            // callback.
            val data = MapUtils.mapOf(
                    Pair2("obj_type", returnMethodsInfo.obj_type),
                    Pair2("obj_id", returnMethodsInfo.obj_id),
                    Pair2("selected_way", returnMethodsInfo.selected_way)
            )

            // Becomes a one-line summary, e.g. the pick-up title, " " plus day_text, then "
            // 09:00-11:00" for a range with begin 09:00 and end 11:00.
            val message = StringBuilder()
            if (returnMethodsInfo.selected_way == "pick_up") {
                message.append(returnMethodsInfo.pick_up.title)

                val time = returnMethodsInfo.pick_up.times[viewModel.selectedIndex]
                message.append(" ${time.day_text}")
                data["day"] = time.day
                // Only the first range flagged selected == 1 is used; it is sent as its Gson JSON
                // under "time_range".
                parse@ for (it in time.time_range) {
                    if (it.selected == 1) {
                        message.append(" ${it.begin}-${it.end}")
                        data["time_range"] = GsonUtils.toJson(it)
                        break@parse
                    }
                }
                // With no flagged range the confirm stops here, and the callback is not called.
                if (!data.containsKey("time_range")) {
                    ToastUtils.showShort("请选择上门取件时间")
                    return
                }
            }

            if (returnMethodsInfo.selected_way == "self_mailing") {
                message.append(returnMethodsInfo.self_mailing.title)

                val companyName = binding.typeExpressText.getRightString()
                if (companyName.isEmpty()) {
                    ToastUtils.showShort("请选择寄回快递")
                    return
                }
                // There is no break, so the last company whose name matches sets company_id; with
                // no match the key is left out.
                for (it in returnMethodsInfo.self_mailing.companys) {
                    if (it.name == companyName) {
                        data["company_id"] = it.company_id
                    }
                }

                val expressNumber = binding.expressNumberInput.textEx.trim()
                if (expressNumber.isEmpty()) {
                    ToastUtils.showShort("请填写快递单号")
                    return
                }
                data["number"] = expressNumber

                // Checked by visibility, so these fields only count when show_alipay_info left
                // them shown. The placeholder text also serves as the toast message.
                if (binding.alipayAccountInput.visibility == View.VISIBLE) {
                    val alipayAccount = binding.alipayAccountInput.textEx.trim()
                    if (alipayAccount.isEmpty()) {
                        ToastUtils.showShort(returnMethodsInfo.self_mailing.alipay_account_placeholder)
                        return
                    }
                    data["alipay_account"] = alipayAccount
                    message.append(" 运费险补偿至$alipayAccount")
                }

                if (binding.alipayNameInput.visibility == View.VISIBLE) {
                    val alipayRealname = binding.alipayNameInput.textEx.trim()
                    if (alipayRealname.isEmpty()) {
                        ToastUtils.showShort(returnMethodsInfo.self_mailing.alipay_realname_placeholder)
                        return
                    }
                    data["alipay_realname"] = alipayRealname
                }
            }

            // Reached only after every check for the selected way passes; a way that is neither
            // value sends just the three base keys and an empty message.
            callback.onConfirmClick(message.toString(), data)
            dismiss()
        } else if (v == binding.closeIcon) {
            dismiss()
        }
    }

    /**
     * The popup slides down toward the bottom edge as it closes.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
    }
}
