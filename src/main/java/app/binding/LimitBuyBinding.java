/*
 * Binds the limit-buy section layout: a ConstraintLayout root with a MagicIndicator, a
 * RecyclerView list and a divider View. Callers either inflate through one of the overloads or
 * bind a view that is already inflated, and both paths end in bind. bind checks the three children
 * in order and constructs the binding only if all of them are present. A failed lookup is reported
 * by its resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LimitBuyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MagicIndicator magicIndicator;

    public final RecyclerView limitBuyList;

    public final View indicatorDivider;

    public LimitBuyBinding(ConstraintLayout rootView,
            MagicIndicator magicIndicator, RecyclerView limitBuyList,
            View indicatorDivider) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.limitBuyList = limitBuyList;
        this.indicatorDivider = indicatorDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LimitBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is inflated without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LimitBuyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view here; addView below does, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.homepage_v3_limit_buy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LimitBuyBinding bind(@NonNull View rootView) {
        // Every required child view is checked in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewFinder.findChildViewById(R.id.magic_indicator, rootView);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rv_limit_buy;
            RecyclerView limitBuyList = ViewFinder.findChildViewById(R.id.rv_limit_buy, rootView);
            if (limitBuyList == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so any widget under v_indicator_divider
            // satisfies this lookup.
            id = R.id.v_indicator_divider;
            View indicatorDivider = ViewFinder.findChildViewById(R.id.v_indicator_divider, rootView);
            if (indicatorDivider == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new LimitBuyBinding((ConstraintLayout) rootView, magicIndicator, limitBuyList,
                    indicatorDivider);
        }
        // getResourceName turns the failing id into its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
