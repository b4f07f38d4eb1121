/*
 * Supplies a fresh DirectModelNotifier each time it is invoked.
 */
package com.dbflow5.runtime

object DirectModelNotifierFactory : () -> DirectModelNotifier {

    override fun invoke() = DirectModelNotifier()
}
