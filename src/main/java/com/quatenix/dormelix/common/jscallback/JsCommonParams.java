package com.quatenix.dormelix.common.jscallback;

public class JsCommonParams {

//    fail (string): 调用失败回调的方法名
//    data (jo): 请求参数，String类型
//    success (string): 调用成功回调的方法名
    public String fail;
    public String data;
    public String success;

}
