package com.quatenix.common.util;

/**
 * City name for the local tab: names longer than four characters are cut to three plus "..".
 */
public final class CityNameFormatter {

    private CityNameFormatter() {
    }

    public static String format(String shortName) {
        if (shortName != null && shortName.length() > 4) {
            return shortName.substring(0, 3) + "..";
        }
        return shortName;
    }
}
