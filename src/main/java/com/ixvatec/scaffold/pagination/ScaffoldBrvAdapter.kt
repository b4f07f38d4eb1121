package com.ixvatec.scaffold.pagination

import com.drake.brv.BindingAdapter

/** The adapter of a paged list: a BRV BindingAdapter whose models PagingHelper sets and appends. */
open class ScaffoldBrvAdapter : BindingAdapter()
