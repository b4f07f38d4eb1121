/*
 * Fixed integer identifiers for refresh content.
 */
package widget.refresh.ids;

public abstract class RefreshContentIds {
    public static final int srl_component_falsify = 2131952372;
    public static final int srl_content_empty;

    static {
        srl_content_empty = 2131952373;
    }
}
