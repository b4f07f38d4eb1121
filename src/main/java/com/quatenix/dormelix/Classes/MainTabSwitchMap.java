/*
 * Maps each MainTab ordinal to a 1-based case number for switch statements. For example, MALL has
 * ordinal 2 and maps to 3; any ordinal not listed stays 0.
 */
package com.quatenix.dormelix.Classes;

/**
 * 主页Tab序号到switch分支的映射
 */
public abstract class MainTabSwitchMap {
    public static final int[] $SwitchMap$com$lchr$dormelix$Classes$MainTab;

    static {
        int[] mapping = new int[MainTab.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            mapping[MainTab.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainTab.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainTab.MALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainTab.MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MainTab.MINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lchr$dormelix$Classes$MainTab = mapping;
    }
}
