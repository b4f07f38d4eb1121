// Stand-in for the network check of the Baidu security module (mshield, shipped inside Baidu's LBS AARs, not served
// and native): whether the device has a connected network, asked of the ConnectivityManager.
package com.baidu.mshield.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
