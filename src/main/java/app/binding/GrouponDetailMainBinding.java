/*
 * Binds the groupon_detail_main_fragment layout and gives typed access to fourteen children of its
 * RelativeLayout root. bind checks sixteen child IDs in a fixed order and passes fourteen of them
 * to the constructor. ll_bottom_layout and rl_groupon_main_titlebar_layout are checked but not
 * kept, so they are required yet not reachable through this binding. Either inflate overload ends
 * in bind, which reports the first absent ID through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class GrouponDetailMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivKefu;

    @NonNull
    public final ImageView ivLootAllTriangle;

    @NonNull
    public final LinearLayout llGroupBuyGo;

    @NonNull
    public final LinearLayout llLootAllLayout;

    @NonNull
    public final RelativeLayout rlLootAllFrame;

    @NonNull
    public final RelativeLayout rlLootAllRegion;

    @NonNull
    public final RecyclerView rvRecommendGoods;

    @NonNull
    public final View statusBarView;

    /**
     * This is com.flyco.tablayout.SlidingTabLayout, a different class from the SlidingTabLayout
     * used in ActivityHourIndexBinding. The cast in bind checks against this import, so the layout
     * must declare this one.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView tbBack;

    @NonNull
    public final TextView tvGroupBuyText;

    @NonNull
    public final TextView tvGroupBuyType;

    @NonNull
    public final TextView tvLootAllText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are positional and several share a type (three ImageViews, three TextViews, two
     * LinearLayouts, two RelativeLayouts). Swapping two of the same type still compiles, so bind
     * must keep passing them in field order.
     */
    public GrouponDetailMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivKefu, @NonNull ImageView ivLootAllTriangle,
            @NonNull LinearLayout llGroupBuyGo, @NonNull LinearLayout llLootAllLayout,
            @NonNull RelativeLayout rlLootAllFrame, @NonNull RelativeLayout rlLootAllRegion,
            @NonNull RecyclerView rvRecommendGoods, @NonNull View statusBarView,
            @NonNull SlidingTabLayout tabLayout, @NonNull ImageView tbBack,
            @NonNull TextView tvGroupBuyText, @NonNull TextView tvGroupBuyType,
            @NonNull TextView tvLootAllText, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivKefu = ivKefu;
        this.ivLootAllTriangle = ivLootAllTriangle;
        this.llGroupBuyGo = llGroupBuyGo;
        this.llLootAllLayout = llLootAllLayout;
        this.rlLootAllFrame = rlLootAllFrame;
        this.rlLootAllRegion = rlLootAllRegion;
        this.rvRecommendGoods = rvRecommendGoods;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.tbBack = tbBack;
        this.tvGroupBuyText = tvGroupBuyText;
        this.tvGroupBuyType = tvGroupBuyType;
        this.tvLootAllText = tvLootAllText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrouponDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponDetailMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned tree is rooted at the layout's
        // RelativeLayout. The parent is only consulted for layout params, and attaching is done
        // below only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.groupon_detail_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrouponDetailMainBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.iv_kefu;
            ImageView ivKefu = (ImageView) ViewFinder.findChild(id, rootView);
            if (ivKefu == null) {
                break missingId;
            }

            id = R.id.iv_loot_all_triangle;
            ImageView ivLootAllTriangle = (ImageView) ViewFinder.findChild(id, rootView);
            if (ivLootAllTriangle == null) {
                break missingId;
            }

            // Required but not stored: a missing ll_bottom_layout fails bind, yet the view is not
            // a field.
            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_group_buy_go;
            LinearLayout llGroupBuyGo = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llGroupBuyGo == null) {
                break missingId;
            }

            id = R.id.ll_loot_all_layout;
            LinearLayout llLootAllLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llLootAllLayout == null) {
                break missingId;
            }

            // Like ll_bottom_layout, this title-bar layout must be present but is not handed to
            // the constructor.
            id = R.id.rl_groupon_main_titlebar_layout;
            RelativeLayout rlGrouponMainTitlebarLayout = (RelativeLayout) ViewFinder.findChild(id, rootView);
            if (rlGrouponMainTitlebarLayout == null) {
                break missingId;
            }

            id = R.id.rl_loot_all_frame;
            RelativeLayout rlLootAllFrame = (RelativeLayout) ViewFinder.findChild(id, rootView);
            if (rlLootAllFrame == null) {
                break missingId;
            }

            id = R.id.rl_loot_all_region;
            RelativeLayout rlLootAllRegion = (RelativeLayout) ViewFinder.findChild(id, rootView);
            if (rlLootAllRegion == null) {
                break missingId;
            }

            id = R.id.rv_recommend_goods;
            RecyclerView rvRecommendGoods = (RecyclerView) ViewFinder.findChild(id, rootView);
            if (rvRecommendGoods == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewFinder.findChild(id, rootView);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Casts to the com.flyco SlidingTabLayout imported above; a view of another tab class
            // at this ID throws ClassCastException.
            SlidingTabLayout tabLayout = (SlidingTabLayout) ViewFinder.findChild(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tb_back;
            ImageView tbBack = (ImageView) ViewFinder.findChild(id, rootView);
            if (tbBack == null) {
                break missingId;
            }

            id = R.id.tv_group_buy_text;
            TextView tvGroupBuyText = (TextView) ViewFinder.findChild(id, rootView);
            if (tvGroupBuyText == null) {
                break missingId;
            }

            id = R.id.tv_group_buy_type;
            TextView tvGroupBuyType = (TextView) ViewFinder.findChild(id, rootView);
            if (tvGroupBuyType == null) {
                break missingId;
            }

            id = R.id.tv_loot_all_text;
            TextView tvLootAllText = (TextView) ViewFinder.findChild(id, rootView);
            if (tvLootAllText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChild(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout. The argument order matches the
            // constructor's parameter order exactly.
            return new GrouponDetailMainBinding((RelativeLayout) rootView, ivKefu, ivLootAllTriangle,
                    llGroupBuyGo, llLootAllLayout, rlLootAllFrame, rlLootAllRegion, rvRecommendGoods,
                    statusBarView, tabLayout, tbBack, tvGroupBuyText, tvGroupBuyType, tvLootAllText,
                    viewPager);
        }
        // Example: if every view through tb_back is found but tv_group_buy_text is absent, the
        // message names tv_group_buy_text even when tv_group_buy_type and later views are also
        // absent, because the first break wins.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns rather than throwing.
        return null;
    }
}
