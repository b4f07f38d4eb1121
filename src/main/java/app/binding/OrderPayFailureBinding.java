package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.roundview.RoundTextView;

/**
 * View binding for the order payment failure screen. It holds the my order button, the repay
 * button and the failure content layout under a RelativeLayout root.
 */
public final class OrderPayFailureBinding implements viewbinding.ViewBinding {
    public final RelativeLayout rootLayout;
    public final RoundTextView myOrderButton
            ;
    public final RoundTextView repayButton;
    public final LinearLayout payFailureLayout;
    public OrderPayFailureBinding(RelativeLayout rootLayout, RoundTextView myOrderButton, RoundTextView repayButton, LinearLayout payFailureLayout) {
        this.rootLayout = rootLayout;
        this.myOrderButton = myOrderButton;
        this.repayButton = repayButton;
        this.payFailureLayout = payFailureLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with attachToRoot false so that bind() gets the layout root, then adds it to the
     * parent only if attachToParent is true.
     */
    @NonNull
    public static OrderPayFailureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.mall_order_pay_failure_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPayFailureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Checks the my order button, the repay button and the failure layout in that order. viewId
     * always holds the id currently being looked up, so the error names the first absent view. The
     * RelativeLayout cast happens only after all three are found.
     */
    @NonNull
    public static OrderPayFailureBinding bind(@NonNull View rootView) {
        int viewId = com.quatenix.dormelix.R.id.btn_my_order;
        RoundTextView myOrderButton = (RoundTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.btn_my_order, rootView);
        if (myOrderButton != null) {
            viewId = com.quatenix.dormelix.R.id.btn_repay;
            RoundTextView repayButton = (RoundTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.btn_repay, rootView);
            if (repayButton != null) {
                viewId = com.quatenix.dormelix.R.id.layout_pay_failure;
                LinearLayout payFailureLayout = (LinearLayout) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.layout_pay_failure, rootView);
                if (payFailureLayout != null) {
                    return new OrderPayFailureBinding((RelativeLayout) rootView, myOrderButton, repayButton, payFailureLayout);
                }
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Only reached if the failure call returns normally, in which case null escapes despite
        // @NonNull.
        return null;
    }
}
