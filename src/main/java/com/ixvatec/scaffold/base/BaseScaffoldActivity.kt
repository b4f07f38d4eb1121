/*
 * Builds an activity screen from ScaffoldView hooks: the binding, an optional app bar and a
 * multi-state view are created in onCreate and merged by ScaffoldLayout into the content view.
 */
package com.ixvatec.scaffold.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import multistate.MultiStateView3

abstract class BaseScaffoldActivity<VB : androidx.viewbinding.ViewBinding, AppBarView : View?> : AppCompatActivity(), ScaffoldView {

    lateinit var binding: VB

    var appBarView: AppBarView? = null
    var multiStateView: MultiStateView3? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = onCreateViewBinding(layoutInflater, null, false) as VB
        appBarView = onCreateAppBarView() as AppBarView?
        multiStateView = onCreateMultiStateView()

        setContentView(
            ScaffoldLayout.createContentView(
                this,
                binding.root,
                appBarView,
                multiStateView
            )
        )

        // Runs only after setContentView, so setup sees attached views; loadData follows setup, so
        // data arrives in a prepared page.
        onPageViewCreated(savedInstanceState)
        loadData()
    }

}
