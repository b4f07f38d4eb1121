package com.wechat.pay;

import com.google.gson.annotations.SerializedName;

/** The order's WeChat pay parameters as the server signs them, read from the pay response. */
public class WeCharPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
