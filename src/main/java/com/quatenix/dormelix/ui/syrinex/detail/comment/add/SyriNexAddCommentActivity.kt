/*
 * Collects a star rating and a text review for a shop and hands them back to the caller as an
 * activity result, without submitting them anywhere itself. The shop's thumbnail and name come in
 * as intent extras. The rating bar drives a live score label through showRatingScore. The Submit
 * action in the app bar checks the rating, builds the result Intent and finishes. The lifecycle
 * overrides only wrap the superclass calls with page tracing.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.add

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.setOnSingleClickListener
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.SyrinexCommentBinding
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

class SyriNexAddCommentActivity : BaseV3Activity<SyrinexCommentBinding>() {

    /**
     * The begin and end trace calls bracket super.onCreate, so the pair measures only the
     * superclass's own work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)

        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        /* 标题初始化 */
        appBarView?.delegate?.setTitle("评论")

        /* 点击事件初始化 */
        appBarView?.delegate?.setRightText("提交")
        appBarView?.delegate?.rightTextView?.setOnSingleClickListener {
            // A zero rating stops submission with a toast and leaves the page open, so no result
            // is set and the caller gets no score of 0 from this path.
            if (binding.ratingBar.rating == 0) {
                Toast.makeText(this, "请给钓具店打分", Toast.LENGTH_SHORT).show()
                return@setOnSingleClickListener
            }

            // The score is on a 10-point scale: a rating of 3 gives 6, which the loop below turns
            // into six ★ followed by four ☆.
            val score = binding.ratingBar.rating.toInt() * 2
            var starContent = ""

            for (i in 1..10) {
                if (i <= score) {
                    starContent = "${starContent}★"
                } else {
                    starContent = "${starContent}☆"
                }
            }

            val content = binding.etContent.text.toString()

            val resultIntent = Intent()

            resultIntent.putExtra("score", score)
            resultIntent.putExtra("starContent", starContent)
            resultIntent.putExtra("content", content)

            // The extras score, starContent and content form the contract with the activity that
            // started this one for a result; content may be an empty string if nothing was typed.
            setResult(Activity.RESULT_OK, resultIntent)

            finish()
        }

        binding.sdrThumb.setImageURI(intent.getStringExtra("shop_thumb"))
        binding.tvName.text = intent.getStringExtra("shop_name")

        binding.ppvPhoto.ensureRecyclerView()
        // Shows the initial value before any change; the listener then keeps tvScore in step as
        // the user changes the bar.
        showRatingScore(binding.ratingBar.rating.toInt())

        binding.ratingBar.setOnRatingChangeListener { _, rating ->
            showRatingScore(rating.toInt())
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
     * Shows the score doubled onto the 10-point scale with a smaller grey unit suffix, e.g. 4
     * becomes "8 分". The suffix reuses tvScore's paint so that it is measured with the same paint
     * as the number.
     */
    fun showRatingScore(score: Int) {
        val builder = SimplifySpanBuild((score*2).toString())
        builder.append(SpecialTextUnit(" 分").apply {
            textColor = Color.parseColor("#666666")
            textSize = 12f
            textPainter = binding.tvScore.paint
            textType = 3
        })
        binding.tvScore.text = builder.build()
    }
}
