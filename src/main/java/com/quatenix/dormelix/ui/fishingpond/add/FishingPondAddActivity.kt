/*
 * Implements a form screen for submitting a new fishing pond, or for reporting an error on one
 * when pageType is 7, on top of a server-supplied configuration. loadConfig fetches that
 * configuration off the main thread and hands the response to a subscriber, while click handlers
 * launch picker screens for charge type, fish, pond type and map location. onActivityResult stores
 * each picked value in a field and updates the matching label. collectFormData flattens the fields
 * and inputs into one map, and updateSubmitButton compares that map with originalFormData to
 * enable the app bar's right text. Charge-type results also drive updateFormState, which shows or
 * hides the photo grid, rule input and tips.
 */
package com.quatenix.dormelix.ui.fishingpond.add

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.activity.UnsavedEditsBackCallback
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.FishingPondAddBinding


import com.chad.library.adapter.base.BaseQuickAdapter
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.ui.fishingpond.add.chargetype.SelectChargeTypeActivity
import com.quatenix.dormelix.ui.fishingpond.add.fishtype.SelectFishTypeActivity
import com.quatenix.dormelix.ui.fishingpond.add.pondtype.SelectPondTypeActivity
import com.quatenix.dormelix.ui.fishingpond.add.search.PondSearchNameActivity
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity
import com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger

import app.goods.detail.ChargeTypeClickListener
import app.picker.PermissionHelper
import app.comment.page.GoodsDetailMultiAdapter
import app.pond.model.FishOption
import app.pond.model.PondDetail
import app.pond.model.PondType
import app.net.api.ApiRequest
import app.typetokens.strings.PondAddSubscriber
import app.download.DensityUtil
import app.download.NavigationUtil
import charge.ChargeType
import data.holder.TypedValue2
import decoration.GridItemDecoration
import util.ColorResUtil
import mainthread.MainScheduler
import schedulers.IoScheduler
import com.ixvatec.scaffold.stateview.ViewState

import utils.AppUtils
import utils.GsonUtils
import utils.LogUtils

import java.util.ArrayList
import java.util.HashMap

