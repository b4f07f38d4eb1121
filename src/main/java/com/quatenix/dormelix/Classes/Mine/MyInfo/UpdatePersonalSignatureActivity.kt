/*
 * Edits the personal signature: the text from the "edit_text_content" extra goes into a box
 * limited to 30 characters, and originalContent records what the box showed at start. The box
 * comes from contentEditLazy, so every contentEdit() call returns the same view, created on first
 * access. Setup in onPageViewCreated registers the save-button handler, a text listener, a delayed
 * task and backCallback.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.widget.TextChangeDispatcher
import app.lambda.DispatchingLambda
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.UpdateSignatureBinding
import app.tasks.TaskRunnable

/**
 * @Description 编辑个性签名
 */
class UpdatePersonalSignatureActivity : BaseV3Activity<UpdateSignatureBinding>() {
    var originalContent: String? = null
    /**
     * Limit handed to the LengthFilter on the edit box.
     */
    val maxLength = 30

    /**
     * init tab host
     */
    private val tabHostLazy = lazy(SignatureViewProvider(this, 1))

    /**
     * 详细介绍编辑框
     */
    private val contentEditLazy = lazy(SignatureViewProvider(this, 0))

    /**
     * The cast requires the provider built with 0 to yield an EditText; any other view type throws
     * ClassCastException.
     */
    fun contentEdit(): EditText {
        return contentEditLazy.value as EditText
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("个性签名")
        appBarView?.delegate?.setRightText("保存")
        appBarView?.delegate?.showRightText()
        appBarView?.delegate?.rightTextView?.let {
            com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it, DispatchingLambda(this, 4))
        }

        contentEdit().setHint("记录此刻的心情~")
        // Filters are set before setText, and EditText applies filters to setText, so a
        // 40-character extra shows as its first 30 characters and originalContent holds that
        // trimmed text.
        contentEdit().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        contentEdit().addTextChangedListener(TextChangeDispatcher(this, 8))
        contentEdit().setText(getIntent().getStringExtra("edit_text_content"))
        // A missing extra leaves the box empty, so originalContent becomes "".
        originalContent = contentEdit().getText().toString()
        contentEdit().setSelection(contentEdit().length())
        // Posted through the view, so it runs on the main thread about 500 ms after setup.
        contentEdit().postDelayed(TaskRunnable(this, 18), 500)
        getOnBackPressedDispatcher().addCallback(this, backCallback)
    }

    /**
     * Created during construction, before onPageViewCreated adds it to the dispatcher.
     */
    val backCallback = androidx.activity.UnsavedEditsBackCallback(this, 4)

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

    companion object {
        const val DEFAULT_CODE = 0
    }
}
