package consumers;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the ticks of a once-a-second interval into the seconds left of a countdown: tick 0 gives
 * total, the last tick gives 0. kind is the countdown's caller (5: the video ad before playback).
 */
public final class CountdownConsumer implements Function<Long, Integer> {
    public final int total;
    public final int kind;

    public CountdownConsumer(int total, int kind) {
        this.total = total;
        this.kind = kind;
    }

    @Override
    public Integer apply(Long tick) {
        return (int) (this.total - tick);
    }
}
