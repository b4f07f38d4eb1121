package androidx.recyclerview.widget;

/**
 * Span sizes of the two-column grid screens; the kind picks the screen. Kind 1 (OrderPaySuccessFragment): the
 * pay result header at the top takes both columns, each recommended goods card one.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public HeaderSpanSizeLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
