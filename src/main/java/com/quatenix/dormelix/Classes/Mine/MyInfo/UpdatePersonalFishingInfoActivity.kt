/*
 * Edits the user's fishing profile through five text fields (fishing age, best fish, heaviest
 * catch, fishing count and wished-for fish), filled from a ProfileItem list passed in the
 * "data_about_he" extra. onPageViewCreated reads and trims that list, fills the edit boxes through
 * fillField, and registers backCallback only when data arrived; with no list, the page shows the
 * empty state instead. collectProfileMap later walks the same five fields through toProfileMap,
 * keying each box's text by the matching item's profile_id, and sets missingProfileId when a field
 * has no id. profileList is the shared state that both directions read.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import app.lambda.DispatchingLambda
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager as PageMultiStateView
import com.umeng.pagesdk.PageManger
import app.binding.UpdateFishingInfoLayoutBinding
import com.ixvatec.scaffold.stateview.ViewState
import utils.ToastUtils
import java.util.LinkedHashMap

/**
 * @Description 完善钓鱼基本情况填写页面
 */
class UpdatePersonalFishingInfoActivity : BaseV3Activity<UpdateFishingInfoLayoutBinding>() {
    /**
     * Null until onPageViewCreated finds the extra; fillField and toProfileMap both treat null as
     * having no fields.
     */
    var profileList: ArrayList<ProfileItem>? = null
    /**
     * Set by toProfileMap when a field has no usable profile_id; nothing here clears it, so once
     * true it stays true for the life of the activity.
     */
    var missingProfileId: Boolean = false
    /**
     * String form of profileList taken right after trimming, so it records the values as shown in
     * the boxes, not the raw ones from the extra.
     */
    var snapshot: String? = null

    /**
     * Each lifecycle override brackets the super call with PageManger begin and end traces; the
     * LaunchManager mark is taken before super, except in onResume, where it comes after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("基本情况")
        appBarView?.delegate?.setRightText("保存")
        appBarView?.delegate?.showRightText()
        appBarView?.delegate?.rightTextView?.let {
            com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it, DispatchingLambda(this, 3))
        }

        binding.mFishingAgeEditText.addTextChangedListener(
            PriceTextWatcher(
                binding.mFishingAgeEditText, 99
            )
        )
        binding.mBestCattyEditText.addTextChangedListener(
            PriceTextWatcher(
                binding.mBestCattyEditText, 999
            )
        )
        binding.mFishFrequencyEditText.addTextChangedListener(
            PriceTextWatcher(
                binding.mFishFrequencyEditText, 300
            )
        )
        // These two text fields are capped at 10 characters, matching the trimming applied to
        // incoming values below.
        binding.mBestFishEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.mExpectFishEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        val serializableExtra = intent.getSerializableExtra("data_about_he")
        if (serializableExtra != null) {
            profileList = serializableExtra as ArrayList<ProfileItem>
            // Trimming before fillField matters: a 12-character "best_fish" value becomes its
            // first 10 characters, so the box starts with text the length filter would also
            // accept. Because of the break, only the first item for each key is trimmed.
            for (cutkey in arrayOf<String>( // best_fish、wish_fish 只取前10个字符
                "best_fish",
                "wish_fish"
            )) {
                for (item in profileList!!) {
                    if (item.profile == cutkey) {
                        if (item.value != null && item.value!!.length > 10) {
                            item.value = item.value!!.substring(0, 10)
                        }
                        break
                    }
                }
            }
            snapshot = profileList.toString()
        }
        if (profileList == null) {
            ToastUtils.show("not found data 4 about_he")
            multiStateView?.let { (it as PageMultiStateView).applyState(ViewState.EMPTY) }
        } else {
            fillField(binding.mFishingAgeEditText, "fishing_age")
            fillField(binding.mBestFishEditText, "best_fish")
            fillField(binding.mBestCattyEditText, "heaviest_fish")
            fillField(binding.mFishFrequencyEditText, "fishing_times")
            fillField(binding.mExpectFishEditText, "wish_fish")
            
            // Registered only on this branch, so with no data the Back press is not intercepted.
            onBackPressedDispatcher.addCallback(this, backCallback)
        }
    }

    /**
     * Property initializers run during construction, so this exists before onPageViewCreated
     * registers it, even though it is declared later in the class.
     */
    val backCallback = androidx.activity.UnsavedEditsBackCallback(this, 3)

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
     * Returns a map with at most one entry: the first item whose profile equals fieldnm supplies
     * the key through its profile_id, and the box text is the value. For example, an item with
     * profile "best_fish" and profile_id "17", plus the text "鲫鱼", gives {"17"="鲫鱼"}. No match, a
     * null list or an empty id gives an empty map and sets missingProfileId.
     */
    fun toProfileMap(
        edn: EditText,
        fieldnm: String
    ): LinkedHashMap<String, String> {
        val result: LinkedHashMap<String, String> = LinkedHashMap()
        val msg = edn.text.toString()
        val pid = run getprofile@{
            val list = profileList ?: return@getprofile null
            for (item in list) {
                if (item.profile == fieldnm) {
                    return@getprofile item.profile_id
                }
            }
            return@getprofile null
        }
        if (!TextUtils.isEmpty(pid)) {
            result[pid.toString()] = msg
        } else {
            if (!missingProfileId) {
                missingProfileId = true
            }
        }
        return result
    }

    /**
     * 收集各填写项的内容为Map
     *
     * @return Map 数据
     */
    fun collectProfileMap(): LinkedHashMap<String, String> {
        // Insertion order follows the five calls below; if two fields shared one profile_id, the
        // later box's text would win.
        val allpairs: LinkedHashMap<String, String> = LinkedHashMap()
        allpairs.putAll(toProfileMap(binding.mFishingAgeEditText, "fishing_age"))
        allpairs.putAll(toProfileMap(binding.mBestFishEditText, "best_fish"))
        allpairs.putAll(toProfileMap(binding.mBestCattyEditText, "heaviest_fish"))
        allpairs.putAll(toProfileMap(binding.mFishFrequencyEditText, "fishing_times"))
        allpairs.putAll(toProfileMap(binding.mExpectFishEditText, "wish_fish"))
        return allpairs
    }

    /**
     * Fills only from the first matching item; a field with no matching item keeps its existing
     * text.
     */
    fun fillField(edt: EditText, field: String) {
        val list = profileList ?: return
        for (item in list) {
            if (item.profile == field) {
                edt.setText(item.value)
                // 光标移动到文字末尾
                edt.setSelection(edt.text.toString().length)
                break
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
