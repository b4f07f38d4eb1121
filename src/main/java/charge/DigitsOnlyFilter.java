/*
 * Input filter that refuses any insertion containing a non-digit character.
 */
package charge;

import android.text.InputFilter;
import android.text.Spanned;

import com.quatenix.dormelix.ui.fishingpond.add.chargetype.SelectChargeTypeActivity;

public final class DigitsOnlyFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = SelectChargeTypeActivity.DEFAULT_VALUE;
        // Checks the inserted range from i up to i2. Returning "" drops the whole insertion and
        // null keeps it, so pasting "12a" inserts nothing at all.
        while (i < i2) {
            if (!Character.isDigit(charSequence.charAt(i))) {
                return "";
            }
            i++;
        }
        return null;
    }
}
