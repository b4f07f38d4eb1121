/*
 * Binds layout_profile_me, a profile page rooted at a NestedScrollView, and exposes seventeen of
 * its children as public fields. bind looks up twenty-seven ids from the root, sorted by id name.
 * Ten of these are only checked for presence and then dropped, so all twenty-seven must exist for
 * binding to succeed. The first id that cannot be found is converted to its resource name and
 * reported through Failures.throwNullPointer; no partial binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LayoutProfileMeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Fields fall into about, comments, good-at, level, tip and visitor groups. Each comes from
     * the snake-case id with the same words, for example aboutEditArrow from about_edit_arrow and
     * commentsTip from comments_tip.
     */
    public final ImageView aboutEditArrow;

    public final ShapeLinearLayout aboutLayer;

    public final RecyclerView aboutTags;

    public final ShapeRelativeLayout commentsLayer;

    public final RecyclerView commentsTags;

    public final TextView commentsTip;

    public final TextView currentLevelNum;

    public final ShapeLinearLayout goodAtLayer;

    public final ImageView goodatEditArrow;

    public final RecyclerView goodatTags;

    public final ShapeRelativeLayout levelLayer;

    public final TextView noGoodatTip;

    public final TextView profileLevelDesc;

    /**
     * The binding only stores the ProgressBar found at profile_level_progress; it sets no range or
     * progress value itself.
     */
    public final ProgressBar profileLevelProgress;

    public final TextView targetLevelNum;

    /**
     * Holds the RelativeLayout from tip_layer. img_close_tip and profile_edit_tip are also
     * required by bind, but neither has a field here.
     */
    public final RelativeLayout tipLayer;

    /**
     * Filled from visitors, the last id bind checks. visitor_layer and visitor_title must also be
     * present but are not kept.
     */
    public final RecyclerView visitors;

    public LayoutProfileMeBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView aboutEditArrow, @NonNull ShapeLinearLayout aboutLayer,
            @NonNull RecyclerView aboutTags, @NonNull ShapeRelativeLayout commentsLayer,
            @NonNull RecyclerView commentsTags, @NonNull TextView commentsTip,
            @NonNull TextView currentLevelNum, @NonNull ShapeLinearLayout goodAtLayer,
            @NonNull ImageView goodatEditArrow, @NonNull RecyclerView goodatTags,
            @NonNull ShapeRelativeLayout levelLayer, @NonNull TextView noGoodatTip,
            @NonNull TextView profileLevelDesc, @NonNull ProgressBar profileLevelProgress,
            @NonNull TextView targetLevelNum, @NonNull RelativeLayout tipLayer,
            @NonNull RecyclerView visitors) {
        this.rootView = rootView;
        this.aboutEditArrow = aboutEditArrow;
        this.aboutLayer = aboutLayer;
        this.aboutTags = aboutTags;
        this.commentsLayer = commentsLayer;
        this.commentsTags = commentsTags;
        this.commentsTip = commentsTip;
        this.currentLevelNum = currentLevelNum;
        this.goodAtLayer = goodAtLayer;
        this.goodatEditArrow = goodatEditArrow;
        this.goodatTags = goodatTags;
        this.levelLayer = levelLayer;
        this.noGoodatTip = noGoodatTip;
        this.profileLevelDesc = profileLevelDesc;
        this.profileLevelProgress = profileLevelProgress;
        this.targetLevelNum = targetLevelNum;
        this.tipLayer = tipLayer;
        this.visitors = visitors;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the root get parent-derived layout
        // params; the optional addView follows.
        View root = inflater.inflate(R.layout.layout_profile_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileMeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The block exits early through break at the first null lookup. A normal exit happens only
        // through the return at its end, so falling past the block always means a view was
        // missing.
        missingId: {
            id = R.id.about_edit_arrow;
            ImageView aboutEditArrow = ViewFinder.findChildViewById(id, rootView);
            if (aboutEditArrow == null) {
                break missingId;
            }

            id = R.id.about_layer;
            ShapeLinearLayout aboutLayer = ViewFinder.findChildViewById(id, rootView);
            if (aboutLayer == null) {
                break missingId;
            }

            id = R.id.about_tags;
            RecyclerView aboutTags = ViewFinder.findChildViewById(id, rootView);
            if (aboutTags == null) {
                break missingId;
            }

            // about_title_desc is the first of ten ids that bind requires but does not keep. The
            // others are comments_title, goodat_title, img_close_tip, profile_edit_tip,
            // rl_about_layer_tile_area, rl_good_at_layer_title_area, tv_level_title, visitor_layer
            // and visitor_title.
            id = R.id.about_title_desc;
            TextView aboutTitleDesc = ViewFinder.findChildViewById(id, rootView);
            if (aboutTitleDesc == null) {
                break missingId;
            }

            id = R.id.comments_layer;
            ShapeRelativeLayout commentsLayer = ViewFinder.findChildViewById(id, rootView);
            if (commentsLayer == null) {
                break missingId;
            }

            id = R.id.comments_tags;
            RecyclerView commentsTags = ViewFinder.findChildViewById(id, rootView);
            if (commentsTags == null) {
                break missingId;
            }

            id = R.id.comments_tip;
            TextView commentsTip = ViewFinder.findChildViewById(id, rootView);
            if (commentsTip == null) {
                break missingId;
            }

            id = R.id.comments_title;
            TextView commentsTitle = ViewFinder.findChildViewById(id, rootView);
            if (commentsTitle == null) {
                break missingId;
            }

            id = R.id.current_level_num;
            TextView currentLevelNum = ViewFinder.findChildViewById(id, rootView);
            if (currentLevelNum == null) {
                break missingId;
            }

            // good_at_layer and the goodat_ ids place their underscores differently, and the
            // fields keep that split: goodAtLayer versus goodatEditArrow and goodatTags. Matching
            // the exact spelling matters when the layout is edited.
            id = R.id.good_at_layer;
            ShapeLinearLayout goodAtLayer = ViewFinder.findChildViewById(id, rootView);
            if (goodAtLayer == null) {
                break missingId;
            }

            id = R.id.goodat_edit_arrow;
            ImageView goodatEditArrow = ViewFinder.findChildViewById(id, rootView);
            if (goodatEditArrow == null) {
                break missingId;
            }

            id = R.id.goodat_tags;
            RecyclerView goodatTags = ViewFinder.findChildViewById(id, rootView);
            if (goodatTags == null) {
                break missingId;
            }

            id = R.id.goodat_title;
            TextView goodatTitle = ViewFinder.findChildViewById(id, rootView);
            if (goodatTitle == null) {
                break missingId;
            }

            id = R.id.img_close_tip;
            ImageView imgCloseTip = ViewFinder.findChildViewById(id, rootView);
            if (imgCloseTip == null) {
                break missingId;
            }

            id = R.id.level_layer;
            ShapeRelativeLayout levelLayer = ViewFinder.findChildViewById(id, rootView);
            if (levelLayer == null) {
                break missingId;
            }

            id = R.id.no_goodat_tip;
            TextView noGoodatTip = ViewFinder.findChildViewById(id, rootView);
            if (noGoodatTip == null) {
                break missingId;
            }

            id = R.id.profile_edit_tip;
            TextView profileEditTip = ViewFinder.findChildViewById(id, rootView);
            if (profileEditTip == null) {
                break missingId;
            }

            id = R.id.profile_level_desc;
            TextView profileLevelDesc = ViewFinder.findChildViewById(id, rootView);
            if (profileLevelDesc == null) {
                break missingId;
            }

            id = R.id.profile_level_progress;
            ProgressBar profileLevelProgress = ViewFinder.findChildViewById(id, rootView);
            if (profileLevelProgress == null) {
                break missingId;
            }

            // The id rl_about_layer_tile_area is used exactly as spelled. Renaming it in the
            // layout without changing this line makes bind report it missing.
            id = R.id.rl_about_layer_tile_area;
            RelativeLayout rlAboutLayerTileArea = ViewFinder.findChildViewById(id, rootView);
            if (rlAboutLayerTileArea == null) {
                break missingId;
            }

            id = R.id.rl_good_at_layer_title_area;
            RelativeLayout rlGoodAtLayerTitleArea = ViewFinder.findChildViewById(id, rootView);
            if (rlGoodAtLayerTitleArea == null) {
                break missingId;
            }

            id = R.id.target_level_num;
            TextView targetLevelNum = ViewFinder.findChildViewById(id, rootView);
            if (targetLevelNum == null) {
                break missingId;
            }

            id = R.id.tip_layer;
            RelativeLayout tipLayer = ViewFinder.findChildViewById(id, rootView);
            if (tipLayer == null) {
                break missingId;
            }

            id = R.id.tv_level_title;
            TextView tvLevelTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvLevelTitle == null) {
                break missingId;
            }

            id = R.id.visitor_layer;
            ShapeLinearLayout visitorLayer = ViewFinder.findChildViewById(id, rootView);
            if (visitorLayer == null) {
                break missingId;
            }

            id = R.id.visitor_title;
            TextView visitorTitle = ViewFinder.findChildViewById(id, rootView);
            if (visitorTitle == null) {
                break missingId;
            }

            id = R.id.visitors;
            RecyclerView visitors = ViewFinder.findChildViewById(id, rootView);
            if (visitors == null) {
                break missingId;
            }

            // The constructor receives the seventeen kept views in field order, and the ten
            // checked-only locals are discarded. Adding a field means adding a lookup above, a
            // constructor parameter and an assignment, each in the matching position.
            return new LayoutProfileMeBinding((NestedScrollView) rootView, aboutEditArrow,
                    aboutLayer, aboutTags, commentsLayer, commentsTags, commentsTip, currentLevelNum,
                    goodAtLayer, goodatEditArrow, goodatTags, levelLayer, noGoodatTip,
                    profileLevelDesc, profileLevelProgress, targetLevelNum, tipLayer, visitors);
        }
        // If, for example, comments_tip and visitors are both absent, the sequence stops at
        // comments_tip, the seventh lookup, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
