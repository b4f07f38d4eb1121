package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that requests and other blocking work subscribe on: RxJava's io scheduler, under each name callers use. */
public final class IoScheduler {

    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler io = IO;
    public static final Scheduler INSTANCE = IO;
    public static final Scheduler instance = IO;
    public static final Scheduler SCHEDULER = IO;
    public static final Scheduler scheduler = IO;
    public static final Scheduler DEFAULT = IO;

    private IoScheduler() {
    }
}
