/*
 * Binds the fragment_mine layout, rooted in a FrameLayout, to 26 child views: user info and
 * activity-record views, five order-state entries, a function-category RecyclerView, a banner, a
 * toolbar and a scroll container. The inflate overloads create the tree and pass its root to bind.
 * bind walks 29 ID lookups in a fixed nested order and calls the constructor only when every one
 * succeeds; otherwise it reports the first absent ID through errors.Failures.fail. Three lookups,
 * iv_order_go, rl_header_area and rl_top_navi_layout, must succeed, but their views are not kept
 * as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.ObservableNestedScrollView;
import com.quatenix.common.customview.OrderStateView;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.quatenix.dormelix.widget.UserActiveRecordView;

/**
 * Every field is final and assigned once in the constructor. A binding produced by bind therefore
 * has no null fields, because bind reaches the constructor only after every lookup returned a
 * view.
 */
public final class MineFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root that bind received, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout rootLayout;
    public final ConstraintLayout activeRecordLayout;
    /**
     * afterSaleService and the four waitFor fields are five OrderStateView instances taken from
     * the osv_ IDs. They share one type, so only argument position tells them apart in the
     * constructor call.
     */
    public final OrderStateView afterSaleService;
    public final ShapeConstraintLayout mineOrderLayout;
    public final ConstraintLayout userInfoLayout;
    /**
     * avatar and topNaviAvatar are both SimpleDraweeView, taken from u_avatar and
     * u_top_navi_avatar respectively.
     */
    public final SimpleDraweeView avatar;
    /**
     * A RoundTextView found under tv_sign. Its type differs from the plain TextView fields, so a
     * misplaced argument here would not compile.
     */
    public final RoundTextView signButton
            ;
    /**
     * colletRecord, fansRecord, followRecord and publishRecord are the four UserActiveRecordView
     * fields, found under uarv_collet, u_fans, u_follow and uarv_publish.
     */
    public final UserActiveRecordView colletRecord;
    public final UserActiveRecordView fansRecord;
    public final UserActiveRecordView followRecord;
    public final SimpleDraweeView topNaviAvatar;
    public final TextView topNaviTitle;
    public final UserActiveRecordView publishRecord;
    /**
     * Found under the ID funCateGridView and cast to RecyclerView; the cast throws
     * ClassCastException if the layout declares another view class under that ID.
     */
    public final RecyclerView funCateRecyclerView;
    /**
     * svipStatusIcon and topNaviSettingIcon are the two stored ImageView fields; the third
     * ImageView lookup in bind, iv_order_go, is not kept.
     */
    public final ImageView svipStatusIcon;
    public final TargetModelBannerView bannerView;
    /**
     * Typed as plain View, so any view class under rl_top_navi_bottomline is accepted; only its
     * absence fails the bind.
     */
    public final View topNaviBottomLine;
    public final ImageView topNaviSettingIcon;
    public final Toolbar toolbar;
    public final OrderStateView waitForDelivery;
    public final OrderStateView waitForPayment;
    public final OrderStateView waitForReceipt;
    public final OrderStateView waitForReview;
    public final ObservableNestedScrollView nestedScrollView;
    /**
     * loginHint, userLevel and userNickName, together with topNaviTitle, are the four plain
     * TextView fields. They are passed in different constructor positions and must not be
     * interchanged.
     */
    public final TextView loginHint;
    public final TextView userLevel;
    public final TextView userNickName;
    /**
     * The parameters follow bind's lookup order, not the field order. Many share a type: five
     * OrderStateView, four UserActiveRecordView, four TextView, and two each of ImageView,
     * ConstraintLayout and SimpleDraweeView. A reordered argument therefore compiles and silently
     * binds the wrong view, so check the call in bind against this list when editing either one.
     */
    public MineFragmentBinding(FrameLayout rootLayout, ConstraintLayout userInfoLayout, ConstraintLayout activeRecordLayout, RecyclerView funCateRecyclerView, ImageView svipStatusIcon, ImageView topNaviSettingIcon, ShapeConstraintLayout mineOrderLayout, ObservableNestedScrollView nestedScrollView, OrderStateView afterSaleService, OrderStateView waitForDelivery, OrderStateView waitForPayment, OrderStateView waitForReview, OrderStateView waitForReceipt, View topNaviBottomLine, TargetModelBannerView bannerView, Toolbar toolbar, TextView loginHint, RoundTextView signButton, SimpleDraweeView avatar, UserActiveRecordView fansRecord, UserActiveRecordView followRecord, SimpleDraweeView topNaviAvatar, TextView topNaviTitle, UserActiveRecordView colletRecord, UserActiveRecordView uarvPublish, TextView userLevel, TextView userNickName) {
        // The assignments only copy references; no view is read or changed while binding.
        this.rootLayout = rootLayout;
        this.activeRecordLayout = activeRecordLayout;
        this.afterSaleService = afterSaleService;
        this.mineOrderLayout = mineOrderLayout;
        this.userInfoLayout = userInfoLayout;
        this.avatar = avatar;
        this.signButton = signButton;
        this.colletRecord = colletRecord;
        this.fansRecord = fansRecord;
        this.followRecord = followRecord;
        this.topNaviAvatar = topNaviAvatar;
        this.topNaviTitle = topNaviTitle;
        // The parameter uarvPublish is stored in the field publishRecord, the one place where the
        // two names differ, so renaming either side means updating this line.
        this.publishRecord = uarvPublish;
        this.funCateRecyclerView = funCateRecyclerView;
        this.svipStatusIcon = svipStatusIcon;
        this.bannerView = bannerView;
        this.topNaviBottomLine = topNaviBottomLine;
        this.topNaviSettingIcon = topNaviSettingIcon;
        this.toolbar = toolbar;
        this.waitForDelivery = waitForDelivery;
        this.waitForPayment = waitForPayment;
        this.waitForReceipt = waitForReceipt;
        this.waitForReview = waitForReview;
        this.nestedScrollView = nestedScrollView;
        this.loginHint = loginHint;
        this.userLevel = userLevel;
        this.userNickName = userNickName;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout that bind received, the top of the inflated tree.
        return this.rootLayout;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, taking layout parameters from parent when one is given.
        // Attaching is done only by the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout parameters and stays detached until
        // the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * bind inflates nothing; it takes an already-inflated root and depends only on which IDs it
     * can find under rootView, so it also works on a tree inflated elsewhere.
     */
    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // viewId always holds the ID of the lookup in progress, and each lookup is nested inside
        // the previous success, so the first null ends the walk with viewId naming that child. For
        // example, if the first eight lookups succeed but osv_after_sale_service is absent, viewId
        // is osv_after_sale_service, no later ID is searched, and getResourceName turns that int
        // into its full resource name for the message.
        int viewId = com.quatenix.dormelix.R.id.cl_user_info_layout;
        ConstraintLayout userInfoLayout = (ConstraintLayout) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.cl_user_info_layout, rootView);
        if (userInfoLayout != null) {
            viewId = com.quatenix.dormelix.R.id.cr_user_active_record;
            ConstraintLayout activeRecordLayout = (ConstraintLayout) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.cr_user_active_record, rootView);
            if (activeRecordLayout != null) {
                viewId = com.quatenix.dormelix.R.id.funCateGridView;
                RecyclerView funCateRecyclerView = (RecyclerView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.funCateGridView, rootView);
                if (funCateRecyclerView != null) {
                    viewId = com.quatenix.dormelix.R.id.iv_order_go;
                    // iv_order_go must exist for bind to succeed, but the view found here is not
                    // passed to the constructor.
                    ImageView imageView = (ImageView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.iv_order_go, rootView);
                    if (imageView != null) {
                        viewId = com.quatenix.dormelix.R.id.iv_svip_status_icon;
                        ImageView svipStatusIcon = (ImageView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.iv_svip_status_icon, rootView);
                        if (svipStatusIcon != null) {
                            viewId = com.quatenix.dormelix.R.id.iv_top_navi_setting;
                            ImageView topNaviSettingIcon = (ImageView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.iv_top_navi_setting, rootView);
                            if (topNaviSettingIcon != null) {
                                viewId = com.quatenix.dormelix.R.id.mine_order;
                                ShapeConstraintLayout mineOrderLayout = (ShapeConstraintLayout) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.mine_order, rootView);
                                if (mineOrderLayout != null) {
                                    viewId = com.quatenix.dormelix.R.id.nest_scrollview;
                                    ObservableNestedScrollView nestedScrollView = (ObservableNestedScrollView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.nest_scrollview, rootView);
                                    if (nestedScrollView != null) {
                                        viewId = com.quatenix.dormelix.R.id.osv_after_sale_service;
                                        OrderStateView afterSaleService = (OrderStateView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.osv_after_sale_service, rootView);
                                        if (afterSaleService != null) {
                                            viewId = com.quatenix.dormelix.R.id.osv_daifahuo;
                                            // After the after-sale entry, the order-state lookups
                                            // run osv_daifahuo, osv_daifukuan, osv_daipingjia,
                                            // osv_daishouhuo. They are stored as waitForDelivery,
                                            // waitForPayment, waitForReview and waitForReceipt in
                                            // that same order.
                                            OrderStateView waitForDelivery = (OrderStateView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.osv_daifahuo, rootView);
                                            if (waitForDelivery != null) {
                                                viewId = com.quatenix.dormelix.R.id.osv_daifukuan;
                                                OrderStateView waitForPayment = (OrderStateView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.osv_daifukuan, rootView);
                                                if (waitForPayment != null) {
                                                    viewId = com.quatenix.dormelix.R.id.osv_daipingjia;
                                                    OrderStateView waitForReview = (OrderStateView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.osv_daipingjia, rootView);
                                                    if (waitForReview != null) {
                                                        viewId = com.quatenix.dormelix.R.id.osv_daishouhuo;
                                                        OrderStateView waitForReceipt = (OrderStateView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.osv_daishouhuo, rootView);
                                                        if (waitForReceipt != null) {
                                                            viewId = com.quatenix.dormelix.R.id.rl_header_area;
                                                            // rl_header_area is required but not stored: if it
                                                            // is absent the bind fails, and if it is present the
                                                            // view is dropped after this check.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.rl_header_area, rootView);
                                                            if (constraintLayout != null) {
                                                                viewId = com.quatenix.dormelix.R.id.rl_top_navi_bottomline;
                                                                // No cast is applied here, so this lookup accepts
                                                                // any view class.
                                                                View topNaviBottomLine = views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.rl_top_navi_bottomline, rootView);
                                                                if (topNaviBottomLine != null) {
                                                                    viewId = com.quatenix.dormelix.R.id.rl_top_navi_layout;
                                                                    // rl_top_navi_layout is checked for presence like
                                                                    // rl_header_area and is likewise not kept.
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.rl_top_navi_layout, rootView);
                                                                    if (constraintLayout2 != null) {
                                                                        viewId = com.quatenix.dormelix.R.id.tmbBottomAdView;
                                                                        TargetModelBannerView bannerView = (TargetModelBannerView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tmbBottomAdView, rootView);
                                                                        if (bannerView != null) {
                                                                            viewId = com.quatenix.dormelix.R.id.toolbar;
                                                                            // The cast targets the androidx.appcompat Toolbar
                                                                            // imported above, so a platform
                                                                            // android.widget.Toolbar under this ID would throw
                                                                            // ClassCastException.
                                                                            Toolbar toolbar = (Toolbar) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.toolbar, rootView);
                                                                            if (toolbar != null) {
                                                                                viewId = com.quatenix.dormelix.R.id.tv_click2login;
                                                                                TextView loginHint = (TextView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tv_click2login, rootView);
                                                                                if (loginHint != null) {
                                                                                    viewId = com.quatenix.dormelix.R.id.tv_sign;
                                                                                    RoundTextView signButton = (RoundTextView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tv_sign, rootView);
                                                                                    if (signButton != null) {
                                                                                        viewId = com.quatenix.dormelix.R.id.u_avatar;
                                                                                        SimpleDraweeView avatar = (SimpleDraweeView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.u_avatar, rootView);
                                                                                        if (avatar != null) {
                                                                                            viewId = com.quatenix.dormelix.R.id.u_fans;
                                                                                            // The activity-record views are found as u_fans and
                                                                                            // u_follow here, then, after the top navigation
                                                                                            // avatar and title, as uarv_collet and uarv_publish.
                                                                                            UserActiveRecordView fansRecord = (UserActiveRecordView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.u_fans, rootView);
                                                                                            if (fansRecord != null) {
                                                                                                viewId = com.quatenix.dormelix.R.id.u_follow;
                                                                                                UserActiveRecordView followRecord = (UserActiveRecordView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.u_follow, rootView);
                                                                                                if (followRecord != null) {
                                                                                                    viewId = com.quatenix.dormelix.R.id.u_top_navi_avatar;
                                                                                                    SimpleDraweeView topNaviAvatar = (SimpleDraweeView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.u_top_navi_avatar, rootView);
                                                                                                    if (topNaviAvatar != null) {
                                                                                                        viewId = com.quatenix.dormelix.R.id.u_top_navi_title;
                                                                                                        TextView topNaviTitle = (TextView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.u_top_navi_title, rootView);
                                                                                                        if (topNaviTitle != null) {
                                                                                                            viewId = com.quatenix.dormelix.R.id.uarv_collet;
                                                                                                            UserActiveRecordView colletRecord = (UserActiveRecordView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.uarv_collet, rootView);
                                                                                                            if (colletRecord != null) {
                                                                                                                viewId = com.quatenix.dormelix.R.id.uarv_publish;
                                                                                                                UserActiveRecordView uarvPublish = (UserActiveRecordView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.uarv_publish, rootView);
                                                                                                                if (uarvPublish != null) {
                                                                                                                    viewId = com.quatenix.dormelix.R.id.user_info_level;
                                                                                                                    TextView userLevel = (TextView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.user_info_level, rootView);
                                                                                                                    if (userLevel != null) {
                                                                                                                        viewId = com.quatenix.dormelix.R.id.user_nick_name;
                                                                                                                        // user_nick_name is the 29th and last lookup;
                                                                                                                        // reaching its success branch means every required
                                                                                                                        // child was found.
                                                                                                                        TextView userNickName = (TextView) views.ViewFinder.findChildView(com.quatenix.dormelix.R.id.user_nick_name, rootView);
                                                                                                                        if (userNickName != null) {
                                                                                                                            // The arguments must match the constructor's
                                                                                                                            // parameter order exactly. The root is cast to
                                                                                                                            // FrameLayout only at this point, so a root of
                                                                                                                            // another type throws ClassCastException even after
                                                                                                                            // all children were found.
                                                                                                                            return new MineFragmentBinding((FrameLayout) rootView, userInfoLayout, activeRecordLayout, funCateRecyclerView, svipStatusIcon, topNaviSettingIcon, mineOrderLayout, nestedScrollView, afterSaleService, waitForDelivery, waitForPayment, waitForReview, waitForReceipt, topNaviBottomLine, bannerView, toolbar, loginHint, signButton, avatar, fansRecord, followRecord, topNaviAvatar, topNaviTitle, colletRecord, uarvPublish, userLevel, userNickName);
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
        errors.Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Reached only if fail returns normally; the caller then receives null rather than a
        // binding.
        return null;
    }
}
