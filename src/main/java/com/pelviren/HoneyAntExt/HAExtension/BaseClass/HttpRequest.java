/*
 * Builds HTTP tasks for the app and hands out one shared executor to run them. Each factory method
 * resolves the relative URL through Const.buildAppUrl, stores the caller's key and description on
 * the task, and attaches the same plugin chain: common GET parameters and request signing before
 * sending, then JSON parsing of the response. The factory methods only build the task; submitting
 * it is left to the executor inherited from HAHttpTaskExecutor.
 */
package com.pelviren.HoneyAntExt.HAExtension.BaseClass;

import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskExecutor;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskCommonParamsPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskParserPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;

import java.util.Map;

public class HttpRequest extends HAHttpTaskExecutor {
    private static HttpRequest instance = null;

    protected HttpRequest(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Lazily creates the single executor with an initial capacity of 4; synchronized so two
     * concurrent first calls cannot create two instances.
     */
    public static synchronized HttpRequest dispatchPending() {
        if (instance == null) {
            instance = new HttpRequest(4);
        }
        return instance;
    }

    public HAHttpTask createTask(Object key, String url, String desc, int method) {
        HAHttpTask task = new HAHttpTask();
        task.requestData.url = Const.buildAppUrl(url);
        task.tag = key;
        task.label = desc;
        task.requestData.method = method;
        // Added ahead of the signing plugin, which for GET requests signs whatever the params map
        // holds when it runs.
        task.addPrePlugin(HttpTaskCommonParamsPlugin.getInstance());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        task.addPostPlugin(HttpTaskParserPlugin.getInstance());
        return task;
    }

    public HAHttpTask createTaskWithPlugins(Object key, String url, String desc, int method, HAHttpTaskPrePlugin prePlugin, HAHttpTaskPostPlugin postPlugin) {
        HAHttpTask task = new HAHttpTask();
        task.requestData.url = Const.buildAppUrl(url);
        task.tag = key;
        task.label = desc;
        task.requestData.method = method;
        // The caller's pre plugin is added before the common-params and signing plugins, and the
        // caller's post plugin after the parser plugin.
        task.addPrePlugin(prePlugin);
        task.addPrePlugin(HttpTaskCommonParamsPlugin.getInstance());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        task.addPostPlugin(HttpTaskParserPlugin.getInstance());
        task.addPostPlugin(postPlugin);
        return task;
    }

    public HAHttpTask createTaskWithParams(Object key, String url, String desc, int method, Map<String, String> params) {
        HAHttpTask task = new HAHttpTask();
        task.requestData.url = Const.buildAppUrl(url);
        task.tag = key;
        task.label = desc;
        task.requestData.method = method;
        // Caller params go into the map before any plugin is added, so for GET they are signed
        // together with the common params.
        task.requestData.params.putAll(params);
        task.addPrePlugin(HttpTaskCommonParamsPlugin.getInstance());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        task.addPostPlugin(HttpTaskParserPlugin.getInstance());
        return task;
    }
}
