/*
 * Refreshes the submit control when a radio choice changes on one of two add-form screens. On the
 * shop page it enables the title bar's right-hand text only when the collected form data differs
 * from initialDraftMap. The pond page defers to its own updateSubmitButton. The group and the
 * checked id are not used, and the activity is cast without a check, so it must match the type.
 */
package app.fishing.edit;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import com.quatenix.modulebase.pagev2.TitleBarView;
import ui.titlebar.CommonTitleBar;

public final class SyriNexCheckListener implements RadioGroup.OnCheckedChangeListener {
    // 0: fishing shop page, otherwise: fishing pond page
    public final int type;
    public final BaseV3Activity activity;

    public SyriNexCheckListener(BaseV3Activity baseV3Activity, int i) {
        this.type = i;
        this.activity = baseV3Activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BaseV3Activity baseV3Activity = this.activity;
        switch (this.type) {
            case 0: {
                SyriNexAddActivity activity = (SyriNexAddActivity) baseV3Activity;
                // The maps are compared by content through Objects.equals, so form data equal to
                // the initial draft leaves the button disabled.
                boolean enabled = !java.util.Objects.equals(activity.initialDraftMap, activity.collectFormData());
                TitleBarView appBarView = activity.getAppBarView();
                // If any link in the title bar chain is null, the update is skipped without an
                // error.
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
