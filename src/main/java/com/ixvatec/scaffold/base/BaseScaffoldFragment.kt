/*
 * Hosts a fragment page built from the same ScaffoldView hooks as the activity, with setup and
 * loading deferred to its first resume while visible. onCreateView wraps the binding, app bar and
 * multi-state view through ScaffoldLayout, and onViewStateRestored keeps the restored bundle for
 * that setup. hasLoaded gates the one-time run and onDestroyView clears it, so a recreated view is
 * set up and loaded again.
 */
package com.ixvatec.scaffold.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import multistate.MultiStateView3

abstract class BaseScaffoldFragment<VB : androidx.viewbinding.ViewBinding, AppBarView : View?> : Fragment(), ScaffoldView {

    lateinit var binding: VB

    var appBarView: AppBarView? = null
    var multiStateView: MultiStateView3? = null

    protected var hasLoaded = false
    private var savedState: Bundle? = null

    /**
     * Finishes the whole activity on back; it is registered with viewLifecycleOwner, so it is
     * removed when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    open fun isLazyLoadEnabled(): Boolean = false

    /** Whether the page has been set up and loaded its data (after its first visible resume). */
    fun isLazyInitCompleted(): Boolean = hasLoaded

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedState = savedInstanceState
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only enter transitions with a nonzero animation resource get an animation; a load that
        // throws returns null.
        return if (enter && nextAnim != 0) {
            runCatching {
                AnimationUtils.loadAnimation(activity, nextAnim)
            }.onSuccess {
                it.setAnimationListener(ExitAnimationListener())
            }.getOrNull()
        } else null
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = onCreateViewBinding(inflater, container, false) as VB
        appBarView = onCreateAppBarView() as AppBarView?
        multiStateView = onCreateMultiStateView()

        return ScaffoldLayout.createContentView(
            requireActivity(),
            binding!!.root,
            appBarView,
            multiStateView
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasLoaded = false
    }


    override fun onResume() {
        super.onResume()

        if (!hasLoaded) {
            // A fragment that is hidden at resume stays unloaded until a later onResume finds it
            // visible.
            if (!isHidden) {
                onPageViewCreated(savedState)
                // Cleared after its single use; onViewStateRestored sets it again for a recreated
                // view.
                savedState = null

                loadData()

                hasLoaded = true
            }
        }
    }


    /**
     * Reloads data only; onPageViewCreated is not rerun.
     */
    open fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

}
