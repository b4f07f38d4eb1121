package app.search2;

import com.drake.brv.BindingAdapter;

/**
 * Adds no members; it only names the BindingAdapter holder type.
 */
public final class MessageItemViewHolder extends BindingAdapter {
}
