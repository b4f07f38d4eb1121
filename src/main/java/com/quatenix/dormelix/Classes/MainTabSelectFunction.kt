/*
 * Adapts MainActivity.onTabClicked to a (MainTab) -> Unit; a receiver of any other type throws on
 * the cast.
 */
package com.quatenix.dormelix.Classes

// Function reference to MainActivity.onTabClicked
class MainTabSelectFunction(private val receiver: Any) : (MainTab) -> Unit {
    override fun invoke(t: MainTab) {
        (receiver as MainActivity).onTabClicked(t)
    }
}
