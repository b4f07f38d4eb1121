/*
 * Shows a user's avatar at full size: the URL comes from avatarUrl, and onPageViewCreated passes
 * it, with placeholder drawables, to ImageLoader for the binding's image view. The remaining
 * overrides only add launch and page tracing around the lifecycle super calls.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.binding.UserAvatarDetailBinding
import app.util2.ImageLoader

/*
    头像大图显示页面
 */
class UserAvatarDetailActivity : BaseV3Activity<UserAvatarDetailBinding>() {
    /**
     * Read on first use from the "url" extra its opener (the user space's avatar) hands; a missing extra gives "".
     */
    private val avatarUrl = lazy { DeferredFeedbackValue(this, 1).invoke() as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The first access of avatarUrl happens here, so the extra is read once, when the page
        // view is created; the same image_placeholder drawable is passed for both placeholder
        // slots.
        ImageLoader.loadImageWithPlaceholder(binding.image, avatarUrl.value, R.drawable.image_placeholder, R.drawable.image_placeholder, 300)
    }

    /**
     * PageManger begin and end traces bracket super here and in onCreate, onResume and onStart;
     * LaunchManager marks are taken before super in onCreate, onRestart, onStart and onStop, and
     * after it in onResume.
     */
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
