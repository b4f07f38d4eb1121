package com.quatenix.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The resend countdown of an SMS code: resend is disabled when it starts, each second's remaining
 * count is shown, and resend is enabled again when it ends.
 */
fun loadCodeDesc(
    countdownSeconds: Int,
    scope: CoroutineScope,
    onNewCodeDesc: (Int) -> Unit,
    onNewCodeEnable: () -> Unit,
    onNewCodeDisable: () -> Unit
): Job = CountdownUtil.start(
    duration = countdownSeconds,
    scope = scope,
    onTick = onNewCodeDesc,
    onStart = onNewCodeDisable,
    onEnd = onNewCodeEnable
)
