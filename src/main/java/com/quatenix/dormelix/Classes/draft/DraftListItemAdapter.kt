/*
 * Shows one saved upload draft, an UploadTable row, as a list item. bindItem parses the row's
 * params JSON once and reads fields through getJsonString. It picks a bracketed type label and a
 * subtitle from the row's tag. It then shows either the draft's images or its content text, an
 * error banner, and the last-edit time. buildSubjectNames turns comma-separated subject ids into
 * "#name#" labels, using the subjects from the app's init config.
 */
package com.quatenix.dormelix.Classes.draft

import android.annotation.SuppressLint
import android.view.View
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.main.UploadTable
import com.quatenix.dormelix.databinding.DraftListItemLayoutBinding
import timeutil.TimeUtils

@SuppressLint("SetTextI18n")
class DraftListItemAdapter : BindingAdapter() {
    init {
        // UploadTable is the only model type registered here, and each row is bound with
        // draft_list_item_layout.
        addType<UploadTable>(R.layout.draft_list_item_layout)

        onBind {
            bindItem(this)
        }
    }

    private fun bindItem(holder: BindingViewHolder) {
        val binding = holder.getBinding<DraftListItemLayoutBinding>()
        val mData = holder.getModel<UploadTable>()
        // Params that fail to parse or are null fall back to an empty JsonObject, so every later
        // lookup returns null instead of throwing.
        val paramsJson = runCatching { GsonUtils.getGson().fromJson(mData.getParams(), JsonObject::class.java) }.getOrNull() ?: JsonObject()
        val itemTitle = getJsonString(paramsJson, "content") ?: ""
        // The title falls back from "title" to "name" to the content. For example,
        // {"name":"A","content":"B"} gives "A".
        val labelTitle: String = getJsonString(paramsJson, "title") ?: getJsonString(paramsJson, "name") ?: itemTitle
        val subjectIds: String? = getJsonString(paramsJson, "subject_id")
        // Subject ids are resolved to names only when present and non-empty; otherwise the subject
        // line is blank.
        val labelSubjectIds = if (subjectIds.isNullOrEmpty()) "" else buildSubjectNames(subjectIds.toString())
        val tag: String = mData.getTag() ?: ""

        // Every branch of the when below assigns both of these vals.
        val labelName: String
        val labelSubjectName: String?
        when (tag) {
            "addIxraRio" -> {
                labelName = "添加渔具店"
                labelSubjectName = "添加渔具店"
            }

            "second_hand_sell" -> {
                labelName = "二手出售"
                labelSubjectName = ""
            }

            "review" -> {
                // For review, shopreview and album, the subtitle comes from android_title. It may
                // be null, which leaves the subtitle TextView empty.
                labelSubjectName = getJsonString(paramsJson, "android_title")
                labelName = "点评"
            }

            "shopreview" -> {
                labelSubjectName = getJsonString(paramsJson, "android_title")
                labelName = "评价晒单"
            }

            "addThread" -> {
                labelName = "添加帖子"
                labelSubjectName = ""
            }

            "album" -> {
                labelSubjectName = getJsonString(paramsJson, "android_title")
                labelName = "相册"
            }

            "second_hand_buy" -> {
                labelName = "二手求购"
                labelSubjectName = ""
            }

            else -> {
                // Any other tag takes its label from draft_lable when that is present and not JSON
                // null, and otherwise from "unknow".
                labelName = (if (paramsJson.has("draft_lable")) getJsonString(paramsJson, "draft_lable") else null) ?: "unknow"
                labelSubjectName = ""
            }
        }
        binding.msgTitlePre.text = "[$labelName]"
        binding.msgTitle.text = labelTitle

        // imagePath is read as a JSON array of strings. A parse failure yields null, which is
        // handled the same way as an empty list below.
        val draftPathList: List<String>? = runCatching { GsonUtils.getGson().fromJson<ArrayList<String>>(mData.imagePath, GsonUtils.getListType(String::class.java)) }.getOrNull()


        // This check ignores case, but the when above matches exactly. So a tag such as
        // "ADDTHREAD" gets the else-branch label but the subject line.
        if (tag.equals("addThread", ignoreCase = true)) {
            binding.labelSubject.text = labelSubjectIds
            binding.labelSubject.visibility = View.VISIBLE
            binding.labelTitle.visibility = View.GONE
        } else {
            binding.labelTitle.text = labelSubjectName
            binding.labelTitle.visibility = View.VISIBLE

            binding.labelSubject.visibility = View.GONE
        }

        val imagesView = binding.imagesView.root

        // The image view is re-initialised on every bind because row views are reused across
        // drafts.
        imagesView.init()

        if (draftPathList != null && draftPathList.isNotEmpty()) {
            // The PlazaModule only carries the image list; only its imgs are passed on.
            val tmpModule  = PlazaModule().apply {
                val tmpImageList: MutableList<PlazaImgs> = ArrayList()

                for (i in draftPathList.indices) {
                    val tmpItem = PlazaImgs()

                    // matching paths are used as they are, all others are local files
                    if (RegexUtils.isURL(draftPathList[i]) == true) {
                        tmpItem.url = draftPathList[i]
                        tmpItem.small_url = draftPathList[i]
                        tmpItem.cellular_url = draftPathList[i]
                    } else {
                        tmpItem.url = "file://" + draftPathList[i]
                        tmpItem.small_url = "file://" + draftPathList[i]
                        tmpItem.cellular_url = "file://" + draftPathList[i]
                    }
                    tmpImageList.add(tmpItem)
                }
                imgs = tmpImageList

                threadInfo =  PlazaThreadInfo()

            }

            imagesView.notifyDraftModelChanged(tmpModule.imgs, "")

            imagesView.visibility = View.VISIBLE
            binding.squareContentView.visibility = View.GONE
        } else {
            // With no images, the content text takes the images' place, so exactly one of the two
            // is visible.
            imagesView.visibility = View.GONE

            binding.squareContentView.text = itemTitle
            binding.squareContentView.visibility = View.VISIBLE

        }


        // Type "1" hides the error banner; any other value shows it, with empty text when
        // error_msg is null.
        if ("1" == mData.darft_type) {
            binding.msgNetError.visibility = View.GONE
            binding.msgNetErrorTopLine.visibility = View.GONE
        } else {
            binding.msgNetError.visibility = View.VISIBLE
            binding.msgNetError.text = mData.error_msg ?: ""
            binding.msgNetErrorTopLine.visibility = View.VISIBLE
        }
        // lastdate is parsed as a long, with 0 used when parsing fails, and then formatted with
        // TimeUtils style 2.
        binding.timeLabel.text = TimeUtils.formatTime(TimeUtils.parseLong(mData.lastdate, 0), 2)

    }

    /**
     * Returns null for a missing key or a JSON null. Callers expect primitive values here, since
     * asString is only meaningful for those.
     */
    private fun getJsonString(obj: JsonObject, key: String): String? {
        if (!obj.has(key)) return null
        return obj.get(key)?.takeIf { !it.isJsonNull }?.asString
    }

    private fun buildSubjectNames(s_id: String): String {
        // Trailing empty pieces are dropped, so "3,5," splits into ["3","5"].
        val subject_ides = s_id.split(",", limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val builder = StringBuilder()
        val subjectList = AppInitConfig.getInitInfoModel().thread.subjects
        // With no subjects configured, the raw id string is shown unchanged.
        if (subjectList.isEmpty()) return s_id
        // Each id takes the first subject with an equal id, and ids with no match are skipped. For
        // example, "3,9" with only subject 3 (named A) known gives "#A#,".
        for (ids in subject_ides) {
            for (item in subjectList) {
                if (item.id == ids) {
                    builder.append("#").append(item.name).append("#").append(",")
                    break
                }
            }
        }
        // Removes the trailing comma, so "#A#,#B#," becomes "#A#,#B#".
        if (builder.length > 0) builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }
}
