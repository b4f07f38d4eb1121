/*
 * Drives a form for publishing a listing and sends the collected fields together with selected
 * images. On start the activity reads the publish mode from its intent, and loadData asks the
 * server for a configuration with the mode encoded as "1" or "2". The configuration's cate,
 * quality, freight_type and trans_type lists feed the chooser screens and the mapping from
 * displayed labels to ids. City, category and quality come back through onActivityResult under
 * request codes 1, 3 and 4, matching the codes onClick starts them with. submitPublish joins
 * buildParams and collectImages and passes both to the shared upload-and-submit helper behind a
 * modal dialog.
 */
package com.quatenix.dormelix.ui.secondhand.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import app.binding.SecondhandPublishBinding

import com.drake.tooltip.dialog.BubbleDialog
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.request.uploadImagesAndSubmit
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.common.videoplay.VideoViewActivity
import com.quatenix.dormelix.ui.secondhand.publish.selectcate.SelectSecondHandCateActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.umeng.pagesdk.PageManger

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import app.secondhand.publish.PublishClickHandler
import app.secondhand.publish.PublishSubscriber

import app.layout2.ApiRequestHelper

import secondhand.publish.PublishPhotoMultiAdapter
import data.holder.TypedValue2

import app.net.api.ApiRequest

import utils.AppUtils
import utils.GsonUtils

import androidx.core.content.ContextCompat
import util.ColorResUtil
import com.google.gson.reflect.TypeToken
import com.ixvatec.scaffold.stateview.ViewState

