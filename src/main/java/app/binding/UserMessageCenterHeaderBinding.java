/*
 * Binds the message-center header layout, user_message_center_header_layout, to its banner view.
 * inflate builds the tree and passes the root to bind. bind requires the banner child to be
 * present and the root to be a FrameLayout, then returns a binding holding both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.TargetModelBannerView;

/**
 * @Description : 消息中心顶部banner
 */
public final class UserMessageCenterHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as TargetModelBannerView, so the view with ID banner in the layout must be of that
     * class for the lookup result to be usable.
     */
    @NonNull
    public final TargetModelBannerView banner;

    public UserMessageCenterHeaderBinding(@NonNull FrameLayout rootView,
                                          @NonNull TargetModelBannerView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMessageCenterHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so bind gets the header's own root. Attaching, when
        // requested, happens by hand afterwards.
        @NonNull View root = inflater.inflate(R.layout.user_message_center_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMessageCenterHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.banner;
            TargetModelBannerView banner = ViewFinder.findChildViewById(R.id.banner,
                    rootView);
            if (banner == null) {
                break missingId;
            }

            // Throws ClassCastException if the header root is not a FrameLayout.
            return new UserMessageCenterHeaderBinding((FrameLayout) rootView, banner);
        }
        // Reached only through the break above, so the message always names the banner ID.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
