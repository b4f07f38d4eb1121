// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the sources name it (package com.chad.library3, which no artifact
// has; io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 ships it as com.chad.library and cannot sit beside the
// 2.x stand-in without relocation): a RecyclerView adapter that inflates its item layout, binds each item through
// convert(), raises item and child clicks, keeps header, footer and empty views, and, when it implements
// LoadMoreModule, a load-more footer.
package com.chad.library3.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library3.adapter.base.listener.OnItemChildClickListener
import com.chad.library3.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library3.adapter.base.listener.OnItemClickListener
import com.chad.library3.adapter.base.listener.OnItemLongClickListener
import com.chad.library3.adapter.base.module.BaseLoadMoreModule
import com.chad.library3.adapter.base.module.LoadMoreModule
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    var isUseEmpty = true
    var headerWithEmptyEnable = false
    var footerWithEmptyEnable = false

    private lateinit var mHeaderLayout: LinearLayout
    private lateinit var mFooterLayout: LinearLayout
    private lateinit var mEmptyLayout: FrameLayout

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    private var mOnItemChildLongClickListener: OnItemChildLongClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private val childLongClickViewIds = LinkedHashSet<Int>()

    private var mLoadMoreModule: BaseLoadMoreModule? = null

    /** The load-more footer of an adapter that implements LoadMoreModule. */
    val loadMoreModule: BaseLoadMoreModule
        get() = mLoadMoreModule ?: throw IllegalStateException("Please first implements LoadMoreModule")

    lateinit var context: Context
        private set

    private var mRecyclerView: RecyclerView? = null
    var recyclerView: RecyclerView
        get() = mRecyclerView ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")
        set(value) {
            mRecyclerView = value
        }

    /**
     * The library gets the load-more module from the adapter's addLoadMoreModule(), which an
     * adapter may override, and also sets up up-fetch and draggable modules for adapters that
     * implement UpFetchModule or DraggableModule; this stub always builds a plain
     * BaseLoadMoreModule and has no other module.
     */
    init {
        if (this is LoadMoreModule) {
            mLoadMoreModule = BaseLoadMoreModule(this)
        }
    }

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    // ---- counts and types ----

    override fun getItemCount(): Int {
        if (hasEmptyView()) {
            var count = 1
            if (headerWithEmptyEnable && hasHeaderLayout()) count++
            if (footerWithEmptyEnable && hasFooterLayout()) count++
            return count
        }
        val loadMoreCount = if (mLoadMoreModule?.hasLoadMoreView() == true) 1 else 0
        return headerLayoutCount + getDefItemCount() + footerLayoutCount + loadMoreCount
    }

    protected open fun getDefItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            val header = headerWithEmptyEnable && hasHeaderLayout()
            return when (position) {
                0 -> if (header) HEADER_VIEW else EMPTY_VIEW
                1 -> if (header) EMPTY_VIEW else FOOTER_VIEW
                else -> FOOTER_VIEW
            }
        }
        val hasHeader = hasHeaderLayout()
        if (hasHeader && position == 0) return HEADER_VIEW
        val adjPosition = if (hasHeader) position - 1 else position
        val dataSize = data.size
        if (adjPosition < dataSize) return getDefItemViewType(adjPosition)
        return if (adjPosition - dataSize < footerLayoutCount) FOOTER_VIEW else LOAD_MORE_VIEW
    }

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun isFixedViewType(type: Int): Boolean =
        type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW

    // ---- holders ----

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val holder: VH = when (viewType) {
            LOAD_MORE_VIEW -> createBaseViewHolder(mLoadMoreModule!!.createView(parent)).also {
                mLoadMoreModule!!.setupViewHolder(it)
            }
            HEADER_VIEW -> createBaseViewHolder(detach(mHeaderLayout))
            EMPTY_VIEW -> createBaseViewHolder(detach(mEmptyLayout))
            FOOTER_VIEW -> createBaseViewHolder(detach(mFooterLayout))
            else -> onCreateDefViewHolder(parent, viewType).also {
                bindViewClickListener(it, viewType)
                onItemViewHolderCreated(it, viewType)
            }
        }
        return holder
    }

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected open fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Makes the holder of the adapter's holder type (a BaseViewHolder subclass taking a View), else a BaseViewHolder. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        // The library also builds a holder declared as a non-static inner class, by passing the
        // adapter to its (adapter, View) constructor, and also accepts a generic holder type
        // argument; this search takes only plain class arguments with a (View) constructor and
        // otherwise falls back to BaseViewHolder.
        var c: Class<*>? = javaClass
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && BaseViewHolder::class.java.isAssignableFrom(arg) && arg != BaseViewHolder::class.java) {
                        try {
                            val constructor = arg.getDeclaredConstructor(View::class.java)
                            constructor.isAccessible = true
                            return constructor.newInstance(view) as VH
                        } catch (ignored: ReflectiveOperationException) {
                        }
                    }
                }
            }
            c = c.superclass
        }
        return BaseViewHolder(view) as VH
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        mOnItemClickListener?.let {
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) setOnItemClick(v, position - headerLayoutCount)
            }
        }
        mOnItemLongClickListener?.let {
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION && setOnItemLongClick(v, position - headerLayoutCount)
            }
        }
        mOnItemChildClickListener?.let {
            for (id in childClickViewIds) {
                viewHolder.itemView.findViewById<View>(id)?.let { childView ->
                    if (!childView.isClickable) childView.isClickable = true
                    childView.setOnClickListener { v ->
                        val position = viewHolder.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) setOnItemChildClick(v, position - headerLayoutCount)
                    }
                }
            }
        }
        mOnItemChildLongClickListener?.let {
            for (id in childLongClickViewIds) {
                viewHolder.itemView.findViewById<View>(id)?.let { childView ->
                    if (!childView.isLongClickable) childView.isLongClickable = true
                    childView.setOnLongClickListener { v ->
                        val position = viewHolder.bindingAdapterPosition
                        position != RecyclerView.NO_POSITION && setOnItemChildLongClick(v, position - headerLayoutCount)
                    }
                }
            }
        }
    }

    protected open fun setOnItemClick(v: View, position: Int) {
        mOnItemClickListener?.onItemClick(this, v, position)
    }

    protected open fun setOnItemLongClick(v: View, position: Int): Boolean =
        mOnItemLongClickListener?.onItemLongClick(this, v, position) ?: false

    protected open fun setOnItemChildClick(v: View, position: Int) {
        mOnItemChildClickListener?.onItemChildClick(this, v, position)
    }

    protected open fun setOnItemChildLongClick(v: View, position: Int): Boolean =
        mOnItemChildLongClickListener?.onItemChildLongClick(this, v, position) ?: false

    override fun onBindViewHolder(holder: VH, position: Int) {
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> mLoadMoreModule?.convert(holder)
            HEADER_VIEW, EMPTY_VIEW, FOOTER_VIEW -> return
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> mLoadMoreModule?.convert(holder)
            HEADER_VIEW, EMPTY_VIEW, FOOTER_VIEW -> return
            else -> convert(holder, getItem(position - headerLayoutCount), payloads)
        }
    }

    /**
     * For rows that are not fixed types, the library also runs the adapter's item appearance
     * animation here when animation is enabled; this stub plays no animation.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (isFixedViewType(holder.itemViewType)) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        context = recyclerView.context
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val defSpanSizeLookup = manager.spanSizeLookup
            // The library's lookup also gives one span to a header or footer set to flow with
            // headerViewAsFlow or footerViewAsFlow, and defers to a lookup set with
            // setGridSpanSizeLookup(); this stub has neither and always gives fixed types the full
            // span count.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (isFixedViewType(type)) return manager.spanCount
                    return defSpanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    fun getViewByPosition(position: Int, viewId: Int): View? {
        val recycler = mRecyclerView ?: return null
        val holder = recycler.findViewHolderForLayoutPosition(position) as? BaseViewHolder ?: return null
        return holder.getViewOrNull(viewId)
    }

    // ---- data ----

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    open fun setNewInstance(list: MutableList<T>?) {
        if (list === this.data) return
        this.data = list ?: arrayListOf()
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
        mLoadMoreModule?.checkDisableLoadMoreIfNotFullPage()
    }

    @Deprecated("Please use setNewInstance(data)", replaceWith = ReplaceWith("setNewInstance(data)"))
    open fun setNewData(data: MutableList<T>?) = setNewInstance(data)

    open fun setList(list: Collection<T>?) {
        if (list !== this.data) {
            this.data.clear()
            if (!list.isNullOrEmpty()) this.data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val newList = ArrayList(list)
            this.data.clear()
            this.data.addAll(newList)
        } else {
            this.data.clear()
        }
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
        mLoadMoreModule?.checkDisableLoadMoreIfNotFullPage()
    }

    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(position: Int, newData: Collection<T>) {
        this.data.addAll(position, newData)
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        this.data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        compatibilityDataSizeChanged(0)
        notifyItemRangeChanged(internalPosition, this.data.size - internalPosition)
    }

    open fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index == -1) return
        removeAt(index)
    }

    private fun compatibilityDataSizeChanged(size: Int) {
        if (this.data.size == size) notifyDataSetChanged()
    }

    // ---- header, footer, empty ----

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!this::mHeaderLayout.isInitialized) {
            mHeaderLayout = fixedLayout(view.context, orientation)
        }
        val childCount = mHeaderLayout.childCount
        val mIndex = if (index < 0 || index > childCount) childCount else index
        // Detaching first here, as in setHeaderView, addFooterView and setEmptyView, differs from
        // the library, which adds the view as it is, so there a view that still has a parent makes
        // addView() throw IllegalStateException.
        mHeaderLayout.addView(detach(view), mIndex)
        if (mHeaderLayout.childCount == 1) {
            val position = headerViewPosition
            if (position != -1) notifyItemInserted(position)
        }
        return mIndex
    }

    /** Puts [view] in the header at [index], in place of the view there, if any. */
    @JvmOverloads
    fun setHeaderView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!this::mHeaderLayout.isInitialized || mHeaderLayout.childCount <= index) return addHeaderView(view, index, orientation)
        mHeaderLayout.removeViewAt(index)
        mHeaderLayout.addView(detach(view), index)
        return index
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!this::mFooterLayout.isInitialized) {
            mFooterLayout = fixedLayout(view.context, orientation)
        }
        val childCount = mFooterLayout.childCount
        val mIndex = if (index < 0 || index > childCount) childCount else index
        mFooterLayout.addView(detach(view), mIndex)
        if (mFooterLayout.childCount == 1) {
            val position = footerViewPosition
            if (position != -1) notifyItemInserted(position)
        }
        return mIndex
    }

    private fun fixedLayout(context: Context, orientation: Int): LinearLayout = LinearLayout(context).apply {
        this.orientation = orientation
        layoutParams = if (orientation == LinearLayout.VERTICAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun removeHeaderView(header: View) {
        if (!hasHeaderLayout()) return
        mHeaderLayout.removeView(header)
        if (mHeaderLayout.childCount == 0) {
            val position = headerViewPosition
            if (position != -1) notifyItemRemoved(position)
        }
    }

    fun removeAllHeaderView() {
        if (!hasHeaderLayout()) return
        mHeaderLayout.removeAllViews()
        val position = headerViewPosition
        if (position != -1) notifyItemRemoved(position)
    }

    fun removeFooterView(footer: View) {
        if (!hasFooterLayout()) return
        mFooterLayout.removeView(footer)
        if (mFooterLayout.childCount == 0) {
            val position = footerViewPosition
            if (position != -1) notifyItemRemoved(position)
        }
    }

    fun removeAllFooterView() {
        if (!hasFooterLayout()) return
        mFooterLayout.removeAllViews()
        val position = footerViewPosition
        if (position != -1) notifyItemRemoved(position)
    }

    fun hasHeaderLayout(): Boolean = this::mHeaderLayout.isInitialized && mHeaderLayout.childCount > 0

    fun hasFooterLayout(): Boolean = this::mFooterLayout.isInitialized && mFooterLayout.childCount > 0

    val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    val headerLayout: LinearLayout?
        get() = if (this::mHeaderLayout.isInitialized) mHeaderLayout else null

    val footerLayout: LinearLayout?
        get() = if (this::mFooterLayout.isInitialized) mFooterLayout else null

    private val headerViewPosition: Int
        get() = if (hasEmptyView() && !headerWithEmptyEnable) -1 else 0

    private val footerViewPosition: Int
        get() {
            if (hasEmptyView()) {
                var position = 1
                if (headerWithEmptyEnable && hasHeaderLayout()) position++
                return if (footerWithEmptyEnable) position else -1
            }
            return headerLayoutCount + data.size
        }

    fun setEmptyView(emptyView: View) {
        val oldItemCount = itemCount
        var insert = false
        if (!this::mEmptyLayout.isInitialized) {
            mEmptyLayout = FrameLayout(emptyView.context)
            val lp = emptyView.layoutParams
            mEmptyLayout.layoutParams = RecyclerView.LayoutParams(
                lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                lp?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            insert = true
        }
        // When the empty layout already exists, the library copies the new view's width and height
        // onto it; this stub keeps the size set on the first call.
        mEmptyLayout.removeAllViews()
        mEmptyLayout.addView(detach(emptyView))
        isUseEmpty = true
        if (insert && hasEmptyView()) {
            // The library inserts at position 1 when a header shows with the empty view
            // (headerWithEmptyEnable and a header present); this stub always inserts at 0.
            if (itemCount > oldItemCount) notifyItemInserted(0) else notifyDataSetChanged()
        }
    }

    fun setEmptyView(layoutResId: Int) {
        mRecyclerView?.let {
            setEmptyView(LayoutInflater.from(it.context).inflate(layoutResId, it, false))
        }
    }

    fun removeEmptyView() {
        if (this::mEmptyLayout.isInitialized) mEmptyLayout.removeAllViews()
    }

    fun hasEmptyView(): Boolean {
        if (!this::mEmptyLayout.isInitialized || !isUseEmpty) return false
        return mEmptyLayout.childCount != 0 && data.isEmpty()
    }

    val emptyLayout: FrameLayout?
        get() = if (this::mEmptyLayout.isInitialized) mEmptyLayout else null

    // ---- listeners ----

    fun addChildClickViewIds(vararg viewIds: Int) {
        for (viewId in viewIds) childClickViewIds.add(viewId)
    }

    fun getChildClickViewIds(): LinkedHashSet<Int> = childClickViewIds

    fun addChildLongClickViewIds(vararg viewIds: Int) {
        for (viewId in viewIds) childLongClickViewIds.add(viewId)
    }

    fun getChildLongClickViewIds(): LinkedHashSet<Int> = childLongClickViewIds

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        this.mOnItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        this.mOnItemChildClickListener = listener
    }

    fun setOnItemChildLongClickListener(listener: OnItemChildLongClickListener?) {
        this.mOnItemChildLongClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = mOnItemClickListener

    fun getOnItemLongClickListener(): OnItemLongClickListener? = mOnItemLongClickListener

    fun getOnItemChildClickListener(): OnItemChildClickListener? = mOnItemChildClickListener

    fun getOnItemChildLongClickListener(): OnItemChildLongClickListener? = mOnItemChildLongClickListener
}
