/*
 * Sets the toolbar title, then, only on a fresh start, builds a Tab that describes a feed list
 * request and hands it to a FeedListFragment placed in the fragment container.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.os.Bundle
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.ActivityFragmentContainerBinding
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListFragment
import com.quatenix.modulebase.pagev2.BaseV3Activity

/**
 * A coin task's community feeds (posts to share, posts to like): the feed list of the "request_api_module" extra under
 * the "title" extra.
 */
class CoinTaskCommunityFeedsActivity : BaseV3Activity<ActivityFragmentContainerBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle(intent.getStringExtra("title") ?: "")
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second copy.
        if (savedInstanceState != null) return
        val module = intent.getStringExtra("request_api_module") ?: ""
        // Only the module from the extra varies between launches; an absent extra becomes an empty
        // string.
        val tab = Tab(1, "", "", "feed", 0, "", "", "", "", "API_DORMELIX", "post", HashMap(), module, emptyList(), "", 0, "", "", "")
        val fragment = FeedListFragment()
        fragment.arguments = Bundle().apply { putParcelable("tab", tab) }
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }
}
