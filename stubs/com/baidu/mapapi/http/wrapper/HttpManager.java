// Stand-in for the HTTP manager of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and native):
// hands out the instance of a search's HTTP API.
package com.baidu.mapapi.http.wrapper;

public interface HttpManager {

    Object getApiInstance(Class<?> iface);
}
