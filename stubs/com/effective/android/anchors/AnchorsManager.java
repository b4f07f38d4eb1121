// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// the manager. start() runs a project: each task runs once all that it depends on have finished, async ones on a
// pool and the others on the calling thread; start() returns when the anchor tasks are done, later main-thread
// tasks go to the main looper. d() clears the anchors and d(ids) adds some, under the scrambled names callers use.
package com.effective.android.anchors;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.project.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AnchorsManager {
    private static final AnchorsManager INSTANCE = new AnchorsManager();
    private final Set<String> anchors = new HashSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private boolean debuggable;

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public AnchorsManager d() {
        anchors.clear();
        return this;
    }

    public AnchorsManager d(String... taskIds) {
        Collections.addAll(anchors, taskIds);
        return this;
    }

    public void start(Task root) {
        List<Task> tasks = root instanceof Project
                ? ((Project) root).getTasks() : Collections.singletonList(root);
        Map<Task, Integer> waiting = new HashMap<>();
        Set<String> anchorsLeft = Collections.synchronizedSet(new HashSet<>());
        for (Task t : tasks) {
            waiting.put(t, t.dependencies.size());
            if (anchors.contains(t.getId())) {
                anchorsLeft.add(t.getId());
            }
        }
        LinkedBlockingQueue<Task> ready = new LinkedBlockingQueue<>();
        Runner runner = new Runner(waiting, ready, anchorsLeft);
        for (Task t : new ArrayList<>(tasks)) {
            if (t.dependencies.isEmpty()) {
                runner.schedule(t);
            }
        }
        try {
            while (!anchorsLeft.isEmpty() || !ready.isEmpty()) {
                Task next = ready.poll(20, TimeUnit.MILLISECONDS);
                if (next != null) {
                    runner.runNow(next);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        runner.blocking = false;
        Task t;
        while ((t = ready.poll()) != null) {
            runner.schedule(t);
        }
    }

    private final class Runner {
        final Map<Task, Integer> waiting;
        final LinkedBlockingQueue<Task> ready;
        final Set<String> anchorsLeft;
        volatile boolean blocking = true;
        final Handler main = new Handler(Looper.getMainLooper());

        Runner(Map<Task, Integer> waiting,
               LinkedBlockingQueue<Task> ready, Set<String> anchorsLeft) {
            this.waiting = waiting;
            this.ready = ready;
            this.anchorsLeft = anchorsLeft;
        }

        void schedule(Task t) {
            if (t.isAsyncTask()) {
                pool.execute(() -> runNow(t));
            } else if (blocking) {
                ready.add(t);
            } else {
                main.post(() -> runNow(t));
            }
        }

        void runNow(Task t) {
            long start = System.currentTimeMillis();
            try {
                t.execute();
            } finally {
                if (debuggable) {
                    Log.d("Anchors", t.getId() + " took " + (System.currentTimeMillis() - start) + " ms on "
                            + Thread.currentThread().getName());
                }
                List<Task> next = new ArrayList<>();
                synchronized (waiting) {
                    for (Task d : t.dependents) {
                        Integer left = waiting.get(d);
                        if (left != null) {
                            waiting.put(d, left - 1);
                            if (left == 1) {
                                next.add(d);
                            }
                        }
                    }
                }
                for (Task d : next) {
                    schedule(d);
                }
                anchorsLeft.remove(t.getId());
            }
        }
    }
}
