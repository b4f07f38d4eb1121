/*
 * Binds the main activity layout, a ConstraintLayout root whose footer tip close icon, footer tip
 * text, bottom guide layout, tab indicator and tab guide view become fields. bind looks each
 * required child up by id, in order. The first lookup that returns null ends bind with a
 * Failures.fail report naming that id and a null return. Both inflate overloads inflate
 * activity_main, attach it when asked, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.main.view.MainTabSnatchGuideView;

import errors.Failures;

import net.lucode.hackware.magicindicator.MagicIndicator;

import views.ViewFinder;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field names differ from layout ids: footerTipClose comes from footer_tip_close,
     * homeBottomGuideLayout from home_bottom_guide_rl_id, tabSnatchGuideView from
     * tab_snatch_guide_view.
     */
    @NonNull
    public final android.widget.ImageView footerTipClose;

    @NonNull
    public final TextView footerTipView;

    @NonNull
    public final RelativeLayout homeBottomGuideLayout;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final MainTabSnatchGuideView tabSnatchGuideView;

    /**
     * Stores the views as given with no lookup or check; bind is the path that verifies each one
     * exists before calling this.
     */
    public MainActivityBinding(@NonNull ConstraintLayout root, @NonNull android.widget.ImageView footerTipClose,
            @NonNull TextView footerTipView, @NonNull RelativeLayout homeBottomGuideLayout,
            @NonNull MagicIndicator tabIndicator, @NonNull MainTabSnatchGuideView tabSnatchGuideView) {
        this.root = root;
        this.footerTipClose = footerTipClose;
        this.footerTipView = footerTipView;
        this.homeBottomGuideLayout = homeBottomGuideLayout;
        this.tabIndicator = tabIndicator;
        this.tabSnatchGuideView = tabSnatchGuideView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; inflate never attaches here, so addView
        // below adds the root exactly once and bind receives the layout root instead of parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it naming the first missing
        // view. For example, if tab_indicator is absent, the message names tab_indicator and
        // tab_snatch_guide_view is not looked up.
        missingId: {
            id = R.id.footer_tip_close;
            android.widget.ImageView footerTipClose = (android.widget.ImageView) ViewFinder.findChildViewById(id, rootView);
            if (footerTipClose == null) {
                break missingId;
            }

            id = R.id.footer_tip_view;
            TextView footerTipView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (footerTipView == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.home_bottom_guide_rl_id;
            RelativeLayout homeBottomGuideLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (homeBottomGuideLayout == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tab_snatch_guide_view;
            MainTabSnatchGuideView tabSnatchGuideView = (MainTabSnatchGuideView) ViewFinder.findChildViewById(id, rootView);
            if (tabSnatchGuideView == null) {
                break missingId;
            }

            // Reached only after every lookup above succeeded; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new MainActivityBinding((ConstraintLayout) rootView, footerTipClose, footerTipView, homeBottomGuideLayout, tabIndicator, tabSnatchGuideView);
        }
        // getResourceName turns the numeric id into its full resource name, so the report reads as
        // the layout id and not a number.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
