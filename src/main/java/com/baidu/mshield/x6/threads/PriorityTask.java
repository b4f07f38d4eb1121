/*
 * Base for work run by ThreadPoolManager: subclasses implement execute, which run calls, and
 * compareTo orders tasks by the priority field, which defaults to 5.
 */
package com.baidu.mshield.x6.threads;

import android.annotation.TargetApi;

import com.baidu.mshield.x6.util.OnImageChangedListener;

/**
 * 抽象类，实现其内部抽象方法execute即可使用线程池。
 * 
 */
@TargetApi(9)
public abstract class PriorityTask implements TypeAttrAdapter<PriorityTask> {

    public PriorityTask() {
        this(5);
    }

    public PriorityTask(int priority) {
        this.priority = priority;
    }

    public int priority;

    @Override
    public int compareTo(PriorityTask another) {
        int ret = 0;
        try {
            int _p = another.priority;
            // Higher priority sorts first in the pool's priority queue: this=8 against another=5
            // gives -3, putting this ahead; any failure, such as a null argument, yields 0.
            ret = _p - priority;
        } catch (Throwable e) {
            OnImageChangedListener.handleThrowable(e);
        }
        return ret;
    }

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

}
