/*
 * Lets a host set a search keyword, then run the search with it.
 */
package com.quatenix.dormelix.Classes.search;

public interface SearchManager {
    void startSearch();

    void setKeyword(String keyword);
}
