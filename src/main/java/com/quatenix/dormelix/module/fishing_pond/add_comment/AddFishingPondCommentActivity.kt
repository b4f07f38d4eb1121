/*
 * Builds a comment form for one pond. Three extras are each parsed lazily through JsonParser.lazy
 * with a PondExtraInitializer index, and two of them fill the header image and name. The app bar
 * gets a title and a right-hand text action, and a rating bar drives a score label. showScore runs
 * once after setup and again on every rating change, so the label follows the bar. Each lifecycle
 * override brackets its super call with page trace begin and end calls, so the traced span covers
 * the base class work.
 */
package com.quatenix.dormelix.module.fishing_pond.add_comment

import android.graphics.Color
import android.os.Bundle
import app.binding.FpAddCommentBinding
import app.click.ClickHandler
import utils.AppUtils
import app.initializer.PondExtraInitializer
import app.json.JsonParser
import util.SpanTextBuilder
import com.efs.sdk.launch.LaunchManager
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

class AddFishingPondCommentActivity :
    BaseV3Activity<FpAddCommentBinding>() {
    val pondId = JsonParser.lazy(PondExtraInitializer(this, 0))
    val pondName = JsonParser.lazy(PondExtraInitializer(this, 1))
    val pondImage = JsonParser.lazy(PondExtraInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.apply {
            delegate?.setTitle("评论")
            delegate?.setRightText("提交")
            // A tap on the right-hand text goes to ClickHandler, which is built with this
            // activity.
            setOnRTextClickListener(ClickHandler(this@AddFishingPondCommentActivity, 29))
        }
        // Both casts need a non-null String; any other value, null included, throws
        // ClassCastException here.
        binding.sdrPondThumb.setImageURI(pondImage.value as String)
        binding.tvPondName.text = pondName.value as String
        // Fractional ratings are truncated by toInt before they are shown.
        binding.ratingBar.setOnRatingChangeListener { pp, v ->
            showScore(pp.rating.toInt())
        }
        showScore(binding.ratingBar.rating.toInt())
        binding.ppvPhoto.ensureRecyclerView()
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
     * Shows twice the truncated star count, followed by the unit " 分". For example, a rating of
     * 3.5 becomes 3 and then "6 分". The builder gets the numeral, an orange color, the unit, a
     * 12sp size and a grey color, in that order. create() then finishes the text for tvScore,
     * which is the view the builder was made from.
     */
    fun showScore(score: Int) {
        val builder = SpanTextBuilder.from(binding.tvScore)
        builder.append((score * 2).toString())
        builder.foregroundColor = Color.parseColor("#FFAF12")
        builder.append(" 分")
        builder.fontSize = AppUtils.sp2px(12.0f)
        builder.foregroundColor = Color.parseColor("#666666")
        builder.create()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
