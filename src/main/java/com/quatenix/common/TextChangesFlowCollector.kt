/*
 * Forwards an EditText's text changes into a producer channel, sending null for empty text and the
 * text otherwise. The watcher is removed once the channel closes.
 */
package com.quatenix.common

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextChangesFlowCollector {
    internal suspend fun ProducerScope<Any?>.collect(editText: EditText) {
        val listener = editText.addTextChangedListener { text ->
            if (text.isNullOrEmpty()) {
                trySend(null)
            } else {
                trySend(text)
            }
        }
        // Suspends until the channel closes or is cancelled, then detaches the watcher.
        awaitClose {
            removeWatcher(editText, listener)
        }
    }

    private fun removeWatcher(editText: EditText, listener: TextWatcher) {
        editText.removeTextChangedListener(listener)
    }
}
