// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// makes a task from its id.
package com.effective.android.anchors.task;

public interface TaskCreator {
    Task createTask(String taskId);
}
