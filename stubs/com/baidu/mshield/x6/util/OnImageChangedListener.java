// Stand-in for a helper of the Baidu security module (mshield, shipped inside Baidu's LBS AARs, not served and
// native) under the renamed name its callers use: it logs the throwables it is handed.
package com.baidu.mshield.x6.util;

import android.util.Log;

public class OnImageChangedListener {

    public static void handleThrowable(Throwable t) {
        Log.w("mshield", t);
    }
}
