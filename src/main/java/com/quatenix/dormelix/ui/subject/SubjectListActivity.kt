/*
 * Shows a subject's posts in three fragments built from the subject_id extra, in the order "new",
 * "reply", "feeds", inside a view pager bound to a tab indicator. The tab strip is hidden and
 * swiping is off, so only the "type" and "tabIndex" extras pick the page. The floating button gets
 * an ActionClickListener.
 */
package com.quatenix.dormelix.ui.subject

import app.local.threads.FragmentListAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dormelix.click.ActionClickListener
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.binding.SubjectActivityMainBinding
import app.download.MediaUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SubjectListActivity : BaseV3Activity<SubjectActivityMainBinding>() {

    val fragments = ArrayList<Fragment>()
    var lastTabId: String = "-1"
    // The subject a post from the publish button starts with; SubjectHeaderParser sets it from the header data.
    var defaultSubject: String = ""

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        this.appBarView?.delegate?.hideBottomDivider()
        val subjectId = intent.getStringExtra("subject_id") ?: ""
        // Clearing first keeps the list at exactly three entries if page setup runs again.
        fragments.clear()
        fragments.add(MediaUtils.newSubjectFragment(subjectId, "new"))
        fragments.add(MediaUtils.newSubjectFragment(subjectId, "reply"))
        fragments.add(MediaUtils.newSubjectFragment(subjectId, "feeds"))

        // A limit equal to the fragment count (3) keeps every page alive, so switching pages does
        // not recreate them.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = FragmentListAdapter(this.supportFragmentManager, fragments)
        val indicator = binding.tabIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.setBackgroundColor(Color.WHITE)
        commonNavigator.adapter = TabIndicatorAdapter(this, 6)
        indicator.navigator = commonNavigator
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)

        binding.fab.setOnClickListener(ActionClickListener(this, 23))
        binding.tabIndicator.visibility = View.GONE
        binding.viewPager.setNoScroll(true)

        // "type" picks the first page, and a tabIndex of 1 or 2 then overrides it. For example,
        // type "reply" with tabIndex 2 shows feeds, while tabIndex 0 or 3 keeps the type's page.
        var selectedIndex = when(intent.getStringExtra("type")) {
            "reply" -> 1
            "feeds" -> 2
            else -> 0
        }
        binding.viewPager.currentItem = selectedIndex
        val tabIndex = intent.getIntExtra("tabIndex", 0)
        if (tabIndex > 0 && tabIndex < 3) {
            binding.viewPager.currentItem = tabIndex
        }
    }

    companion object {
        /**
         * The titles follow the same order as the three fragments.
         */
        @JvmField
        val TAB_TITLES = arrayOf("最新发表", "最近回复", "精选帖子")
    }
}
