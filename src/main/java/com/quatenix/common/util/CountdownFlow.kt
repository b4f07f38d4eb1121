package com.quatenix.common.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * @param interval 倒计时间隔
 */
class CountdownFlow(
    private val interval: Int,
    private val duration: Int
) {
    /**
     * Emits duration, duration-interval, … down to the last value not below 0. Example: duration
     * 10, interval 3 gives 10, 7, 4, 1.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        if (interval <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $interval.")
        }

        // A negative step is added each round, so the countdown goes downwards.
        val step = -interval

        // Last value reached when counting down from duration to 0 in steps of interval
        val last = (duration downTo 0 step interval).last
        var first = duration
        // For a negative duration the range is empty and last exceeds first, so nothing is
        // emitted.
        if (last > first) return

        while (true) {
            collector.emit(first)

            // The wait also follows the final value, so 10/3 takes four waits of 3 seconds.
            delay((interval * 1000).toLong())

            if (first == last) break
            first += step
        }
    }
}
