/*
 * Turns view clicks on the detail screen into a Kotlin Function1. Type 0 builds a
 * SecondHandActions from the loaded detail JSON and opens the list of delete options. Any other
 * type passes the view to the activity's onClick. Both branches return Unit.INSTANCE.
 */
package secondhand.detail;

import android.view.View;

import com.google.gson.JsonObject;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ViewClickAction implements Function1 {
    public final int type;
    public final SecondHandDetailActivity activity;

    public ViewClickAction(SecondHandDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        SecondHandDetailActivity self = activity;
        View view = (View) o;
        switch (type) {
            case 0: {
                int defaultClickFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                // getClass() only forces a NullPointerException when the view is null.
                view.getClass();
                Object options = SecondHandActions.deleteOptions;
                JsonObject detailJson = self.detailJson;
                SecondHandActions action = new SecondHandActions();
                action.activity = self;
                // secondhandId stays null when the detail lacks secondhand_id; the dialog still
                // opens as long as detailJson exists.
                if (detailJson != null && detailJson.get("secondhand_id") != null) {
                    action.secondhandId = detailJson.get("secondhand_id").getAsString();
                }

                // Moderation options for this listing
                if (detailJson != null) {
                    // DetailSubscriber type 1 assigns detailJson; while it is null, this click
                    // shows no dialog.
                    AppDialogBuilder.with(self).listDialog()
                            .listString(Arrays.asList(SecondHandActions.deleteOptions))
                            .listener(new DeleteDialogListener(action, 0))
                            .show();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flag = SecondHandDetailActivity.DEFAULT_FLAG;
                view.getClass();
                self.onClick(view);
                return Unit.INSTANCE;
            }
        }
    }
}
