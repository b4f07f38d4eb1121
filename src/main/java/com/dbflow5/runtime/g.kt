/*
 * Supplies a new h_2 from its no-argument constructor on each invocation.
 */
package com.dbflow5.runtime

object g : () -> h_2 {

    override fun invoke() = h_2()
}
