/*
 * Shows a popup that slides up from the bottom, where the user either picks one of the passed-in
 * addresses or chooses a province and a city on wheels filled from CityDBManager. onViewCreated
 * binds the layout and adds the address list page to the ViewFlipper only when addressList is
 * non-empty. It then builds the two-wheel picker and adds it as the next page. onClick moves
 * between the pages: confirm on the list page flips to the picker, and confirm on the picker page
 * calls confirmSelection, which reports the codes at the recorded indices to addressSelectListener
 * and dismisses. addressList is read only in onViewCreated, so it has to be set before the content
 * view is created.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.m_2
import app.binding.ChangeAddressListBinding
import app.binding.MallGoodsDetailChangeAddressBinding
import app.clicks.ViewClicks
import app.dispatch.AvatarPickParams
import app.picker2.PickerConfig
import com.quatenix.dormelix.R as PickerR
import app.pickerview.OptionsPicker
import app.pickerview.OptionsWheels
import app.util2.ImageLoader
import app.util2.ImageLoader.getBindingAdapter
import app.wheel.ListWheelAdapter
import city.CityItem
import com.contrarywind.view.WheelView
import com.drake.brv.BindingAdapter
import com.google.android.exoplayer2.p0_2
import com.kongzue.dialogx.util.views.a_2
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailAddressItem
import com.quatenix.dormelix.Classes.mall.myorder.addr.AddressListAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The context must be an Activity, because onViewCreated casts it to one twice and the cast throws
 * a ClassCastException otherwise.
 */
