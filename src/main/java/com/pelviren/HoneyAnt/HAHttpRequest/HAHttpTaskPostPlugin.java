/*
 * Hook called with a task's response once it succeeds, fails or is cancelled.
 */
package com.pelviren.HoneyAnt.HAHttpRequest;

public interface HAHttpTaskPostPlugin {

    public void onHttpTaskPostPluginExecute( final HAHttpTask httpTask, final HAHttpTask.HAHttpTaskResponse response );

}
