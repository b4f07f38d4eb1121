// Stand-in for Aliyun HTTPDNS (com.aliyun.ams:alicloud-android-httpdns), not served and bound to Aliyun's servers:
// it records the account and settings; names are left to the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.HashMap;
import java.util.Map;

public class HttpDns {

    private static final Map<String, InitConfig> configs = new HashMap<>();

    public static synchronized void init(String accountId, InitConfig config) {
        configs.put(accountId, config);
    }
}