class ChangeAddressPopup(context: Context) : BasePopupWindow(context),
    View.OnClickListener {
    /**
     * Assigned in onViewCreated. onClick and updateButtonText read it, so they only work after the
     * content view has been created.
     */
    lateinit var binding: MallGoodsDetailChangeAddressBinding

    /**
     * When this is null or empty, no list page is added and the picker container is the only page
     * this class adds to the flipper.
     */
    var addressList: MutableList<GoodsDetailAddressItem>? = null


    /**
     * Assigned at the very end of onViewCreated to the fully wired picker, so it stays null until
     * setup has finished.
     */
    var pickerView: OptionsPicker? = null
    /**
     * Holds the province wrappers, the per-province city lists and the provinceIndex and cityIndex
     * pair that confirmSelection reads. It is created in onViewCreated, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var expressAddressPicker: androidx.core.view.AddressPickerState

    /**
     * Slides the popup in from the bottom edge, matching the TO_BOTTOM dismiss animation below.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    /**
     * Handles the three buttons bound in onViewCreated. A click from any other view matches no
     * branch and is ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnConfirm -> {
                // 检查是否有另一个视图（选择其他地址视图）
                if (binding.viewFlipper.childCount > 1) {
                    // 如果当前显示的是地址列表（第一个视图）
                    if (binding.viewFlipper.displayedChild == DEFAULT_STEP) {
                        // Back is shown only while the picker page is on screen, since the list
                        // page has no earlier page to return to.
                        binding.btnBack.visibility = View.VISIBLE
                        // 切换到选择其他地址视图
                        binding.viewFlipper.setInAnimation(context, com.quatenix.dormelix.R.anim.slide_in_left)
                        binding.viewFlipper.setOutAnimation(context, com.quatenix.dormelix.R.anim.slide_out_left)
                        binding.viewFlipper.showNext()
                        // Now that the picker is showing, the button takes the DEFAULT_STEP label,
                        // because pressing it again confirms the wheel choice.
                        updateButtonText(DEFAULT_STEP)
                    } else {
                        // 如果当前显示的是选择其他地址视图，点击确定关闭
                        confirmSelection()
                    }
                } else {
                    // 如果没有另一个视图，直接确定
                    confirmSelection()
                }
            }

            binding.btnBack -> {
                // Back is hidden before flipping, so it never shows on the list page.
                binding.btnBack.visibility = View.GONE
                // 切换回地址列表视图
                binding.viewFlipper.setInAnimation(context, com.quatenix.dormelix.R.anim.slide_in_right)
                binding.viewFlipper.setOutAnimation(context, com.quatenix.dormelix.R.anim.slide_out_right)
                binding.viewFlipper.showPrevious()
                // Any value other than DEFAULT_STEP restores the label that invites choosing
                // another address.
                updateButtonText(1)
            }

            binding.btnClose -> {
                dismiss()
            }
        }
    }

    /**
     * Reads the indices stored on expressAddressPicker rather than querying the wheels. It passes
     * the province code, the city code and an empty third value to addressSelectListener, then
     * dismisses even when no listener is set. Example: provinceIndex 2 and cityIndex 0 report the
     * code of provinces[2] and the code of cities[2][0]. It calls the state's lists ArrayLists, so
     * a different list type would throw a ClassCastException.
     */
    fun confirmSelection() {
        // 实现确定按钮逻辑
        pickerView?.config
        // cities and provinces gain one entry per province in onViewCreated, so they have the same length.
        // Checking cities for emptiness therefore also guards the index into provinces.
        addressSelectListener?.onAddressSelected(
            if ((expressAddressPicker.cities as ArrayList<*>).isEmpty()) ""
            else ((expressAddressPicker.provinces as ArrayList<*>)[expressAddressPicker.provinceIndex] as AddressWrapper).cityItem.code,
            (expressAddressPicker.cities as ArrayList<*>).let {
                if (it.isEmpty()) ""
                else ((it[expressAddressPicker.provinceIndex] as List<*>)[expressAddressPicker.cityIndex] as AddressWrapper).cityItem.code
            },
            ""
        )

       dismiss()
    }

    /**
     * DEFAULT_STEP gives the confirm label and every other value gives the label for switching to
     * the picker. Callers pass 1 for the second case.
     */
    fun updateButtonText(index: Int) {
        // 更新按钮文字
        when (index) {
            DEFAULT_STEP -> binding.btnConfirm.setText("确定")
            else -> binding.btnConfirm.setText("选择其他地址")
        }
    }

    companion object {
        /**
         * The index of the flipper's first page. onClick compares displayedChild with it to tell
         * the list page from the picker page.
         */
        const val DEFAULT_STEP = 0
    }

    /**
     * Does all of the setup, once the content view exists. The order matters: the list page is
     * added before the picker container, so the list becomes the flipper's first page and the
     * closing childCount check can see both pages.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
       binding = MallGoodsDetailChangeAddressBinding.bind(contentView)
        // All three buttons send their clicks to onClick on this popup.
        ViewClicks.bind(binding.btnConfirm, this)
        ViewClicks.bind(binding.btnBack, this)
        ViewClicks.bind(binding.btnClose, this)
        addressList?.let {
            if (it.isNotEmpty()){
                binding.viewFlipper
                    .addView(
                        ChangeAddressListBinding.inflate(
                            LayoutInflater.from(context),
                            binding.viewFlipper,
                            false
                        ).apply {
                            ImageLoader.setupLinearLayout(recyclerView)
                            // Both registration branches map the model type to the same row
                            // layout. Interface types go into interfacePool and concrete classes
                            // go into typePool.
                            val adapter: BindingAdapter = AddressListAdapter()
                            // 按模型类型注册条目布局
                            if (Modifier.isInterface(GoodsDetailAddressItem::class.java.modifiers)) {
                                adapter.interfacePool[GoodsDetailAddressItem::class] =
                                    InterfaceItemLayoutFunction(R.layout.mall_goods_detail_change_address_item)
                            } else {
                                adapter.typePool[GoodsDetailAddressItem::class] =
                                    ClassItemLayoutFunction(R.layout.mall_goods_detail_change_address_item)
                            }
                            adapter.onBind(ImageUrlMapper(7) as BindingAdapter.BindingViewHolder.() -> Unit)
                            adapter.onClick(
                                R.id.ctl_address_layout,
                                block = AddressSelectHandler(this@ChangeAddressPopup, 0) as BindingAdapter.BindingViewHolder.(Int) -> Unit
                            )
                            recyclerView.adapter = adapter
                            // The !! throws if getBindingAdapter returns null, and this line runs
                            // only after recyclerView.adapter has been set just above.
                            recyclerView.getBindingAdapter()!!.models = it
                        }.root
                    )
            }
        }

        // The state's province and city lists are filled below, and confirmSelection reads them
        // later.
        expressAddressPicker = androidx.core.view.AddressPickerState(context as Activity)
        // The picker is built into this FrameLayout, which becomes the flipper's picker page.
        val container = FrameLayout(context as Activity)
        // cities receives one city list per province and provinces one wrapper per province, both at the same
        // index i.
        val options1Items = expressAddressPicker.cities as ArrayList<MutableList<AddressWrapper>>
        val items1 = expressAddressPicker.provinces as ArrayList<AddressWrapper>
        // Example: three provinces whose codes return 2, 0 and 4 cities give a provinces list of
        // size 3 and a cities list holding lists of sizes 2, 0 and 4.
        val lists: List<CityItem?> = CityDBManager.getInstance().getProvinceList()
        var i = 0
        val provinceSize: Int = lists.size
        while (i < provinceSize) {
            // The !! throws if the database list contains a null entry.
            val provinceItem: CityItem = lists.get(i)!!
            // True only when the code is null. If several provinces match, provinceIndex ends on the last one.
            if (provinceItem.code.equals(null)) {
                expressAddressPicker.provinceIndex = i
            }
            items1.add(AddressWrapper(provinceItem))
            val options2Items_01: MutableList<AddressWrapper> =
                ArrayList<AddressWrapper>()

            // A province with a null or empty code still gets an empty city list, so cities and provinces stay
            // aligned.
            if (!TextUtils.isEmpty(provinceItem.code)) {
                val cityLists: List<CityItem?> =
                    CityDBManager.getInstance().getRegionCityList(provinceItem.code)
                var j = 0
                while (j < cityLists.size) {
                    val cityItem: CityItem = cityLists.get(j)!!

                    // cityIndex is overwritten across all provinces. It ends as the index within whichever
                    // province last had a city with a null code.
                    if (cityItem.code.equals(null)) {
                        expressAddressPicker.cityIndex = j
                    }
                    options2Items_01.add(AddressWrapper(cityItem))

                    j++
                }
            }

            options1Items.add(options2Items_01)

            i++
        }

        val pickerContext = expressAddressPicker.activity as Context
        // Later assignments in this block win, so itemWidth ends at 20, lineSpacing at 2f and
        // cyclic at true. The setup below reads itemWidth as the wheel text size, selectedIndex as
        // the visible item count, itemSelectedListener as the divider type, textColor as the
        // layout to inflate and pickerStyle as the wheels' select listener.
        val cc =
            PickerConfig().apply {
                cyclic = false
                itemWidth = 18
                lineSpacing = 1.6f
                typeface = Typeface.MONOSPACE
                itemSelectedListener = WheelView.DividerType.FILL
                selectedIndex = 9
                context = pickerContext
                textColor = R.layout.mall_goods_detail_address_picker_layout
                player= p0_2(21)
                pickerStyle = AvatarPickParams(
                    expressAddressPicker,
                    16
                )
                itemWidth = 20
                this.container = container
                lineSpacing = 2f
                cyclic = true
        }
        // Only the config is set here. The root view, containers, animations and wheels are all
        // wired by hand below, so each of those fields stays unset until its own step runs.
        val picker = OptionsPicker(pickerContext).apply {
            config = cc
        }

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        val mInflater = LayoutInflater.from(pickerContext)
        // The decor-view fallback applies only when no container is configured, and cc sets one
        // above.
        if (picker.config.container == null) {
            picker.config.container = (pickerContext as Activity).window.decorView as ViewGroup
        }
        // attachToRoot is false, so the container only supplies layout params here and nothing is
        // attached to it yet.
        picker.rootView =
            mInflater.inflate(
                PickerR.layout.layout_basepickerview,
                picker.config.container,
                false
            ) as ViewGroup
        picker.rootView.setLayoutParams(
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        picker.contentContainer =
            picker.rootView.findViewById<View>(PickerR.id.content_container) as ViewGroup
        // The content area fills the width, wraps its height and sits at the bottom of its parent.
        picker.contentContainer.setLayoutParams(params)
        val rootView: View = picker.rootView
        // Making the root focusable in touch mode lets it receive key events, which reach
        // picker.onKeyBackListener.
        rootView.setFocusable(true)
        rootView.setFocusableInTouchMode(true)
        rootView.setOnKeyListener(picker.onKeyBackListener)
        picker.inAnim =
            AnimationUtils.loadAnimation(pickerContext, PickerR.anim.pickerview_slide_in_bottom)
        picker.outAnim =
            AnimationUtils.loadAnimation(pickerContext, PickerR.anim.pickerview_slide_out_bottom)

        // Both branches inflate the layout held in config.textColor into the content container.
        // Only the branch where player is null also finds the title bar and the buttons, tags them
        // and sends their clicks to the picker.
        if (picker.config.player == null) {
            LayoutInflater.from(picker.config.context).inflate(picker.config.textColor, picker.contentContainer)
            val tvTitle: TextView =
                picker.contentContainer.findViewById(PickerR.id.tvTitle) as TextView
            val rv_topbar: RelativeLayout = picker.contentContainer.findViewById(PickerR.id.rv_topbar) as RelativeLayout
            val btnSubmit: Button = picker.contentContainer.findViewById(PickerR.id.btnSubmit) as Button
            val btnCancel: Button = picker.contentContainer.findViewById(PickerR.id.btnCancel) as Button
            btnSubmit.setTag("submit")
            btnCancel.setTag("cancel")
            btnSubmit.setOnClickListener(picker)
            btnCancel.setOnClickListener(picker)
            // The three text variables are null, so TextUtils.isEmpty is true for each: both
            // buttons always get their resource strings and the title is always empty.
            val textContentSubmit: String? = null
            btnSubmit.setText(
                if (TextUtils.isEmpty(textContentSubmit)
                ) picker.config.context.getResources().getString(PickerR.string.pickerview_submit)
                else textContentSubmit
            )
            val textContentCancel: String? = null
            btnCancel.setText(
                if (TextUtils.isEmpty(textContentCancel)
                ) picker.config.context.getResources().getString(PickerR.string.pickerview_cancel)
                else textContentCancel
            )
            val title: String? = null
            tvTitle.setText(if (TextUtils.isEmpty(title)) "" else title)
            btnSubmit.setTextColor(-0xfa8201)
            btnCancel.setTextColor(-0xfa8201)
            tvTitle.setTextColor(-0x1000000)
            rv_topbar.setBackgroundColor(-0xa0a0b)
            btnSubmit.setTextSize(17f)
            btnCancel.setTextSize(17f)
            tvTitle.setTextSize(18f)
        } else {
            LayoutInflater.from(picker.config.context).inflate(picker.config.textColor, picker.contentContainer)
        }
        // The wheels are looked up inside the inflated layout, so that layout must contain
        // optionspicker with options1, options2 and options3.
        val optionsPicker =
            picker.contentContainer.findViewById<View>(PickerR.id.optionspicker) as LinearLayout
        optionsPicker.setBackgroundColor(-0x1)
        val cyclic: Boolean = picker.config.cyclic
        // Copies config.cyclic, which is true after cc's last assignment, into the wheel helper.
        // The individual wheels are still set non-cyclic further down.
        val pickerOptions = OptionsWheels().apply {
            this.cyclic = cyclic
            options1 = optionsPicker.findViewById<View>(PickerR.id.options1) as WheelView
            options2 = optionsPicker.findViewById<View>(PickerR.id.options2) as WheelView
            options3 = optionsPicker.findViewById<View>(PickerR.id.options3) as WheelView
        }
        picker.wheelOptions = pickerOptions

        // pickerStyle, the AvatarPickParams built over expressAddressPicker, becomes the select
        // listener of the wheel helper.
        picker.config.pickerStyle?.let {
            pickerOptions.apply {
                selectListener = it
            }
        }

        // The text size comes from itemWidth, so each wheel gets 20f.
        val ts = picker.config.itemWidth

        pickerOptions.options1.setTextSize(ts.toFloat())

        pickerOptions.options2.setTextSize(ts.toFloat())

        pickerOptions.options3.setTextSize(ts.toFloat())

        // The visible item count comes from config.selectedIndex, which is 9 here.
        picker.wheelOptions.options1.setItemsVisibleCount(picker.config.selectedIndex)
        picker.wheelOptions.options2.setItemsVisibleCount(picker.config.selectedIndex)
        picker.wheelOptions.options3.setItemsVisibleCount(picker.config.selectedIndex)

        picker.wheelOptions.options1.setAlphaGradient(false)
        picker.wheelOptions.options2.setAlphaGradient(false)
        picker.wheelOptions.options3.setAlphaGradient(false)

        picker.wheelOptions.options1.setTextXOffset(0)
        picker.wheelOptions.options2.setTextXOffset(0)
        picker.wheelOptions.options3.setTextXOffset(0)

        picker.wheelOptions.options1.setCyclic(false)
        picker.wheelOptions.options2.setCyclic(false)
        picker.wheelOptions.options3.setCyclic(false)

        picker.wheelOptions.options1.setTypeface(picker.config.typeface)
        picker.wheelOptions.options2.setTypeface(picker.config.typeface)
        picker.wheelOptions.options3.setTypeface(picker.config.typeface)

        picker.rootView?.let {
            it.findViewById<View>(PickerR.id.outmost_container).setOnTouchListener(picker.outsideTouchListener)
        }

        picker.wheelOptions.options1.setDividerColor(-0x2A2A2B)
        picker.wheelOptions.options2.setDividerColor(-0x2A2A2B)
        picker.wheelOptions.options3.setDividerColor(-0x2A2A2B)

        // The divider type comes from itemSelectedListener, which cc sets to
        // WheelView.DividerType.FILL.
        picker.wheelOptions.options1.setDividerType(picker.config.itemSelectedListener)
        picker.wheelOptions.options2.setDividerType(picker.config.itemSelectedListener)
        picker.wheelOptions.options3.setDividerType(picker.config.itemSelectedListener)

        // Line spacing comes from config.lineSpacing, which is 2f after cc's last assignment.
        picker.wheelOptions.options1.setLineSpacingMultiplier(picker.config.lineSpacing)
        picker.wheelOptions.options2.setLineSpacingMultiplier(picker.config.lineSpacing)
        picker.wheelOptions.options3.setLineSpacingMultiplier(picker.config.lineSpacing)

        picker.wheelOptions.options1.setTextColorOut(-0x575758)
        picker.wheelOptions.options2.setTextColorOut(-0x575758)
        picker.wheelOptions.options3.setTextColorOut(-0x575758)

        picker.wheelOptions.options1.setTextColorCenter(-0xd5d5d6)
        picker.wheelOptions.options2.setTextColorCenter(-0xd5d5d6)
        picker.wheelOptions.options3.setTextColorCenter(-0xd5d5d6)

        picker.wheelOptions.options1.g = false
        picker.wheelOptions.options2.g = false
        picker.wheelOptions.options3.g = false

        val pickerOptionsLabel = picker.wheelOptions
        // These are the lists held by expressAddressPicker, cast rather than rebuilt, so
        // confirmSelection indexes the same data the wheels show.
        val optionsItems1: ArrayList<AddressWrapper> = items1
        val optionsItems2: ArrayList<MutableList<AddressWrapper>> = options1Items
        pickerOptionsLabel.firstOptions = optionsItems1
        pickerOptionsLabel.secondOptions = optionsItems2

        pickerOptionsLabel.options1.setAdapter(ListWheelAdapter(pickerOptionsLabel.firstOptions))

        pickerOptionsLabel.options1.setCurrentItem(0)

        if (pickerOptionsLabel.secondOptions != null) {
            // Option1 starts at item 0 and option2 at province 0's city list, so the two wheels
            // agree until applySelectedItems moves them.
            pickerOptionsLabel.options2.setAdapter(ListWheelAdapter(pickerOptionsLabel.secondOptions[0] as List<*>))
        }

        pickerOptionsLabel.options2.setCurrentItem(pickerOptionsLabel.options2.getCurrentItem())

        pickerOptionsLabel.options3.setCurrentItem(pickerOptionsLabel.options3.getCurrentItem())

        pickerOptionsLabel.options1.setIsOptions(true)

        pickerOptionsLabel.options2.setIsOptions(true)

        pickerOptionsLabel.options3.setIsOptions(true)

        if (pickerOptionsLabel.secondOptions == null) {
            pickerOptionsLabel.options2.setVisibility(View.GONE)
        } else {
            pickerOptionsLabel.options2.setVisibility(View.VISIBLE)
        }

        // Only the province and city levels are used: options3 is always hidden, and options2
        // shows whenever secondOptions is set.
        pickerOptionsLabel.options3.setVisibility(View.GONE)

        val mOption1ChangedListener = m_2(pickerOptionsLabel, 3)
        pickerOptionsLabel.option2Listener = androidx.appcompat.widget.r_2(pickerOptionsLabel, 2)

        optionsItems1.let {
            pickerOptionsLabel.options1.setOnItemSelectedListener(mOption1ChangedListener)
        }


        optionsItems2.let {
            pickerOptionsLabel.options2.setOnItemSelectedListener(pickerOptionsLabel.option2Listener)
        }

        // The first call applies whatever option1/option2 already held. The second applies provinceIndex and
        // cityIndex so the wheels open on the recorded indices.
        picker.applySelectedItems()
        picker.config.option1 = expressAddressPicker.provinceIndex
        picker.config.option2 = expressAddressPicker.cityIndex
        picker.applySelectedItems()
        // The content container's parent is added to container and fills it, so the picker is
        // displayed inside the flipper page.
        container.addView(picker.contentContainer.parent as ViewGroup, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        this.pickerView = picker

        // Added after the optional list page, so the picker is the last child this class adds and
        // showNext from the list reaches it.
        binding.viewFlipper.addView( container)

        // 显示初始按钮文字
        if (binding.viewFlipper.childCount > 1) {
            updateButtonText(1)
        } else {
            updateButtonText(0)
        }
    }

    /**
     * confirmSelection passes it the province code, the city code and an empty string. When it is
     * null, confirming only dismisses the popup.
     */
    var addressSelectListener: a_2? = null
}
