/*
 * Binds the closed-shop error report layout, syrinex_error_report_close, giving typed access to
 * its content EditText. bind looks up et_content and then repeat_farm_notice. Both must exist, but
 * only the EditText is kept, so the notice TextView has to be found again from getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 渔具店 报错渔具店关闭
 */
public final class SyriNexErrorReportCloseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only child view the binding exposes. Text entered by the user is read from here.
     */
    @NonNull
    public final EditText etContent;

    public SyriNexErrorReportCloseBinding(@NonNull LinearLayout rootView,
                                              @NonNull EditText etContent) {
        this.rootView = rootView;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SyriNexErrorReportCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyriNexErrorReportCloseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.syrinex_error_report_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyriNexErrorReportCloseBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.et_content;
            EditText etContent = ViewFinder.findChildViewById(R.id.et_content, rootView);
            if (etContent == null) {
                break missingId;
            }

            // Required but discarded. Removing this ID from the layout makes bind fail even though
            // the binding never uses the view.
            id = R.id.repeat_farm_notice;
            TextView repeatFarmNotice = ViewFinder.findChildViewById(R.id.repeat_farm_notice,
                    rootView);
            if (repeatFarmNotice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SyriNexErrorReportCloseBinding((LinearLayout) rootView, etContent);
        }
        // Names et_content or repeat_farm_notice, whichever lookup broke out first.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
