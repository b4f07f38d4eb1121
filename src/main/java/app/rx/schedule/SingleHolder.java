package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.s_2;

public abstract class SingleHolder {

    /**
     * Built once when this holder is first loaded. SchedulerRegistry only null-checks it.
     */
    public static final s_2 instance = new s_2();

}
