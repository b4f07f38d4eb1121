/*
 * Page kinds for reading-task tracking, each holding the analytics event tag for its page.
 * getEntries returns a list wrapper over values() built once when the class loads. reportClose
 * sends an event named after the tag.
 */
package app.reading;

import app.layout2.BaseHelper;

import app.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;

public enum TrackPageType {
    ARTICLE("reading_task_article"),
    GOODS_DETAIL("reading_task_goods_detail");

    /**
     * Built once from values(), so getEntries hands out the same list every time.
     */
    private static final EnumEntries $ENTRIES = BaseHelper.wrapEnums(values());

    @NotNull
    private final String tag;

    TrackPageType(String tag) {
        this.tag = tag;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    /**
     * Counts a closed reading-task award view: the event is the page type's tag with "_close".
     */
    public static void reportClose(TrackPageType type) {
        // For example, ARTICLE sends the event id "reading_task_article_close".
        MobclickAgent.onEvent(AppUtils.getApp(), type.getTag() + "_close");
    }
}
