/*
 * Pre-send plugin, shared as one instance, that merges the app's common parameters into the params
 * map of GET requests.
 */
package com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins;

import com.quatenix.modulebase.network.NetRequests;

import java.util.Map;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;

public class HttpTaskCommonParamsPlugin implements HAHttpTaskPrePlugin
{
    /**
     * 单例实例
     */
    private static HttpTaskCommonParamsPlugin instance = null;

    protected HttpTaskCommonParamsPlugin()
    {
        // Exists only to defeat instantiation.
    }

    public static synchronized HttpTaskCommonParamsPlugin getInstance()
    {
        if(instance == null)
        {
            instance = new HttpTaskCommonParamsPlugin();
        }
        return instance;
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskRequest httpTaskRequest)
    {
        // Only method 0, which the signing plugin treats as GET, gets the params here; for method
        // 1 the signing plugin puts the common params into the URL query instead.
        if(httpTaskRequest.method == 0)
        {
            // A key already in the map with the same name is overwritten by the common value.
            httpTaskRequest.params.putAll((Map) NetRequests.commonParams());
        }
    }
}
