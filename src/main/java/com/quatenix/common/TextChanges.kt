package com.quatenix.common

import android.widget.EditText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The edit box's text as it changes (null when emptied), through TextChangesFlowCollector. */
fun EditText.textChanges(): Flow<Any?> = callbackFlow {
    TextChangesFlowCollector().run { collect(this@textChanges) }
}
