package app.rx.schedule;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import java.util.Objects;

/**
 * Shared scheduler instances, checked for null when the class is loaded.
 */
public abstract class SchedulerRegistry {
    /**
     * 多线程
     */
    public final static ComputationScheduler        computation;
    /**
     * Io访问线程池
     */
    public final static IoScheduler        io;
    static {
        // Holders are touched in a fixed order: single, computation, io, trampoline, then new-thread.
        // Their static initializers run in that order when this class loads.
        try {
            Objects.requireNonNull(SingleHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            // Any failure, including one thrown by a holder's initializer, is rethrown wrapped.
            // That aborts loading of this class, and later uses fail with NoClassDefFoundError.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        ComputationScheduler computationScheduler;
        try {
            computationScheduler = ComputationHolder.instance;
            Objects.requireNonNull(computationScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        // The final fields are assigned only after their null check passes.
        computation = computationScheduler;
        IoScheduler ioScheduler;
        try {
            ioScheduler = IoHolder.instance;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        io = ioScheduler;
        // Reading the instance makes sure TrampolineScheduler is initialized.
        Object ignored = TrampolineScheduler.instance();
        try {
            Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
