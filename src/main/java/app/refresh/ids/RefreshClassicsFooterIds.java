/*
 * Exposes one int resource identifier, assigned once in the static initializer.
 */
package app.refresh.ids;

public abstract class RefreshClassicsFooterIds {
    public static final int srl_classics_footer;

    static {
        srl_classics_footer = 2131559318;
    }
}
