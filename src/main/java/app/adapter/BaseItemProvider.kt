/*
 * Abstract base for one view type of a multi-type list adapter; subclasses supply the type number,
 * layout, item binding and attach handling. The adapter is held only weakly, so adapter reads null
 * once it is collected, and context must be set before it is read.
 */
package app.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider {

    var adapterRef: WeakReference<BaseProviderMultiAdapter<*>>? = null
    val adapter: BaseProviderMultiAdapter<*>?
      get() = adapterRef?.get()
    lateinit var context: Context

    private val items: MutableList<Any?> by lazy(LazyThreadSafetyMode.NONE, ListFactory.defaultInstance)

    private val secondaryItems: MutableList<Any?> by lazy(LazyThreadSafetyMode.NONE, ListFactory.secondaryInstance)

    abstract val itemViewType: Int

    abstract fun getLayoutResId(): Int

    abstract fun convert(holder: BaseViewHolder, item: Any?) : Unit

    abstract fun onViewAttached(holder: BaseViewHolder)

}
