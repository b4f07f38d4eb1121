/*
 * Binds the user_follow_list_item layout and exposes eight children of its RelativeLayout root:
 * two SimpleDraweeViews, one ImageView and five TextViews. bind looks them up in a fixed order and
 * stores every one found, so the lookup order, constructor parameters and fields all match. The
 * three-argument inflate lets a list parent supply layout params without the row being attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class UserFollowListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final TextView fansNumId;

    @NonNull
    public final TextView focusNumId;

    @NonNull
    public final ImageView ivGenderMark;

    /**
     * Typed as TextView despite its name, so the view at level_image must be a TextView or a
     * subclass, and only TextView calls are available on it.
     */
    @NonNull
    public final TextView levelImage;

    @NonNull
    public final TextView threadsNumId;

    @NonNull
    public final TextView unameLabel;

    /**
     * Typed as SimpleDraweeView, so the view at user_follow_btn must be one; a plain Button there
     * would fail the cast in bind.
     */
    @NonNull
    public final SimpleDraweeView userFollowBtn;

    /**
     * Five parameters are TextViews in a row, so a swap among them compiles unnoticed. bind passes
     * them in declaration order.
     */
    public UserFollowListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView avatarImage, @NonNull TextView fansNumId,
            @NonNull TextView focusNumId, @NonNull ImageView ivGenderMark,
            @NonNull TextView levelImage, @NonNull TextView threadsNumId,
            @NonNull TextView unameLabel, @NonNull SimpleDraweeView userFollowBtn) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.fansNumId = fansNumId;
        this.focusNumId = focusNumId;
        this.ivGenderMark = ivGenderMark;
        this.levelImage = levelImage;
        this.threadsNumId = threadsNumId;
        this.unameLabel = unameLabel;
        this.userFollowBtn = userFollowBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the item root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the parent supply the item's layout
        // params. The row is then attached only if asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.user_follow_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFollowListItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.avatar_image;
            SimpleDraweeView avatarImage = (SimpleDraweeView) ViewFinder.findChild(id, rootView);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.fans_num_id;
            TextView fansNumId = (TextView) ViewFinder.findChild(id, rootView);
            if (fansNumId == null) {
                break missingId;
            }

            id = R.id.focus_num_id;
            TextView focusNumId = (TextView) ViewFinder.findChild(id, rootView);
            if (focusNumId == null) {
                break missingId;
            }

            id = R.id.iv_gender_mark;
            ImageView ivGenderMark = (ImageView) ViewFinder.findChild(id, rootView);
            if (ivGenderMark == null) {
                break missingId;
            }

            id = R.id.level_image;
            TextView levelImage = (TextView) ViewFinder.findChild(id, rootView);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.threads_num_id;
            TextView threadsNumId = (TextView) ViewFinder.findChild(id, rootView);
            if (threadsNumId == null) {
                break missingId;
            }

            id = R.id.uname_label;
            TextView unameLabel = (TextView) ViewFinder.findChild(id, rootView);
            if (unameLabel == null) {
                break missingId;
            }

            id = R.id.user_follow_btn;
            SimpleDraweeView userFollowBtn = (SimpleDraweeView) ViewFinder.findChild(id, rootView);
            if (userFollowBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new UserFollowListItemBinding((RelativeLayout) rootView, avatarImage, fansNumId,
                    focusNumId, ivGenderMark, levelImage, threadsNumId, unameLabel, userFollowBtn);
        }
        // Example: if avatar_image through iv_gender_mark are found but level_image is missing, id
        // holds R.id.level_image and its resolved name is reported, regardless of the three views
        // after it.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns without throwing.
        return null;
    }
}
