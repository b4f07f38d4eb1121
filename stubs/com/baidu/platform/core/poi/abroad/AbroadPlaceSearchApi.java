// Stand-in for the overseas place search's HTTP API of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not
// served), answered by Baidu's overseas hosts, which are not rebuilt: the type the search asks the HTTP manager for.
package com.baidu.platform.core.poi.abroad;

public interface AbroadPlaceSearchApi {
}