class FishingPondAddActivity :
    BaseV3Activity<FishingPondAddBinding>(),
    View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Configuration read by the click handlers (charge_model, fish, pond_type) and by the tips
     * panel; while it is null, or the needed list is empty, tapping a picker row does nothing.
     */
    @JvmField
    var pondInfo: PondDetail? = null

    /**
     * Stays null until updateFormState builds the grid, and it is never built when pageType is 7,
     * so every photo path checks it for null first.
     */
    @JvmField
    var photoAdapter: GoodsDetailMultiAdapter? = null

    /**
     * Last charge type returned by request code 1; collectFormData reads its type and item_price,
     * and it is passed back to the picker so the picker can preselect it.
     */
    @JvmField
    var selectedChargeModel: ChargeType? = null

    /**
     * Stays null until the fish picker returns; while null, collectFormData leaves the "fishs" key
     * out entirely instead of sending an empty string.
     */
    @JvmField
    var selectedFishTypes: ArrayList<FishOption>? = null

    @JvmField
    var selectedPondTypes: ArrayList<PondType>? = null

    /**
     * Replaced wholesale on every map result; it is merged after the other fields in
     * collectFormData, so its keys override same-named ones.
     */
    @JvmField
    var regionCodes: HashMap<String?, String?>? = null

    @JvmField
    var locationParams: HashMap<String?, String?>? = null

    /**
     * Read from the launching intent with 6 as the default; 6 selects the add title, and 7 hides
     * the photo grid and tips.
     */
    @JvmField
    var pageType: Int = 6

    /**
     * Baseline that updateSubmitButton compares against; if it is null, any collected map differs
     * from it and the button stays enabled.
     */
    @JvmField
    var originalFormData: HashMap<String?, String?>? = null

    /**
     * Gates the updateSubmitButton calls in onActivityResult, so picker results that arrive before
     * the form is marked loaded do not touch the button.
     */
    @JvmField
    var isFormLoaded = false

    @JvmField
    val backPressedCallback = UnsavedEditsBackCallback(this, 8)

    /**
     * pageType must be read before the title is set and before loadConfig runs, because the later
     * form logic branches on it.
     */
    public override fun onPageViewCreated(bundle: Bundle?) {
        this.pageType = getIntent().getIntExtra("pageType", 6)
        val delegate = this.appBarView?.delegate
        if (delegate != null) {
            delegate.setTitle(if (this.pageType == 6) "添加钓场" else "钓场报错")
        }
        // Binding the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, this.backPressedCallback)
        this.loadConfig()
    }

    /**
     * Retry entry point from the base page; it simply repeats the same configuration request.
     */
    public override fun loadData() {
        this.loadConfig()
    }

    /**
     * Shows the loading state, then requests the pond-add configuration on the IO scheduler and
     * delivers the result on the main thread to PondAddSubscriber. bindToLifecycle ties the stream
     * to this activity.
     */
    fun loadConfig() {
        val stateView = this.multiStateView
        if (stateView != null) {
            (stateView as StateLayoutManager).applyState(ViewState.LOADING)
        }
        val apiRequest = ApiRequest.forModule("/html/common/useraddpondconfig")
        apiRequest.method = 1

        apiRequest
            .createObservable()
            .subscribeOn(IoScheduler.io)
            .observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(PondAddSubscriber(this, 0))
    }

    /**
     * Enables the right-hand app bar text only when the current form differs from originalFormData
     * by HashMap equality, for example after a changed name or a new fish pick. With no app bar
     * delegate it does nothing.
     */
    fun updateSubmitButton() {
        val isEditChanged = this.originalFormData != this.collectFormData()
        val delegate = this.appBarView?.delegate
        if (delegate == null) {
            return
        }
        val rightTextView: TextView? = delegate.rightTextView
        rightTextView?.isEnabled = isEditChanged
    }

    /**
     * photoVisible reveals the identity, phone, photo, description and rule sections; boss selects
     * the free-pond layout (no rule input, phone mark without red) and the free sample photos. The
     * sections stay visible after the first call because later calls pass photoVisible false.
     */
    fun updateFormState(
        photoVisible: Boolean,
        boss: Boolean,
    ) {
        binding.rbIdentityBoss.text = if (boss) "经营者" else "钓场老板"
        if (photoVisible) {
            binding.llSelectIdentity.visibility = View.VISIBLE
            binding.llEidtPhone.visibility = View.VISIBLE
            // The error-report page (7) never builds photoAdapter, so the reset block below is
            // skipped for it.
            if (this.pageType == 7) {
                binding.llSelectPhoto.visibility = View.GONE
            } else {
                binding.llSelectPhoto.visibility = View.VISIBLE
                binding.rvPhoto.setNestedScrollingEnabled(false)
                binding.rvPhoto.setHasFixedSize(true)
                binding.rvPhoto.setFocusable(false)
                binding.rvPhoto.setLayoutManager(GridLayoutManager(this, 3))
                // Builds the photo grid as 3 columns with 5dp spacing on both axes, and attaches
                // this activity for item taps and delete taps.
                val spacing = AppUtils.dp2px(5.0f)
                binding.rvPhoto.addItemDecoration(GridItemDecoration(3, spacing, spacing, 0, false))
                this.photoAdapter = GoodsDetailMultiAdapter(0, 1, null)
                this.photoAdapter
                    ?.finishInitialize()
                this.photoAdapter
                    ?.setOnItemClickListener(this)
                this.photoAdapter
                    ?.setOnItemChildClickListener(this)
                binding.rvPhoto.setAdapter(this.photoAdapter)
            }
            binding.llEtDesc.visibility = View.VISIBLE
            binding.llEtRule.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the tips panel's space in the layout on the
            // error-report page.
            if (this.pageType == 7) {
                binding.tipsLayout.container.visibility = View.INVISIBLE
            } else {
                binding.tipsLayout.container.visibility = View.VISIBLE
                binding.tipsLayout.tipsTitle.text =
                    pondInfo
                        ?.tips
                        ?.title
                binding.tipsLayout.tipsContent.text =
                    pondInfo
                        ?.tips
                        ?.desc
            }
        }
        // Reset the photo grid while it holds no picked photos yet
        val adapter = this.photoAdapter
        // The reset runs when the list is empty or its first entry has kind 1, so a grid holding
        // picked photos first keeps them when the charge type changes.
        if (adapter != null &&
            (adapter.getData().isEmpty() || (adapter.getData()[0] as TypedValue2).kind == 1)
        ) {
            adapter.setNewData(if (boss) DensityUtil.getFreeSamples() else DensityUtil.getChargeSamples())
        }
        // A free pond clears any rule text already typed, so collectFormData sends an empty
        // pond_rule instead of a stale one.
        if (boss) {
            binding.etRule.setText("")
            binding.llEtRule.visibility = View.GONE
            ColorResUtil.setRightDrawable(binding.tvPhone, R.drawable.fishingpond_add_options_mark_none)
            return
        }
        binding.llEtRule.visibility = View.VISIBLE
        ColorResUtil.setRightDrawable(binding.tvPhone, R.drawable.fishingpond_add_options_mark_red)
    }

    /**
     * Builds the charge label as "name item_name" plus a unit suffix that depends on the type.
     * Example: type "2", name "A", item_name "B" with showUnit true gives "A B/斤"; type "3" adds
     * "/天"; any other type adds nothing.
     */
    fun updateChargeText(
        showUnit: Boolean,
        model: ChargeType,
    ) {
        // Derived from the label before it is overwritten below, so only the first charge pick
        // reveals the hidden sections.
        val photoVisible = binding.tvChargeType.text.isEmpty()
        val boss = "1" == model.type
        this.updateFormState(photoVisible, boss)
        val label = StringBuilder(model.name).append(" ").append(model.item_name)
        val unit =
            if (showUnit && "2" == model.type) {
                "/斤"
            } else if (showUnit && "3" == model.type) "/天" else ""
        label.append(unit)
        binding.tvChargeType.text = label.toString()
    }

    /**
     * Only entries of kind 3 open the image picker; other entries ignore the tap.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position)
        if (item is TypedValue2 &&
            item.kind == 3
        ) {
            // Counts the entries of kind 2 to cap the picker at nine images overall. Example: with
            // 3 such entries the picker allows 6 more.
            val selectedImages = ArrayList<TypedValue2>()
            val photoAdapter = this.photoAdapter
            if (photoAdapter != null) {
                val data = photoAdapter.getData()
                if (data != null) {
                    for (`object` in data) {
                        val dataBean = `object` as TypedValue2
                        if (dataBean.kind == 2) {
                            selectedImages.add(dataBean)
                        }
                    }
                }
            }
            PermissionHelper.pickImages(
                this,
                9 - selectedImages.size,
                null,
                ChargeTypeClickListener(this, 4),
            )
        }
    }

    /**
     * Removes the tapped photo and then repairs the grid: down to one entry, it reloads the sample
     * list for the current layout; otherwise, under nine entries whose last entry is not kind 3,
     * it appends a new TypedValue2.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (view.getId() == R.id.iv_delete) {
            val photoAdapter = this.photoAdapter
            if (photoAdapter != null) {
                photoAdapter.getData().removeAt(position)
                photoAdapter.notifyDataSetChanged()
                if (photoAdapter.getData().size == 1) {
                    // Uses the rule row's visibility as the charge layout flag, because
                    // updateFormState hides that row only for free ponds.
                    if (binding.llEtRule.visibility == View.VISIBLE) {
                        photoAdapter.setNewData(DensityUtil.getChargeSamples())
                    } else {
                        photoAdapter.setNewData(DensityUtil.getFreeSamples())
                    }
                } else if (photoAdapter.getData().size < 9 &&
                    (
                        photoAdapter
                            .getData()[photoAdapter.getData().size - 1] as TypedValue2
                    ).kind !=
                    3
                ) {
                    photoAdapter.addData(TypedValue2())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Hides the keyboard before any picker or new screen opens, so it does not stay over the
        // next screen.
        v?.let { com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(it) }
        val viewId = v?.id ?: 0
        when (viewId) {
            R.id.tv_charge_type -> {
                if (pondInfo != null &&
                    !pondInfo!!.charge_model.isNullOrEmpty()
                ) {
                    val intent = Intent(this, SelectChargeTypeActivity::class.java)
                    intent.putExtra("charge_model", pondInfo!!.charge_model)
                    intent.putExtra("mSelectedModel", selectedChargeModel)
                    startActivityForResult(intent, 1)
                }
            }

            // Passes the previous selection only when one exists, and the selection comes back
            // through request code 3.
            R.id.tv_fish_type -> {
                if (pondInfo != null &&
                    !pondInfo!!.fish.isNullOrEmpty()
                ) {
                    val intent = Intent(this, SelectFishTypeActivity::class.java)
                    intent.putExtra("fishs", pondInfo!!.fish)
                    if (selectedFishTypes != null) {
                        intent.putExtra("mSelectedList", selectedFishTypes)
                    }
                    startActivityForResult(intent, 3)
                }
                return
            }
            R.id.tv_pond_type -> {
                if (pondInfo != null &&
                    !pondInfo!!.pond_type.isNullOrEmpty()
                ) {
                    val intent = Intent(this, SelectPondTypeActivity::class.java)
                    intent.putExtra("typeList", pondInfo!!.pond_type)
                    if (selectedPondTypes != null) {
                        intent.putExtra("mSelectedList", selectedPondTypes)
                    }
                    startActivityForResult(intent, 4)
                }
                return
            }
            // The address text and the map icon share one action. When both maps hold
            // "pond_location", the regionCodes value is written last and wins as the "lonlat"
            // extra.
            R.id.et_addr_loc, R.id.iv_map_loc -> {
                val intent = Intent(this, BaiduFishMapActivity::class.java)
                if (locationParams != null &&
                    locationParams!!.containsKey("pond_location")
                ) {
                    intent.putExtra("lonlat", locationParams!!["pond_location"])
                }
                if (regionCodes != null &&
                    regionCodes!!.containsKey("pond_location")
                ) {
                    intent.putExtra("lonlat", regionCodes!!["pond_location"])
                }
                startActivityForResult(intent, 5)
                return
            }
            // An empty trimmed name opens the name search screen; otherwise the keyword goes
            // straight to the pond list in search mode.
            R.id.rtv_search_name -> {
                val keyword = binding.etName.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    startActivity(Intent(this, PondSearchNameActivity::class.java))
                    return
                }
                val intent = Intent(this, FishingPondListActivity::class.java)
                intent.putExtra("isSearchList", true)
                intent.putExtra("keyWord", keyword)
                intent.putExtra("utm_source", 2)
                startActivity(intent)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Starts from locationParams, then writes the inputs and picks, then merges regionCodes, so
     * later writes overwrite earlier keys with the same name. Fish and pond type ids are
     * comma-joined, so ids 4 and 7 give "4,7", and an empty list gives "". A list that was never
     * picked leaves its key out.
     */
    fun collectFormData(): HashMap<String?, String?> {
        val data = HashMap<String?, String?>()
        val locationParams = this.locationParams
        if (locationParams != null) {
            data.putAll(locationParams)
        }
        data.put("name", binding.etName.text.toString().trim())
        data.put("telephone", binding.etPhone.text.toString().trim())
        if (this.selectedChargeModel != null) {
            data.put("price_type", this.selectedChargeModel!!.type)
            data.put("price", this.selectedChargeModel!!.item_price)
        }
        if (this.selectedFishTypes != null) {
            val fishBuilder = StringBuilder()
            for (o3 in this.selectedFishTypes!!) {
                if (fishBuilder.length > 0) {
                    fishBuilder.append(",")
                }
                fishBuilder.append(o3.fish_id)
            }
            data.put("fishs", fishBuilder.toString())
        }
        if (this.selectedPondTypes != null) {
            val pondBuilder = StringBuilder()
            for (g1 in this.selectedPondTypes!!) {
                if (pondBuilder.length > 0) {
                    pondBuilder.append(",")
                }
                pondBuilder.append(g1.id)
            }
            data.put("pond_type", pondBuilder.toString())
        }
        data.put("address", binding.etAddrLoc.text.toString().trim())
        data.put("detail_address", binding.etAddrDetail.text.toString().trim())
        val regionCodes = this.regionCodes
        if (regionCodes != null) {
            data.putAll(regionCodes)
        }
        // If both identity buttons were checked, the user check runs second and "1" would win.
        if (binding.rbIdentityBoss.isChecked) {
            data.put("user_role", "2")
        }
        if (binding.rbIdentityUser.isChecked) {
            data.put("user_role", "1")
        }
        data.put("desc", binding.etDesc.text.toString().trim())
        data.put("pond_rule", binding.etRule.text.toString().trim())
        return data
    }

    /**
     * Ignores any result that is not RESULT_OK. Codes 5, 3 and 4 return from inside the when
     * block, and code 1 is handled after it.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            5 -> {
                // After a map pick the address field turns into a plain editable input: its click
                // listener is removed, and the cursor is placed at the end of the returned
                // location.
                binding.etAddrLoc.setOnClickListener(null)
                binding.etAddrLoc.setFocusable(true)
                binding.etAddrLoc.setFocusableInTouchMode(true)
                val location =
                    if (data != null) data.getStringExtra("location") else null as String?
                if (location != null) {
                    binding.etAddrLoc.setText(location)
                    binding.etAddrLoc.requestFocus()
                    binding.etAddrLoc.setSelection(location.length)
                }
                // pond_location falls back to "" when the map returns no lonlat. Each region code
                // is looked up only for the names that came back, so missing parts are left out of
                // the new map.
                val codes = HashMap<String?, String?>()
                codes["pond_location"] = data?.getStringExtra("lonlat") ?: ""
                if (data != null) {
                    val province = data.getStringExtra("province")
                    if (province != null) {
                        codes["province_code"] = CityDBManager.getInstance().getProvince(province).code
                    }
                }
                if (data != null) {
                    val city = data.getStringExtra("city")
                    if (city != null) {
                        codes["city_code"] = CityDBManager.getInstance().getRegionCityByName(city).code
                    }
                }
                if (data != null) {
                    val district = data.getStringExtra("district")
                    if (district != null) {
                        codes["area_code"] = CityDBManager.getInstance().getRegionArea(district).code
                    }
                }
                LogUtils.logJson(GsonUtils.toJson(codes))
                this.regionCodes = codes
                return
            }

            3 -> {
                val fishList = data?.getSerializableExtra("dataList")
                // The type check guards against a missing extra; the cast to FishOption assumes
                // the picker returns that element type.
                if (fishList is ArrayList<*>) {
                    this.selectedFishTypes = fishList as ArrayList<FishOption>
                    binding.tvFishType.text = DensityUtil.joinCheckedNames(this.selectedFishTypes!!)
                    if (isFormLoaded) {
                        this.updateSubmitButton()
                    }
                }
                return
            }

            4 -> {
                val pondTypeList = data?.getSerializableExtra("dataList")
                if (pondTypeList is ArrayList<*>) {
                    this.selectedPondTypes = pondTypeList as ArrayList<PondType>
                    binding.tvPondType.text = DensityUtil.joinCheckedLabels(this.selectedPondTypes!!)
                    if (isFormLoaded) {
                        this.updateSubmitButton()
                    }
                }
                return
            }

            else -> {}
        }
        // The label only shows units when isNeedDealData is true, which is also its default when
        // the extra is absent; when false, the label is just item_name. Either path updates the
        // form layout from the type, where "1" means the free (boss) layout.
        if (requestCode == 1) {
            val model = data?.getSerializableExtra("mSelectedChargeModel")
            if (data == null || model !is ChargeType) {
                return
            }
            this.selectedChargeModel = model
            val isNeedDealData = data.getBooleanExtra("isNeedDealData", true)
            val chargeModel = this.selectedChargeModel
            if (chargeModel != null) {
                if (isNeedDealData) {
                    this.updateChargeText(true, chargeModel)
                } else {
                    val photoVisible = binding.tvChargeType.text.isEmpty()
                    val boss = "1" == chargeModel.type
                    this.updateFormState(photoVisible, boss)
                    binding.tvChargeType.text = chargeModel.item_name
                }
                if (isFormLoaded) {
                    this.updateSubmitButton()
                }
            }
        }
    }

    /**
     * Each lifecycle override wraps the super call in PageManger begin/end traces and adds a
     * LaunchManager page event, so the traced span covers only the framework work.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    public override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    public override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    public override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    public override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    public override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val initialRequestCode = 0
    }
}
