// Stand-in for Umeng crash (com.umeng.umsdk:apm), whose served AAR needs native code (libcrashsdk.so): it keeps
// the options it is given and catches nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {

    private static Bundle config = new Bundle();

    public static void initConfig(Bundle bundle) {
        config = bundle == null ? new Bundle() : new Bundle(bundle);
    }
}
