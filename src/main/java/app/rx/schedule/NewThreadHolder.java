package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.k_2;

public abstract class NewThreadHolder {

    /**
     * Built once when this holder is first loaded. SchedulerRegistry only null-checks it.
     */
    public static final k_2 instance = new k_2();

}
