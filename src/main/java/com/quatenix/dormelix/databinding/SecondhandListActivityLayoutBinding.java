/*
 * Gives typed access to the views of the secondhand_list_activity layout: a LinearLayout root
 * holding a title bar, a filter row with three TextViews, a MagicIndicator, a RoundTextView, an
 * ImageView and a ViewPager. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up the nine children in a fixed order and builds the binding through the
 * private constructor, the only place instances come from. A missing child stops bind with an
 * exception naming that id, so a returned binding has all fields non-null.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SecondhandListActivityLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout after every lookup succeeded; getRoot returns
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final RoundTextView addSecondhandButton;

    /**
     * The LinearLayout under ll_filter; the three filter TextViews are looked up from the root,
     * not from this layout, so their fields do not depend on where they sit beneath the root.
     */
    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView regionFilterTextView;

    @NonNull
    public final TextView sectionFilterTextView;

    @NonNull
    public final TextView sortFilterTextView;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters follow the lookup order in bind; the three filter TextViews share a type, so
     * swapping their positions would compile and silently cross the fields.
     */
    private SecondhandListActivityLayoutBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView backImageView,
                                                @NonNull LinearLayout filterLayout,
                                                @NonNull MagicIndicator magicIndicator,
                                                @NonNull RelativeLayout titleBarLayout,
                                                @NonNull RoundTextView addSecondhandButton,
                                                @NonNull TextView regionFilterTextView,
                                                @NonNull TextView sectionFilterTextView,
                                                @NonNull TextView sortFilterTextView,
                                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.filterLayout = filterLayout;
        this.magicIndicator = magicIndicator;
        this.titleBarLayout = titleBarLayout;
        this.addSecondhandButton = addSecondhandButton;
        this.regionFilterTextView = regionFilterTextView;
        this.sectionFilterTextView = sectionFilterTextView;
        this.sortFilterTextView = sortFilterTextView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondhandListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, giving a detached root whose layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondhandListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here because inflate with attach true would return parent, not this
        // layout's root; parent is still passed so LayoutParams fit it.
        View root = inflater.inflate(R.layout.secondhand_list_activity_layout, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondhandListActivityLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block: each lookup records its id first and a null result breaks to the throw
        // below. With iv_tb_back and ll_filter found but magic_indicator missing, the last six
        // lookups never run and magic_indicator is reported.
        missingId: {
            id = R.id.iv_tb_back;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.iv_tb_back);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.ll_filter);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.rtv_add_secondhand;
            RoundTextView addSecondhandButton = ViewBindings.findChildViewById(rootView, R.id.rtv_add_secondhand);
            if (addSecondhandButton == null) {
                break missingId;
            }

            id = R.id.tv_filter_region;
            TextView regionFilterTextView = ViewBindings.findChildViewById(rootView, R.id.tv_filter_region);
            if (regionFilterTextView == null) {
                break missingId;
            }

            id = R.id.tv_filter_section;
            TextView sectionFilterTextView = ViewBindings.findChildViewById(rootView, R.id.tv_filter_section);
            if (sectionFilterTextView == null) {
                break missingId;
            }

            id = R.id.tv_filter_sort;
            TextView sortFilterTextView = ViewBindings.findChildViewById(rootView, R.id.tv_filter_sort);
            if (sortFilterTextView == null) {
                break missingId;
            }

            id = R.id.vp;
            // The result is cast to androidx ViewPager on assignment, so a different view class
            // under vp throws ClassCastException rather than reaching the null check.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (viewPager == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout comes after all nine lookups, so a root of
            // another type fails here with ClassCastException.
            return new SecondhandListActivityLayoutBinding((LinearLayout) rootView, backImageView,
                    filterLayout, magicIndicator, titleBarLayout, addSecondhandButton, regionFilterTextView,
                    sectionFilterTextView, sortFilterTextView, viewPager);
        }
        // Reached only through a break; the saved id becomes its package:id/entry name and is
        // appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
