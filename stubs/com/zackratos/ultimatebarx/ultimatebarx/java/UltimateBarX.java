// Stand-in for UltimateBarX (com.zackratos.ultimatebarx:ultimatebarx), which the registry does not serve:
// the Java entry point for the status bar height.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;

public final class UltimateBarX {

    private UltimateBarX() {
    }

    public static int getStatusBarHeight() {
        return UltimateBarXKt.getStatusBarHeight();
    }
}
