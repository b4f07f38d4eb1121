/*
 * Runs a form for applying for a replacement section. The user picks a product price, a return
 * courier, an address and photos, then submits it all as one upload. loadData sends the
 * intent-supplied params to the page endpoint and hands the mapped result to ActionSubscriber. The
 * fields partsList, companies, pageModel and isMatch are read in this class but never assigned
 * here, so the pickers and the match rules depend on them being filled from outside. The chosen
 * address arrives only through EventBus handlers. photoPaths and mAdapter are shared with
 * PhotoClickListener, which reaches this activity through the adapter's selectedItem.
 */
package com.quatenix.dormelix.ui.svip.applyparts

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SvipApplyPartsBinding
import app.click.ClickHandler
import app.download.NavigationUtil
import app.net.api.ApiRequest
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.request.UploadViewModel
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback
import com.quatenix.dormelix.R
import com.quatenix.dormelix.module.order.refund.returnmethods.ExpressNumberTipsPopup
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter
import com.quatenix.dormelix.ui.svip.applyparts.bean.DeleteAddr
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsModel
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPageModel
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPriceModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger
import android.text.InputFilter.LengthFilter as MaxLengthFilter
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils
import utils.GsonUtils
import util.SpanTextBuilder
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe

class ApplyPartsActivity : BaseV3Activity<SvipApplyPartsBinding>(), View.OnClickListener {
    /**
     * Product entries, each carrying price options; the section picker lists the prices of the
     * entry whose goods_id equals goodsId, so it stays empty until both are set.
     */
    var partsList: MutableList<PartsModel>? = null
    /**
     * Courier choices turned into id/name maps for the delivery picker; while null or empty, that
     * picker does not open.
     */
    var companies: MutableList<PartsPageModel.CompanyModel>? = null
    var goodsId = "" //产品id
    var priceId = "" //配节型号id
    var companyId = "" //快递id
    var addressId = "" //地址id
    /**
     * Submitted as an empty string while null.
     */
    var sectionPrice: String? = null //配节费用

