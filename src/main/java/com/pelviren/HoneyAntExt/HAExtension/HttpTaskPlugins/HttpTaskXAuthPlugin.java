/*
 * Pre-send plugin that signs requests with OAuthSigner, using the app's sign key and salt and the
 * current user's token and token secret. It first reduces the URL to its part before the query,
 * keeps that in the request's body field, and signs against it. For GET the signed set replaces
 * the params map and the URL becomes the bare path. For POST only the common params are signed and
 * appended as the URL query, while the params map is left as it was.
 */
package com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins;

import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.modulebase.network.NetRequests;
import com.quatenix.modulebase.network.OAuthSigner;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpTaskXAuthPlugin implements HAHttpTaskPrePlugin
{
    /**
     * 单例实例
     */
    private static HttpTaskXAuthPlugin instance = null;

    protected HttpTaskXAuthPlugin()
    {
        // Exists only to defeat instantiation.
    }

    public static synchronized HttpTaskXAuthPlugin getInstance()
    {
        if(instance == null)
        {
            instance = new HttpTaskXAuthPlugin();
        }
        return instance;
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskRequest httpTaskRequest)
    {
        // body serves as the holder of the bare URL; it is filled only when unset, so a body the
        // caller already set becomes the signing base instead.
        if(httpTaskRequest.body == null && httpTaskRequest.url != null)
        {//去掉请求URL中的参数，如果未单独设置的话
            httpTaskRequest.body = httpTaskRequest.url.split("\\?")[0];
        }
        String url = httpTaskRequest.body;

        // A method other than 0 or 1 leaves URL and params as they were, apart from the body set
        // above.
        switch (httpTaskRequest.method)
        {
            case 0:
            {//get请求的处理

                // GET: the params map is replaced by the signed set, which is sent as the query of the
                // bare path (the signed set holds the common params that the URL's own query had).
                httpTaskRequest.url = httpTaskRequest.body;
                // getUser_2() must return a user here, or the request fails with a
                // NullPointerException before it is sent.
                httpTaskRequest.params = OAuthSigner.sign("GET", url, httpTaskRequest.params, Const.getSignKey(), Const.getSignSalt(), ProjectApplication.getUser_2().getToken(), ProjectApplication.getUser_2().getToken_secret());
            }
            break;
            case 1:
            {//post请求的处理
                // Signs only the common params; the caller's params map plays no part in the POST
                // signature.
                Map<String,String> signRet = OAuthSigner.sign("POST", url, (Map) NetRequests.commonParams(), Const.getSignKey(), Const.getSignSalt(), ProjectApplication.getUser_2().getToken(), ProjectApplication.getUser_2().getToken_secret());
                // Every entry ends with '&', so the query has a trailing '&', e.g. {a=1, b="x y"}
                // gives "a=1&b=x+y&", in the map's iteration order.
                String sRet = buildQuery(signRet, "utf-8");
                httpTaskRequest.url = httpTaskRequest.body+"?"+sRet;
            }
            break;
        }

    }


    private String buildQuery(Map<String, String> params, String encoding) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                String name = param.getKey();
                String value = param.getValue();
                // A null value is sent as empty, e.g. "k=&".
                if (value == null) {
                    value = "";
                }
                query.append(URLEncoder.encode(name, encoding))
                        .append('=')
                        .append(URLEncoder.encode(value, encoding))
                        .append('&');
            }
        } catch (UnsupportedEncodingException ex) {
            // Turned into an unchecked exception; it cannot happen for "utf-8", which every Java
            // platform must support.
            throw new RuntimeException("Encoding not supported: " + encoding, ex);
        }
        return query.toString();
    }
}
