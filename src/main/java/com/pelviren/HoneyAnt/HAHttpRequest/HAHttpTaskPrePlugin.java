/*
 * Hook called with a task's request data when the task is queued.
 */
package com.pelviren.HoneyAnt.HAHttpRequest;

public interface HAHttpTaskPrePlugin {

    public void onHttpTaskPrePluginExecute( final HAHttpTask httpTask, final HAHttpTask.HAHttpTaskRequest request );

}
