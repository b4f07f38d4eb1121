/*
 * Turns network responses into screen state for the second-hand publish activity, with the mode
 * picked by kind. When kind is 0, the subscriber parses the form config and builds the screen from
 * it: titles, price options, photo grid, location, freight radio buttons, transaction check boxes
 * and tips. It then refills the form from a draft passed in the intent and switches the state view
 * to content, or to the error state on failure. Any other kind treats the response as a
 * pre-publish check that either submits at once or asks for confirmation. All results are written
 * onto the activity, and the draft restore relies on views built earlier in the same call.
 */
package app.secondhand.publish

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.GlobalLayoutDispatcher
import androidx.appcompat.widget.FocusChangeDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.net.api.ProgressSubscriber
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.Html5.DialogClickListener
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.dormelix.ui.secondhand.publish.SHPublishConfigModel
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.pagev2.StateLayoutManager
import utils.AppUtils
import utils.FileUtils
import utils.GsonUtils
import utils.ToastUtils
import data.holder.TypedValue2
import androidx.appcompat.app.AlertDialog
import app.layout2.ApiRequestHelper
import secondhand.publish.PublishPhotoMultiAdapter
import com.ixvatec.scaffold.stateview.ViewState
import com.quatenix.dormelix.Const.ProjectConst

// kind 0 loads the publish form config, kind 1 handles the result of the pre-publish check
class PublishSubscriber(val activity: SecondHandPublishActivity, val kind: Int) : ProgressSubscriber<Any>(if (kind == 1) activity else null) {
    /**
     * Only kind 0 also moves the multi-state view to ERROR; every other kind just shows the
     * message as a toast.
     */
    override fun _onError(str: String) {
        when (kind) {
            0 -> {
                ToastUtils.show(str)
                (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            }
            else            -> ToastUtils.show(str)
        }
    }

    /**
     * Any kind other than 0 goes to the else branch, so the pre-publish handling is not limited to
     * kind 1.
     */
    override fun _onNext(obj: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the response body is not a JsonObject, so
                // kind 0 expects a raw JSON object and nothing else.
                activity.config = GsonUtils.getGson().fromJson(obj as JsonObject, SHPublishConfigModel::class.java)
                activity.appBarView?.delegate?.setRightText("提交")
                activity.appBarView?.delegate?.rightTextView?.let {
                    // Single debouncing stops quick repeated taps on the right-hand title text
                    // from firing the publish click handler more than once.
                    com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it, View.OnClickListener(PublishClickHandler(activity, 0)))
                }
                // Only publishType 11 gets the sell layout with link, original price and freight
                // sections; every other value gets the wanted layout with those sections hidden.
                if (activity.publishType== 11) {
                    activity.appBarView?.delegate?.setTitle("发布出售")
                    activity.binding.descEdit.hint="请描述商品的转手原因,入手渠道和使用感受"
                    activity.binding.sellLinkLayout.visibility= View.VISIBLE
                    // price_type needs at least two entries, because get(0) and get(1) throw on a
                    // shorter list; the null-safe calls only guard against a null list. Each
                    // option shows its value as text and keeps its id as the view tag, and the
                    // draft restore below compares against that tag.
                    activity.binding.priceNoBargainText.text=activity.config?.price_type?.get(0)?.value
                    activity.binding.priceNoBargainText.tag=activity.config?.price_type?.get(0)?.id
                    activity.binding.priceSwapText.text=activity.config?.price_type?.get(1)?.value
                    activity.binding.priceSwapText.tag=activity.config?.price_type?.get(1)?.id
                    activity.binding.originPriceLayout.visibility= View.VISIBLE
                    activity.binding.freightLayout.visibility= View.VISIBLE
                } else {
                    activity.appBarView?.delegate?.setTitle("发布求购")
                    activity.binding.descEdit.hint="请描述你对求购商品的要求、你希望的交易方式和能接受的价格。如有必要，你还可以提供参考图片"
                    activity.binding.sellLinkLayout.visibility= View.GONE
                    activity.binding.priceNoBargainText.text=activity.config?.price_type?.get(0)?.value
                    activity.binding.priceNoBargainText.tag=activity.config?.price_type?.get(0)?.id
                    activity.binding.priceSwapText.text=activity.config?.price_type?.get(1)?.value
                    activity.binding.priceSwapText.tag=activity.config?.price_type?.get(1)?.id
                    activity.binding.originPriceLayout.visibility= View.GONE
                    activity.binding.freightLayout.visibility= View.GONE
                }
                // Four photos per row; the list starts with a single argument-less entry, the same
                // kind of entry appended after draft photos below.
                activity.binding.photoList.layoutManager= GridLayoutManager(activity, 4)
                val photos=ArrayList<Any>()
                photos.add(TypedValue2())
                val adapter= PublishPhotoMultiAdapter(0, photos)
                adapter.mediaType=activity.publishType
                adapter.finishInitialize()
                activity.imageAdapter=adapter
                adapter.setOnItemClickListener(CallbackDispatcher(activity, 19))
                adapter.setOnItemChildClickListener(com.kongzue.dialogx.util.views.a_2(13, activity, adapter))
                activity.binding.photoList.adapter=activity.imageAdapter
                // City priority is the current cityName first, then the selected city. If the
                // selected code is null, lastCityCode fills the code only, so the label can still
                // show the selected name.
                if (!TextUtils.isEmpty(ProjectConst.cityName)) {
                    activity.binding.locText.text= ProjectConst.cityName
                    activity.cityCode= ProjectConst.cityCode
                } else {
                    activity.binding.locText.text= ProjectConst.selectedCityName
                    activity.cityCode= ProjectConst.selectedCityCode
                    if (activity.cityCode==null) {
                        ApiRequestHelper.lastCityCode?.let { activity.cityCode= it }
                    }
                }
                activity.binding.locText.setOnClickListener(activity)
                activity.binding.showVideoText.setOnClickListener(activity)
                activity.binding.cateText.setOnClickListener(activity)
                activity.binding.qualityText.setOnClickListener(activity)
                activity.binding.priceNoBargainText.setOnClickListener(activity)
                activity.binding.priceSwapText.setOnClickListener(activity)
                // The focus and global-layout listeners are attached here and not earlier because
                // both receive the activity, whose form views are ready by this point.
                activity.binding.sellPriceEdit.onFocusChangeListener= FocusChangeDispatcher(activity, 1)
                val freightGroup=activity.binding.freightGroup
                val freights=activity.config?.freight_type
                // Clearing first keeps a second successful response from adding duplicate buttons.
                freightGroup.removeAllViews()
                freights?.forEach { radioData ->
                    val child=RadioButton(activity)
                    activity.styleRadioButton(child,radioData.value)
                    val lp=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    // childCount is read before addView, so only buttons after the first get the
                    // 10dp left margin; for three options the margins are 0, 10dp and 10dp.
                    if (freightGroup.childCount>0) {
                        lp.leftMargin=AppUtils.dp2px(10f)
                    }
                    child.layoutParams=lp
                    freightGroup.addView(child)
                }
                val transTypeLayout=activity.binding.transTypeLayout
                val transTypes=activity.config?.trans_type
                // Built the same way as the freight buttons, but as check boxes, so several
                // transaction types can be selected at once.
                transTypeLayout.removeAllViews()
                transTypes?.forEach{radioData->
                    val checkBox=CheckBox(activity)
                    activity.styleRadioButton(checkBox,radioData.value)
                    val lp=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (transTypeLayout.childCount>0) {
                        lp.leftMargin=AppUtils.dp2px(10f)
                    }
                    checkBox.layoutParams=lp
                    transTypeLayout.addView(checkBox)
                }
                activity.binding.sellPriceEdit.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(activity, 10))
                val configTips=activity.config?.tips
                // A missing tips object hides the whole tips root view; otherwise the content area
                // is shown with the title and description.
                if (configTips==null) {
                    activity.binding.tipsLayout.rootView.visibility= View.GONE
                } else {
                    activity.binding.tipsLayout.contentLayout.visibility= View.VISIBLE
                    activity.binding.tipsLayout.tipsTitle.text=activity.config?.tips?.title
                    activity.binding.tipsLayout.tipsContent.text=activity.config?.tips?.desc
                }

