// Stand-in for Anchors (com.effective.android:anchors), which the registry does not serve:
// makes a task from its id (ITaskCreator, under the scrambled name callers use).
package com.effective.android.anchors.task;

public interface c {
    b_2 createTask(String taskId);
}
