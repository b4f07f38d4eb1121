/*
 * A fragment counterpart of the base activity that gives a title bar backed by the host activity
 * and a state layout whose retry button calls loadData. It inflates the binding by calling the
 * binding class's static inflate method through reflection. It offers LiveData helpers bound to
 * the view lifecycle and registers with EventBus in onStart and unregisters in onDestroyView when
 * enabled.
 */
package com.quatenix.modulebase.pagev2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.quatenix.modulebase.R
import com.ixvatec.scaffold.base.BaseScaffoldFragment
import app.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import multistate.MultiStateView3
import com.ixvatec.scaffold.stateview.ViewState
import androidx.lifecycle.LiveData
import com.quatenix.dormelix.Classes.Login.user.SysUser

/**
 * 规范页带业务扩展的基类 Fragment
 */
abstract class BaseV3Fragment<VB : ViewBinding> : BaseScaffoldFragment<VB, TitleBarView?>() {

    /**
     * 是否支持 EventBus 事件，子类重写此函数开启
     */
    open fun enableEventBus(): Boolean {
        // Enabled by default only for MineFragment instances; other subclasses override it to opt
        // in.
        return this is MineFragment
    }

    override fun onCreateAppBarView(): View? {
        return TitleBarView(requireActivity()).apply {
            setOnBackClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun onCreateMultiStateView(): MultiStateView3? {
        return StateLayoutManager().apply {
            // 状态组件内事件交由 Fragment 处理
            bindClickListener(
                ViewState.ERROR,
                intArrayOf(R.id.tv_retry)
            ) { loadData() }
        }
    }

    /**
     * The view is not attached to container here; a ViewDataBinding gets viewLifecycleOwner so its
     * LiveData bindings follow the view's lifecycle.
     */
    final override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isContentViewInBinding: Boolean
    ): VB {
        return ViewBindingUtil.createViewBinding(this) { bindingClass: Class<VB> ->
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, inflater, container, false) as VB
        }.apply {
            if (this is ViewDataBinding) {
                lifecycleOwner = viewLifecycleOwner
            }
        }
    }

    /**
     * Observes the user with the view's lifecycle and tells each change under the type a
     * LoginUserHolder event gives it: 1 login, 2 logout, 5 nickname, 4 avatar (a login also tells
     * 5 and 4). With notifyFirst the value at hand counts as a change from no user.
     */
    fun observerUserInfo(liveData: LiveData<SysUser?>, onChange: (SysUser?, Int) -> Unit, notifyFirst: Boolean) {
        // first and last are captured per call, so each observer compares against its own previous
        // user. Example with notifyFirst true: user A gives 1, 5, 4; A with a new avatar gives
        // only 4; then null gives 2.
        var first = true
        var last: SysUser? = null
        liveData.observe(viewLifecycleOwner) { user ->
            val previous = last
            last = user
            val isFirst = first
            first = false
            // When notifyFirst is false, the first value is still stored in last, so later changes
            // compare against it.
            if (isFirst && !notifyFirst) return@observe
            if (user == null) {
                if (previous != null || isFirst) onChange(null, 2)
                return@observe
            }
            if (previous == null) onChange(user, 1)
            if (previous == null || previous.username != user.username) onChange(user, 5)
            if (previous == null || previous.avatar != user.avatar) onChange(user, 4)
        }
    }

    /** Observes a store with the view's lifecycle; values of another type or null are skipped. */
    inline fun <reified T> observerLiveData(liveData: LiveData<*>, crossinline onChange: (T) -> Unit) {
        // T is reified, so the type check happens at runtime and null never matches.
        liveData.observe(viewLifecycleOwner) { value ->
            if (value is T) onChange(value)
        }
    }

    /**
     * Final, so subclasses cannot skip the EventBus registration step.
     */
    final override fun onStart() {
        super.onStart()
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }
}
