/*
 * Post-response plugin that turns the response body into an HttpTaskResult and stores it in the
 * response's extra field for the caller. The body is decoded with the platform default charset and
 * parsed as one JSON object. Any failure along the way is recorded in the result as code -101 with
 * the exception's message.
 */
package com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins;

import android.util.Log;

import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;

import org.json.JSONObject;

public class HttpTaskParserPlugin implements HAHttpTaskPostPlugin
{
    /**
     * 单例实例
     */
    private static HttpTaskParserPlugin instance = null;

    protected HttpTaskParserPlugin()
    {
        // Exists only to defeat instantiation.
    }

    public static synchronized HttpTaskParserPlugin getInstance()
    {
        if(instance == null)
        {
            instance = new HttpTaskParserPlugin();
        }
        return instance;
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse httpTaskResponse)
    {
        // A result is created up front, so extra is set even when there is no body, leaving code 0
        // and message null.
        HttpTaskResult httpTaskResult = new HttpTaskResult();
        try
        {
            Log.e("response data", httpTaskResponse.body == null ? "" : new String(httpTaskResponse.body));
            if(httpTaskResponse != null && httpTaskResponse.body != null)
            {
                String jsonStr = new String(httpTaskResponse.body);
                JSONObject jsonObject = new JSONObject(jsonStr);
                httpTaskResult.parseJson((jsonObject));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // -101 marks a local parse failure, e.g. a body that is not a JSON object, such as an
            // HTML error page, makes JSONObject throw.
            httpTaskResult.code = -101;
            httpTaskResult.message = e.getMessage();
        }
        httpTaskResponse.extra = httpTaskResult;
    }
}
