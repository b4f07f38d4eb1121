/*
 * Fixed int constants; recycler_swipe_view_item is set in the static block, so it is not a
 * compile-time constant.
 */
package app.swipe;

public abstract class LoadingResIds {
    public static final int loading_wait_dialog = 2131558930;
    public static final int recycler_swipe_view_item;

    public static final int recycler_swipe_view_load_more = 2131559253;

    static {
        recycler_swipe_view_item = 2131559252;
    }
}
