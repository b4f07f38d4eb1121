/*
 * Fixed integer identifiers for refresh layout styles and a tag key.
 */
package widget.refresh.ids;

public abstract class LayoutIds {

    public static final int Scale = 2131361835;
    public static final int MatchLayout = 2131361822;
    public static final int FixedBehind = 2131361811;
    public static final int FixedFront = 2131361812;
    public static final int Translate = 2131361843;
    public static final int srl_tag;

    static {
        srl_tag = 2131364130;
    }
}
