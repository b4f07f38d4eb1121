/*
 * Binds the mine_invite_friend layout, a RelativeLayout root, to a single share_layout field.
 * inflate builds the tree and calls bind, which looks up the layout_share child and reports its ID
 * through Failures.fail if it is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MineInviteFriendBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout shareLayout;

    public MineInviteFriendBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout shareLayout) {
        this.rootView = rootView;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the layout's own root is returned; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mine_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineInviteFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up by layout_share but stored as shareLayout. The element must be a
            // LinearLayout.
            id = R.id.layout_share;
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (shareLayout == null) {
                break missingId;
            }

            // The root cast needs the layout's outermost element to be a RelativeLayout.
            return new MineInviteFriendBinding((RelativeLayout) rootView, shareLayout);
        }
        // Reached only when layout_share is missing, since that is the only lookup.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
