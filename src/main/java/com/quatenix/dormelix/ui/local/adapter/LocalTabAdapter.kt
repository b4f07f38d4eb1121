/*
 * Supplies a fixed list of fragments to a ViewPager, in the given order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state. The
 * list is kept as passed, so count and items follow it.
 */
package com.quatenix.dormelix.ui.local.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 本地页面的tab适配器
 */
class LocalTabAdapter(fm: FragmentManager, mFragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: List<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    init {
        fragments = mFragmentList
    }
}
