/*
 * Plain holder of what ApiRequestBuilder.build produces; params is set only for POST.
 */
package com.quatenix.modulebase.network;

import java.util.HashMap;

public final class RequestData {
    public String url;
    public HashMap params;
    public String userAgent;
    public int httpMethod;
    public Boolean cacheFlag;
    public Boolean cacheFlagSet;
}
