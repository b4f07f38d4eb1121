/*
 * Binds a scrolling rule-detail screen: inflate builds R.layout.fishingipond_rule_detail_activity,
 * and bind checks for its single TextView tv_rule_detail under a ScrollView root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class FishingPondRuleDetailBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView tvRuleDetail;

    public FishingPondRuleDetailBinding(ScrollView rootView, TextView tvRuleDetail) {
        this.rootView = rootView;
        this.tvRuleDetail = tvRuleDetail;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FishingPondRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingPondRuleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fishingipond_rule_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingPondRuleDetailBinding bind(@NonNull View rootView) {
        // With only one child there is no id tracking; the failure path names R.id.tv_rule_detail
        // directly.
        TextView tvRuleDetail = (TextView) ViewFinder.findChildView(R.id.tv_rule_detail, rootView);
        if (tvRuleDetail != null) {
            // The cast requires the layout's root element to be a ScrollView, otherwise
            // ClassCastException.
            return new FishingPondRuleDetailBinding((ScrollView) rootView, tvRuleDetail);
        }
        // If Failures.fail returns, the caller receives null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_rule_detail)));
        return null;
    }
}
