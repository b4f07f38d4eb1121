// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// the manager (AnchorsManager, under the scrambled name callers use). o() starts a project: each task runs once
// all that it depends on have finished, async ones on a pool and the others on the calling thread; o() returns
// when the anchor tasks are done, later main-thread tasks go to the main looper. h = getInstance,
// e = debuggable, d() = clear anchors, d(ids) = addAnchor.
package com.effective.android.anchors;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.effective.android.anchors.task.project.a_2;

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

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Set<String> anchors = new HashSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private boolean debuggable;

    public static b_2 h() {
        return INSTANCE;
    }

    public b_2 e(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public b_2 d() {
        anchors.clear();
        return this;
    }

    public b_2 d(String... taskIds) {
        Collections.addAll(anchors, taskIds);
        return this;
    }

    public void o(com.effective.android.anchors.task.b_2 root) {
        List<com.effective.android.anchors.task.b_2> tasks = root instanceof a_2
                ? ((a_2) root).getTasks() : Collections.singletonList(root);
        Map<com.effective.android.anchors.task.b_2, Integer> waiting = new HashMap<>();
        Set<String> anchorsLeft = Collections.synchronizedSet(new HashSet<>());
        for (com.effective.android.anchors.task.b_2 t : tasks) {
            waiting.put(t, t.dependencies.size());
            if (anchors.contains(t.getId())) {
                anchorsLeft.add(t.getId());
            }
        }
        LinkedBlockingQueue<com.effective.android.anchors.task.b_2> ready = new LinkedBlockingQueue<>();
        Runner runner = new Runner(waiting, ready, anchorsLeft);
        for (com.effective.android.anchors.task.b_2 t : new ArrayList<>(tasks)) {
            if (t.dependencies.isEmpty()) {
                runner.schedule(t);
            }
        }
        try {
            while (!anchorsLeft.isEmpty() || !ready.isEmpty()) {
                com.effective.android.anchors.task.b_2 next = ready.poll(20, TimeUnit.MILLISECONDS);
                if (next != null) {
                    runner.runNow(next);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        runner.blocking = false;
        com.effective.android.anchors.task.b_2 t;
        while ((t = ready.poll()) != null) {
            runner.schedule(t);
        }
    }

    private final class Runner {
        final Map<com.effective.android.anchors.task.b_2, Integer> waiting;
        final LinkedBlockingQueue<com.effective.android.anchors.task.b_2> ready;
        final Set<String> anchorsLeft;
        volatile boolean blocking = true;
        final Handler main = new Handler(Looper.getMainLooper());

        Runner(Map<com.effective.android.anchors.task.b_2, Integer> waiting,
               LinkedBlockingQueue<com.effective.android.anchors.task.b_2> ready, Set<String> anchorsLeft) {
            this.waiting = waiting;
            this.ready = ready;
            this.anchorsLeft = anchorsLeft;
        }

        void schedule(com.effective.android.anchors.task.b_2 t) {
            if (t.isAsyncTask()) {
                pool.execute(() -> runNow(t));
            } else if (blocking) {
                ready.add(t);
            } else {
                main.post(() -> runNow(t));
            }
        }

        void runNow(com.effective.android.anchors.task.b_2 t) {
            long start = System.currentTimeMillis();
            try {
                t.execute();
            } finally {
                if (debuggable) {
                    Log.d("Anchors", t.getId() + " took " + (System.currentTimeMillis() - start) + " ms on "
                            + Thread.currentThread().getName());
                }
                List<com.effective.android.anchors.task.b_2> next = new ArrayList<>();
                synchronized (waiting) {
                    for (com.effective.android.anchors.task.b_2 d : t.dependents) {
                        Integer left = waiting.get(d);
                        if (left != null) {
                            waiting.put(d, left - 1);
                            if (left == 1) {
                                next.add(d);
                            }
                        }
                    }
                }
                for (com.effective.android.anchors.task.b_2 d : next) {
                    schedule(d);
                }
                anchorsLeft.remove(t.getId());
            }
        }
    }
}
