/*
 * Binds a profile screen built from a CoordinatorLayout with an app bar, a collapsing toolbar, a
 * pager with a MagicIndicator tab strip, two edit icons and an embedded header layout. Both
 * inflate overloads end in bind, which looks up eight children through ViewFinder.findChildView in
 * a fixed order. The header view is then handed to ProfileHeaderInnerBinding.bind, so the nested
 * binding does its own checks. The outer binding is built only after all lookups succeed;
 * otherwise the first missing id is reported through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileAndActiveBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView editUserInfo;

    @NonNull
    public final ImageView tipsEdit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * Holds a nested binding rather than a View; the header root itself is not stored in this
     * class.
     */
    @NonNull
    public final ProfileHeaderInnerBinding userHeader;

    /**
     * The parameter order differs from the field order: the two edit icons come right after the
     * root, before appBar, matching the order of the lookups in bind.
     */
    public ProfileAndActiveBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull ImageView editUserInfo, @NonNull ImageView tipsEdit,
                                   @NonNull AppBarLayout appBar,
                                   @NonNull CollapsingToolbarLayout collapsingToolbar,
                                   @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
                                   @NonNull MagicIndicator tabIndicator,
                                   @NonNull ProfileHeaderInnerBinding userHeader) {
        this.rootView = rootView;
        this.editUserInfo = editUserInfo;
        this.tipsEdit = tipsEdit;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabIndicator = tabIndicator;
        this.userHeader = userHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAndActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileAndActiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true the root is added next,
        // so a non-null parent is required then.
        View root = inflater.inflate(R.layout.fragment_profile_and_active_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileAndActiveBinding bind(@NonNull View rootView) {
// Leaves the block with the id of the first view that is missing.
        int id;
        // The two edit icons are checked first and the header last, so the message names the
        // earliest missing id in that order, even when later ones are also missing.
        missingId:
        {
            id = R.id.iv_edit_user_info;
            ImageView editUserInfo = (ImageView) ViewFinder.findChildView(id, rootView);
            if (editUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_tips_edit;
            ImageView tipsEdit = (ImageView) ViewFinder.findChildView(id, rootView);
            if (tipsEdit == null) {
                break missingId;
            }

            id = R.id.otp_appbar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.otp_collapsing;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewFinder.findChildView(id, rootView);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.otp_toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.otp_viewpager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildView(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // tabLayout is bound as a MagicIndicator, so this layout must put that type under the
            // id.
            id = R.id.tabLayout;
            MagicIndicator tabIndicator = (MagicIndicator) ViewFinder.findChildView(id, rootView);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.user_header_layout;
            // Kept as a plain View, since only the nested binding needs its type.
            View userHeader = ViewFinder.findChildView(id, rootView);
            if (userHeader == null) {
                break missingId;
            }
            // The nested bind runs only after the header view is found, and its result goes
            // straight into the constructor without a null check here.
            ProfileHeaderInnerBinding binding_userHeader = ProfileHeaderInnerBinding.bind(userHeader);

            return new ProfileAndActiveBinding((CoordinatorLayout) rootView, editUserInfo, tipsEdit,
                    appBar, collapsingToolbar, toolbar, viewPager, tabIndicator, binding_userHeader);
        }
        // Only failures from the eight direct lookups reach here; problems inside the header are
        // handled by ProfileHeaderInnerBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
