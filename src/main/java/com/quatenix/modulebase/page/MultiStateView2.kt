/*
 * A scroll container that lays loading, empty, error or custom placeholders over a page and hides
 * itself while the page shows its content. Each show method sets the numeric state, starts or
 * stops the looping loading animation, switches the placeholder views through applyVisibility and
 * then tells the optional state listener. applyVisibility reads state to decide the container's
 * own visibility, so state must be set before it is called. Taps on the error image or text go
 * through onClick to the retry listener.
 */
package com.quatenix.modulebase.page

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieDrawable
import com.quatenix.modulebase.network.excetpion.DYException
import com.quatenix.modulebase.databinding.WidgetMultistateviewLayoutBinding as WidgetMultiStateViewBinding
import com.quatenix.modulebase.util.ExceptionUtils
import multistate.MultiStateCallback
import multistate.StateChangedListener

/**
 * Starts in state 4, and init ends with showContent, so a new instance is GONE until another state
 * is shown.
 */
class MultiStateView2(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0), MultiStateController<MultiStateView2>, View.OnClickListener {

    // 当前状态：1 加载中、2 空、3 错误、4 内容、5 自定义
    private var state: Int = 4
    /**
     * Assigned in init before any other member touches it.
     */
    private lateinit var mBinding: WidgetMultiStateViewBinding

    private var pageErrorRetryListener: OnClickListener? = null
    private var stateChangedListener: StateChangedListener? = null

    init {
        // 设置背景色
        setBackgroundColor(Color.parseColor("#F3F3F3"))
        // 设置扩充（空视图填满）、消费点击事件
        isClickable = true
        // With fillViewport the single child is stretched to the viewport height, so placeholders
        // fill the area even when their content is short.
        isFillViewport = true
        // 移除本身子视图
        removeAllViews()

        // attachToParent is true, so the inflated layout becomes this container's one direct
        // child, which NestedScrollView requires.
        mBinding = WidgetMultiStateViewBinding.inflate(
            LayoutInflater.from(
                context,
            ), this, true
        )

        // Both error views share this click handler, which forwards to pageErrorRetryListener.
        mBinding.errorImage.setOnClickListener(this)
        mBinding.errorText.setOnClickListener(this)

        // 默认内容状态
        showContent()
    }

    /**
     * Gives callers the empty-state text view to style directly.
     */
    val emptyTextView: TextView
        get() = mBinding.emptyText

    override val multiStateView: MultiStateView2
        get() = this

    override fun getState(): Int {
        return state
    }

    /**
     * Each flag drives a pair of views (animation and text, image and text), while the container's
     * own visibility comes from state, not the flags. For example, showContent sets state 4 and
     * passes all false, so everything inside and the container itself are GONE.
     */
    fun applyVisibility(loading: Boolean, error: Boolean, empty: Boolean, custom: Boolean) {
        mBinding.loadingAnimView.visibility = if (loading) VISIBLE else GONE

        mBinding.loadingText.visibility = if (loading) VISIBLE else GONE
        mBinding.errorImage.visibility = if (error) VISIBLE else GONE

        mBinding.errorText.visibility = if (error) VISIBLE else GONE
        mBinding.emptyImage.visibility = if (empty) VISIBLE else GONE

        mBinding.emptyText.visibility = if (empty) VISIBLE else GONE
        mBinding.customLayout.visibility = if (custom) VISIBLE else GONE

        // 内容状态时隐藏自身，其余状态显示
        this.visibility =
            if (this.state != 4) VISIBLE else GONE
    }

    /**
     * 显示自定义布局内容
     */
    fun showCustomView(view: View) {
        // State 5 is set first, so applyVisibility keeps the container visible.
        state = 5
        setLoadingAnimation(false)
        applyVisibility(loading = false, error = false, empty = false, custom = true)

        // 替换自定义视图
        mBinding.customLayout.apply {
            // Any earlier custom view is dropped, so the custom slot holds one view that fills it.
            removeAllViews()
            addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        // The listener hears the change only after the views are updated.
        stateChangedListener?.onStateChanged(state)
    }

    /**
     * The isAnimating guards keep a repeat call from restarting a running animation or cancelling
     * an idle one; INFINITE makes it loop until cancelled.
     */
    fun setLoadingAnimation(isLoading: Boolean) {
        if (isLoading) {
            if (!mBinding.loadingAnimView.isAnimating) {
                mBinding.loadingAnimView.repeatCount = LottieDrawable.INFINITE // 设置无限重复
                mBinding.loadingAnimView.playAnimation()
            }
        } else {
            if (mBinding.loadingAnimView.isAnimating) {
                mBinding.loadingAnimView.cancelAnimation() // 停止动画
            }
        }
    }


    /**
     * 页面错误重试
     */
    override fun onClick(v: View?) {
        // v may be null, so the id is null-checked before comparing it with the two error views.
        val viewId = v?.id
        if (viewId != null && viewId == mBinding.errorImage.id ||
            viewId != null && viewId == mBinding.errorText.id
        ) {
            // Nothing happens when no retry listener has been set.
            pageErrorRetryListener?.onClick(v)
        }
    }


    override fun showLoading() {
        // Unlike the other show methods, the views are made visible before the animation starts.
        state = 1
        applyVisibility(loading = true, error = false, empty = false, custom = false)
        setLoadingAnimation(true)
        stateChangedListener?.onStateChanged(state)
    }

    override fun showEmpty() {
        state = 2
        setLoadingAnimation(false)
        applyVisibility(loading = false, error = false, empty = true, custom = false)
        stateChangedListener?.onStateChanged(state)
    }

    override fun showContent() {
        state = 4
        setLoadingAnimation(false)
        applyVisibility(loading = false, error = false, empty = false, custom = false)
        stateChangedListener?.onStateChanged(state)
    }

    override fun showError() {
        state = 3
        setLoadingAnimation(false)
        applyVisibility(loading = false, error = true, empty = false, custom = false)
        stateChangedListener?.onStateChanged(state)
    }

    fun setErrorText(text: String) {
        mBinding.errorText.text = text
    }

    fun setEmptyIcon(@DrawableRes id: Int) {
        mBinding.emptyImage.setImageResource(id)
    }

    fun setEmptyText(text: String) {
        mBinding.emptyText.text = text
    }

    fun setLoadingText(text: String) {
        mBinding.loadingText.text = text
    }

    /**
     * One colour is applied to the loading, error and empty texts together.
     */
    fun setHintTextColor(color: Int) {
        mBinding.loadingText.setTextColor(color)
        mBinding.errorText.setTextColor(color)
        mBinding.emptyText.setTextColor(color)
    }

    /**
     * Stops the looping animation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLoadingAnimation(false)
    }

    /************************************ Exposed interface */
    fun setPageErrorRetryListener(listener: OnClickListener) {
        // Holds one listener; a later call replaces the earlier one.
        pageErrorRetryListener = listener
    }

    /**
     * The hint is wrapped in a DYException and passed through ExceptionUtils.getErrorMessage, and
     * the returned text is shown before switching to the error state.
     */
    fun setPageErrorHintText(hintText: String?) {
        val errorHintText = ExceptionUtils.getErrorMessage(DYException(hintText))
        setErrorText(errorHintText)
        showError()
    }

    /**
     * Only one state listener is kept; setting another replaces it.
     */
    fun setStateChangedListener(listener: StateChangedListener) {
        stateChangedListener = listener
    }
}
