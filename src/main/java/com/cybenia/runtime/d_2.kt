package com.cybenia.runtime

/**
 * Factory passed to lazy so that DirectModelNotifier.instance is built on first access.
 */
object d_2 : () -> DirectModelNotifier {

    override fun invoke() = DirectModelNotifier()
}
