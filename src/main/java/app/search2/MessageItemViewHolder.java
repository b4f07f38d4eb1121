package app.search2;

import com.drake.brv.f_2;

/**
 * Adds no members; it only names the f_2 holder type.
 */
public final class MessageItemViewHolder extends f_2 {
}
