/*
 * Common base for the fragments hosted by the shop list screen. It fixes that none of them builds
 * an app bar and declares the loading, data and filter hooks. The activity reloads through
 * loadWithParams and reads the current filters back with getFilterParams.
 */
package com.quatenix.dormelix.ui.syrinex.list

import android.view.View
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import androidx.viewbinding.ViewBinding as PageBinding

abstract class SyriNexListBaseFragment<VB : PageBinding> : BaseV3Fragment<VB>() {

    /**
     * Marked final so that no subclass can bring back an app bar under the activity's own toolbar.
     */
    final override fun onCreateAppBarView(): View? {
        return null
    }

    abstract fun loadWithParams(params: Map<String, String>)

    abstract fun getPageType(): Int

    /**
     * Takes the filter map used for a load together with its results and page number.
     */
    abstract fun onDataLoaded(filterMap: HashMap<String, String>, list: java.util.ArrayList<Any>, page: Int)

    abstract fun getItems(): ArrayList<*>?

    abstract fun getFilterParams(): HashMap<String, String>?

}
