/*
 * Lists the locally stored upload drafts, newest first, and lets the user open, re-publish or
 * delete each one. onPageViewCreated sets up the typed adapter with its bind and click handlers,
 * attaches it to the RecyclerView, and fills it through refreshDrafts. onResume calls
 * refreshDrafts again, so edits or deletions made on other screens show up on return; on first
 * display the query therefore runs twice. refreshDrafts also switches the page between its empty
 * and content states.
 */
package com.quatenix.dormelix.Classes.draft

import android.content.Intent
import android.os.Bundle
import app.binding.DraftListMainBinding
import com.dbflow5.query.select
import com.drake.brv.DefaultDecoration
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.request.ImageUrlMapper
import com.quatenix.dormelix.Classes.Common.upload.FailureProActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.main.MainDBManager
import com.quatenix.dormelix.common.database.main.UploadTable
import com.quatenix.dormelix.common.database.main.UploadTable_Table
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import utils.AppUtils
import androidx.appcompat.app.AlertDialog
import com.ixvatec.scaffold.stateview.ViewState
import com.drake.brv.utils.linear
import utils.ToastUtils

class DraftListActivity : BaseV3Activity<DraftListMainBinding>() {
    /**
     * Null until onPageViewCreated; refreshDrafts uses a safe call, so any earlier refresh skips
     * assigning models.
     */
    var adapter: DraftJsonUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val action = appBarView?.delegate
        action?.setTitle("草稿箱")
        adapter = DraftJsonUtils().apply {
            addType<UploadTable>(R.layout.draft_list_item_layout)
            // Invokes an ImageUrlMapper built for this adapter with the view holder being bound.
            onBind { ImageUrlMapper(this@apply, 5)(this) }
            // The whole row, the edit button and the re-publish button share one handler.
            onClick(R.id.rl_draft_layout, R.id.msg_edit, R.id.msg_re_pub) {
                val table = getModel<UploadTable>()
                // A null tag becomes "" and falls through to the generic FailureProActivity path.
                val key = table.tag ?: ""
                if (key == "second_hand_sell" || key == "second_hand_buy") {
                    val intent = Intent(this@DraftListActivity, SecondHandPublishActivity::class.java)
                    // A "second_hand_sell" tag maps to type 11 and a "second_hand_buy" tag to 12,
                    // and the draft's raw params are passed along as draftInfo.
                    intent.putExtra("type", if (table.tag == "second_hand_sell") 11 else 12)
                    intent.putExtra("draftInfo", table.params)
                    startActivity(intent)
                } else {
                    // Any exception from packing the table into the Intent or starting the screen
                    // shows a toast saying the draft is no longer valid instead of crashing.
                    try {
                        val intent = Intent(this@DraftListActivity, FailureProActivity::class.java)
                        intent.putExtra("data", table)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.show("该草稿已失效")
                    }
                }
            }
            onClick(R.id.msg_del) {
                val table = getModel<UploadTable>()
                val builder = AlertDialog.Builder(this@DraftListActivity)
                builder.setMessage("确定删除该条草稿吗？")
                // DialogClickListener handles the confirm action for this row; the cancel button
                // has no listener, so it only dismisses the dialog.
                builder.setPositiveButton("确定", DialogClickListener(4, table, this@DraftListActivity))
                builder.setNegativeButton("取消", null)
                builder.show()
            }
        }
        binding.recyclerView.apply {
            linear()
            val decoration = DefaultDecoration(context)
            // The 10dp divider is converted to pixels before it is set.
            decoration.setDivider(AppUtils.dpToPx(10f))
            addItemDecoration(decoration)
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DraftListActivity.adapter
        }
        refreshDrafts()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }


    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        refreshDrafts()
        LaunchManager.onTracePage(this, "page_onResume", false);
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }


    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }


    fun refreshDrafts() {
        // The false flag sorts lastdate in descending order, so the most recently changed draft
        // comes first.
        val uploadTables =
            select.from(UploadTable::class.java).orderBy(UploadTable_Table.lastdate, false)
                .queryList(MainDBManager.getDatabaseWrapper())
        adapter?.models = uploadTables
        // An empty result shows the EMPTY state and any other result shows CONTENT; if
        // multiStateView is null, neither state is applied.
        if (uploadTables.isEmpty()) {
            multiStateView?.apply { applyState(ViewState.EMPTY) }
        } else {
            multiStateView?.apply { applyState(ViewState.CONTENT) }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
