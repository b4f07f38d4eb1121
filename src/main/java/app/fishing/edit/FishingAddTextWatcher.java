/*
 * Refreshes the submit control after each text edit on one of two add-form screens. On the shop
 * page it compares the collected form data with initialDraftMap and enables the title bar's
 * right-hand text only when they differ. The pond page hands the work to its own
 * updateSubmitButton. The activity is cast without a check, so it must match the type given at
 * construction.
 */
package app.fishing.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.quatenix.modulebase.pagev2.TitleBarView;
import ui.titlebar.CommonTitleBar;

public final class FishingAddTextWatcher implements TextWatcher {
    // 0: fishing shop page, otherwise: fishing pond page
    public final int type;
    public final BaseV3Activity activity;

    public FishingAddTextWatcher(BaseV3Activity baseV3Activity, int i) {
        this.type = i;
        this.activity = baseV3Activity;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        BaseV3Activity baseV3Activity = this.activity;
        switch (this.type) {
            case 0: {
                SyriNexAddActivity activity = (SyriNexAddActivity) baseV3Activity;
                // Objects.equals compares the maps by content and counts two nulls as equal, so an
                // edit that is later undone disables the button again.
                boolean enabled = !java.util.Objects.equals(activity.initialDraftMap, activity.collectFormData());
                TitleBarView appBarView = activity.getAppBarView();
                // Any missing link in the title bar chain quietly skips the update instead of
                // throwing.
                if (appBarView != null) {
                    CommonTitleBar delegate = appBarView.getDelegate();
                    if (delegate != null) {
                        TextView rightTextView = delegate.rightTextView;
                        if (rightTextView != null) {
                            rightTextView.setEnabled(enabled);
                        }
                    }
                }
                return;
            }
            default:
                ((FishingPondAddActivity) baseV3Activity).updateSubmitButton();
                return;
        }
    }
}
