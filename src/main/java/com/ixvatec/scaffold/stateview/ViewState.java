package com.ixvatec.scaffold.stateview;

/** What a state view shows: the page's content, or the loading, error or empty layout in its place. */
public enum ViewState {
    CONTENT,
    LOADING,
    ERROR,
    EMPTY
}
