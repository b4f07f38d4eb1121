package app.ui.binding;

import android.widget.TextView;

/**
 * The text view of one list row, kept in the row's tag so a recycled row skips findViewById
 * (TitleAdapter's search-history rows).
 */
public final class TextViewHolder {
    public TextView textView;
}
