/*
 * Builds a tab pager of category goods lists from the store categories in AppInitConfig's init
 * info, with one CateGoodsFragment per category and its id passed as a String cateId argument. The
 * tab whose id equals the int cateId argument is selected, and the first tab is selected when
 * nothing matches. An empty category list returns early and leaves the pager without an adapter.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.MallProductCateBinding
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.local.threads.FragmentListAdapter

class MoreGoodsFragment : BaseV3Fragment<MallProductCateBinding>() {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val appBarView = appBarView as TitleBarView?
        appBarView?.delegate?.setTitle("精选商品")

        val fullcutInfo = AppInitConfig.getInitInfoModel().store
        val cates = fullcutInfo.cates
        if (cates.isEmpty()) {
            return
        }
        // Example: with category ids 5, 8 and 12, a cateId of 8 gives index 1, while 9 or an
        // absent argument (-1) keeps index 0; if two categories share the id, the later one wins.
        val checkId = requireArguments().getInt("cateId", -1)
        var index = 0 // 默认选中项
        for (i in cates.indices) {
            val cate = cates[i]
            titles.add(cate.cateName)

            val cateId = cate.cateId.toString() + ""
            val fragment: Fragment = CateGoodsFragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            fragment.setArguments(bundle)
            fragments.add(fragment)
            if (checkId != -1 && cate.cateId == checkId) {
                index = i
            }
        }

        binding.viewPager.setAdapter(FragmentListAdapter(getChildFragmentManager(), fragments))
        // Keeps every other page alive; for example, 3 categories give a limit of 2.
        binding.viewPager.setOffscreenPageLimit(fragments.size - 1)
        binding.tabLayout.setSnapOnTabClick(true)
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray<String>())
        binding.tabLayout.setCurrentTab(index)
    }

    override fun loadData() {
    }
}
