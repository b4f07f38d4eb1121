/*
 * Binds the local_page_header_view layout, rooted in a ConstraintLayout, to twenty-one typed view
 * references. These mix platform views with the app's SimpleDraweeViewEx and WeatherView and with
 * a Banner from an imported library. Both inflate methods create the view tree and delegate to
 * bind, which is also the entry point for a view inflated elsewhere. bind resolves the ids one by
 * one in declaration order and constructs the object only when all are present, so no instance
 * ever holds a null view. The first absent id ends the search and is reported by its resource name
 * in a NullPointerException.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.WeatherView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.youth.banner.Banner;

public final class LocalPageHeaderViewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the very view passed to bind, stored as is
     * after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.cl_cards, the first id bind checks. If it is absent, the error names it
     * and none of the later ids are tried.
     */
    @NonNull
    public final ConstraintLayout clCards;

    /**
     * Resolved from R.id.ctl_weather_layout. Like every field here, it is set once by the
     * constructor and never reassigned.
     */
    @NonNull
    public final ConstraintLayout ctlWeatherLayout;

    @NonNull
    public final LinearLayout llWeatherEmpty;

    /**
     * Typed as the imported Banner class. The lookup adopts whatever type the variable declares,
     * so a view with this id but another class fails with ClassCastException rather than with the
     * missing-view message.
     */
    @NonNull
    public final Banner localBanner;

    @NonNull
    public final ConstraintLayout mClNearFishFriendsItem;

    @NonNull
    public final ConstraintLayout mClNearIxraRioItem;

    @NonNull
    public final LinearLayout mLlAnnouncement;

    @NonNull
    public final SimpleDraweeViewEx mSdvLocalFishPondBg;

    /**
     * Typed ConstraintLayout, unlike the SimpleDraweeViewEx fields around it. The declared type
     * must match the view placed under R.id.mSdvLocalFishPondItem in the layout, or bind fails
     * with a cast error.
     */
    @NonNull
    public final ConstraintLayout mSdvLocalFishPondItem;

    @NonNull
    public final SimpleDraweeViewEx mSdvNearFishFriendsBg;

    @NonNull
    public final SimpleDraweeViewEx mSdvNearFishFriendsIcon;

    @NonNull
    public final SimpleDraweeViewEx mSdvNearIxraRioBg;

    @NonNull
    public final SimpleDraweeViewEx mSdvNearIxraRioIcon;

    @NonNull
    public final TextView mTvNearFishFriendsTitle;

    @NonNull
    public final TextView mTvNearIxraRioTitle;

    /**
     * Resolved from R.id.right_top_item. Snake case ids such as right_top_item and
     * tv_fish_pond_info become camel case field names, while ids already in camel case, such as
     * mLlAnnouncement, keep their spelling.
     */
    @NonNull
    public final ConstraintLayout rightTopItem;

    @NonNull
    public final TextView tvFishPondInfo;

    @NonNull
    public final TextView tvFishPondName;

    @NonNull
    public final TextView tvWeatherFishDes;

    @NonNull
    public final TextView tvWeatherText;

    /**
     * Resolved from R.id.weather_ball_view, the last id checked. It is reached only after the
     * twenty earlier lookups have all succeeded.
     */
    @NonNull
    public final WeatherView weatherBallView;

    /**
     * Only bind calls this constructor. Argument order must follow the field list exactly, because
     * several adjacent parameters share a type and a swap would not be caught.
     */
    private LocalPageHeaderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCards, @NonNull ConstraintLayout ctlWeatherLayout,
            @NonNull LinearLayout llWeatherEmpty, @NonNull Banner localBanner,
            @NonNull ConstraintLayout mClNearFishFriendsItem,
            @NonNull ConstraintLayout mClNearIxraRioItem, @NonNull LinearLayout mLlAnnouncement,
            @NonNull SimpleDraweeViewEx mSdvLocalFishPondBg,
            @NonNull ConstraintLayout mSdvLocalFishPondItem,
            @NonNull SimpleDraweeViewEx mSdvNearFishFriendsBg,
            @NonNull SimpleDraweeViewEx mSdvNearFishFriendsIcon,
            @NonNull SimpleDraweeViewEx mSdvNearIxraRioBg,
            @NonNull SimpleDraweeViewEx mSdvNearIxraRioIcon,
            @NonNull TextView mTvNearFishFriendsTitle, @NonNull TextView mTvNearIxraRioTitle,
            @NonNull ConstraintLayout rightTopItem, @NonNull TextView tvFishPondInfo,
            @NonNull TextView tvFishPondName, @NonNull TextView tvWeatherFishDes,
            @NonNull TextView tvWeatherText, @NonNull WeatherView weatherBallView) {
        this.rootView = rootView;
        this.clCards = clCards;
        this.ctlWeatherLayout = ctlWeatherLayout;
        this.llWeatherEmpty = llWeatherEmpty;
        this.localBanner = localBanner;
        this.mClNearFishFriendsItem = mClNearFishFriendsItem;
        this.mClNearIxraRioItem = mClNearIxraRioItem;
        this.mLlAnnouncement = mLlAnnouncement;
        this.mSdvLocalFishPondBg = mSdvLocalFishPondBg;
        this.mSdvLocalFishPondItem = mSdvLocalFishPondItem;
        this.mSdvNearFishFriendsBg = mSdvNearFishFriendsBg;
        this.mSdvNearFishFriendsIcon = mSdvNearFishFriendsIcon;
        this.mSdvNearIxraRioBg = mSdvNearIxraRioBg;
        this.mSdvNearIxraRioIcon = mSdvNearIxraRioIcon;
        this.mTvNearFishFriendsTitle = mTvNearFishFriendsTitle;
        this.mTvNearIxraRioTitle = mTvNearIxraRioTitle;
        this.rightTopItem = rightTopItem;
        this.tvFishPondInfo = tvFishPondInfo;
        this.tvFishPondName = tvFishPondName;
        this.tvWeatherFishDes = tvWeatherFishDes;
        this.tvWeatherText = tvWeatherText;
        this.weatherBallView = weatherBallView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast bind applies
     * to its root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root's layout_ attributes produce no
     * layout params and the caller must add the root to a container itself.
     */
    @NonNull
    public static LocalPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. This way the inflater
        // returns the new root instead of the parent, and bind always receives the header's own
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.local_page_header_view, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated by other code, such as a custom view's own inflation, as long
     * as every one of the twenty-one ids exists below it.
     */
    @NonNull
    public static LocalPageHeaderViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the id of
        // the lookup that failed.
        int id;
        // A break from any check lands after this block, bypassing the return. Order matters: with
        // both cl_cards and local_banner missing, only cl_cards is reported.
        missingId: {
            id = R.id.cl_cards;
            // findChildViewById looks only below the root, so an id placed on the root view itself
            // would not be found here.
            ConstraintLayout clCards = ViewBindings.findChildViewById(rootView, id);
            if (clCards == null) {
                break missingId;
            }

            id = R.id.ctl_weather_layout;
            ConstraintLayout ctlWeatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctlWeatherLayout == null) {
                break missingId;
            }

            id = R.id.ll_weather_empty;
            LinearLayout llWeatherEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llWeatherEmpty == null) {
                break missingId;
            }

            id = R.id.local_banner;
            // The generic lookup result is cast to Banner at this assignment. A wrongly typed view
            // therefore throws here rather than taking the break path.
            Banner localBanner = ViewBindings.findChildViewById(rootView, id);
            if (localBanner == null) {
                break missingId;
            }

            id = R.id.mClNearFishFriendsItem;
            ConstraintLayout mClNearFishFriendsItem = ViewBindings.findChildViewById(rootView, id);
            if (mClNearFishFriendsItem == null) {
                break missingId;
            }

            id = R.id.mClNearIxraRioItem;
            ConstraintLayout mClNearIxraRioItem = ViewBindings.findChildViewById(rootView, id);
            if (mClNearIxraRioItem == null) {
                break missingId;
            }

            id = R.id.mLlAnnouncement;
            LinearLayout mLlAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (mLlAnnouncement == null) {
                break missingId;
            }

            id = R.id.mSdvLocalFishPondBg;
            SimpleDraweeViewEx mSdvLocalFishPondBg = ViewBindings.findChildViewById(rootView, id);
            if (mSdvLocalFishPondBg == null) {
                break missingId;
            }

            id = R.id.mSdvLocalFishPondItem;
            ConstraintLayout mSdvLocalFishPondItem = ViewBindings.findChildViewById(rootView, id);
            if (mSdvLocalFishPondItem == null) {
                break missingId;
            }

            id = R.id.mSdvNearFishFriendsBg;
            SimpleDraweeViewEx mSdvNearFishFriendsBg = ViewBindings.findChildViewById(rootView, id);
            if (mSdvNearFishFriendsBg == null) {
                break missingId;
            }

            id = R.id.mSdvNearFishFriendsIcon;
            SimpleDraweeViewEx mSdvNearFishFriendsIcon = ViewBindings.findChildViewById(rootView, id);
            if (mSdvNearFishFriendsIcon == null) {
                break missingId;
            }

            id = R.id.mSdvNearIxraRioBg;
            SimpleDraweeViewEx mSdvNearIxraRioBg = ViewBindings.findChildViewById(rootView, id);
            if (mSdvNearIxraRioBg == null) {
                break missingId;
            }

            id = R.id.mSdvNearIxraRioIcon;
            SimpleDraweeViewEx mSdvNearIxraRioIcon = ViewBindings.findChildViewById(rootView, id);
            if (mSdvNearIxraRioIcon == null) {
                break missingId;
            }

            id = R.id.mTvNearFishFriendsTitle;
            TextView mTvNearFishFriendsTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvNearFishFriendsTitle == null) {
                break missingId;
            }

            id = R.id.mTvNearIxraRioTitle;
            TextView mTvNearIxraRioTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvNearIxraRioTitle == null) {
                break missingId;
            }

            id = R.id.right_top_item;
            ConstraintLayout rightTopItem = ViewBindings.findChildViewById(rootView, id);
            if (rightTopItem == null) {
                break missingId;
            }

            id = R.id.tv_fish_pond_info;
            TextView tvFishPondInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFishPondInfo == null) {
                break missingId;
            }

            id = R.id.tv_fish_pond_name;
            TextView tvFishPondName = ViewBindings.findChildViewById(rootView, id);
            if (tvFishPondName == null) {
                break missingId;
            }

            id = R.id.tv_weather_fish_des;
            TextView tvWeatherFishDes = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherFishDes == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            id = R.id.weather_ball_view;
            WeatherView weatherBallView = ViewBindings.findChildViewById(rootView, id);
            if (weatherBallView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups pass. A layout whose
            // root has another type throws ClassCastException at this point.
            return new LocalPageHeaderViewBinding((ConstraintLayout) rootView, clCards,
                    ctlWeatherLayout, llWeatherEmpty, localBanner, mClNearFishFriendsItem,
                    mClNearIxraRioItem, mLlAnnouncement, mSdvLocalFishPondBg, mSdvLocalFishPondItem,
                    mSdvNearFishFriendsBg, mSdvNearFishFriendsIcon, mSdvNearIxraRioBg,
                    mSdvNearIxraRioIcon, mTvNearFishFriendsTitle, mTvNearIxraRioTitle,
                    rightTopItem, tvFishPondInfo, tvFishPondName, tvWeatherFishDes, tvWeatherText,
                    weatherBallView);
        }
        // getResourceName yields the package:type/entry form, so a missing weather_ball_view is
        // reported as ...:id/weather_ball_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
