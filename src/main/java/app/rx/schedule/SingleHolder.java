/*
 * Holds one shared RxJava single-thread scheduler, created when this class loads.
 */
package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class SingleHolder {

    public static final SingleScheduler instance = new SingleScheduler();

}
