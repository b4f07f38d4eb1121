// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// a project: the tasks added through its Builder, each with the tasks it depends on; its TaskFactory makes each
// task once.
package com.effective.android.anchors.task.project;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Project extends Task {
    private final List<Task> tasks;

    Project(String name, List<Task> tasks) {
        super(name);
        this.tasks = tasks;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    /** The project itself does no work: its tasks are run by the manager in dependency order. */
    @Override
    protected void run(String name) {
    }

    public static class TaskFactory {
        private final TaskCreator creator;
        private final Map<String, Task> cache = new HashMap<>();

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        Task getTask(String id) {
            Task task = cache.get(id);
            if (task == null) {
                task = creator.createTask(id);
                cache.put(id, task);
            }
            return task;
        }
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();
        private Task last;

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(String taskId) {
            last = factory.getTask(taskId);
            if (!tasks.contains(last)) {
                tasks.add(last);
            }
            return this;
        }

        public Builder dependOn(String... taskIds) {
            for (String id : taskIds) {
                last.dependOn(factory.getTask(id));
            }
            return this;
        }

        public Project build() {
            return new Project(name, tasks);
        }
    }
}