class SecondHandPublishActivity :
    BaseV3Activity<SecondhandPublishBinding>(), View.OnClickListener {
    /**
     * Starts as the default mode and is replaced in onPageViewCreated by the intent's "type"
     * extra; buildParams and loadData send "1" only when it equals PUBLISH_SECONDHAND, and "2" for
     * any other value.
     */
    var publishType = PUBLISH_SECONDHAND

    var imageAdapter: PublishPhotoMultiAdapter? = null
    /**
     * Read by onClick and buildParams; while it is null the video, category and quality taps do
     * nothing, and freight and trade types cannot be mapped to ids.
     */
    var config: SHPublishConfigModel? = null
    var cateModel: SingleConfigModel? = null
    var qualityModel: SingleConfigModel? = null
    /**
     * Starts empty and is replaced by the city chooser's "city_code" result; buildParams sends
     * whatever value it holds as "city_code".
     */
    var cityCode: String? = ""
    /**
     * Copied into the request before the form fields, so any key the form also writes, such as
     * "title" or "price", is overwritten; its "upload_image_result" entry is also parsed by
     * submitPublish.
     */
    var extraParams: HashMap<String, String>? = null

    /**
     * Registered in onPageViewCreated, so a back press closes the screen directly.
     */
    val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun loadData() {
        // Puts the page into its loading state before the configuration request goes out.
        multiStateView?.let {
            (it as StateLayoutManager).applyState(
                ViewState.LOADING
            )
        }

        val request =
            ApiRequest.forModule("/html/common/useraddsecondhandconfig") //加载配置
        // The method is set as the number 1 expected by ApiRequest, not as a name.
        request.method = 1
        val typeString = if (publishType == PUBLISH_SECONDHAND) "1" else "2"
        request.putParam("type", typeString)
        request.fetchData().subscribe(PublishSubscriber(this, 0))
    }

    /**
     * Each branch runs only on RESULT_OK, so a cancelled chooser keeps the previous city, category
     * or quality.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                binding.locText.setText(if (data == null) null else data.getStringExtra("city_name"))
                // A null intent or a missing extra both leave cityCode as "" rather than null.
                cityCode = data?.getStringExtra("city_code") ?: ""
            } else if (requestCode == 3) {
                val singleConfigModel =
                    if (data == null) null else data.getSerializableExtra("mSelectedModel")
                // The is-check screens out a missing or foreign extra, so the non-null assertion
                // on the next line cannot fail.
                if (singleConfigModel is SingleConfigModel) {
                    this.cateModel = data!!.getSerializableExtra("mSelectedModel") as SingleConfigModel?
                    binding.cateText.setText(cateModel!!.value)
                }
            } else if (requestCode == 4) {
                val singleConfigModel =
                    if (data == null) null else data.getSerializableExtra("mSelectedModel")
                if (singleConfigModel is SingleConfigModel) {
                    this.qualityModel =
                        data!!.getSerializableExtra("mSelectedModel") as SingleConfigModel?
                    binding.qualityText.setText(qualityModel!!.value)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which falls through to the empty else branch.
        when (if (v == null) -1 else v.getId()) {
            R.id.tv_show_video -> {
                if (config == null || config!!.video_tutorial_url == null) {
                    return
                }

                VideoViewActivity.showVideo(config!!.video_tutorial_url, true, null)
            }

            R.id.rb_price_swap -> {
                // In secondhand mode the two price options toggle on their own and may both be
                // set; in the other mode the tapped one is forced on, its partner off, and the
                // typed price cleared.
                if (publishType == PUBLISH_SECONDHAND) {
                    // The checked state is read from the tag that setPriceChecked writes, so an
                    // untouched option with no tag counts as unchecked.
                    if (binding.priceSwapText.getTag(R.id.secondhand_publish_price_checked_status) == true) {
                        setPriceChecked(binding.priceSwapText, false)
                    } else {
                        setPriceChecked(binding.priceSwapText, true)
                    }
                } else {
                    setPriceChecked(binding.priceSwapText, true)
                    setPriceChecked(binding.priceNoBargainText, false)
                    binding.sellPriceEdit.setText("")
                    // Posted rather than run inline, so focus is requested after the current click
                    // has been handled.
                    binding.sellPriceEdit.post(sellPriceEditTask)
                }
            }

            R.id.rb_price_no_bargain -> {
                if (publishType == PUBLISH_SECONDHAND) {
                    if (binding.priceNoBargainText.getTag(R.id.secondhand_publish_price_checked_status) == true) {
                        setPriceChecked(binding.priceNoBargainText, false)
                    } else {
                        setPriceChecked(binding.priceNoBargainText, true)
                    }
                } else {
                    setPriceChecked(binding.priceSwapText, false)
                    setPriceChecked(binding.priceNoBargainText, true)
                    binding.sellPriceEdit.setText("")
                    binding.sellPriceEdit.post(sellPriceEditTask)
                }
            }

            R.id.tv_cate -> {
                if (this.config == null || this.config!!.cate == null) {
                    return
                }
                val intentToCate =
                    Intent(this@SecondHandPublishActivity, SelectSecondHandCateActivity::class.java)
                // The current selection goes along as "mSelectedModel", and the chooser hands its
                // pick back under the same key for onActivityResult.
                intentToCate.putExtra("dataList", this.config!!.cate as Serializable)
                intentToCate.putExtra("title", "选择分类")
                intentToCate.putExtra("mSelectedModel", cateModel)
                startActivityForResult(intentToCate, 3)
            }

            R.id.tv_quality -> {
                if (this.config == null || this.config!!.quality == null) {
                    return
                }
                val intentTode =
                    Intent(this@SecondHandPublishActivity, SelectSecondHandCateActivity::class.java)
                intentTode.putExtra("dataList", this.config!!.quality as Serializable)
                intentTode.putExtra("title", "选择新旧程度")
                intentTode.putExtra("mSelectedModel", qualityModel)
                startActivityForResult(intentTode, 4)
            }

            R.id.tv_loc -> {
                val intent = Intent(this@SecondHandPublishActivity, SwitchCityActivity::class.java)
                // The "utm_source" value 2 is passed to the city chooser as given.
                intent.putExtra("utm_source", 2)
                startActivityForResult(intent, 1)
            }

            else -> {}
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing calls bracket super.onCreate so the recorded span covers only the base class's
        // setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    public override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Read after the base class has built the page and before loadData uses the mode.
        publishType = intent.getIntExtra("type", PUBLISH_SECONDHAND)

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    public override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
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

    public override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    public override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    //上传图片并提交发布内容
    fun submitPublish() {
        // The argument 6 is passed to the formatter unchanged.
        val formatter = ImageResultFormatter(6)

        //已上传图片的结果
        var uploadResult: Any? = null
        if (extraParams != null && extraParams!!.containsKey("upload_image_result")) {
            // A parse failure is swallowed, which leaves uploadResult null, and the helper then
            // gets no earlier upload results.
            runCatching {
                uploadResult = GsonUtils.getGson().fromJson(
                    extraParams!!["upload_image_result"],
                    TypeToken.getParameterized(
                        Map::class.java, String::class.java, String::class.java
                    ).type
                )
            }
        }

        val postData = buildParams()
        val images = collectImages()
        @Suppress("UNCHECKED_CAST")
        val imageResult = uploadResult as Map<String, String>?
        val successHandler = PublishClickHandler(this, 1)

        // Made non-cancelable so the user cannot dismiss the dialog while images upload and the
        // post is submitted.
        val dialog = BubbleDialog(this).apply { setCancelable(false) }

        // The lambda and the final 4 are handed to the helper, and the helper decides when the
        // upload runs.
        ApiRequestHelper.launchWithDialog(
            this, dialog, {
                uploadImagesAndSubmit(
                images, postData, dialog,
                1,
                "appv3/secondhand/add",
                imageResult,
                "secondhand",
                formatter,
                successHandler)
            }, 4
        )
    }

    /**
     * Builds the request body from the form fields; optional sections add their key only when
     * their layout is visible or a choice was made.
     */
    fun buildParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (extraParams != null) {
            params.putAll(extraParams!!)
        }
        params["title"] = binding.titleEdit.getText().toString().trim()
        params["content"] = binding.descEdit.getText().toString().trim()
        params["type"] = if (publishType == PUBLISH_SECONDHAND) "1" else "2"
        this.cityCode?.let { params["city_code"] = it }

        val priceNoBargainChecked: Boolean =
            binding.priceNoBargainText.getTag(R.id.secondhand_publish_price_checked_status) == true
        val priceSwapChecked: Boolean =
            binding.priceSwapText.getTag(R.id.secondhand_publish_price_checked_status) == true
        val priceSellString: String = binding.sellPriceEdit.getText().toString()
        // Joins the typed price and the checked options with commas, in the order price,
        // no-bargain, swap. If the price is "100" and both options are checked with default tags
        // "A" and "B", the result is "100,A,B"; with no price and only swap checked it is "B".
        val priceBuilder = StringBuilder()
        if (!TextUtils.isEmpty(priceSellString)) {
            priceBuilder.append(priceSellString)
        }
        if (priceNoBargainChecked) {
            if (priceBuilder.length > 0) {
                priceBuilder.append(",")
            }
            // Uses the view's plain tag, not the checked-state tag, as the value sent for this
            // option.
            priceBuilder.append(binding.priceNoBargainText.getTag().toString())
        }
        if (priceSwapChecked) {
            if (priceBuilder.length > 0) {
                priceBuilder.append(",")
            }
            priceBuilder.append(binding.priceSwapText.getTag().toString())
        }
        params["price"] = priceBuilder.toString()

        // The starting price is sent only while its layout is shown, and it is not trimmed.
        if (binding.originPriceLayout.getVisibility() == View.VISIBLE) {
            params["starting_price"] = binding.originPriceEdit.getText().toString()
        }
        val freightCheckedId: Int = binding.freightGroup.getCheckedRadioButtonId()
        if (freightCheckedId != View.NO_ID) {
            // The checked button's label is matched against the configuration values to find the
            // id; if no value matches, "freight_type" is left out.
            val freightName: CharSequence =
                (binding.freightGroup.findViewById<View>(freightCheckedId) as RadioButton).getText()
            if (config != null && config!!.freight_type != null) {
                for (freightModel in config!!.freight_type) {
                    if (freightModel.value == freightName) {
                        params["freight_type"] = freightModel.id
                        break
                    }
                }
            }
        }

        // An unset category or quality is sent as an empty string rather than left out.
        params["cate"] = if (this.cateModel != null && this.cateModel!!.id != null) this.cateModel!!.id else ""
        params["quality"] = if (this.qualityModel != null && this.qualityModel!!.id != null) qualityModel!!.id else ""

        val transTypeModelList: MutableList<String> = ArrayList()
        // Holds the last child index, so an empty layout gives the range 0..-1 and the loop does
        // not run; each child is cast to CheckBox, and any other child type throws.
        val childCount: Int = binding.transTypeLayout.getChildCount() - 1
        for (i in 0..childCount) {
            val childAt: CheckBox = binding.transTypeLayout.getChildAt(i) as CheckBox
            if (childAt.isChecked) {
                transTypeModelList.add(childAt.getText().toString())
            }
        }

        // Ids are joined in the configuration's order, not the order the boxes were checked;
        // checked labels with no match in the configuration are dropped, and this can leave
        // "trans_type" set to an empty string.
        if (!transTypeModelList.isEmpty()) {
            val transTypeBuilder = StringBuilder()
            if (config != null && config!!.trans_type != null) {
                for (transTypeModel in config!!.trans_type) {
                    if (transTypeModelList.contains(transTypeModel.value)) {
                        if (transTypeBuilder.length > 0) {
                            transTypeBuilder.append(",")
                        }
                        transTypeBuilder.append(transTypeModel.id)
                    }
                }
            }
            params["trans_type"] = transTypeBuilder.toString()
        }

        params["telephone"] = binding.phoneEdit.getText().toString().trim()

        // The link is sent only while its layout is visible.
        if (binding.sellLinkLayout.getVisibility() == View.VISIBLE) {
            params["xianyu_link"] = binding.xianyuLinkEdit.getText().toString().trim()
        }
        return params
    }

    /**
     * Collects the text of every adapter entry whose kind is 2, keeping adapter order; null
     * entries and any other kind are skipped, and a null adapter gives an empty list.
     */
    fun collectImages(): ArrayList<String> {
        val images = ArrayList<String>()
        if (imageAdapter != null && imageAdapter!!.getData() != null) {
            for (`object` in imageAdapter!!.getData() as List<TypedValue2?>) {
                if (`object` != null && `object`.kind == 2) {
                    images.add(`object`.text)
                }
            }
        }
        return images
    }

    /**
     * Sets the colour, the left drawable and the checked-state tag together; the tag is what
     * onClick and buildParams read, so only this method should change it.
     */
    fun setPriceChecked(priceText: TextView, isChecked: Boolean) {
        if (isChecked) {
            priceText.setTextColor(Color.parseColor("#3997FF"))
            ColorResUtil.setDrawableLeft(priceText, R.drawable.ic_secondhand_publish_price_rb_checked)
        } else {
            priceText.setTextColor(Color.parseColor("#999999"))
            ColorResUtil.setDrawableLeft(priceText, R.drawable.ic_secondhand_publish_price_rb_normal)
        }
        priceText.setTag(R.id.secondhand_publish_price_checked_status, isChecked)
    }

    /**
     * Replaces the compound button's indicator with a transparent drawable and applies the shared
     * background, padding in dp, 12sp text and the colour resource, then sets the label.
     */
    fun styleRadioButton(radioButton: CompoundButton, text: String) {
        radioButton.setBackgroundResource(R.drawable.secondhand_publish_rb_text_bg)
        radioButton.setButtonDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
        radioButton.setIncludeFontPadding(false)
        radioButton.setPadding(
            AppUtils.dp2px(8.0f),
            AppUtils.dp2px(5.0f),
            AppUtils.dp2px(8.0f),
            AppUtils.dp2px(5.0f)
        )
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        radioButton.setTextColor(
            ColorResUtil.getTextColor(this, R.color.secondhand_publish_rb_text_color)
        )

        radioButton.setText(text)
    }

    // 让售价输入框重新获取焦点
    private val sellPriceEditTask: Runnable
        get() = object : Runnable {
            override fun run() {
                // Makes the price field focusable again, requests focus, then enables focus in
                // touch mode.
                binding.sellPriceEdit.setFocusable(true)
                binding.sellPriceEdit.requestFocus()
                binding.sellPriceEdit.setFocusableInTouchMode(true)
            }
        }

    companion object {
        /**
         * Used as the intent default, so an intent without a "type" extra opens in secondhand
         * mode.
         */
        private const val PUBLISH_SECONDHAND = 11

    }
}
