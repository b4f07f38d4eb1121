// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// a start-up task: an id, sync or async, and the tasks it waits on.
package com.effective.android.anchors.task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class Task {
    private final String id;
    private final boolean isAsyncTask;
    public final Set<Task> dependencies = new LinkedHashSet<>();
    public final List<Task> dependents = new ArrayList<>();

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean isAsyncTask) {
        this.id = id;
        this.isAsyncTask = isAsyncTask;
    }

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return isAsyncTask;
    }

    public void dependOn(Task task) {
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
