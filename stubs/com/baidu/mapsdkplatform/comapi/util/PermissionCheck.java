// Stand-in for the key (licence) check of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and
// native), which asks Baidu's licence server whether the app's key may use the services: a licence server stand-in
// always refuses, so the check answers -1 (any code but 0 is a refusal).
package com.baidu.mapsdkplatform.comapi.util;

public class PermissionCheck {

    public static int permissionCheck() {
        return -1;
    }
}
