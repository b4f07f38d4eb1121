/*
 * Holds two int ids; only ps_click_music is a compile-time constant.
 */
package app.resource;

/**
 * Raw resource ids.
 */
public abstract class MiscIds {

    public static final int fishing;
    static {
        fishing = 2131886080;
    }

    public static final int ps_click_music = 2131886081;
}
