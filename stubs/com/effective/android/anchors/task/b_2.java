// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// a start-up task (Task, under the scrambled name callers use): an id, sync or async, and the tasks it waits on.
package com.effective.android.anchors.task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class b_2 {
    private final String id;
    private final boolean isAsyncTask;
    public final Set<b_2> dependencies = new LinkedHashSet<>();
    public final List<b_2> dependents = new ArrayList<>();

    public b_2(String id) {
        this(id, false);
    }

    public b_2(String id, boolean isAsyncTask) {
        this.id = id;
        this.isAsyncTask = isAsyncTask;
    }

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return isAsyncTask;
    }

    public void dependOn(b_2 task) {
        if (task != this && dependencies.add(task)) {
            task.dependents.add(this);
        }
    }

    protected abstract void run(String name);

    /** Runs the task on the current thread. */
    public void execute() {
        run(id);
    }
}
