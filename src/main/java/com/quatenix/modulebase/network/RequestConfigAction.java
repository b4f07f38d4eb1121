/*
 * Configures a request object for the networking library before it is sent. Variant 0 treats the
 * scope as a UrlRequest and only sets the User-Agent header. Any other variant treats it as a
 * BodyRequest, sets the header and adds each param as a form field. In both cases the optional
 * extraConfigurer runs last, and Unit is returned.
 */
package com.quatenix.modulebase.network;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.FormBody;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

public final class RequestConfigAction implements Function1 {

    public final int variant;
    public final RequestData request;
    public final Function1 extraConfigurer;

    public RequestConfigAction(RequestData request, Function1 extraConfigurer, int variant) {
        this.variant = variant;
        this.request = request;
        this.extraConfigurer = extraConfigurer;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (variant) {
            case 0: {
                UrlRequest getScope = (UrlRequest) scope;
                String userAgent = request.userAgent;
                getScope.getOkHttpRequest().header("User-Agent", userAgent);
                Function1 extraConfigurer = this.extraConfigurer;
                if (extraConfigurer != null) {
                    extraConfigurer.invoke(getScope);
                }
                return Unit.INSTANCE;
            }
            default: {
                BodyRequest postScope = (BodyRequest) scope;
                String userAgent = request.userAgent;
                postScope.getOkHttpRequest().header("User-Agent", userAgent);
                // request.params must be non-null here, and ApiRequestBuilder.build sets it only
                // for POST.
                Iterator iterator = request.params.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    String key = (String) pair.getKey();
                    String value = (String) pair.getValue();
                    FormBody.Builder formBody = postScope.getFormBody();
                    // Entries with a null value are skipped instead of being added as fields.
                    if (value != null) {
                        formBody.add(key, value);
                    }
                }

                // Running after the header and form fields lets the caller's configurer see them
                // and change them.
                Function1 extraConfigurer = this.extraConfigurer;
                if (extraConfigurer != null) {
                    extraConfigurer.invoke(postScope);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
