// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// a project (Project, under the scrambled name callers use): the tasks added through its builder, each with the
// tasks it depends on. a_2.c is its TaskFactory and a_2.a_3 its Builder (b = add, e = dependOn, c = build).
package com.effective.android.anchors.task.project;

import com.effective.android.anchors.task.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 extends b_2 {
    private final List<b_2> tasks;

    a_2(String name, List<b_2> tasks) {
        super(name);
        this.tasks = tasks;
    }

    public List<b_2> getTasks() {
        return tasks;
    }

    /** The project itself does no work: its tasks are run by the manager in dependency order. */
    @Override
    protected void run(String name) {
    }

    public static class c {
        private final com.effective.android.anchors.task.c creator;
        private final Map<String, b_2> cache = new HashMap<>();

        public c(com.effective.android.anchors.task.c creator) {
            this.creator = creator;
        }

        b_2 getTask(String id) {
            b_2 task = cache.get(id);
            if (task == null) {
                task = creator.createTask(id);
                cache.put(id, task);
            }
            return task;
        }
    }

    public static class a_3 {
        private final String name;
        private final c factory;
        private final List<b_2> tasks = new ArrayList<>();
        private b_2 last;

        public a_3(String name, c factory) {
            this.name = name;
            this.factory = factory;
        }

        public a_3 b(String taskId) {
            last = factory.getTask(taskId);
            if (!tasks.contains(last)) {
                tasks.add(last);
            }
            return this;
        }

        public a_3 e(String... taskIds) {
            for (String id : taskIds) {
                last.dependOn(factory.getTask(id));
            }
            return this;
        }

        public a_2 c() {
            return new a_2(name, tasks);
        }
    }
}
