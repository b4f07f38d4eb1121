package com.baidu.mshield.x6.threads;

/**
 * A task of the pool: it runs on a pool thread and orders itself against the other queued tasks
 * (the pool's PriorityBlockingQueue takes the smallest first; PriorityTask puts higher priorities
 * first).
 */
public interface TypeAttrAdapter<T> extends Runnable, Comparable<T> {
}
