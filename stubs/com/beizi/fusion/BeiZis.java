// Stand-in for the BeiZi ad SDK (com.beizi), served only by its vendor and built on native code and ad servers: initialising records the app id and the privacy switches.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    private static String appId;
    private static BeiZiCustomController controller;

    public static void init(Context context, String id, BeiZiCustomController customController) {
        appId = id;
        controller = customController;
    }
}
