package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

/**
 * View binding for the inner profile header. It holds ten required child views under a
 * ConstraintLayout root.
 */
public final class ProfileHeaderInnerBinding implements viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ShapeTextView followButton;
    public final ShapeTextView msgButton;
    public final SimpleDraweeViewEx avatar;
    public final TextView username;
    public final SuperTextView fansCount;
    public final SuperTextView followsCount;
    public final ShapeTextView levelView
            ;
    public final SuperTextView threadsCount;
    public final TextView descText;
    public final TextView otherInfoText;
    /**
     * Arguments are taken positionally in this order, which matches the order of the lookups in
     * bind().
     */
    public ProfileHeaderInnerBinding(ConstraintLayout rootLayout, ShapeTextView followButton, ShapeTextView msgButton, SimpleDraweeViewEx avatar, TextView username, SuperTextView fansCount, SuperTextView followsCount, ShapeTextView levelView, SuperTextView threadsCount, TextView descText, TextView otherInfoText) {
        this.rootLayout = rootLayout;
        this.followButton = followButton;
        this.msgButton = msgButton;
        this.avatar = avatar;
        this.username = username;
        this.fansCount = fansCount;
        this.followsCount = followsCount;
        this.levelView = levelView;
        this.threadsCount = threadsCount;
        this.descText = descText;
        this.otherInfoText = otherInfoText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without attaching so that bind() always receives the layout root. The root is added
     * to the parent only when asked.
     */
    @NonNull
    public static ProfileHeaderInnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.layout_profile_header_inner2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderInnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Resolves each child in turn, from the follow button through to the extra info text. viewId
     * is updated before every lookup, so when a view is absent the message names exactly that
     * first missing id. The views later in the chain are then never searched. The root must be a
     * ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static ProfileHeaderInnerBinding bind(@NonNull View rootView) {
        int viewId = com.quatenix.dormelix.R.id.profile_follow_him;
        ShapeTextView followButton = (ShapeTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.profile_follow_him, rootView);
        if (followButton != null) {
            viewId = com.quatenix.dormelix.R.id.profile_msgto_him;
            ShapeTextView msgButton = (ShapeTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.profile_msgto_him, rootView);
            if (msgButton != null) {
                viewId = com.quatenix.dormelix.R.id.profile_userAvatar;
                SimpleDraweeViewEx avatar = (SimpleDraweeViewEx) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.profile_userAvatar, rootView);
                if (avatar != null) {
                    viewId = com.quatenix.dormelix.R.id.profile_username;
                    TextView username = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.profile_username, rootView);
                    if (username != null) {
                        viewId = com.quatenix.dormelix.R.id.stv_fans;
                        SuperTextView fansCount = (SuperTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.stv_fans, rootView);
                        if (fansCount != null) {
                            viewId = com.quatenix.dormelix.R.id.stv_follows;
                            SuperTextView followsCount = (SuperTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.stv_follows, rootView);
                            if (followsCount != null) {
                                viewId = com.quatenix.dormelix.R.id.stv_level;
                                ShapeTextView levelView = (ShapeTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.stv_level, rootView);
                                if (levelView != null) {
                                    viewId = com.quatenix.dormelix.R.id.stv_threads;
                                    SuperTextView threadsCount = (SuperTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.stv_threads, rootView);
                                    if (threadsCount != null) {
                                        viewId = com.quatenix.dormelix.R.id.tv_user_desc;
                                        TextView descText = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tv_user_desc, rootView);
                                        if (descText != null) {
                                            viewId = com.quatenix.dormelix.R.id.tv_user_info_ohter;
                                            TextView otherInfoText = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tv_user_info_ohter, rootView);
                                            if (otherInfoText != null) {
                                                // This is the only successful return. It is reached
                                                // only after all ten lookups have returned non-null.
                                                return new ProfileHeaderInnerBinding((ConstraintLayout) rootView, followButton, msgButton, avatar, username, fansCount, followsCount, levelView, threadsCount, descText, otherInfoText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Returns null only if the failure call does not throw. Callers relying on @NonNull would
        // then get null.
        return null;
    }
}
