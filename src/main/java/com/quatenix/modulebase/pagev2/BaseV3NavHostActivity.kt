/*
 * On first creation a NavHostFragment is committed into the bare container. Its graph comes from
 * getNavGraphId, with the start destination optionally replaced, and is set with
 * getStartArguments. On recreation the tagged fragment is found again and keeps its own restored
 * state. Up navigation asks its controller first.
 */
package com.quatenix.modulebase.pagev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.quatenix.modulebase.databinding.CoreFragmentContainerBinding

/**
 * 承载一张导航图的基类 Activity：页面即一个 NavHostFragment，标题栏由图内各 Fragment 自带
 */
abstract class BaseV3NavHostActivity : BaseV3Activity<CoreFragmentContainerBinding>() {

    /** 导航图资源 id */
    abstract fun getNavGraphId(): Int

    /** 起始页 id，0 表示用导航图里声明的起始页 */
    open fun getStartDestinationId(): Int = 0

    /** 传给起始页的参数 */
    open fun getStartArguments(): Bundle? = null

    /**
     * Assigned in onPageViewCreated on both paths; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navHostFragment: NavHostFragment

    override fun onCreateAppBarView(): View? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isContentViewInBinding: Boolean
    ): CoreFragmentContainerBinding {
        return CoreFragmentContainerBinding.inflate(inflater, container, false)
    }

    override fun onPageViewCreated(privateBundle: Bundle?) {
        val existing = supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as NavHostFragment?
        if (existing != null) {
            // 重建时 NavHostFragment 自行恢复导航图与回退栈
            navHostFragment = existing
            return
        }
        // The container is the layout's root, which has no id of its own; a fragment needs one.
        if (binding.container.id == View.NO_ID) binding.container.id = View.generateViewId()
        navHostFragment = NavHostFragment()
        // commitNow runs the transaction at once, so navController is usable on the next lines.
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, navHostFragment, NAV_HOST_TAG)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(getNavGraphId())
        val startId = getStartDestinationId()
        if (startId != 0) {
            // A nonzero id, for example one a subclass returns, replaces the start destination
            // declared in the graph.
            graph.startDestination = startId
        }
        navController.setGraph(graph, getStartArguments())
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the activity's own up handling when the controller has nothing to pop.
        return navHostFragment.navController.navigateUp() || super.onSupportNavigateUp()
    }

    companion object {
        private const val NAV_HOST_TAG = "nav_host"
    }
}
