// Stand-in for BRV (com.github.liangjingkanji:BRV), which the registry does not serve: the paged pull-to-refresh
// container, a SmartRefreshLayout 2.x (as BRV's is). Layouts and bindings hold it as a view; what it adds to
// SmartRefreshLayout is left to its callers' parts.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs)
