/*
 * Holds a single ad slot constant, for the bottom of the home page.
 */
package com.quatenix.dormelix.Classes.ad;

public enum AdPosition {
    /**
     * 广告位的常量
     */
    AD_HOME_BOTTOM,
}
