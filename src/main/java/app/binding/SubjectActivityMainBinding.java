/*
 * Binds a main screen made of a FrameLayout root that holds a NoScrollViewPager, a CustomFabView
 * and a MagicIndicator tab strip. Both inflate overloads end in bind, which looks up the pager,
 * the button and the tab strip through ViewFinder.findChildView in that order. It casts each one
 * to its concrete type. The binding is built only when all three are found; otherwise the first
 * missing id is named through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantavel.view.NoScrollViewPager;
import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SubjectActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Typed as NoScrollViewPager, so the view under the container id must be of that class or bind
     * throws ClassCastException.
     */
    public final NoScrollViewPager viewPager;

    public final CustomFabView fab;

    /**
     * Found under the tabLayout id but typed as a MagicIndicator.
     */
    public final MagicIndicator tabIndicator;

    public SubjectActivityMainBinding(FrameLayout rootView, NoScrollViewPager viewPager,
                                      CustomFabView fab, MagicIndicator tabIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.fab = fab;
        this.tabIndicator = tabIndicator;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false; the parent, when present, supplies layout params, and
        // attachToParent true requires one for the addView below.
        View root = inflater.inflate(R.layout.subject_activity_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id at the first missing view. For
        // example, with the pager found and fab missing, the message names fab and tabLayout is
        // never checked.
        missingId: {
            id = R.id.container;
            NoScrollViewPager viewPager = (NoScrollViewPager) ViewFinder.findChildView(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.fab;
            CustomFabView fab = (CustomFabView) ViewFinder.findChildView(id, rootView);
            if (fab == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            MagicIndicator tabIndicator = (MagicIndicator) ViewFinder.findChildView(id, rootView);
            if (tabIndicator == null) {
                break missingId;
            }

            // The FrameLayout cast of the root runs only after all three children are found, so a
            // wrong root type shows up as a ClassCastException rather than a Failures report.
            return new SubjectActivityMainBinding((FrameLayout) rootView, viewPager, fab,
                    tabIndicator);
        }
        // Runs only after a break; the message is the fixed prefix followed by the full resource
        // name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