    /**
     * Built in onPageViewCreated; PhotoClickListener reaches it through the activity to put the
     * footer back and refresh the list.
     */
    lateinit var mAdapter: PublishedPondAdapter
    /**
     * Server page data; submit sends its order and service ids as empty strings while it is null,
     * and the tips, example preview and match views read it.
     */
    var pageModel: PartsPageModel? = null
    /**
     * The add-photo tile appended after the photos; its clicks go to ClickHandler, and
     * PhotoClickListener attaches it again after a delete.
     */
    lateinit var mFooterView: View
    /**
     * Decoded from the INTENT_PARAMS extra and passed unchanged to the page request; stays null
     * when the extra is missing or empty.
     */
    var params: HashMap<String?, String?>? = null
    /**
     * When true and pageModel is loaded, the courier and tracking number are required on submit
     * and are included in the request body.
     */
    var isMatch = false

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Shows the loading state, then posts params to the page endpoint; the response goes through
     * the PartsPageMapper singleton and is tied to this activity's lifecycle before reaching the
     * subscriber.
     */
    override fun loadData() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)
        val request = ApiRequest.forModule("/appv2/vip/applymatchsectionpage")
        request.method = 1
        request.platform = 2
        request.putParams(params)
        request.fetchData()
            .map(PartsPageMapper.instance)
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(ActionSubscriber(this, 17))
    }

    /**
     * Dispatches on view id: open a picker or screen, validate and submit, or expand or collapse
     * the section-address panel.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stv_fish_section -> {
                val sections: ArrayList<PartsPriceModel?> = ArrayList()
                // If no product matches goodsId or it has no prices, sections stays empty and no
                // popup opens.
                this.partsList?.firstOrNull { it.goods_id == goodsId }?.let {
                    it.prices?.let { it1 -> sections.addAll(it1) }
                }
                if (sections.isNotEmpty()) {
                    val popup = SelectSectionPopup(this, sections)
                    popup.presenter = ApplyPartsHolder(this)
                    popup.showPopupWindow()
                }
                return
            }

            R.id.stv_delivery -> {
                // Each courier becomes an id/name map, the shape SelectPartsPopup is given.
                val companyMaps: ArrayList<HashMap<String?, String?>?> =
                    ArrayList()
                this.companies?.forEach {
                    companyMaps.add(
                        hashMapOf(
                            "id" to it.company_id,
                            "name" to it.name,
                        )
                    )
                }
                if (companyMaps.isNotEmpty()) {
                    val popup = SelectPartsPopup(this, companyMaps)
                    popup.presenter = ApplyPartsHolder(this)
                    popup.showPopupWindow()
                }
                return
            }

            R.id.stv_address -> {
                // The address list opens with an empty bundle; addressId changes only through the
                // EventBus handlers below, not through an activity result.
                val addressBundle = Bundle()
                val intent = Intent(this, OrderAddrListActivity::class.java)
                intent.putExtras(addressBundle)
                startActivity(intent)
                return
            }

            R.id.stv_submit -> {
                // Checks run in a fixed order (model, description, photos, address, then courier
                // and number) and stop at the first failure, so only one toast shows at a time.
                if (TextUtils.isEmpty(priceId)) {
                    ToastUtils.show("请选择配节型号")
                    return
                }

                val content = binding.etContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请填写申请说明")
                    return
                }

                if (photoPaths.isEmpty()) {
                    ToastUtils.show("请添加断节图片")
                    return
                }

                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.show("请选择收货地址")
                    return
                }


                // Courier and tracking number are checked only when page data exists and isMatch
                // is true; otherwise they may be blank.
                if (pageModel != null && isMatch) {
                    if (TextUtils.isEmpty(companyId)) {
                        ToastUtils.show("请选择寄回快递")
                        return
                    }

                    val express = binding.etExpress.text.toString().trim()
                    if (TextUtils.isEmpty(express)) {
                        ToastUtils.show("请填写快递单号")
                        return
                    }
                }


                // A new mapper is set on the view model as applyParts before submit is called.
                val callback = PartsPageMapper()
                val headersMap = hashMapOf("type" to "other")
                val bodyMap: HashMap<String?, String?> = HashMap()
                // Missing page fields are sent as empty strings, so every key appears in the body.
                bodyMap.put("is_general", pageModel?.is_general ?: "")
                bodyMap.put("order_id", pageModel?.order_id ?: "")
                bodyMap.put("order_goods_id", pageModel?.order_goods_id ?: "")
                bodyMap.put("goods_id", goodsId)
                bodyMap.put("price_id", priceId)
                bodyMap.put("section_price", sectionPrice ?: "")
                bodyMap.put("service_id", pageModel?.service_id ?: "")
                bodyMap.put("remark", content)
                bodyMap.put("address_id", addressId)

                // company_id and number are added only when they are non-empty and isMatch is
                // true.
                if (!TextUtils.isEmpty(companyId) && isMatch) {
                    bodyMap.put("company_id", companyId)
                }

                // Reads the tracking field again because the validated value above exists only
                // inside the isMatch block.
                val number = binding.etExpress.text.toString().trim()
                if (!TextUtils.isEmpty(number) && isMatch) {
                    bodyMap.put("number", number)
                }

                viewModel.applyParts = callback
                // Sends the body and the photo paths together to the apply endpoint, with the
                // result going to ActionCallback.
                viewModel.submit(
                    "/appv2/vip/applymatchsection",
                    bodyMap,
                    photoPaths,
                    1,
                    headersMap,
                    null,
                    null,
                    ActionCallback(this, 6)
                )
                return
            }

            R.id.img_express_number_tip -> {
                // Opens the tracking-number tips only when the page supplied them; a missing image
                // or text is passed as an empty string.
                pageModel?.express_prompt?.let {
                    ExpressNumberTipsPopup(
                        this,
                        it.prompt_img ?: "",
                        it.prompt_text ?: ""
                    ).showPopupWindow()
                }
                return
            }

            // Expanded state: the collapse control and the mailing address appear, and the
            // description may use any number of lines.
            R.id.sll_view_section_address_up,
            R.id.stv_view_section_address_up -> {
                run {
                    binding.stvViewSectionAddressDown.setVisibility(View.VISIBLE)
                    binding.sllViewSectionAddressUp.setVisibility(View.GONE)
                    binding.ctlSectionAddress.setVisibility(View.VISIBLE)
                    binding.tvSectionDesc.setMaxLines(Int.Companion.MAX_VALUE)
                    binding.tvAddressInfo.setVisibility(View.VISIBLE)
                }
            }

            // Collapsed state: the description is cut to two lines and the mailing address is
            // hidden.
            R.id.stv_view_section_address_down -> {
                run {
                    binding.sllViewSectionAddressUp.setVisibility(View.VISIBLE)
                    binding.stvViewSectionAddressDown.setVisibility(View.GONE)
                    binding.ctlSectionAddress.setVisibility(View.VISIBLE)
                    binding.tvSectionDesc.setMaxLines(2)
                    binding.tvAddressInfo.setVisibility(View.GONE)
                }
            }

            // Opens the example image in the same gallery that holds the user's photos.
            R.id.sdv_example_photo -> pageModel?.preview_img?.let { showPreview(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        // The trace begin and end calls bracket super.onCreate, so the traced span covers only the
        // base setup.
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @Subscribe
    fun onEventAddNewAddr(model: OrderAddrModel?) {
        if (model == null) return
        if (TextUtils.equals("CLICK", model.operate)) {
            if (TextUtils.isEmpty(addressId)) {
                binding.rlAddress.setVisibility(View.VISIBLE)
                fillAddress(model)
            } else {
                fillAddress(model)
            }
        }

        if (TextUtils.equals("EDIT", model.operate)) {
            if (TextUtils.equals(model.address_id, addressId)) {
                // 更新地址
                fillAddress(model)
            } else if (TextUtils.equals(model.is_default, "2")) {
                // 其他地址成为默认地址，隐藏当前地址的默认标记
                binding.tvDefaultAddr.setVisibility(View.GONE)
            }
        }
        if (TextUtils.equals("ADD", model.operate) && TextUtils.equals(model.is_default, "2")) {
            // 其他地址成为默认地址，隐藏当前地址的默认标记
            binding.tvDefaultAddr.setVisibility(View.GONE)
        }
    }

    @Subscribe
    fun onEventDeleteOrderAddr(deleteAddr: DeleteAddr?) {
        if (deleteAddr == null) return
        deleteAddr.orderAddrModel?.apply {
            // Inside apply, address_id is the deleted model's field, while addressId resolves to
            // this activity's field.
            if (TextUtils.equals(addressId, address_id)) {
                binding.rlAddress.setVisibility(View.GONE)
                addressId = ""
            }
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Decodes INTENT_PARAMS into params, then sets the title, the example image, the
        // horizontal photo list with its add tile, the delivery text layout, the description limit
        // and the click listeners.
        this.intent?.let {
            val parts = it.getStringExtra("INTENT_PARAMS")
            if (!TextUtils.isEmpty(parts)) {
                // MapTypeToken makes Gson produce a string-to-string map.
                this.params = GsonUtils.getGson().fromJson(
                    parts,
                    MapTypeToken().type)
            }
        }

        appBarView?.delegate?.setTitle("配节申请")
        binding.sdvExamplePhoto.setImageResource(R.drawable.apply_section_example)
        val manager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.photoRecycler.setLayoutManager(manager)
        mAdapter = PublishedPondAdapter(
            R.layout.apply_parts_photo_item,
            2,
            null
        )
        // PhotoClickListener casts selectedItem back to ApplyPartsActivity, so it must be this
        // activity.
        mAdapter.selectedItem = this
        binding.photoRecycler.setAdapter(mAdapter)

        mFooterView =
            LayoutInflater.from(this).inflate(R.layout.apply_parts_footer_view, null)
        // This local params shadows the field of the same name; its MATCH_PARENT sizes are
        // replaced at once by a 78dp square with a 5dp left margin.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.width = AppUtils.dp2px(78f)
        params.height = AppUtils.dp2px(78f)
        params.leftMargin = AppUtils.dp2px(5f)
        mFooterView.setLayoutParams(params)
        mFooterView.setOnClickListener(
            ClickHandler(
                this,
                20
            )
        )
        mAdapter.setFooterView(mFooterView)

        val deliverView = binding.stvDelivery.getRightTextView()
        // The courier text starts 110dp from the left, wraps to at most two lines and ends in an
        // ellipsis.
        deliverView.setPadding(AppUtils.dp2px(110f), 0, 0, 0)
        deliverView.setEllipsize(TextUtils.TruncateAt.END)
        deliverView.setMaxLines(2)

        // Caps the application description at 3000 characters.
        binding.etContent.setFilters(arrayOf(MaxLengthFilter(3000)))

        AppUtils.setOnClickListeners(
            this,
            binding.stvFishSection,
            binding.stvAddress,
            binding.stvDelivery,
            binding.stvSubmit,
            binding.imgExpressNumberTip,
            binding.sllViewSectionAddressUp,
            binding.stvViewSectionAddressDown,
            binding.stvViewSectionAddressUp,
            binding.sdvExamplePhoto
        )
    }

    override fun onPause() {
        // onPause, onResume and onStart wrap super in PageManger begin/end calls. LaunchManager
        // marks come before super, except in onResume, where the mark comes after super and passes
        // false.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    fun fillAddress(model: OrderAddrModel?) {
        // Does nothing for a null model. The default marker shows only when is_default is "2", and
        // city, area and street are joined into one span. It sets addressId last, which makes this
        // address the one submitted.
        model?.apply {
            if (TextUtils.equals(is_default, "2")) {
                binding.tvDefaultAddr.setVisibility(View.VISIBLE)
            } else {
                binding.tvDefaultAddr.setVisibility(View.GONE)
            }
            binding.tvPurchaser.setText(consignee)
            binding.tvPhoneNumber.setText(mobile)
            val builder = SpanTextBuilder.with(binding.addr)
            builder.append(city_name)
            builder.append(area_name)
            builder.append(address)
            builder.create()
            addressId = address_id
        }
    }

    fun updateMatchSectionView() {
        // Does nothing while pageModel is null. In the match state the panel starts collapsed,
        // with the mailing address loaded but hidden until the user expands it.
        pageModel?.apply {
            if (isMatch) {
                binding.stvDelivery.visibility = View.VISIBLE
                binding.rlExpress.visibility = View.VISIBLE
                binding.stvViewSectionAddressDown.visibility = View.GONE
                binding.sllViewSectionAddressUp.visibility = View.VISIBLE
                binding.ctlSectionAddress.visibility = View.VISIBLE
                binding.tvAddressInfo.visibility = View.GONE

                binding.tvSectionDesc.text = match_section_desc
                binding.tvAddressInfo.text = mailing_address
            } else {
                binding.stvDelivery.visibility = View.GONE
                binding.rlExpress.visibility = View.GONE
                binding.stvViewSectionAddressDown.visibility = View.GONE
                binding.sllViewSectionAddressUp.visibility = View.GONE
                binding.ctlSectionAddress.visibility = View.GONE
                binding.tvAddressInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Local paths of chosen photos; submit requires at least one and uploads them, and
     * PhotoClickListener removes entries from it.
     */
    val photoPaths: ArrayList<String> = ArrayList()
    /**
     * Scratch list rebuilt on each showPreview call.
     */
    val previewUrls: ArrayList<String> = ArrayList()

    val columnCount: Int = 3

    /**
     * Builds the gallery as the example image followed by the user's photos and opens it at url's
     * position; if url is in neither, nothing opens. Example: with an example image and photos a
     * and b, tapping b opens index 2.
     */
    fun showPreview(url: String) {
        previewUrls.clear()
        pageModel?.preview_img?.let {
            previewUrls.add(it)
        }

        photoPaths.forEach { previewUrls.add(it) }
        if (previewUrls.contains(url)) {
            // indexOf returns the first match, so a photo path equal to the example path opens at
            // the example's slot.
            val index = previewUrls.indexOf(url)
            val models: ArrayList<FishFarmAlbumModel> =
                ArrayList()
            previewUrls.forEach {
                val model = FishFarmAlbumModel()
                model.setUrl(it)
                // The same string serves as both the thumbnail and the large url.
                model.setUrl_big(it)
                models.add(model)
            }

            val intent = Intent(this, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", index)
            intent.putExtra("listAlbumModel", models)
            intent.putExtra("showSaveBtn", false)
            startActivity(intent)
        }
    }

    /**
     * viewModels creates it lazily, on its first use in submit.
     */
    private val viewModel by viewModels<UploadViewModel>()
}
