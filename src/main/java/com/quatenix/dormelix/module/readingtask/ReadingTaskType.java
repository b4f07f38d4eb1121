/*
 * Enum of two constants, each holding a non-null string tag given in its constructor and read
 * through getTag().
 */
package com.quatenix.dormelix.module.readingtask;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 阅读计时有几种类型
 */
public enum ReadingTaskType {
    ARTICLE("reading_task_article"), // 文章类型的
    GOODS_DETAIL("reading_task_goods_detail");// 商品详情

    /**
     * Built once from values() when the class initialises, so getEntries() hands every caller the
     * same Kotlin EnumEntries list.
     */
    private static final EnumEntries<ReadingTaskType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    ReadingTaskType(String tag) {
        this.tag = tag;
    }

    @NotNull
    private final String tag;

    @NotNull
    public static EnumEntries<ReadingTaskType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
