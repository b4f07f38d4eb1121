/*
 * Holds one shared RxJava new-thread scheduler, created when this class loads.
 */
package app.rx.schedule;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadHolder {

    public static final NewThreadScheduler instance = new NewThreadScheduler();

}
