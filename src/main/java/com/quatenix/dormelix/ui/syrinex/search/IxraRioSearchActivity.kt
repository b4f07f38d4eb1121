/*
 * Provides the search screen's fragment: createFragment returns a new IxraRioSearchHistoryFragment
 * each time it is called.
 */
package com.quatenix.dormelix.ui.syrinex.search

import com.quatenix.dormelix.base.AppBaseSupportActivity
import com.quatenix.dormelix.ui.syrinex.search.history.IxraRioSearchHistoryFragment
import com.quatenix.modulebase.base.BaseSupportFragment

class IxraRioSearchActivity : AppBaseSupportActivity() {


    fun onSearchEmpty() {

    }

    override fun createFragment(): BaseSupportFragment? {
        return IxraRioSearchHistoryFragment()
    }
}
