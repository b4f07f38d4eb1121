// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the flush job under the scrambled name
// the app's code uses (TaskRunnable kind 26 launches one for a file printer on the IO dispatcher): writes the printer's
// records so far to its file.
package com.yl.lib.sentry.hook.printer

import kotlinx.coroutines.CoroutineScope

class d_2(private val printer: DefaultFilePrint) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        printer.flush()
    }
}
