package com.quatenix.dormelix.common.ad;

/**
 * getAdCompleteState returns bCompleted unchanged, so the result always equals the argument.
 */
public class TTAdUtils {

    public static boolean getAdCompleteState(boolean bCompleted) {
        return bCompleted;
    }
}
