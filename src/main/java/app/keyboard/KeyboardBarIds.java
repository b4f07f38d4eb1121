/*
 * Fixed int id constants with kbl_ names for keyboard open, close, listener, opened-flag and
 * height slots; they hold no logic.
 */
package app.keyboard;

public abstract class KeyboardBarIds {
    public static final int kbl_close_keyboard = 2131363021;
    public static final int kbl_keyboard_listener = 2131363022;
    public static final int kbl_keyboard_opened = 2131363023;
    public static final int kbl_open_keyboard = 2131363024;
    public static final int kbl_origin_height = 2131363025;
    public static final int kbl_origin_visible_height = 2131363026;
    public static final int kbl_visible_height = 2131363027;
}