                // Restore the form from a saved draft
                val editExtra=activity.intent.getStringExtra("draftInfo")
                if (editExtra!=null) {
                    // The draft is a JSON object of string values; extraParams is set even when
                    // parsing yields null, and the restore then stops.
                    val extras=  GsonUtils.getGson().fromJson(editExtra, PublishStringMapType().type) as HashMap<String, String>?
                    activity.extraParams=extras
                    if (extras!=null) {
                        activity.binding.titleEdit.setText(extras["title"])
                        activity.binding.descEdit.setText(extras["content"])
                        extras["city_code"]?.let {
                            // An empty city_code keeps the city picked above; a non-empty one is
                            // looked up in the region table and overrides both label and code.
                            if (!TextUtils.isEmpty(it)) {
                                val city = CityDBManager.getInstance().getRegionCity("code", it)
                                activity.binding.locText.text=city.short_name
                                activity.cityCode=it
                            }
                        }
                        // The price string is the amount followed by price-type ids,
                        // comma-separated. For "120,1,2" the amount 120 is filled in if it passes
                        // the integer pattern, and each price option is checked when its tag
                        // appears among "1" and "2".
                        extras["price"]?.let {pricee->
                            val priceList=pricee.split(",")
                            if (AppUtils.matches(priceList[0], "^(-?[1-9]\\d*)|0\$"))
                                activity.binding.sellPriceEdit.setText(priceList[0])
                            activity.setPriceChecked(activity.binding.priceNoBargainText,priceList.drop(1).contains(activity.binding.priceNoBargainText.tag.toString()))
                            activity.setPriceChecked(activity.binding.priceSwapText,priceList.drop(1).contains(activity.binding.priceSwapText.tag.toString()))
                        }
                        // The original price and the link further down are restored only when
                        // their layouts are visible, which after the setup above means publishType
                        // 11.
                        if (activity.binding.originPriceLayout.visibility==View.VISIBLE) {
                            activity.binding.originPriceEdit.setText(extras["starting_price"])
                        }
                        // The saved freight id is turned into its config value, and the radio
                        // button with matching text is checked. An unknown id gives an empty
                        // string, which checks nothing unless some button's text is empty.
                        extras["freight_type"]?.let { freightType->
                            val configFreights=activity.config?.freight_type
                            if (configFreights!=null) {
                                val match=configFreights.firstOrNull { it.id==freightType }
                                val matchFreight=if (match!=null) match.value else ""
                                // This loop depends on freightGroup having been filled from the
                                // same config earlier in this call; the cast fails if the group
                                // holds anything other than RadioButtons.
                                for (i in 0..activity.binding.freightGroup.childCount - 1) {
                                    val cc=activity.binding.freightGroup.getChildAt(i) as RadioButton
                                    if (matchFreight==cc.text.toString()) {
                                        cc.isChecked=true
                                    }
                                }
                            }
                        }
                        // An unknown cate or quality id leaves cateModel or qualityModel and its
                        // label unchanged.
                        extras["cate"]?.let { cateId->
                            val mt=activity.config?.cate?.firstOrNull { it.id==cateId }
                            if (mt!=null) {
                                activity.cateModel=mt
                                activity.binding.cateText.text=mt.value
                            }
                        }
                        extras["quality"]?.let { qualityId ->
                            val mt=activity.config?.quality?.firstOrNull { it.id==qualityId }
                            if (mt!=null) {
                                activity.qualityModel=mt
                                activity.binding.qualityText.text=mt.value
                            }
                        }
                        // Saved ids are mapped to config values, and check boxes are matched by
                        // text. For "1,3" the boxes whose text equals the values of ids 1 and 3
                        // are checked.
                        extras["trans_type"]?.let {types ->
                            val tmpTransTypes=types.split(",")
                            val transTypes=ArrayList<String>()
                            activity.config?.trans_type?.forEach {
                                if (tmpTransTypes.contains(it.id)) {
                                    transTypes.add(it.value)
                                }
                            }
                            for (i in 0..activity.binding.transTypeLayout.childCount - 1) {
                                val cc=activity.binding.transTypeLayout.getChildAt(i) as CheckBox
                                if (transTypes.contains(cc.text.toString())) {
                                    cc.isChecked=true
                                }
                            }
                        }
                        activity.binding.phoneEdit.setText(extras["telephone"])
                        if (activity.binding.sellLinkLayout.visibility==View.VISIBLE) {
                            activity.binding.xianyuLinkEdit.setText(extras["xianyu_link"])
                        }
                        // Entries that look like URLs are kept as they are; local paths are kept
                        // only if the file still exists, and all others are dropped. For example,
                        // two URLs plus one deleted file give two entries plus one trailing empty
                        // entry.
                        extras["local_image_path_list"]?.let { pics ->
                            val paths=ArrayList<Any>()
                            (GsonUtils.getGson().fromJson<ArrayList<String>>(pics, StringListType().type) as ArrayList<String>).forEach {p->
                                if (AppUtils.matches(p, "[a-zA-z]+://[^\\s]*")) {
                                    paths.add(TypedValue2(p))
                                } else if (FileUtils.exists(p)) {
                                    paths.add(TypedValue2(p))
                                }
                            }
                            // The empty entry is added only while there are fewer than nine items,
                            // so eight photos become nine items and nine photos get no extra
                            // entry.
                            if (paths.size<9) {
                                paths.add(TypedValue2())
                            }
                            // Replaces the list created during setup, which held only the single
                            // empty entry.
                            activity.imageAdapter?.setNewData(paths)
                        }

                        // This runs after every field has been filled from the draft, so the
                        // scroll view takes focus handling last.
                        activity.binding.scrollView.setFocusable(true)
                        activity.binding.scrollView.setFocusableInTouchMode(true)
                        activity.binding.scrollView.clearFocus()
                    }
                }
                (activity.multiStateView as StateLayoutManager?)?.applyState(ViewState.CONTENT)
            }
            else -> {
                // A positive code means the check passed and publishing goes ahead without asking.
                val result = obj as HttpResult
                if (result.code>0) {
                    activity.submitPublish()
                } else {
                    // Otherwise the server message is shown in a dialog: the positive button hands
                    // off to the activity's dialog listener, and the negative button only
                    // dismisses the dialog.
                    val builder=AlertDialog.Builder(activity)
                    builder.setMessage(result.message)
                    builder.setPositiveButton("立即发布", DialogClickListener(activity, 5))
                    builder.setNegativeButton("取消",null)
                    builder.show()
                }
            }
        }
    }
}
