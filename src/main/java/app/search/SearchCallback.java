package app.search;

/**
 * Receives changes to the query text and resets of the search state.
 */
public interface SearchCallback {
    void onQueryChanged(String query);

    void onReset();
}
