/*
 * Binds the second-hand publish screen layout to typed, final fields so callers can reach each
 * widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up nineteen child views by ID in a fixed order and wraps the tips include in its own
 * SecondhandPublishIncludeTipsBinding. It then hands everything to the private constructor, and
 * the first ID not found stops the lookup and raises a NullPointerException naming it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class SecondhandPublishActivityLayoutBinding implements ViewBinding {
    /**
     * This is the inflated layout root itself. It is kept private and exposed only through
     * getRoot, which returns it as the concrete NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout sellLinkLayout;

    @NonNull
    public final EditText descEdit;

    @NonNull
    public final EditText originPriceEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText sellPriceEdit;

    @NonNull
    public final EditText titleEdit;

    @NonNull
    public final EditText xianyuLinkEdit;

    @NonNull
    public final FrameLayout originPriceLayout;

    @NonNull
    public final TextView priceNoBargainView;

    @NonNull
    public final TextView priceSwapView;

    @NonNull
    public final RadioGroup freightGroup;

    @NonNull
    public final LinearLayout transTypeLayout;

    @NonNull
    public final RelativeLayout freightLayout;

    @NonNull
    public final RecyclerView photoRecycler;

    /**
     * Built in bind from the view with ID tips_layout, so its fields point into that included
     * subtree only; its root is that same tips_layout view, cast to LinearLayout.
     */
    @NonNull
    public final SecondhandPublishIncludeTipsBinding tipsBinding;

    @NonNull
    public final TextView cateView;

    @NonNull
    public final TextView locView;

    @NonNull
    public final TextView qualityView;

    @NonNull
    public final TextView showVideoView;

    /**
     * Private so instances only come from bind, which has already checked every argument for null
     * before calling this.
     */
    private SecondhandPublishActivityLayoutBinding(@NonNull NestedScrollView rootScrollView,
                                @NonNull ConstraintLayout sellLinkLayout, @NonNull EditText descEdit,
                                @NonNull EditText originPriceEdit, @NonNull EditText phoneEdit,
                                @NonNull EditText sellPriceEdit, @NonNull EditText titleEdit,
                                @NonNull EditText xianyuLinkEdit, @NonNull FrameLayout originPriceLayout,
                                @NonNull TextView priceNoBargainView, @NonNull TextView priceSwapView,
                                @NonNull RadioGroup freightGroup, @NonNull LinearLayout transTypeLayout,
                                @NonNull RelativeLayout freightLayout, @NonNull RecyclerView photoRecycler,
                                @NonNull SecondhandPublishIncludeTipsBinding tipsBinding, @NonNull TextView cateView,
                                @NonNull TextView locView, @NonNull TextView qualityView,
                                @NonNull TextView showVideoView) {
        this.rootScrollView = rootScrollView;
        this.sellLinkLayout = sellLinkLayout;
        this.descEdit = descEdit;
        this.originPriceEdit = originPriceEdit;
        this.phoneEdit = phoneEdit;
        this.sellPriceEdit = sellPriceEdit;
        this.titleEdit = titleEdit;
        this.xianyuLinkEdit = xianyuLinkEdit;
        this.originPriceLayout = originPriceLayout;
        this.priceNoBargainView = priceNoBargainView;
        this.priceSwapView = priceSwapView;
        this.freightGroup = freightGroup;
        this.transTypeLayout = transTypeLayout;
        this.freightLayout = freightLayout;
        this.photoRecycler = photoRecycler;
        this.tipsBinding = tipsBinding;
        this.cateView = cateView;
        this.locView = locView;
        this.qualityView = qualityView;
        this.showVideoView = showVideoView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root
     * itself, for example as an activity's content view.
     */
    @NonNull
    public static SecondhandPublishActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException after inflation has already happened.
     */
    @NonNull
    public static SecondhandPublishActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false while parent is still passed, so LayoutInflater can size
        // the root for parent. Attaching by hand below keeps the inflated root, not the parent
        // that an attaching inflate would return, as the view handed to bind.
        View root = inflater.inflate(R.layout.secondhand_publish_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required IDs. The root is cast to
     * NestedScrollView only at the end, so a root of another type passes every lookup and then
     * fails with a ClassCastException.
     */
    @NonNull
    public static SecondhandPublishActivityLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out to the error path below, and id is overwritten before
        // every lookup, so after a break it holds exactly the missing ID. Example: if et_phone is
        // absent, cl_layout_sell_link, et_desc and et_origin_price are found, id is R.id.et_phone
        // at the break, and only that ID is reported even if later ones are missing too.
        missingId: {
            id = R.id.cl_layout_sell_link;
            ConstraintLayout sellLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (sellLinkLayout == null) {
                break missingId;
            }

            id = R.id.et_desc;
            EditText descEdit = ViewBindings.findChildViewById(rootView, id);
            if (descEdit == null) {
                break missingId;
            }

            id = R.id.et_origin_price;
            EditText originPriceEdit = ViewBindings.findChildViewById(rootView, id);
            if (originPriceEdit == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.et_sell_price;
            EditText sellPriceEdit = ViewBindings.findChildViewById(rootView, id);
            if (sellPriceEdit == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleEdit == null) {
                break missingId;
            }

            id = R.id.et_xianyu_link;
            EditText xianyuLinkEdit = ViewBindings.findChildViewById(rootView, id);
            if (xianyuLinkEdit == null) {
                break missingId;
            }

            id = R.id.fl_origin_price_layout;
            FrameLayout originPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (originPriceLayout == null) {
                break missingId;
            }

            id = R.id.rb_price_no_bargain;
            TextView priceNoBargainView = ViewBindings.findChildViewById(rootView, id);
            if (priceNoBargainView == null) {
                break missingId;
            }

            id = R.id.rb_price_swap;
            TextView priceSwapView = ViewBindings.findChildViewById(rootView, id);
            if (priceSwapView == null) {
                break missingId;
            }

            id = R.id.rg_freight;
            RadioGroup freightGroup = ViewBindings.findChildViewById(rootView, id);
            if (freightGroup == null) {
                break missingId;
            }

            id = R.id.rg_trans_type;
            LinearLayout transTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (transTypeLayout == null) {
                break missingId;
            }

            id = R.id.rl_freight_layout;
            RelativeLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
            if (freightLayout == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (photoRecycler == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            View tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }
            // The nested bind runs before tv_cate and the later lookups. If tv_tips_content or
            // tv_tips_title is missing inside the include, it throws its own NullPointerException
            // naming that inner ID, not tips_layout.
            SecondhandPublishIncludeTipsBinding tipsBinding = SecondhandPublishIncludeTipsBinding.bind(tipsView);

            id = R.id.tv_cate;
            TextView cateView = ViewBindings.findChildViewById(rootView, id);
            if (cateView == null) {
                break missingId;
            }

            id = R.id.tv_loc;
            TextView locView = ViewBindings.findChildViewById(rootView, id);
            if (locView == null) {
                break missingId;
            }

            id = R.id.tv_quality;
            TextView qualityView = ViewBindings.findChildViewById(rootView, id);
            if (qualityView == null) {
                break missingId;
            }

            id = R.id.tv_show_video;
            TextView showVideoView = ViewBindings.findChildViewById(rootView, id);
            if (showVideoView == null) {
                break missingId;
            }

            return new SecondhandPublishActivityLayoutBinding((NestedScrollView) rootView, sellLinkLayout,
                    descEdit, originPriceEdit, phoneEdit, sellPriceEdit, titleEdit, xianyuLinkEdit,
                    originPriceLayout, priceNoBargainView, priceSwapView, freightGroup, transTypeLayout,
                    freightLayout, photoRecycler, tipsBinding, cateView, locView, qualityView, showVideoView);
        }
        // getResourceName turns the numeric ID back into its package-qualified resource name for
        // the message, and it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
