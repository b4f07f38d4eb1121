/*
 * Creates the pool's worker threads, named fin-<pool>-thread-<n>. The static counter numbers
 * factories and the instance counter numbers threads within one factory. Each thread is made
 * non-daemon and given the configured priority, 5 by default.
 */
package com.baidu.mshield.x6.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public String namePrefix;

    public int priority;

    public PriorityThreadFactory() {
        this(5);
    }

    public PriorityThreadFactory(int priority) {
        SecurityManager s = System.getSecurityManager();
        this.namePrefix = "fin-" + poolNumber.getAndIncrement() + "-thread-";
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
        // A new thread inherits daemon status from its creator, so this keeps workers from being
        // daemon threads.
        if (t.isDaemon())
            t.setDaemon(false);
        // Both branches set a priority, so NORM_PRIORITY is applied explicitly even if the creator
        // ran at another level.
        if (priority != Thread.NORM_PRIORITY) {
            t.setPriority(priority);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }

        return t;
    }
}
