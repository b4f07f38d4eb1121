/*
 * Maps RxJava's one-second interval ticks onto the seconds remaining, with the first value emitted
 * at subscription.
 */
package com.quatenix.common.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * Second-by-second countdown: emits seconds, seconds - 1, ..., 0 one second apart, then completes.
 */
public final class CountdownUtils {

    private CountdownUtils() {
    }

    public static Observable<Integer> countdown(int seconds) {
        // Negative input clamps to 0, so countdown(-5) emits only 0. countdown(3) takes 4 ticks (0
        // to 3), which map to 3, 2, 1, 0.
        int start = Math.max(0, seconds);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1L)
                .map(tick -> start - tick.intValue());
    }
}
