/*
 * Text watcher that, after each edit, asks a SlideFilterPopup to refresh its checked price tag
 * through the static updateCheckedPriceTag. Only afterTextChanged acts; the other TextWatcher
 * callbacks and the private helpers have empty bodies. The kind passed to the constructor is
 * stored, but every value of it takes the same path.
 */
package mall.filter;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatenix.dormelix.Classes.mall.category.filter.SlideFilterPopup;

public final class SlideFilterTextWatcher implements TextWatcher {
    public final int kind;
    public final SlideFilterPopup popup;

    public SlideFilterTextWatcher(SlideFilterPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    private final void onTextInserted(int start, int before, int count, CharSequence input) {
    }

    private final void onTextRemoved(int start, int before, int count, CharSequence input) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence input) {
    }

    private final void onTextBeforeChange(int start, int before, int count, CharSequence input) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean updating;
        switch (this.kind) {
            case 0:
                // The refresh runs only while the popup's updatingPrice flag is false. Text
                // written while the flag is true therefore does not call back into
                // updateCheckedPriceTag.
                updating = this.popup.updatingPrice;
                if (!updating) {
                    SlideFilterPopup.updateCheckedPriceTag(this.popup);
                }
                break;
            default:
                updating = this.popup.updatingPrice;
                if (!updating) {
                    SlideFilterPopup.updateCheckedPriceTag(this.popup);
                }
                break;
        }

    }
}
