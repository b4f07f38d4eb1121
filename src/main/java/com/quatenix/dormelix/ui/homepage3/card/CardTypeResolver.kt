package com.quatenix.dormelix.ui.homepage3.card

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Turns a home card's type string (such as "app_pond_01") into the adapter's view type: each type gets its own
 * number the first time it is asked for and keeps it, so a provider and the adapter that ask for the same type
 * get the same number.
 */
object CardTypeResolver {
    private val viewTypes = ConcurrentHashMap<String, Int>()
    private val nextViewType = AtomicInteger(1)

    @JvmStatic
    fun getViewType(cardType: String): Int =
        viewTypes.getOrPut(cardType) { nextViewType.getAndIncrement() }
}
