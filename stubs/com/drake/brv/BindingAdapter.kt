// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: a RecyclerView adapter whose
// rows are picked by model class (addType, typePool, interfacePool: model class to item layout), bound in onBind with
// the row's model and ViewBinding at hand, and whose child views raise onClick / onLongClick.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Item layout of each model class, by exact class. */
    val typePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    /** Item layout of models that are instances of an interface (or superclass). */
    val interfacePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    /** The models shown; setting them redraws the list. */
    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }

    /** How many models the list holds. */
    val modelCount: Int
        get() = models?.size ?: 0

    /** The models as a list to change in place (followed by a notify call). */
    @Suppress("UNCHECKED_CAST")
    val mutable: MutableList<Any?>
        get() {
            if (models == null) models = arrayListOf()
            return models as MutableList<Any?>
        }

    inline fun <reified M> addType(layout: Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) {
            interfacePool[M::class] = { layout }
        } else {
            typePool[M::class] = { layout }
        }
    }

    /** The layout is picked per model, with the model as the block's receiver. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) {
            interfacePool[M::class] = block as Any.(Int) -> Int
        } else {
            typePool[M::class] = block as Any.(Int) -> Int
        }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Calls block when the row's view with one of these ids (or the row itself) is clicked. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        onClick(*id, block = block)
    }

    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    /** Appends models (or inserts them at index) and shows them. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        if (index < 0 || index > list.size) {
            val start = list.size
            list.addAll(models)
            notifyItemRangeInserted(start, models.size)
        } else {
            list.addAll(index, models)
            notifyItemRangeInserted(index, models.size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = models?.getOrNull(position) as? M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        typePool[model::class]?.let { return it(model, position) }
        for ((type, layout) in interfacePool) {
            if (type.java.isInstance(model)) return layout(model, position)
        }
        throw NoSuchPropertyException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
    }

    class NoSuchPropertyException(message: String) : RuntimeException(message)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        lateinit var _data: Any

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        /** Position of this row's model in models. */
        val modelPosition: Int
            get() = layoutPosition

        init {
            for ((id, block) in clickListeners) {
                val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id) ?: continue
                view.setOnClickListener { block(this, id) }
            }
            for ((id, block) in longClickListeners) {
                val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id) ?: continue
                view.setOnLongClickListener {
                    block(this, id)
                    true
                }
            }
        }

        internal fun bind(model: Any?) {
            if (model != null) _data = model
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = if (this::_data.isInitialized) _data as? M else null

        /** The row's ViewBinding of type B, bound to the item view on first use. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val binding = viewBinding
            if (binding is B) return binding
            val bound = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = bound
            return bound
        }

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            getBinding<B>()
        } catch (e: Exception) {
            null
        }

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
