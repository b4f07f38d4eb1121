/*
 * Calls a0_2.reportUnsupported only for a non-null argument. A null argument returns at once.
 */
package com.baidu.platform.core.poi.abroad;

import com.umeng.analytics.pro.a0_2;

public abstract class AbroadHelper {
    public static void callIfNotNull(Object api) {
        if (api == null) {
            return;
        }
        a0_2.reportUnsupported();
    }
}
