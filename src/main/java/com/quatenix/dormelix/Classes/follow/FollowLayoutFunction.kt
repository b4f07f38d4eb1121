/*
 * Function that always yields its stored layout id, whatever arguments it gets.
 */
package com.quatenix.dormelix.Classes.follow

class FollowLayoutFunction(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
