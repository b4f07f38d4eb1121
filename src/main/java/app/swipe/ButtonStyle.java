/*
 * Plain mutable holder for a button's background, text, text color, size and padding, with no
 * logic.
 */
package app.swipe;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public final class ButtonStyle {
    public ColorDrawable background;
    public String text;
    public ColorStateList textColor;
    public int textSize;
    public int padding;
}
