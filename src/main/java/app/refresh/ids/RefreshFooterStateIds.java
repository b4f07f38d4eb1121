/*
 * Exposes seven int resource identifiers, each set once when the class initialises; the abstract
 * class holds no other members.
 */
package app.refresh.ids;

public abstract class RefreshFooterStateIds {
    public static final int srl_footer_failed;
    public static final int srl_footer_finish;
    public static final int srl_footer_loading;
    public static final int srl_footer_nothing;
    public static final int srl_footer_pulling;
    public static final int srl_footer_refreshing;
    public static final int srl_footer_release;

    static {
        // The values rise by one in field order, from srl_footer_failed up to srl_footer_release.
        srl_footer_failed = 2131952374;
        srl_footer_finish = 2131952375;
        srl_footer_loading = 2131952376;
        srl_footer_nothing = 2131952377;
        srl_footer_pulling = 2131952378;
        srl_footer_refreshing = 2131952379;
        srl_footer_release = 2131952380;
    }
}
