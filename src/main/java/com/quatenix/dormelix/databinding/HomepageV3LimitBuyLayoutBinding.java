/*
 * Binds the limited-buy section: a ConstraintLayout root holding a MagicIndicator tab strip, a
 * RecyclerView for the items and a plain divider view. The binding is built through bind, reached
 * directly or through inflate. bind finds the three children in order and throws if any is absent,
 * so the public fields are never null.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomepageV3LimitBuyLayoutBinding implements ViewBinding {
    @NonNull
    public final View indicatorDivider;
    @NonNull
    public final RecyclerView limitBuyList;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3LimitBuyLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull MagicIndicator magicIndicator2, @NonNull RecyclerView limitBuyList2, @NonNull View indicatorDivider2) {
        this.rootView = rootView2;
        this.magicIndicator = magicIndicator2;
        this.limitBuyList = limitBuyList2;
        this.indicatorDivider = indicatorDivider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3LimitBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3LimitBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens afterwards
        // and requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.homepage_v3_limit_buy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3LimitBuyLayoutBinding bind(@NonNull View rootView2) {
        // id follows the lookup in progress. If magic_indicator and rv_limit_buy are found but
        // v_indicator_divider is not, id ends as R.id.v_indicator_divider and the thrown message
        // names that resource.
        int id = R.id.magic_indicator;
        MagicIndicator magicIndicator2 = (MagicIndicator) ViewBindings.findChildViewById(rootView2, R.id.magic_indicator);
        if (magicIndicator2 != null) {
            id = R.id.rv_limit_buy;
            RecyclerView limitBuyList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_limit_buy);
            if (limitBuyList2 != null) {
                id = R.id.v_indicator_divider;
                // The divider is kept as a plain View, so no cast is applied and a view of any
                // type with this ID is accepted.
                View indicatorDivider2 = ViewBindings.findChildViewById(rootView2, R.id.v_indicator_divider);
                if (indicatorDivider2 != null) {
                    return new HomepageV3LimitBuyLayoutBinding((ConstraintLayout) rootView2, magicIndicator2, limitBuyList2, indicatorDivider2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
