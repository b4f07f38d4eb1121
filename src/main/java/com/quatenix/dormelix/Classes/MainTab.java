/*
 * Fixed list of the five main-screen tabs. Each tab pairs a position index, a string key, a title
 * string, normal and selected icons, and the class name of the fragment it shows, which also
 * serves as its tag. fromLegacyValue resolves a key to a tab through MainTabLookup. getEntries
 * exposes an entries list built once from values().
 */
package com.quatenix.dormelix.Classes;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.mine.message.UserMessageCenterFragment;
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment;
import com.quatenix.dormelix.ui.local.LocalFragment;
import com.quatenix.dormelix.ui.mall.home.HomeFragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.mine.MineFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 主页Tab分组
 *
 */
public enum MainTab {
    /**
     * Index values 0 to 4 follow declaration order, so each one currently equals ordinal().
     */
    HOME(
            0, // 索引
            "home", // 值
            R.string.main_homepage, // 中文
            R.drawable.ic_tab_home_normal, // 未选中
            R.drawable.ic_tab_home_selected, // 选中
            HomePageV3Fragment.class.getName()),

    LOCAL(
            1,
            "local",
            R.string.main_city_wide,
            R.drawable.ic_tab_local_normal,
            R.drawable.ic_tab_local_selected,
            LocalFragment.class.getName()),

    MALL(
            2,
            "mall",
            R.string.main_mall,
            R.drawable.ic_tab_mall_normal,
            R.drawable.ic_tab_mall_selected,
            HomeFragment.class.getName()),

    /**
     * The key for this tab is "duobao", not "message", so lookups by key must use that string.
     */
    MESSAGE(
            3,
            "duobao",

            R.string.main_aspect,
            R.drawable.ic_tab_aspect_normal,
            R.drawable.ic_tab_aspect_selected,
            UserMessageCenterFragment.class.getName()),

    MINE(
            4,
            "mine",
            R.string.main_my,
            R.drawable.ic_tab_mine_normal,
            R.drawable.ic_tab_mine_selected,
            MineFragment.class.getName());

    /**
     * Built once when the class is initialized; getEntries returns this same instance on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds the key lookup logic; the static fromLegacyValue forwards to it.
     */
    @NotNull
    public static final MainTabLookup Companion = MainTabLookup.INSTANCE;

    private final int index;

    @NotNull
    private final String legacyValue;
    private final int titleRes;
    private final int normalIconRes;
    private final int selectedIconRes;
    @NotNull
    private final String fragmentTag;

    MainTab(int index, String legacyValue, @StringRes int titleRes, @DrawableRes int normalIconRes,
            @DrawableRes int selectedIconRes, String fragmentTag) {
        this.index = index;
        this.legacyValue = legacyValue;
        this.titleRes = titleRes;
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        this.fragmentTag = fragmentTag;
    }

    /**
     * What comes back for an unknown or null key is decided by MainTabLookup.
     */
    public static MainTab fromLegacyValue(String value) {
        return Companion.fromLegacyValue(value);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getFragmentTag() {
        return fragmentTag;
    }

    public final int getIndex() {
        return index;
    }

    @NotNull
    public final String getLegacyValue() {
        return legacyValue;
    }

    public final int getNormalIconRes() {
        return normalIconRes;
    }

    public final int getSelectedIconRes() {
        return selectedIconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

}
