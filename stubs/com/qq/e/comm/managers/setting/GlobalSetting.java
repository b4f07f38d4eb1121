// Stand-in for the Tencent GDT ad SDK (com.qq.e), a vendor download built on native code and ad servers: it keeps the extra user data it is given.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {

    private static final Map<String, String> extraUserData = new HashMap<>();

    public static synchronized void setExtraUserData(Map<String, String> data) {
        extraUserData.clear();
        if (data != null) {
            extraUserData.putAll(data);
        }
    }
}
