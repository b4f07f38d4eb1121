/*
 * Holds one shared RxJava computation scheduler, created when this class loads.
 */
package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class ComputationHolder {

    public static final ComputationScheduler instance = new ComputationScheduler();
}
