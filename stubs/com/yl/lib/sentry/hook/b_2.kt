// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the stop-watch job under the scrambled
// name the app's code uses (BackgroundTask's PEEK_PRIVACY_REPORT launches one a file printer, on the IO dispatcher).
// It writes the printer's records to its file; once the last printer is done, watching counts as stopped (c_2.c).
package com.yl.lib.sentry.hook

import com.yl.lib.sentry.hook.printer.BaseFilePrinter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class b_2(private val printer: BaseFilePrinter, private val remaining: Ref.IntRef) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            printer.flush()
        } finally {
            val left = synchronized(remaining) { --remaining.element }
            if (left <= 0) {
                c_2.c.set(true)
            }
        }
    }
}
