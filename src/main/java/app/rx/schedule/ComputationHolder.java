package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.e_2;

public abstract class ComputationHolder {

    /**
     * Built once when this holder is first loaded. SchedulerRegistry.computation reads it.
     */
    public static final e_2 instance = new e_2();
}
