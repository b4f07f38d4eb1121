/*
 * Runs CountdownUtil on a MainScope under Robolectric and drives its delays by idling the main
 * looper through ten seconds of virtual time. A start of 3 gives four ticks, 3 down to 0
 * inclusive, with onStart before them and onEnd after them. A duration of 0 is rejected with
 * IllegalArgumentException.
 */
package com.quatenix.common.util

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The splash screen's skip countdown: ticks down to zero on the main thread, then ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // ProjectApplication is not in the build yet
class CountdownUtilTest {
    @Test
    fun countsDownToZeroThenEnds() {
        val ticks = mutableListOf<Int>()
        var started = false
        var ended = false
        val scope = MainScope()
        CountdownUtil.start(3, scope = scope, onTick = { ticks += it }, onStart = { started = true }, onEnd = { ended = true })
        // Advances the paused main looper's clock by 10 s, well past a three-step count, so every
        // tick and the end callback run before the asserts.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(started)
        assertEquals(listOf(3, 2, 1, 0), ticks)
        assertTrue(ended)
        // Cancels the scope so nothing launched on it outlives the test.
        scope.cancel()
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsZeroDuration() {
        CountdownUtil.start(0, scope = MainScope(), onTick = {})
    }
}
