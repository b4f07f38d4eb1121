/*
 * The request that page JavaScript hands to jsRequest: URL, method, site, parameter JSON, login
 * and loading flags, and success and fail callback names.
 */
package com.quatenix.dormelix.common.jscallback;

import java.io.Serializable;

public class JsRequestParams implements Serializable {
    public String url;
    public boolean showLoading;
    //success String 成功回调
    //fail String 失败回调
    public String success;
    public String fail;
    public String domain;
    public String httpMethod;

    public String data;
    public boolean shouldXAuth ; //请求是否需要进行xauth

    public boolean needLogin; // 接口是否需要登录
}
