/*
 * A tab bar item for the flyco tab layout, which reads it through the three CustomTabEntity
 * getters; each getter returns the value given to the constructor.
 */
package com.quatenix.dormelix.common;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签栏的一项：标题与选中、未选中图标（0 表示无图标）
 */
public class TabEntity implements CustomTabEntity {
    /**
     * Public and not final, so the title can be changed after construction and getTabTitle returns
     * the new one.
     */
    public String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
