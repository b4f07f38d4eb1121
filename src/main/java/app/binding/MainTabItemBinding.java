/*
 * Wraps a tab item layout whose LinearLayout root holds a badge-capable icon, tab_icon, and a
 * title text, tab_title. inflate creates the layout detached, adds it to the parent on request and
 * hands it to bind. bind looks up the two children in that order and builds the binding only when
 * both exist. Otherwise it passes the first missing view's resource name to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MainTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BGABadgeImageView tabIcon;

    @NonNull
    public final TextView tabTitle;

    public MainTabItemBinding(@NonNull LinearLayout rootView, @NonNull BGABadgeImageView tabIcon,
            @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false keeps attachment under this method's control. A parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.main_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        missingId: {
            id = R.id.tab_icon;
            BGABadgeImageView tabIcon = (BGABadgeImageView) ViewFinder.findChildViewById(id, rootView);
            if (tabIcon == null) {
                break missingId;
            }

            // Checked only after tab_icon was found, so if both views are absent the message names
            // tab_icon.
            id = R.id.tab_title;
            TextView tabTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tabTitle == null) {
                break missingId;
            }

            return new MainTabItemBinding((LinearLayout) rootView, tabIcon, tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
