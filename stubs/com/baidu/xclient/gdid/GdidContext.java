// Stand-in for the context holder of the Baidu security module's device-id part (gdid, shipped inside Baidu's LBS
// AARs, not served): the application context the module's start records and its preferences open their file in.
package com.baidu.xclient.gdid;

import android.content.Context;

public class GdidContext {

    public static Context appContext;
}
