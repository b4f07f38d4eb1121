/*
 * Exposes three int resource identifiers as constants assigned in a static initializer; the
 * abstract class carries nothing else.
 */
package app.refresh.ids;

public abstract class RefreshClassicsIds {
    public static final int srl_classics_arrow;
    public static final int srl_classics_progress;
    public static final int srl_classics_title;

    static {
        srl_classics_arrow = 2131364124;
        srl_classics_progress = 2131364126;
        srl_classics_title = 2131364127;
    }
}
