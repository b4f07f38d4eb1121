/*
 * List model that HAHttpListView adds to each load task as both pre plugin and post plugin. Both
 * hooks do nothing here, so subclasses can override them.
 */
package com.pelviren.HoneyAnt.MVC;

import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;

public class HAHttpListModel extends HAListModel implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskResponse response) {

    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskRequest request) {

    }


}
