/*
 * Shows a form that adds a shop or, when pageType is 7, reports an error on one, and can be
 * prefilled from a JSON draft passed as the draftInfo extra. onPageViewCreated sets up the app
 * bar, input limits and photo picker, then copies draft fields into the views. onClick opens a map
 * picker whose result comes back through onActivityResult, which fills the address and stores a
 * lonlat and region codes in locationInfo. collectFormData merges draftMap, the edited fields and
 * locationInfo in that order, so later sources overwrite earlier ones.
 */
package com.quatenix.dormelix.ui.syrinex.add

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.activity.UnsavedEditsBackCallback

import app.binding.ShopAddressBinding

import app.fishing.edit.FishingAddTextWatcher
import app.fishing.edit.SyriNexActionHandler
import app.fishing.edit.SyriNexCheckListener
import app.fishing.edit.StringListToken
import app.fishing.edit.StringMapTypeAltToken

import app.media.MediaItem

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

import android.text.InputFilter.LengthFilter as MaxLengthFilter

import utils.GsonUtils
import utils.LogUtils

class SyriNexAddActivity : BaseV3Activity<ShopAddressBinding>(), View.OnClickListener {

    /**
     * Parsed from the draftInfo extra and stays null without one; its entries form the base of
     * collectFormData, and its shop_location seeds the map picker.
     */
    @JvmField
    var draftMap: HashMap<String, String>? = null
    /**
     * Set only when submit verification is on, and then it refers to the same map object as
     * draftMap rather than a copy.
     */
    @JvmField
    var initialDraftMap: HashMap<String, String>? = null

    /**
     * 6 selects the add form and 7 the error-report form; 7 also hides the photo section and
     * always turns on submit verification.
     */
    @JvmField
    var pageType = 6
    /**
     * Stays null until a map pick succeeds, and each pick replaces it wholesale; its keys
     * overwrite same-named draft entries in collectFormData.
     */
    @JvmField
    var locationInfo: HashMap<String, String>? = null

    @JvmField
    var pageTitle = ""

