/*
 * Binds the views of the groupon_detail_product_main_fragment layout to typed final fields, so
 * callers can use them without looking each one up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by resource ID in a fixed
 * order, casts it to its expected type, and hands all of them to the constructor. The lookups stop
 * at the first child that is not found, and its ID is reported through Failures.fail. The layout's
 * root is itself the SmartRefreshLayout, so rootView and refreshLayout are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.SelectModelView;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.Failures;
import views.ViewFinder;

/**
 * Holds one reference per bound view. Every field is final and set only by the constructor, so a
 * binding never changes after bind returns it.
 */
public final class GrouponDetailProductMainFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this field, and bind sets it to the same instance as refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView commentListView;

    @NonNull
    public final RecyclerView groupBuyListView;

    @NonNull
    public final ImageView ivColonelPriceBg;

    @NonNull
    public final ImageView ivRuleDetail;

    @NonNull
    public final LinearLayout llCommentRegion;

    @NonNull
    public final LinearLayout llGroupBuyRegion;

    @NonNull
    public final LinearLayout llRuleRegion;

    /**
     * Unlike the other fields, this one is not found by ID: bind casts the root view itself, so it
     * always equals rootView.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RelativeLayout rlMoreGroupBuy;

    @NonNull
    public final SelectModelView selectModelView;

    @NonNull
    public final TargetModelBannerView tmbvGoodsImages;

    @NonNull
    public final TextView tvColonelPriceLable;

    @NonNull
    public final TextView tvColonelPriceText;

    @NonNull
    public final TextView tvCommentTotal;

    @NonNull
    public final TextView tvGoodsDesc;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvMoreComments;

    /**
     * Declared as a RoundTextView, so the cast in bind needs the element with tv_postage_lable to
     * be that class or a subclass.
     */
    @NonNull
    public final RoundTextView tvPostageLable;

    @NonNull
    public final TextView tvPostageText;

    @NonNull
    public final TextView tvPromoteDesc;

    @NonNull
    public final TextView tvSalesTotal;

    @NonNull
    public final TextView tvSpellPrice;

    @NonNull
    public final ViewFlipper vfPopInfo;

    /**
     * Stores the given views without checking them. bind calls it only after every lookup has
     * returned non-null. The parameter order matches the field order, with the root first and the
     * refresh layout ninth.
     */
    public GrouponDetailProductMainFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView commentListView, @NonNull RecyclerView groupBuyListView,
            @NonNull ImageView ivColonelPriceBg, @NonNull ImageView ivRuleDetail,
            @NonNull LinearLayout llCommentRegion, @NonNull LinearLayout llGroupBuyRegion,
            @NonNull LinearLayout llRuleRegion, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlMoreGroupBuy,
            @NonNull SelectModelView selectModelView,
            @NonNull TargetModelBannerView tmbvGoodsImages,
            @NonNull TextView tvColonelPriceLable, @NonNull TextView tvColonelPriceText,
            @NonNull TextView tvCommentTotal, @NonNull TextView tvGoodsDesc,
            @NonNull TextView tvGoodsName, @NonNull TextView tvMoreComments,
            @NonNull RoundTextView tvPostageLable, @NonNull TextView tvPostageText,
            @NonNull TextView tvPromoteDesc, @NonNull TextView tvSalesTotal,
            @NonNull TextView tvSpellPrice, @NonNull ViewFlipper vfPopInfo) {
        this.rootView = rootView;
        this.commentListView = commentListView;
        this.groupBuyListView = groupBuyListView;
        this.ivColonelPriceBg = ivColonelPriceBg;
        this.ivRuleDetail = ivRuleDetail;
        this.llCommentRegion = llCommentRegion;
        this.llGroupBuyRegion = llGroupBuyRegion;
        this.llRuleRegion = llRuleRegion;
        this.refreshLayout = refreshLayout;
        this.rlComment = rlComment;
        this.rlMoreGroupBuy = rlMoreGroupBuy;
        this.selectModelView = selectModelView;
        this.tmbvGoodsImages = tmbvGoodsImages;
        this.tvColonelPriceLable = tvColonelPriceLable;
        this.tvColonelPriceText = tvColonelPriceText;
        this.tvCommentTotal = tvCommentTotal;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsName = tvGoodsName;
        this.tvMoreComments = tvMoreComments;
        this.tvPostageLable = tvPostageLable;
        this.tvPostageText = tvPostageText;
        this.tvPromoteDesc = tvPromoteDesc;
        this.tvSalesTotal = tvSalesTotal;
        this.tvSpellPrice = tvSpellPrice;
        this.vfPopInfo = vfPopInfo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrouponDetailProductMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached, and the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponDetailProductMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root and not
        // parent. parent is still passed so its layout params apply, and attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.groupon_detail_product_main_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. A layout that lacks a required child is therefore
        // already attached to parent when the failure is reported.
        return bind(root);
    }

    @NonNull
    public static GrouponDetailProductMainFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that came
        // back null, and the failure message below uses it.
        int id;
        // Labeled block used as a forward jump. Any break skips the constructor call and falls
        // through to the failure path; running to the end of the block always returns a binding.
        missingId: {
            id = R.id.commentListView;
            // Every lookup follows the same steps: set id, search under rootView, cast, and break
            // on null. A view that has the right ID but a different class makes the cast throw
            // ClassCastException instead of reaching the failure path.
            RecyclerView commentListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (commentListView == null) {
                break missingId;
            }

            id = R.id.groupBuyListView;
            RecyclerView groupBuyListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (groupBuyListView == null) {
                break missingId;
            }

            id = R.id.iv_colonel_price_bg;
            ImageView ivColonelPriceBg = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivColonelPriceBg == null) {
                break missingId;
            }

            id = R.id.iv_rule_detail;
            ImageView ivRuleDetail = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivRuleDetail == null) {
                break missingId;
            }

            id = R.id.ll_comment_region;
            LinearLayout llCommentRegion = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llCommentRegion == null) {
                break missingId;
            }

            id = R.id.ll_group_buy_region;
            LinearLayout llGroupBuyRegion = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llGroupBuyRegion == null) {
                break missingId;
            }

            id = R.id.ll_rule_region;
            LinearLayout llRuleRegion = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llRuleRegion == null) {
                break missingId;
            }

            // The root view itself is the refresh layout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.rl_comment;
            RelativeLayout rlComment = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlComment == null) {
                break missingId;
            }

            id = R.id.rl_more_group_buy;
            RelativeLayout rlMoreGroupBuy = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlMoreGroupBuy == null) {
                break missingId;
            }

            id = R.id.rl_rule_detail_region;
            RelativeLayout rlRuleDetailRegion = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlRuleDetailRegion == null) {
                break missingId;
            }

            id = R.id.selectModelView;
            // SelectModelView and TargetModelBannerView below come from the app's own widget
            // package, and the casts require those exact classes or subclasses in the layout.
            SelectModelView selectModelView = (SelectModelView) ViewFinder.findChildViewById(id, rootView);
            if (selectModelView == null) {
                break missingId;
            }

            id = R.id.tmbv_goods_images;
            TargetModelBannerView tmbvGoodsImages = (TargetModelBannerView) ViewFinder.findChildViewById(id,
                    rootView);
            if (tmbvGoodsImages == null) {
                break missingId;
            }

            id = R.id.tv_colonel_price_lable;
            TextView tvColonelPriceLable = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvColonelPriceLable == null) {
                break missingId;
            }

            id = R.id.tv_colonel_price_text;
            TextView tvColonelPriceText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvColonelPriceText == null) {
                break missingId;
            }

            id = R.id.tv_comment_hint;
            TextView tvCommentHint = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.tv_comment_total;
            TextView tvCommentTotal = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCommentTotal == null) {
                break missingId;
            }

            id = R.id.tv_goods_desc;
            TextView tvGoodsDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsDesc == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_more_comments;
            TextView tvMoreComments = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvMoreComments == null) {
                break missingId;
            }

            id = R.id.tv_postage_lable;
            // The cast to RoundTextView fails with ClassCastException if the layout declares a
            // plain TextView here.
            RoundTextView tvPostageLable = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPostageLable == null) {
                break missingId;
            }

            id = R.id.tv_postage_text;
            TextView tvPostageText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPostageText == null) {
                break missingId;
            }

            id = R.id.tv_promote_desc;
            TextView tvPromoteDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPromoteDesc == null) {
                break missingId;
            }

            id = R.id.tv_sales_total;
            TextView tvSalesTotal = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSalesTotal == null) {
                break missingId;
            }

            id = R.id.tv_spell_price;
            TextView tvSpellPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSpellPrice == null) {
                break missingId;
            }

            id = R.id.vf_pop_info;
            ViewFlipper vfPopInfo = (ViewFlipper) ViewFinder.findChildViewById(id, rootView);
            if (vfPopInfo == null) {
                break missingId;
            }

            // refreshLayout is passed twice, as the first argument for rootView and as the ninth
            // for the refreshLayout field, so both fields hold the same instance.
            return new GrouponDetailProductMainFragmentBinding(refreshLayout,
                    commentListView, groupBuyListView, ivColonelPriceBg, ivRuleDetail,
                    llCommentRegion, llGroupBuyRegion, llRuleRegion, refreshLayout, rlComment,
                    rlMoreGroupBuy, selectModelView, tmbvGoodsImages, tvColonelPriceLable,
                    tvColonelPriceText, tvCommentTotal, tvGoodsDesc, tvGoodsName, tvMoreComments,
                    tvPostageLable, tvPostageText, tvPromoteDesc, tvSalesTotal, tvSpellPrice,
                    vfPopInfo);
        }
        // Reached only through a break. getResourceName turns id into its package:type/name form;
        // for example, a missing vf_pop_info gives a message ending in id/vf_pop_info.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Java needs a return statement here because it cannot tell whether Failures.fail returns.
        return null;
    }
}
