/*
 * Holds typed references to the views of the groupon_order_repayment_fragment_layout layout so
 * callers can reach them without their own id lookups. Either inflate overload builds the tree and
 * passes its root to bind. bind requires eight ids to resolve under that root, then wraps the root
 * and five of those views in a new instance. When an id fails to resolve, bind stops at the first
 * one in its fixed order and passes a message with that id's resource name to
 * Failures.throwNullPointer. Every field is final and is set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.GNPayView;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * 拼团订单重新支付的布局
 *
 */
public final class GrouponRepaymentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting its rootView argument, so that view must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final GNPayView gnPayView;

    @NonNull
    public final TextView confirmPayText;

    @NonNull
    public final TextView myOrderText;

    @NonNull
    public final TextView payAmountText;

    public GrouponRepaymentBinding(
            @NonNull
                    RelativeLayout root,
            @NonNull
                    CountdownView countdownView,
            @NonNull
                    GNPayView gnPayView,
            @NonNull
                    TextView confirmPayText,
            @NonNull
                    TextView myOrderText,
            @NonNull
                    TextView payAmountText
    ) {
        this.root = root;
        this.countdownView = countdownView;
        this.gnPayView = gnPayView;
        this.confirmPayText = confirmPayText;
        this.myOrderText = myOrderText;
        this.payAmountText = payAmountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GrouponRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponRepaymentBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps LayoutInflater from attaching; parent only supplies layout params,
        // and the attach, if requested, happens below.
        android.view.View root = inflater.inflate(R.layout.groupon_order_repayment_fragment_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, so callers
            // that ask for attachment must supply a parent.
            parent.addView(root);
        }
        return GrouponRepaymentBinding.bind(root);
    }

    @NonNull
    public static GrouponRepaymentBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // A break to this label skips the constructor call and lands on the failure code after the
        // block, with id still holding the id that failed.
        missingId:
        {
            id = R.id.countdownView;
            // Each lookup goes through ViewBindings.findChildViewById with the id and the root view; a null result ends the
            // search at the first missing view.
            CountdownView countdownView = (CountdownView) ViewFinder.findChildViewById(id, rootView);
            if (countdownView == null) {
                break missingId;
            }

            // Lookup order decides the reported id: with countdownView present but gn_payview and
            // tv_my_order both absent, the search stops here and the message names gn_payview.
            id = R.id.gn_payview;
            GNPayView gnPayView = (GNPayView) ViewFinder.findChildViewById(id, rootView);
            if (gnPayView == null) {
                break missingId;
            }

            // ll_bottom_region must exist for bind to succeed even though the binding keeps no
            // field for it; the same holds for tv_pay_amount_lable and tv_pay_time_lable below.
            id = R.id.ll_bottom_region;
            LinearLayout llBottomRegion = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llBottomRegion == null) {
                break missingId;
            }

            id = R.id.tv_confirm_pay;
            TextView confirmPayText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmPayText == null) {
                break missingId;
            }

            id = R.id.tv_my_order;
            TextView myOrderText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (myOrderText == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount_lable;
            TextView tvPayAmountLable = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPayAmountLable == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount_text;
            TextView payAmountText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (payAmountText == null) {
                break missingId;
            }

            id = R.id.tv_pay_time_lable;
            TextView tvPayTimeLable = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPayTimeLable == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new GrouponRepaymentBinding((RelativeLayout) rootView, countdownView, gnPayView,
                    confirmPayText, myOrderText, payAmountText);
        }
        android.content.res.Resources res = rootView.getResources();
        // Resources.getResourceName gives the failing id in package:type/entry form, so the
        // message carries a readable name instead of a raw integer.
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        // Reached only if Failures.throwNullPointer returns without throwing.
        return null;
    }
}