    @JvmField
    val backPressedCallback = UnsavedEditsBackCallback(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        pageType = intent.getIntExtra("pageType", 6)
        // Any value other than 6, not just 7, gets the error-report title.
        pageTitle = if (pageType == 6) "添加渔具店" else "渔具店报错"

        appBarView?.delegate?.apply {
            setTitle(pageTitle)
            setRightText("提交")
            rightTextView?.let {
                // The debounce keeps a rapid double tap on submit from running the handler twice.
                ClickUtils.applySingleDebouncing(it) { v -> SyriNexActionHandler(this@SyriNexAddActivity, 0).invoke(v) }
            }
        }

        // LengthFilter truncates typed or pasted text beyond 30 characters for the name and 2000
        // for the description.
        binding.name.filters = arrayOf<InputFilter>(
            MaxLengthFilter(30)
        )
        binding.desc.filters = arrayOf<InputFilter>(
            MaxLengthFilter(2000)
        )

        binding.mapLocIcon.setOnClickListener(this)
        // While the address field is not focusable, a tap opens the map picker instead of the
        // keyboard; it becomes editable once a draft or a map result supplies an address.
        binding.addrLoc.isFocusable = false
        binding.addrLoc.setOnClickListener(this)

        binding.photoPickerView.ensureRecyclerView()
        binding.photoPickerView.setMaxSelectedTotal(9)

        if (pageType == 7) {
            binding.selectPhotoLayout.visibility = View.GONE
        }

        // 如果有模板，则基于模板进行渲染表单数据
        val draftJsonStr = intent.getStringExtra("draftInfo")
        if (draftJsonStr != null) {
            draftMap = GsonUtils.getGson().fromJson(draftJsonStr, StringMapTypeAltToken().type)
            // The local copy shadows the mutable property so the null check below can smart cast.
            val draftMap = draftMap
            if (draftMap != null) {

                binding.name.setText(draftMap["name"])

                binding.addrLoc.setOnClickListener(null)
                binding.addrLoc.isFocusable = true
                binding.addrLoc.isFocusableInTouchMode = true
                binding.addrLoc.setText(draftMap["address"])
                binding.addrDetail.setText(draftMap["detail_address"])

                // A user_role of "2" checks identityBossRadio and any other value checks
                // identityUserRadio; a missing key leaves both unchecked.
                draftMap["user_role"]?.also {
                    if ("2" == it) {
                        binding.identityBossRadio.isChecked = true
                    } else {
                        binding.identityUserRadio.isChecked = true
                    }
                }

                binding.phone.setText(draftMap["telephone"])
                binding.desc.setText(draftMap["desc"])

                // 7 用户报错时不处理以下内容
                if (pageType != 7) {
                    // The draft stores the photo paths as a nested JSON array string, which is
                    // parsed separately.
                    draftMap["local_image_path_list"]?.also {
                        val paths: ArrayList<String>? =
                            GsonUtils.getGson().fromJson(it, StringListToken().type)

                        val selectView = binding.photoPickerView
                        if (!paths.isNullOrEmpty()) {
                            val data = ArrayList<MediaItem>()
                            for (path in paths) {
                                data.add(MediaItem(path, 43))
                            }
                            // After the type 43 items, one null-path type 41 item is appended only
                            // when under the limit: with maxImageTotal 9, 3 paths give 4 items and
                            // 9 paths give 9.
                            if (data.size < selectView.maxImageTotal) {
                                data.add(MediaItem(null as String?, 41))
                            }

                            selectView.photoAdapter.setList(data)
                            selectView.updateUploadTitle()
                        }
                    }
                    if (intent.hasExtra("mSubmitBtnVerification")) {
                        appBarView?.delegate?.apply {
                            setTitle("编辑渔具店")
                        }
                    }
                }


                // Verification is always on for pageType 7; otherwise it comes from the extra with
                // false as default, and without a draft it never starts.
                var mSubmitBtnVerification = false
                if (pageType == 7) {
                    mSubmitBtnVerification = true
                } else if (intent.hasExtra("mSubmitBtnVerification")) {
                    mSubmitBtnVerification = intent.getBooleanExtra("mSubmitBtnVerification", false)
                }
                if (mSubmitBtnVerification) {
                    appBarView?.delegate?.apply {
                        rightTextView?.isEnabled = false
                    }

                    initialDraftMap = this.draftMap
                    binding.name.addTextChangedListener(FishingAddTextWatcher(this, 0))
                    binding.addrLoc.addTextChangedListener(FishingAddTextWatcher(this, 0))
                    binding.addrDetail.addTextChangedListener(FishingAddTextWatcher(this, 0))
                    binding.phone.addTextChangedListener(FishingAddTextWatcher(this, 0))
                    binding.desc.addTextChangedListener(FishingAddTextWatcher(this, 0))
                    binding.identityRadioGroup.setOnCheckedChangeListener(SyriNexCheckListener(this, 0))
                }
                // Making the root focusable lets clearFocus leave no input field focused when the
                // prefilled form appears.
                binding.root.isFocusable = true
                binding.root.isFocusableInTouchMode = true
                binding.root.clearFocus()
            }
        }

        // 系统返回键
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 matches the map picker launched in onClick; cancelled results change
            // nothing.
            1 -> if (resultCode == RESULT_OK) {
                // 地图选点返回
                binding.addrLoc.setOnClickListener(null)
                binding.addrLoc.isFocusable = true
                binding.addrLoc.isFocusableInTouchMode = true

                val addr = data?.getStringExtra("location")
                if (addr != null) {
                    binding.addrLoc.setText(addr)
                    binding.addrLoc.requestFocus()
                    binding.addrLoc.setSelection(addr.length)
                }

                val location = HashMap<String, String>()
                // shop_location is always set, to an empty string when lonlat is absent, so after
                // a pick it overrides any draft location in collectFormData.
                location["shop_location"] = data?.getStringExtra("lonlat") ?: ""
                data?.getStringExtra("province")?.also {
                    // The province, city and district names are turned into codes through
                    // CityDBManager lookups, and each code is added only when its extra is
                    // present.
                    location["province_code"] =
                        CityDBManager.getInstance().getProvince(it).code
                }

                data?.getStringExtra("city")?.also {
                    location["city_code"] =
                        CityDBManager.getInstance().getRegionCityByName(it).code
                }

                data?.getStringExtra("district")?.also {
                    location["area_code"] =
                        CityDBManager.getInstance().getRegionArea(it).code
                }

                LogUtils.log(GsonUtils.toJson(location))

                locationInfo = location
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // The keyboard is hidden before the map picker opens.
            KeyboardUtils.hideSoftInput(v)
        }
        val v_id = v?.id
        if (v_id == R.id.et_addr_loc || v_id == R.id.iv_map_loc) {
            val intent = Intent(this@SyriNexAddActivity, BaiduFishMapActivity::class.java)
            if (draftMap != null && draftMap!!.containsKey("shop_location")) {
                intent.putExtra("lonlat", draftMap!!["shop_location"])
            }
            // A location from an earlier pick takes precedence over the draft's, because it writes
            // the same lonlat extra second.
            if (locationInfo != null && locationInfo!!.containsKey("shop_location")) {
                intent.putExtra("lonlat", locationInfo!!["shop_location"])
            }
            startActivityForResult(intent, 1)
        }
    }

    override fun onPause() {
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

    /**
     * 收集表单数据
     */
    fun collectFormData(): HashMap<String, String> {
        // The draft entries are copied first, so keys the form does not edit, such as an id, are
        // carried through unchanged.
        val formData = HashMap<String, String>()
        if (draftMap != null) {
            formData.putAll(draftMap!!)
        }
        formData["name"] = binding.name.text.toString().trim()
        formData["address"] = binding.addrLoc.text.toString().trim()
        formData["detail_address"] = binding.addrDetail.text.toString().trim()

        if (locationInfo != null) {
            formData.putAll(locationInfo!!)
        }

        // When neither radio is checked, user_role keeps the draft value or stays absent.
        if (binding.identityBossRadio.isChecked) {
            formData["user_role"] = "2"
        }
        if (binding.identityUserRadio.isChecked) {
            formData["user_role"] = "1"
        }
        formData["telephone"] = binding.phone.text.toString().trim()
        formData["desc"] = binding.desc.text.toString().trim()
        return formData
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
