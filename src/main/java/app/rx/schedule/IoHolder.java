/*
 * Holds one shared RxJava IO scheduler, created when this class loads.
 */
package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class IoHolder {

    public static final IoScheduler instance = new IoScheduler();

}
