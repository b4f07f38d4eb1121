package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.j_2;

public abstract class IoHolder {

    /**
     * Built once when this holder is first loaded. SchedulerRegistry.io reads it.
     */
    public static final j_2 instance = new j_2();

}
