/*
 * View binding for the title bar layout. inflate creates the layout, and bind checks that each
 * expected child exists, stopping at the first one missing. Only the root and the two line views
 * are kept as fields. The other children are checked for presence and then dropped, so callers
 * look them up again if they need them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.quatenix.dormelix.R;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class AppTitlebarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View tbDividerLine;
    public final View viewLine;

    public AppTitlebarBinding(RelativeLayout root, View tbDividerLine, View viewLine) {
        this.root = root;
        this.tbDividerLine = tbDividerLine;
        this.viewLine = viewLine;
    }

    @NonNull
    public static AppTitlebarBinding bind(@NonNull View view) {
        // id always holds the view being checked, so when the chain breaks the error names the
        // first missing view; with tb_close absent, for example, the message ends with its
        // resource name.
        int id = R.id.right_btn_text;
        if ((TextView)ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.tb_back;
            if ((ImageView)ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.tb_badgeimageview_r1;
                if ((BGABadgeImageView)ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tb_badgeimageview_r2;
                    if ((BGABadgeImageView)ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.tb_close;
                        if ((ImageView)ViewFinder.findChildViewById(id, view) != null) {
                            // The root is cast in the middle of the chain, so a root that is not a
                            // RelativeLayout throws ClassCastException only after the first five
                            // children have been found.
                            RelativeLayout layout = (RelativeLayout)view;
                            id = R.id.tb_title;
                            if ((TextView)ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.tb_view_bottom_divider_line;
                                View tbDividerLine = ViewFinder.findChildViewById(id, view);
                                if (tbDividerLine != null) {
                                    id = R.id.view_line;
                                    View viewLine = ViewFinder.findChildViewById(id, view);
                                    if (viewLine != null) {
                                        return new AppTitlebarBinding(layout, tbDividerLine, viewLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id still set to the missing view.
        Failures.throwNullPointer("Missing required view with ID: "
            .concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters set on the XML root are not applied to the inflated
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the view by hand keeps the returned view as
        // the layout root rather than the parent, which bind needs.
        View view = inflater.inflate(R.layout.app_titlebar_layout, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
