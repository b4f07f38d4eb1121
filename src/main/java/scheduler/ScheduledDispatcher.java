package scheduler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the latest value and the callback that a type 1 CountdownTimerTask hands it to on each tick.
 */
public class ScheduledDispatcher {

    public interface Callback {
        void dispatch(Object value, long baseTime);
    }

    public Callback callback;
    public final AtomicReference<Object> latestValue = new AtomicReference<>();
}
