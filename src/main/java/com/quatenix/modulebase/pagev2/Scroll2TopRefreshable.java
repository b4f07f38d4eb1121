/*
 * Implemented by tab pages; the flag tells the page whether to reload after scrolling back.
 */
package com.quatenix.modulebase.pagev2;

/**
 * 主页各标签页：再次点选当前标签时滚回顶部，需要时刷新
 */
public interface Scroll2TopRefreshable {
    void scroll2TopAndRefresh(boolean refresh);
}
