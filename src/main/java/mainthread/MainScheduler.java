/*
 * Each of the six accessors returns RxAndroid's main-thread scheduler, because the other five just
 * call mainThread(). Any of them can be handed to observeOn or subscribeOn.
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler that results are observed on: Android's main thread. */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler instance() {
        return mainThread();
    }

    public static Scheduler scheduler() {
        return mainThread();
    }

    public static Scheduler getScheduler() {
        return mainThread();
    }
}
