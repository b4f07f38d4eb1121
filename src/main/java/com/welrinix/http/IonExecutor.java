/*
 * Builds an Ion request builder from the module, method, parameters and files held by
 * RequestExecutor, and wraps it with the callback in an HttpReultRequest. createRequest calls
 * buildRequest, which checks that module and requestMethod are set and notifies callback.onStart.
 * It then resolves the base URL through Const.getUrl and derives the full URL from the method
 * before configuring the builder. Any exception inside buildRequest is reported to the callback as
 * onError followed by onFinish instead of propagating.
 */
package com.welrinix.http;

import android.content.Context;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.quatenix.dormelix.Const.Const;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IonExecutor extends RequestExecutor {

    public IonExecutor(Context context) {
        super(context);
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public HttpReultRequest createRequest() {
        return new HttpReultRequest(buildRequest(), callback);
    }

    public Builders.Any.B buildRequest() {
        // Stays null if a check or a URL step throws, so createRequest then wraps a null builder.
        Builders.Any.B b = null;
        try {
            if (module == null)
                throw new IllegalArgumentException("module must be not null");
            if (requestMethod == null)
                throw new IllegalArgumentException("requestMethod must be not null");

            if (callback != null)
                callback.onStart();

            String Https = Const.getUrl(module);
            HashMap<String, String> text_fields = getUrlParams(Https);
            String url;
            // GET appends the encoded params to the query. POST appends the fields returned by
            // getUrlParams instead, and params are handed to the builder further down.
            switch (requestMethod) {
                case "GET":
                    url = Https + "?" + encodeParams(params, "utf-8");
                    break;
                case "POST":
                    url = Https + "?" + encodeParams(text_fields, "utf-8");
                    break;
                default:
                    // other request methods get no url
                    url = null;
                    break;
            }

            b = Ion.a(context)
                    .g(requestMethod, url)
                    .b(30000);
            if(tag != null)
                b.a(tag);
            else
                b.a(context);
            // An explicit userAgent wins; otherwise the string joins a fixed prefix, the
            // http.agent system property and Const.USER_AGENT_SUFFIX.
            if (userAgent != null) {
                b.c(userAgent);
            } else {
                b.c("HttpComponents/1.1 " + System.getProperties().getProperty("http.agent") + " " + Const.USER_AGENT_SUFFIX);
            }


            // Only POST attaches data. With at least one file, each file entry goes to b.b and
            // each param to b.e; with no files, each param goes to b.f instead.
            if (requestMethod.equals("POST")) {
                if (files != null && files.size() > 0) {
                    Iterator iteratorFile = files.entrySet().iterator();
                    while (iteratorFile.hasNext()) {
                        Map.Entry entry = (Map.Entry) iteratorFile.next();
                        b.b((String) entry.getKey(), new File((String) entry.getValue()));
                    }

                    if (files.size() > 0) {
                        Iterator iterator = params.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            b.e((String) entry.getKey(),(String) entry.getValue());
                        }
                    }
                } else {
                    Iterator iteratorFile = params.entrySet().iterator();
                    while (iteratorFile.hasNext()) {
                        Map.Entry entry = (Map.Entry) iteratorFile.next();
                        b.f((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            }
        } catch (Exception exception) {
            // With no callback set, nothing reports the exception, and the caller only sees the
            // returned builder.
            if(callback != null) {
                callback.onError(exception);
                callback.onFinish();
            }
        }
        return b;
    }
}
