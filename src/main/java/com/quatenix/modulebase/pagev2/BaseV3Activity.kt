/*
 * A base activity on top of BaseScaffoldActivity that fixes the font scale to the default, forces
 * portrait, and applies the theme and status bar before the content is set. It supplies a title
 * bar whose back button calls onBackPressed and a state layout whose retry button calls loadData.
 * During restore it may drop saved fragment state before super.onCreate sees it, and it trims
 * outgoing state after saving. EventBus registration runs from onStart to onDestroy when
 * enableEventBus returns true.
 */
package com.quatenix.modulebase.pagev2

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quatenix.modulebase.R
import com.ixvatec.scaffold.base.BaseScaffoldActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import org.greenrobot.eventbus.EventBus
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import util.ColorResUtil

/**
 * 页面规范内的带业务扩展的基类 Activity
 */
abstract class BaseV3Activity<VB : ViewBinding> : BaseScaffoldActivity<VB, TitleBarView?>() {

    /**
     * Empty by default; the error state's retry button calls it, so subclasses override it to
     * reload.
     */
    override fun loadData() {}

    /**
     * 是否支持 EventBus 事件，子类重写此函数开启
     */
    open fun enableEventBus(): Boolean {
        return false
    }

    /**
     * Whenever fontScale is not 1, the Resources object is updated with a Configuration from
     * setToDefaults, which resets every field, not only fontScale, so text sizes ignore the system
     * font setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null) {
            if (resources.configuration.fontScale != 1.0f) {
                val configuration = Configuration()
                configuration.setToDefaults()
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // getResources is called only for its side effect of resetting the configuration before
        // super handles the change.
        if (newConfig.fontScale != 1.0f) {
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment 保存态与 mActive/mAdded 不一致时丢弃整包
        var fragments: Bundle? = null
        // The fragment state is looked for under the saved-state registry key first, then at the
        // top level of the bundle.
        if (savedInstanceState != null) {
            val bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (bundle != null && bundle.containsKey("android:support:fragments")) {
                fragments = bundle
            } else if (savedInstanceState.containsKey("android:support:fragments")) {
                fragments = savedInstanceState
            }
        }
        // This runs before super.onCreate, because the fragment manager restores from this bundle
        // inside super. Example: keys fragment_a and fragment_b give ids {a, b}; if mActive reads
        // as {a}, the two do not match and the whole entry is removed.
        fragments?.let {
            val state = fragments.getBundle("android:support:fragments")
            state?.let {
                val fragmentIdSet = ArrayList<String>()
                for (key in state.keySet()) {
                    if (key.startsWith("fragment_")) {
                        fragmentIdSet.add(key)
                    }
                }
                val allFragmentIdSet = HashSet<String>()
                for (fragment in fragmentIdSet) {
                    allFragmentIdSet.add(fragment.substring("fragment_".length))
                }
                // If either field cannot be read (null), the check is skipped and the state is
                // kept.
                val activeFragments = SavedStateTrimmer.readFragmentStateField(state, "mActive")
                if (activeFragments != null) {
                    val addedFragments = SavedStateTrimmer.readFragmentStateField(state, "mAdded")
                    if (addedFragments != null) {
                        // Dropped when the saved ids and mActive are not equal, or when mAdded is
                        // non-empty and holds an id missing from mActive.
                        if (allFragmentIdSet != activeFragments || !addedFragments.isEmpty() && !activeFragments.containsAll(
                                addedFragments
                            )
                        ) {
                            // Only the entry in the bundle chosen above is removed, so the
                            // fragments are rebuilt as on a cold start.
                            fragments.remove("android:support:fragments")
                            Log.w(
                                "SavedStateTrimmer",
                                "Fragment 保存态不一致(mActive/mAdded 与保存态不匹配)，丢弃整包并按冷启动重建"
                            )
                        }
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    open fun setupStatusBar() {
        statusBarOnly {
            fitWindow = true
            light = true
        }
    }

    /**
     * The theme and status bar are set before super.setContentView, then ColorResUtil runs over
     * the new view tree.
     */
    override fun setContentView(view: View?) {
        this.setTheme(R.style.V2ActivityTheme)
        setupStatusBar()
        super.setContentView(view)
        if (view != null) {
            ColorResUtil.applyTo(view)
        }
        // Portrait is requested only when it is not already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateAppBarView(): View? {
        return TitleBarView(this).apply {
            setOnBackClickListener { onBackPressed() }
        }
    }

    /**
     * In the ERROR state, a tap on tv_retry calls loadData.
     */
    override fun onCreateMultiStateView(): MultiStateView3? {
        return StateLayoutManager().apply {
            // 状态组件内事件交由 Activity 处理
            bindClickListener(
                ViewState.ERROR,
                intArrayOf(R.id.tv_retry)
            ) { loadData() }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isContentViewInBinding: Boolean
    ): VB {
        // The binding from ViewBindingUtil is cast to VB unchecked.
        return ViewBindingUtil.createBinding(this, inflater) as VB
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second registration when onStart runs again.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Trimming runs after super has written the state, so it sees the full fragment entry.
        SavedStateTrimmer.trimOversizedFragmentState(outState)
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
