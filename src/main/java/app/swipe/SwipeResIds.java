/*
 * Fixed int constants named like view IDs. The three swipe_ constants are set in a static block,
 * so they are not compile-time constants: other classes read them at runtime and cannot use them
 * as switch case labels.
 */
package app.swipe;

public abstract class SwipeResIds {
    public static final int item_touch_helper_previous_elevation = 2131362816;
    public static final int loading_tv_message = 2131363195;
    public static final int loading_view = 2131363196;
    public static final int swipe_content;
    public static final int swipe_left;
    public static final int swipe_right;
    public static final int tv_load_more_message = 2131364684;

    static {
        swipe_left = 2131364235;
        swipe_right = 2131364236;
        swipe_content = 2131364234;
    }
}
