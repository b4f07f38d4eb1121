/*
 * Binds one of many unrelated list row kinds to a RecyclerView through BaseQuickAdapter, with the
 * kind fixed for each instance by viewType. The constructors choose the row layout and set
 * viewType; convert then casts each item to the model class that kind expects and hands it to a
 * matching bind method, so an item of another class throws ClassCastException. Kinds 14 and 15
 * carry countdowns. addData and setNewData first turn their relative remaining seconds into
 * absolute millisecond deadlines on the models, binding and attaching to the window start each
 * countdown from that deadline, and detaching stops it. Static helpers give click listener classes
 * the adapter's context and its like and profile actions.
 */
package app.adapter;

import app.util.ScaffoldLayout;

import app.strategy.CommentSubmitCallback;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import app.emoticon.ItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CommentImageClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.BannerItem;
import app.clicks.ClickDispatcher;

import cn.iwgang.countdownview.CountdownView;

import app.swipe.ClickHandler;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.modulebase.network.util.UrlParamParser;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.common.customview.WaveView;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationItem;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServiceView;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Classes.mall.myorder.model.PayRecommendModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserCacheUtils;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.HeaderTipsModel;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondItemMenuListener;
import com.quatenix.dormelix.ui.mine.mypublish.post.ThreadClickListener;
import com.quatenix.dormelix.ui.secondhand.state.ItemClickDispatcher;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPriceModel;
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel;
import com.quatenix.dormelix.widget.StateButton;
import com.quatenix.groupon.model.GNCommentsModel;
import com.quatenix.groupon.model.GNOrderItemDetailModel;
import com.quatenix.groupon.model.GNRecommendInfoModel;
import com.quatenix.groupon.model.GNTargetModel;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import utils.AppUtils;
import utils.NetUtil;
import util.SpanTextBuilder;
import android.text.SpannableStringBuilder;

import app.dormelix.click.ActionClickListener;

import app.pond.model.FishOption;
import app.pond.model.PondModel;
import app.pond.model.PondType;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.shop.model.ShopModel;

import app.net.api.ApiRequest;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.util2.ImageLoader;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.quatenix.dormelix.Const.ProjectConst;

public final class MultiTypeAdapter extends BaseQuickAdapter {
    public static final int KIND_NONE = 0;
    public static final int KIND_DEFAULT = 0;

    /**
     * Set once in a constructor and never changed. It selects the bind method in convert, the data
     * preparation in addData and setNewData, the countdown handling on attach and detach, and the
     * item view type for kind 11.
     */
    public final int viewType;

    /**
     * Maps a kind to its row layout for the single-argument constructor. 14 and 21 get their own
     * layouts, and every other value, for example 5, falls to the product comment item layout,
     * which must then hold the views that kind's bind method looks up.
     */
    private static int layoutFor(int viewType) {
        switch (viewType) {
            case 14: return R.layout.groupon_buylist_item_type_list_layout;
            case 21: return R.layout.secondhand_list_sell_recycle_item;
            default: return R.layout.groupon_detail_product_comment_item_layout;
        }
    }

    /**
     * Starts with no data; the base adapter treats a null list as empty until setNewData or
     * addData supplies items.
     */
    public MultiTypeAdapter(int viewType) {
        super(layoutFor(viewType), null);
        this.viewType = viewType;
    }

    /**
     * Takes the layout explicitly, so any kind can use any layout. The list goes straight to the
     * base adapter and skips the countdown preparation that setNewData applies to kinds 14 and 15.
     */
    public MultiTypeAdapter(int layoutResId, int viewType, List list) {
        super(layoutResId, list);
        this.viewType = viewType;
    }

    /**
     * Search hot-word rows, kind 20. Java picks this overload over the List one whenever the
     * argument's static type is ArrayList, so a city list held in an ArrayList variable would end
     * up here.
     */
    public MultiTypeAdapter(ArrayList tags) {
        super(R.layout.item_search_hot_layout, tags);
        this.viewType = 20;
    }

    /**
     * City rows, kind 10. This constructor is reached only when the argument's static type is List
     * or another non-ArrayList list type.
     */
    public MultiTypeAdapter(List cities) {
        super(R.layout.selectcity_item_layout, cities);
        this.viewType = 10;
    }

    /**
     * Pay recommendation rows, kind 19, starting with no data; only the kind and the layout come
     * from this call.
     */
    public MultiTypeAdapter(OrderPaySuccessFragment fragment) {
        super(R.layout.mall_listview_item_subitem, null);
        this.viewType = 19;
    }

    /**
     * Called by the base adapter for each row it binds. It dispatches on viewType alone, so every
     * item in one adapter must be the same model class. Kinds 19 and 21 to 25 pass the raw item
     * and cast it inside their bind method. Any kind outside 0 to 25 is bound as a goods service
     * item.
     */
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 0:
                convertPond(helper, (ShopModel) item);
                break;
            case 1:
                convertBanner(helper, (BannerItem) item);
                break;
            case 2:
                convertFishAlbum(helper, (FishFarmAlbumModel) item);
                break;
            case 3:
                convertCouponCommon(helper, (CouponsModel) item);
                break;
            case 4:
                convertCouponCategory(helper, (CouponsModel) item);
                break;
            case 5:
                convertNearAngler(helper, (NearAnglerModel) item);
                break;
            case 6:
                convertCouponItem(helper, (CouponModel) item);
                break;
            case 7:
                convertCollectedPond(helper, (PondModel) item);
                break;
            case 8:
                convertPlazaFeed(helper, (PlazaModule) item);
                break;
            case 9:
                convertLotterItem(helper, (PartsPriceModel) item);
                break;
            case 10:
                convertCity(helper, (CityItemModel) item);
                break;
            case 11:
                convertLxOrderPromotion(helper, (Goods) item);
                break;
            case 12:
                convertReviewOrder(helper, (GNCommentsModel) item);
                break;
            case 13:
                convertRelatedProduct(helper, (GNTargetModel) item);
                break;
            case 14:
                convertGroupBuyAccount(helper, (GNRecommendInfoModel) item);
                break;
            case 15:
                convertOrderBuyList(helper, (GNOrderItemDetailModel) item);
                break;
            case 16:
                convertShopMallLxOrderGoodsItem(helper, (ConfirmOrderProductModel) item);
                break;
            case 17:
                convertMallHotGoods(helper, (Goods) item);
                break;
            case 18:
                convertMallNormalOrder(helper, (ConfirmOrderProductModel) item);
                break;
            case 19:
                bindPayRecommend(helper, item);
                break;
            case 20:
                convertSearchHot(helper, (String) item);
                break;
            case 21:
                bindFeedsItem(helper, item);
                break;
            case 22:
                bindCollocationItem(helper, item);
                break;
            case 23:
                bindHeaderTips(helper, item);
                break;
            case 24:
                bindChargeType(helper, item);
                break;
            case 25:
                bindPondType(helper, item);
                break;
            default:
                bindGoodsServiceItem(helper, (GoodsServiceItemModel) item);
                break;
        }
    }

    /**
     * A null model returns before any text is set, so a recycled row keeps the name and
     * description it showed last.
     */
    private void bindGoodsServiceItem(BaseViewHolder helper, GoodsServiceItemModel model) {
        if (model == null) {
            return;
        }
        helper.setText(R.id.goods_service_name, model.name);
        helper.setText(R.id.goods_service_desc, model.desc);
    }

    /**
     * Both branches set the text colour and the radio image, so a recycled row never keeps the
     * previous item's checked look; the state comes only from isChecked on the model.
     */
    private void bindPondType(BaseViewHolder helper, Object item) {
        PondType pondType = (PondType) item;
        helper.setText(R.id.tv_pond_type_text, pondType.name);
        if (pondType.isChecked) {
            helper.setTextColor(R.id.tv_pond_type_text, Color.parseColor("#3997FF"));
            ((ImageView) helper.getView(R.id.iv_checked_state))
                    .setImageResource(R.drawable.fishingpond_add_radiobutton_checked);
        } else {
            helper.setTextColor(R.id.tv_pond_type_text, Color.parseColor("#666666"));
            ((ImageView) helper.getView(R.id.iv_checked_state))
                    .setImageResource(R.drawable.fishingpond_add_radiobutton_normal);
        }
    }

    /**
     * The row's root view is itself the TextView, so the layout used with this kind needs a
     * TextView root. Checked options get white text on the selected background; others get grey
     * text on the normal background.
     */
    private void bindChargeType(BaseViewHolder helper, Object item) {
        FishOption option = (FishOption) item;
        TextView view = (TextView) helper.itemView;
        view.setText(option.name);
        if (option.isChecked) {
            view.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_selected);
        } else {
            view.setTextColor(Color.parseColor("#666666"));
            view.setBackgroundResource(R.drawable.fishingpond_charge_type_textview_bg_normal);
        }
    }

    /**
     * The whole row is the tap target. ActionClickListener receives the model and the code 25 and
     * handles the tap.
     */
    private void bindHeaderTips(BaseViewHolder helper, Object item) {
        HeaderTipsModel model = (HeaderTipsModel) item;
        helper.setText(R.id.stv_tips_type, model.type_text);
        helper.setText(R.id.tv_tips_text, model.text);
        helper.setText(R.id.tv_btn_text, model.btn_text);
        AppUtils.setOnClick(helper.itemView, new ActionClickListener(model, 25));
    }

    /**
     * Null models return before anything is bound. The cover image is replaced only when its URL
     * is non-empty, so an empty URL leaves whatever image the recycled view held.
     */
    private void bindCollocationItem(BaseViewHolder helper, Object item) {
        CollocationItem model = (CollocationItem) item;
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getCellular_img())) {
            ((SimpleDraweeViewEx) helper.getView(R.id.sdv_item_bg))
                    .setImageURI(model.getCellular_img());
        }
        helper.setText(R.id.tv_item_name, model.getName());
        // Prefix and number are joined with no separator; for example, a text of ¥ and a number of
        // 59 give ¥59.
        helper.setText(R.id.tv_item_price, model.getShop_price_text() + model.getShop_price_num());
        // BaseViewHolder.setGone takes a visible flag, so the relation tag view shows only when
        // its text is non-empty.
        helper.setGone(R.id.stv_relation, !TextUtils.isEmpty(model.getRelation_tag()));
        helper.setText(R.id.stv_relation, model.getRelation_tag());
        // Taps on the cart button and on the card body go to the adapter's item child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.img_item_add_cart, R.id.ctl_layout);
        LinearLayout tags = (LinearLayout) helper.getView(R.id.ll_tag_mark);
        // Tag chips are rebuilt from scratch on every bind. Without this clearing, a recycled row
        // would add its chips after those of the item it showed before.
        tags.removeAllViews();
        if (model.getTag_mark_list() != null && !model.getTag_mark_list().isEmpty()) {
            int index = 0;
            for (String tag : model.getTag_mark_list()) {
                // Inflated without a parent, so the child has no layout params of its own and gets
                // new WRAP_CONTENT ones below.
                View child = LayoutInflater.from(mContext).inflate(R.layout.mall_goods_detail_collocation_tag_item,
                        null, false);
                ShapeTextView label = child.findViewById(R.id.tv_tag_mark);
                label.setText(tag);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the first chip sits flush. Later chips are spaced 8dp apart, so three tags
                // get start margins of 0, 8dp and 8dp.
                if (index != 0) {
                    lp.setMarginStart(AppUtils.dpToPx(8.0f));
                } else {
                    lp.setMarginStart(0);
                }
                child.setLayoutParams(lp);
                tags.addView(child);
                index++;
            }
        }
    }

    /**
     * Binds a feed card whose cover keeps the source image's proportions and whose author avatar
     * is a tap target.
     */
    private void bindFeedsItem(BaseViewHolder helper, Object item) {
        HomeFeeds feed = (HomeFeeds) item;
        SimpleDraweeView cover = helper.getView(R.id.sdr_cover);
        // The aspect ratio is width over height; for example, a 600 by 800 cover gives 0.75. A
        // missing or zero dimension falls back to a square.
        if (feed.cover_width > 0 && feed.cover_height > 0) {
            cover.setAspectRatio(feed.cover_width * 1.0f / feed.cover_height);
        } else {
            cover.setAspectRatio(1.0F);
        }
        cover.setImageURI(feed.cover);
        TextView title = helper.getView(R.id.tv_product_name);
        // A non-positive title_line leaves whatever max lines the recycled TextView already had.
        if (feed.title_line > 0) {
            title.setMaxLines(feed.title_line);
        }
        title.setText(feed.title);
        helper.setText(R.id.tv_price, feed.price_text);
        helper.setText(R.id.tv_comment_total, feed.extend_text);
        SimpleDraweeView avatar = helper.getView(R.id.sdr_avatar);
        avatar.setImageURI(feed.avatar);
        // ClickDispatcher receives the code 21, this adapter and the feed item.
        avatar.setOnClickListener(new ClickDispatcher(21, this, feed));
        helper.setText(R.id.tv_user_name, feed.username);
        helper.setText(R.id.rtv_user_level, feed.user_level);
        helper.getView(R.id.rtv_user_level).setVisibility(
                TextUtils.isEmpty(feed.user_level) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_date, feed.time_text);
        // The separator and the address are shown or hidden together, both only when place_text is
        // non-empty.
        helper.getView(R.id.tv_split_line)
                .setVisibility(TextUtils.isEmpty(feed.place_text) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_addr)
                .setVisibility(TextUtils.isEmpty(feed.place_text) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_addr, feed.place_text);
    }

    /**
     * Binds a two-column recommendation card whose image side is derived from the screen width.
     */
    private void bindPayRecommend(BaseViewHolder helper, Object item) {
        PayRecommendModel model = (PayRecommendModel) item;
        // Half the screen width after 20dp of padding; for example, a 1080px screen at density 3
        // gives (1080 - 60) / 2 = 510px.
        int size = (ImageLoader.screenWidth - AppUtils.dpToPx(20)) / 2;
        SimpleDraweeView imageView = helper.getView(R.id.mall_item_img);
        String imageUrl;
        // The cellular image is used only when neither alwaysHighDefinition nor isWifi is set. It
        // falls back to img only when it is null, not when it is an empty string.
        if (!ProjectConst.alwaysHighDefinition && !ProjectConst.isWifi) {
            imageUrl = model.cellular_img;
            if (imageUrl == null) {
                imageUrl = model.img;
            }
        } else {
            imageUrl = model.img;
        }
        // The image is decoded at size by size, and the view's layout params are set to the same
        // value, so the image shows as a square of that side.
        CommonUtils.loadResizedImage(imageView, Uri.parse(imageUrl), size, size);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = size;
        params.width = size;
        imageView.setLayoutParams(params);
        SimpleDraweeView tagMarkView = helper.getView(R.id.tag_mark_img);
        if (!TextUtils.isEmpty(model.tag_mark_img)) {
            ImageLoader.setDraweeUri(tagMarkView, Uri.parse(model.tag_mark_img));
            tagMarkView.setVisibility(View.VISIBLE);
        } else {
            tagMarkView.setVisibility(View.GONE);
        }
        TextView titleView = helper.getView(R.id.mall_item_title);
        // The title is 14dp narrower than the image; with the numbers above that is 510 - 42 =
        // 468px.
        titleView.setWidth(size - AppUtils.dpToPx(14.0F));
        titleView.setText(model.name);
        helper.setText(R.id.mall_item_price, model.shop_price_num);
        helper.setText(R.id.tv_rmb, model.shop_price_text);
        TextView originPriceView = helper.getView(R.id.mall_item_origin_price);
        originPriceView.setText(model.market_price_text + " " + model.market_price_num);
        originPriceView.getPaint().setAntiAlias(true);
        // The strike-through flag is OR'd onto the existing paint flags, so anti-aliasing and any
        // other flags already set stay in place.
        originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView moreTextView = helper.getView(R.id.mall_item_more_text);
        if (!TextUtils.isEmpty(model.promote_desc)) {
            moreTextView.setText(model.promote_desc);
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so no old promotion text stays on the
            // recycled view.
            moreTextView.setText("");
            moreTextView.setVisibility(View.GONE);
        }
        // The sales count is never shown for this kind.
        helper.getView(R.id.mall_item_people).setVisibility(View.GONE);
    }

    /**
     * Binds one line of a confirmed order and decides its separators by looking at its neighbour
     * in the data list.
     */
    private void convertMallNormalOrder(BaseViewHolder helper, ConfirmOrderProductModel item) {
        // Layout position minus header count gives the index into getData(). The neighbour lookup
        // and the last-row test below both rely on this index.
        int adapterPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        int nextPosition = adapterPosition + 1;
        ConfirmOrderProductModel nextItem = null;

        if (nextPosition < getData().size()) {
            nextItem = (ConfirmOrderProductModel) getData().get(nextPosition);
        }
        // Consecutive rows for the same goods_id drop the divider between them. For example, with
        // data ids 5, 5 and 7, only the first row's divider is hidden; the last row has no next
        // item and keeps its divider.
        helper.getView(R.id.view_bottom_divider)
                .setVisibility(nextItem != null && item.goods_id == nextItem.goods_id ? View.GONE : View.VISIBLE);
        // The 10dp spacer is hidden only on the last data row; with three rows, index 2 hides it.
        helper.getView(R.id.view_10dp_space).setVisibility(
                adapterPosition == getData().size() - 1 ? View.GONE : View.VISIBLE);

        Uri imgUri = TextUtils.isEmpty(item.thumb) ? null : Uri.parse(item.thumb);
        ImageLoader.setDraweeUri((SimpleDraweeView) helper.getView(R.id.confirm_product_img), imgUri);

        helper.setText(R.id.confirm_product_name, item.name);
        helper.setText(R.id.confirm_product_type, "型号： " + item.model);
        helper.setText(R.id.confirm_product_total, "×" + item.num);

        // These three flags drive the separator rules below.
        boolean hasFreebies = item.freebies != null && item.freebies.size() > 0;
        boolean hasServices = item.services != null && item.services.size() > 0;
        boolean hasTips = !TextUtils.isEmpty(item.tips);

        if (TextUtils.isEmpty(item.tips)) {
            helper.getView(R.id.tipTextLayout).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tipText, item.tips);
            helper.getView(R.id.tipTextLayout).setVisibility(View.VISIBLE);
        }

        FreeBiesView freeBiesView = helper.getView(R.id.freebiesView);
        freeBiesView.setVisibility(hasFreebies ? View.VISIBLE : View.GONE);

        // Separators follow the three optional blocks. The horizontal line shows between freebies
        // or tips and the services when both sides exist. The goods gap shows only when all three
        // are absent. The freebie gap shows whenever freebies or tips exist, so freebies with no
        // services show only the freebie gap.
        helper.setGone(R.id.horizontal_line_view, (hasFreebies || hasTips) && hasServices);
        helper.setGone(R.id.view_goods_bottom_gap, !hasFreebies && !hasTips && !hasServices);
        helper.setGone(R.id.view_freebie_bottom_gap, hasFreebies || hasTips);

        // load runs even when the freebies view is hidden, in which case it is given a null or
        // empty list.
        freeBiesView.load(item.freebies);

        GoodsServiceView serviceView = helper.getView(R.id.serviceView);
        serviceView.setVisibility(item.services != null && item.services.size() > 0 ? View.VISIBLE : View.GONE);
        // The goods id is passed as a decimal string; for example, 5 becomes "5".
        serviceView.fillServices(item.goods_id + "", item.services, null);

        SuperTextView controlTipsView = helper.getView(R.id.tv_control_tips);
        if (!TextUtils.isEmpty(item.control_tips)) {
            controlTipsView.setVisibility(View.VISIBLE);
            // centerView is null-checked. A tips view without a centre part is still shown, but
            // its text is not set.
            if (controlTipsView.centerView != null) {
                controlTipsView.centerView.setCenterTextString(item.control_tips);
            }
        } else {
            controlTipsView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.coupon_tips)) {
            helper.getView(R.id.ll_coupon_tips).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_coupon_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_tips, item.coupon_tips);
        }
    }

    /**
     * Binds a promotion goods card; the activity badge shows only when active_img is non-empty.
     */
    private void convertLxOrderPromotion(BaseViewHolder helper, Goods item) {
        SimpleDraweeView imageView = helper.getView(R.id.mall_item_img);
        SimpleDraweeView promotionalDraweeView = helper.getView(R.id.iv_promotional);
        if (TextUtils.isEmpty(item.active_img)) {
            promotionalDraweeView.setVisibility(View.GONE);
        } else {
            promotionalDraweeView.setImageURI(item.active_img);
            promotionalDraweeView.setVisibility(View.VISIBLE);
        }
        // Picks the image from the live NetUtil Wi-Fi check, not from the ProjectConst flags the
        // other goods binders use, and has no fallback when cellular_img is empty.
        imageView.setImageURI(NetUtil.isWifi() ? item.img : item.cellular_img);
        helper.setText(R.id.mall_item_title, item.name);
        helper.setText(R.id.tv_rmb, item.shop_price_text);
        helper.setText(R.id.mall_item_price, item.shop_price_num);
    }

    /**
     * Binds a goods line in the gift-choice list; the selected flag decides the button's label and
     * colours.
     */
    private void convertShopMallLxOrderGoodsItem(BaseViewHolder helper, ConfirmOrderProductModel item) {
        ((SimpleDraweeView) helper.getView(R.id.srv_goods_thumb)).setImageURI(item.thumb);
        helper.setText(R.id.tv_goods_name, item.name);
        helper.setText(R.id.tv_goods_price, item.goods_price_text);
        helper.setText(R.id.tv_price_num, "×" + item.goods_num);
        StateButton stateButton = helper.getView(R.id.rtv_select_flag);
        // selected equal to 1 gives a white button with orange text and an empty side label. Any
        // other value gives a filled orange button with white text and a side label. Both branches
        // set every colour, so a recycled button never keeps the other style.
        if (item.selected == 1) {
            stateButton.setText("选为赠品");
            helper.setText(R.id.tv_select_text, "");
            stateButton.setNormalBackgroundColor(Color.WHITE);
            stateButton.setPressedBackgroundColor(Color.WHITE);
            stateButton.setNormalTextColor(Color.parseColor("#FF6D00"));
            stateButton.setPressedTextColor(Color.parseColor("#FF6D00"));
        } else {
            stateButton.setText("更改型号");
            helper.setText(R.id.tv_select_text, "已选择");
            stateButton.setNormalBackgroundColor(Color.parseColor("#FF6D00"));
            stateButton.setPressedBackgroundColor(Color.parseColor("#FF6D00"));
            stateButton.setNormalTextColor(Color.WHITE);
            stateButton.setPressedTextColor(Color.WHITE);
        }
    }

    /**
     * Binds a group-buy order card with a live countdown, a styled name label, white buttons
     * filling the row's slots and at most one red button.
     */
    private void convertOrderBuyList(BaseViewHolder helper, GNOrderItemDetailModel item) {
        // Index into the data list. CommentSubmitCallback receives it so that the countdown end
        // can be tied to this row.
        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
        CountdownView countdownView = helper.getView(R.id.countdownView);
        countdownView.setOnCountdownEndListener(new CommentSubmitCallback(this, adapterPosition));
        // end_time_remainder is an absolute epoch deadline in milliseconds, set by
        // prepareOrderItems. The order counts as running while that deadline is still in the
        // future.
        boolean orderBuying = (item.bar.end_time_remainder - System.currentTimeMillis()) > 0;

        // Running orders show the remaining-time frame; other orders show the type label, which
        // gets remain_time_text.
        helper.getView(R.id.iv_order_type).setVisibility(orderBuying ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_remain_time_frame).setVisibility(orderBuying ? View.VISIBLE : View.GONE);

        helper.setText(R.id.iv_order_type, item.bar.remain_time_text);
        // startCountdown works out the remaining time from now on every bind, so a rebound row
        // shows the current value, not the one from when the data arrived.
        startCountdown(countdownView, item);

        helper.setText(R.id.tv_order_state, item.bar.status_text);
        SimpleDraweeView draweeView = helper.getView(R.id.sdv_goods_image);
        draweeView.setImageURI(item.info.thumb);

        // When people_num_text is present, the title reads as a bordered red label, then a space,
        // then the goods name.
        SimplifySpanBuild builder = new SimplifySpanBuild(null);
        if (!TextUtils.isEmpty(item.info.people_num_text)) {
            String text = item.info.people_num_text;
            int textColor = Color.parseColor("#de1111");
            float textSize = AppUtils.spToPx(12.0f);
            int strokeColor = Color.parseColor("#de1111");
            // A label in a 1px border of strokeColor, centred in the line.
            SpecialLabelUnit style = new SpecialLabelUnit(text, textColor, textSize, 0).showBorder(strokeColor, 1.0f)
                    .setPaddingLeft(AppUtils.dpToPx(3.0f)).setPaddingRight(AppUtils.dpToPx(4.0f)).setPadding(AppUtils.dpToPx(2.0f)).setGravity(2);
            builder.append(style);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(item.info.goods_name)) {
            builder.append(item.info.goods_name);
        }
        TextView textView = helper.getView(R.id.tv_goods_name);
        textView.setText(builder.build());
        helper.setText(R.id.tv_goods_type, item.info.model_name_text);
        helper.setText(R.id.tv_buy_total, item.info.buy_num);
        helper.setText(R.id.tv_goods_total, item.info.order_num_text);
        helper.setText(R.id.tv_pay_total, item.info.order_amount_text);

        if (item.whiteButtonList == null || item.whiteButtonList.isEmpty()) {
            helper.getView(R.id.ll_white_text_group).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_white_text_group).setVisibility(View.VISIBLE);
            LinearLayout linearLayout = helper.getView(R.id.ll_white_text_group);
            // Buttons fill the row's existing child TextViews in order. Children past the button
            // count are hidden, and buttons past the child count are not shown; for example, 3
            // slots and 2 buttons show two and hide the third.
            int count = linearLayout.getChildCount();
            for (int index = 0; index < count; index++) {
                if (index < item.whiteButtonList.size()) {
                    TargetModel whiteButtonModel = item.whiteButtonList.get(index);
                    TextView itemTextView = (TextView) linearLayout.getChildAt(index);
                    itemTextView.setVisibility(View.VISIBLE);
                    itemTextView.setText(whiteButtonModel.text);
                    // Each white button gets its own dispatcher with the code 1, this adapter, the
                    // button and the order.
                    itemTextView.setOnClickListener(new ItemClickDispatcher(1, this, whiteButtonModel, item));
                } else {
                    linearLayout.getChildAt(index).setVisibility(View.GONE);
                }
            }
        }

        // The list is null-checked because prepareOrderItems creates the button lists only when
        // button is non-empty.
        if (item.redButtonList == null || item.redButtonList.isEmpty()) {
            helper.getView(R.id.rtv_red_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rtv_red_text).setVisibility(View.VISIBLE);
            // Only the first red button is shown; any further red buttons are left out.
            TargetModel redButtonModel = item.redButtonList.get(0);
            helper.setText(R.id.rtv_red_text, redButtonModel.text);
            helper.getView(R.id.rtv_red_text).setOnClickListener(new ClickHandler(6, this, redButtonModel));
        }

        // finish_status 2 shows the finished stamp; any other value hides it.
        helper.getView(R.id.iv_order_finished).setVisibility(item.bar.finish_status == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds a group-buy host row: the avatar and name, a people-needed text with an optional
     * styled part, and a countdown to end_time_remainder.
     */
    private void convertGroupBuyAccount(BaseViewHolder helper, GNRecommendInfoModel item) {
        SimpleDraweeView head_view = helper.getView(R.id.iv_avatar);
        head_view.setImageURI(item.userInfo.avatar);
        helper.setText(R.id.tv_user_name, item.userInfo.nick_name);
        // The styled text is built once per model and cached in peopleSpanStringBuilder, and later
        // binds of the same model reuse it. A null need_people_text skips building and leaves the
        // cached value as it was.
        if (!(item.need_people_text == null || item.peopleSpanStringBuilder != null)) {
            SpannableStringBuilder stringBuilder;
            String need_people_text = item.need_people_text;
            if (TextUtils.isEmpty(need_people_text)) {
                stringBuilder = null;
            } else {
                SpanTextBuilder spanCreator = new SpanTextBuilder();
                // Text outside the two markers is kept as plain text. If either marker is missing,
                // the whole string is appended unstyled.
                int startTag = need_people_text.indexOf("<DYR-STYLE-START>");
                int endTag = need_people_text.indexOf("<DYR-STYLE-END>");
                if (startTag == -1 || endTag == -1) {
                    spanCreator.append(need_people_text);
                } else {
                    spanCreator.append(need_people_text.substring(0, startTag));
                    // 17 and the 15 used below are the lengths of the start and end markers, so
                    // this slice is exactly the text between them.
                    String styleStr = need_people_text.substring(startTag + 17, endTag);
                    if (!TextUtils.isEmpty(styleStr)) {
                        // The segment is parsed as URL query parameters by putting a placeholder
                        // path in front of it; for example, title=2&font=28 yields the keys title
                        // and font.
                        HashMap<String, String> param_map = UrlParamParser.parseParams("dormelix123/style?".concat(styleStr));
                        if (param_map.size() > 0) {
                            if (param_map.get("title") != null) {
                                // The title is appended with a leading space. color and font are
                                // applied to the builder only when a title is present.
                                spanCreator.append(" " + param_map.get("title"));
                                if (param_map.get("color") != null) {
                                    spanCreator.color = Color.parseColor(param_map.get("color"));
                                }
                                if (param_map.get("font") != null) {
                                    // The font value is halved with integer division before the sp
                                    // conversion, so 28 gives 14sp and 27 gives 13sp. A
                                    // non-numeric value throws NumberFormatException.
                                    spanCreator.textSize = AppUtils.spToPx(Integer.parseInt(param_map.get("font")) / 2);
                                }
                            }
                        }
                    }
                    spanCreator.append(need_people_text.substring(endTag + 15, need_people_text.length()));
                }

                // An empty text stores null, so the total view then gets a null text.
                stringBuilder = spanCreator.build();
            }
            item.peopleSpanStringBuilder = stringBuilder;
        }
        helper.setText(R.id.tv_group_total, item.peopleSpanStringBuilder);

        CountdownView countdownView = helper.getView(R.id.countdownView);
        if (countdownView != null) {
            // Same rule as startCountdown, applied to this model's own end_time_remainder: a
            // future deadline starts the count; otherwise the count stops and shows zeros.
            long endTimeRemain = item.end_time_remainder - System.currentTimeMillis();
            if (endTimeRemain > 0) {
                countdownView.start(endTimeRemain);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
        }
        helper.setText(R.id.tv_end_time_prefix, item.end_time_prefix);
        // The join button is routed to the item child click listener.
        helper.addOnClickListener(R.id.btn_go_group_buy);
    }

    /**
     * Binds a review: avatar, text, images up to the row's slot count, model, date and an optional
     * official reply.
     */
    private void convertReviewOrder(BaseViewHolder helper, GNCommentsModel item) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_user_avatar), item.info.user_avatar);
        helper.setText(R.id.tv_user_name, item.info.user_name);
        helper.setText(R.id.tv_comment_content, item.info.content);

        ReviewImage reviewImage = helper.getView(R.id.images_view);
        if (item.imgs != null && item.imgs.size() != 0) {
            reviewImage.setVisibility(View.VISIBLE);
            int count = item.imgs.size();
            int childCountFinal = reviewImage.getChildCount();
            // Each thumbnail is decoded at a quarter of the screen width after the view's left
            // margin; for example, (1080 - 60) / 4 = 255px square.
            int childDefapter = (ImageLoader.screenWidth - reviewImage.getLEFT_MARGIN()) / 4;
            for (int index = 0; index < childCountFinal; index++) {
                SimpleDraweeView childView = (SimpleDraweeView) reviewImage.getChildAt(index);
                // Image slots beyond the review's image count are hidden; with 4 slots and 2
                // images, slots 2 and 3 are set to GONE.
                if (index < count) {
                    childView.setTag(null);
                    Uri uri = Uri.parse(item.imgs.get(index).cellular_url);
                    // A non-positive side ends the loop, leaving this slot and every later slot as
                    // it was.
                    if (childDefapter <= 0) {
                        break;
                    }

                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                    requestBuilder.setResizeOptions(new ResizeOptions(childDefapter, childDefapter));
                    ImageRequest request = requestBuilder.build();
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    // Passing the old controller lets Fresco reuse it for the recycled view
                    // instead of building a new one on each bind.
                    controllerBuilder.setOldController(childView.getController());
                    controllerBuilder.setImageRequest(request);
                    childView.setController(controllerBuilder.build());
                    childView.setVisibility(View.VISIBLE);
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        } else {
            reviewImage.setVisibility(View.GONE);
        }
        // Set even when the review has no images; the listener gets this adapter and the review.
        reviewImage.setChildOnclickListener(new CommentImageClickListener(this, item));
        helper.setText(R.id.tvType, item.info.model);
        helper.setText(R.id.tvDate, item.info.create_time_text);
        if (TextUtils.isEmpty(item.info.official_reply)) {
            helper.getView(R.id.official_reply_frame).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.official_reply_frame).setVisibility(View.VISIBLE);
            // The reply is rendered as HTML, so tags in official_reply become styling.
            helper.setText(R.id.tvReply, Html.fromHtml(item.info.official_reply));
        }
    }

    /**
     * Binds a related product card with its image, title, price and sales text.
     */
    private void convertRelatedProduct(BaseViewHolder helper, GNTargetModel item) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_goods_image), item.img);
        helper.setText(R.id.tv_goods_name, item.title);
        helper.setText(R.id.tv_goods_price, item.price_text);
        helper.setText(R.id.tv_goods_sales_total, item.pay_num_text);
    }

    /**
     * Binds a hot goods card: product image, an optional Glide background, badges, prices with a
     * struck original price, and tag labels filling fixed slots.
     */
    private void convertMallHotGoods(BaseViewHolder helper, Goods item) {
        SimpleDraweeView draweeView = helper.getView(R.id.mall_item_img);
        // The cellular image is used only when neither low-data mode nor data saver is on and it
        // is non-empty. Otherwise img is used.
        if (!ProjectConst.alwaysHighDefinition && !ProjectConst.isWifi &&
                !TextUtils.isEmpty(item.cellular_img)) {
            draweeView.setImageURI(item.cellular_img);
        } else {
            draweeView.setImageURI(item.img);
        }
        SimpleDraweeView imgBackground = helper.getView(R.id.iv_item_background);
        // The background loads through Glide with a 300ms cross-fade. With no URL, the Glide
        // request for the view is cleared, so a recycled row neither keeps nor later receives the
        // previous background.
        if (!TextUtils.isEmpty(item.active_bg_img) && imgBackground != null) {
            RequestBuilder requestBuilder = Glide.with(imgBackground).load(item.active_bg_img);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(300)).into(imgBackground);
        } else if (imgBackground != null) {
            Glide.with(imgBackground).clear(imgBackground);
        }
        SimpleDraweeView sdiv = helper.getView(R.id.tag_mark_img);
        // Each badge shows only when its URL is non-empty.
        if (!TextUtils.isEmpty(item.tag_mark_img)) {
            sdiv.setImageURI(item.tag_mark_img);
            sdiv.setVisibility(View.VISIBLE);
        } else {
            sdiv.setVisibility(View.GONE);
        }
        SimpleDraweeView sdiv2 = helper.getView(R.id.iv_promotional);
        if (TextUtils.isEmpty(item.active_img)) {
            sdiv2.setVisibility(View.GONE);
        } else {
            sdiv2.setImageURI(item.active_img);
            sdiv2.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_rmb, item.shop_price_text);
        ((TextView) helper.getView(R.id.mall_item_price)).setText(item.shop_price_num);
        TextView tvYpdesc = helper.getView(R.id.yp_desc_text);
        if (!TextUtils.isEmpty(item.promote_desc)) {
            tvYpdesc.setText(item.promote_desc);
            tvYpdesc.setVisibility(View.VISIBLE);
        } else {
            tvYpdesc.setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.mall_item_origin_price);
        textView.setText(item.market_price_text + " " + item.market_price_num);
        textView.getPaint().setAntiAlias(true);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.mall_item_people, item.pay_num_text);
        helper.setText(R.id.mall_item_title, item.name);
        LinearLayout ll_tag_mark = helper.getView(R.id.ll_tag_mark);
        // Tag labels fill the fixed child TextViews the same way fillTextViews does; a null or
        // empty list hides the whole strip.
        if (item.tag_mark_list == null || item.tag_mark_list.size() == 0) {
            ll_tag_mark.setVisibility(View.GONE);
        } else {
            ll_tag_mark.setVisibility(View.VISIBLE);
            int childCountFinal = ll_tag_mark.getChildCount();
            for (int index = 0; index < childCountFinal; index++) {
                TextView childView = (TextView) ll_tag_mark.getChildAt(index);
                if (index < item.tag_mark_list.size()) {
                    childView.setVisibility(View.VISIBLE);
                    childView.setText(item.tag_mark_list.get(index));
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }
        // These two are set every time, even when empty.
        helper.setText(R.id.tv_tag_mark_text, item.tag_mark_text);
        ((SimpleDraweeView) helper.getView(R.id.iv_tag_mark_text_img)).setImageURI(item.tag_mark_text_img);
    }

    /**
     * Binds a city name and hides the divider on the last position while keeping its space.
     */
    private void convertCity(BaseViewHolder helper, CityItemModel model) {
        helper.setText(R.id.tv_city_name, model.name);
        // getItemCount includes any headers and footers, so the last position is counted across
        // the whole adapter; with 10 items and none of either, position 9 is the last.
        int flag = helper.getAdapterPosition() >= getItemCount() - 1 ? 0 : 1;
        helper.getView(R.id.city_line).setVisibility(flag == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shows the model field of the price item.
     */
    private void convertLotterItem(BaseViewHolder helper, PartsPriceModel item) {
        helper.setText(R.id.tv_item, item.model);
    }

    /**
     * Binds one of the user's published threads: content, address and time, images, counts, like
     * state, review status and the action buttons.
     */
    private void convertPlazaFeed(BaseViewHolder helper, PlazaModule item) {
        // Data index passed to the like and menu listeners.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();

        helper.setText(R.id.title_label, item.getThreadInfo().getTitle());
        String squareContent = item.getThreadInfo().getContent();
        helper.setGone(R.id.square_content_view, !TextUtils.isEmpty(squareContent));
        helper.setText(R.id.square_content_view, squareContent);
        // Visibility is decided from city and place alone, before the time is appended, so a
        // thread with neither is hidden even though it has a time.
        String addressTime = item.getThreadInfo().getCity_name() +
                item.getThreadInfo().getPlace();
        helper.setGone(R.id.address_time_label, !TextUtils.isEmpty(addressTime));
        addressTime += " · " + item.getThreadInfo().getCreate_time_short();
        helper.setText(R.id.address_time_label, addressTime);

        MutiImagesView imagesView = helper.getView(R.id.images_view);
        // The image grid is reset before it reads the new item.
        imagesView.init().notifyModelChanged(item);
        // Data
        int replies = 0;
        int praiseCount = 0;
        // Both counts default to 0 when nums is missing.
        if (item.getNums() != null) {
            replies = item.getNums().getReplies();
            praiseCount = item.getNums().getRecommend_add();
        }
        AppCommPressButton btnComment = helper.getView(R.id.reply_id);
        btnComment.setText(replies == 0 ? "0" : replies + "");
        AppCommPressButton btnLike;
        btnLike = helper.getView(R.id.praise_id);
        btnLike.setText(praiseCount == 0 ? "0" : praiseCount + "");

        // The like listener gets the data position, the code 2 and this adapter.
        helper.getView(R.id.praise_id).setOnClickListener(
                new ItemClickListener(position, 2, this));

        int isPressed = 0;
        if (item.getActionStatus() != null) {
            isPressed = item.getActionStatus().getLike();
        }
        // A like value of 2 shows the button pressed. Any other value, including a missing action
        // status, shows it unpressed.
        if (isPressed == 2) {
            btnLike.pressed();
        } else {
            btnLike.unpressed();
        }
        String threadStyle = item.getThreadInfo().getStyle();

        // Only the video and text-video styles show the video marker.
        if ("video".equals(threadStyle) || "text-video".equals(threadStyle)) {
            helper.getView(R.id.muti_video_id).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.muti_video_id).setVisibility(View.GONE);
        }

        ImageView stateIcon = helper.getView(R.id.plaza_state_icon);
        TextView stateDesc = helper.getView(R.id.plaza_state_desc);
        TextView stateDelete = helper.getView(R.id.plaza_delete);
        // Statuses other than 1, 2 and 3 leave the icon the recycled view already had.
        switch (item.getThreadInfo().status) {
            case 1: //待审核
                stateIcon.setImageResource(R.drawable.mine_public_verifying);
                break;
            case 2: //审核成功
                stateIcon.setImageResource(R.drawable.mine_publish_verify_pass);
                break;
            case 3: //被拒绝
                stateIcon.setImageResource(R.drawable.mine_publish_verify_refused);
                break;
        }
        helper.setText(R.id.plaza_state_text, item.getThreadInfo().status_text);
        // The feature-request frame shows only for approved threads whose feature window is still
        // open.
        if (item.getThreadInfo().status == 2//审核成功
                && isFineTimePending(item)) {//待加精
            helper.getView(R.id.plaza_audit_frame).setVisibility(View.VISIBLE);
            stateDesc.setText("发布1天内可对优质且满足标准的内容");
            stateDelete.setText("申请加精");
        } else {
            helper.getView(R.id.plaza_audit_frame).setVisibility(View.GONE);
        }

        helper.setGone(R.id.tv_audit_desc, !TextUtils.isEmpty(item.getThreadInfo().audit_desc));
        // The divider shows when there is an audit note or the feature window is open.
        helper.setGone(R.id.line_horizontal, !TextUtils.isEmpty(
                item.getThreadInfo().audit_desc) || isFineTimePending(item));
        helper.setText(R.id.tv_audit_desc, item.getThreadInfo().audit_desc);

        // Event
        helper.itemView.setOnClickListener(new ThreadClickListener(item, 0));
        helper.getView(R.id.reply_id).setOnClickListener(
                new ThreadClickListener(item, 1));
        helper.getView(R.id.plaza_delete).setOnClickListener(
                new ClickHandler(4, this, item));
        // The more button shows when either is_delete or is_share is the string "2".
        boolean isShow = TextUtils.equals(item.is_delete, "2") ||
                TextUtils.equals(item.is_share, "2");
        helper.setGone(R.id.iv_operate_more, isShow);
        // The menu listener gets this adapter, the thread, its data position and the code 2.
        helper.getView(R.id.iv_operate_more).setOnClickListener(new PondItemMenuListener(
                this,
                item,
                position, 2));

    }

    /**
     * True while the thread's feature deadline is later than the server time, both as sent in the
     * thread info; for example, audit_fine_time 1000 and server_time 400 give true. A null item or
     * null thread info gives false. Only these two server values are compared; the device clock is
     * not used.
     */
    public static boolean isFineTimePending(PlazaModule item) {
        return item != null && item.getThreadInfo() != null &&
                item.getThreadInfo().audit_fine_time - item.getThreadInfo().server_time > 0;
    }

    /**
     * Binds a saved pond. The pond type and verify labels fill fixed slots, and the distance and
     * comment count hide when empty.
     */
    private void convertCollectedPond(BaseViewHolder helper, PondModel item) {
        SimpleDraweeView content = helper.getView(R.id.sdr_pond_thumb);
        content.setImageURI(item.thumb);

        helper.setText(R.id.tv_pond_name, item.name);
        LinearLayout pondTypeView = helper.getView(R.id.ll_pond_type);
        fillTextViews(pondTypeView, item.pond_type);

        LinearLayout llVerify = helper.getView(R.id.ll_verify);
        fillTextViews(llVerify, item.verify);

        helper.setText(R.id.tv_pond_addr, item.address);
        helper.setText(R.id.tv_pond_distance, item.distance);

        View distanceView = helper.getView(R.id.tv_pond_distance);
        distanceView.setVisibility(TextUtils.isEmpty(item.distance) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_pond_fishs, item.fishs);

        helper.setText(R.id.tv_pond_total_comment, item.total_comment);
        View commentView = helper.getView(R.id.tv_pond_total_comment);
        commentView.setVisibility(TextUtils.isEmpty(item.total_comment) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_fav_time, item.fav_time);
        // The cancel button goes to the item child click listener.
        helper.addOnClickListener(R.id.rtv_cancel);
    }

    private void convertCouponItem(BaseViewHolder helper, CouponModel item) {
        helper.setText(R.id.tv_coupon_name, item.name);
        helper.setText(R.id.tv_coupon_time, item.time_txt);
        helper.setText(R.id.tv_coupon_desc, item.desc);
    }

    /**
     * Binds a subscribed pond. Verify labels fill fixed slots, an empty comment count or
     * description shows a fixed placeholder text, and the styled description is cached on the
     * model.
     */
    private void convertPond(BaseViewHolder helper, ShopModel item) {
        SimpleDraweeView content = helper.getView(R.id.sdr_pond_thumb);
        content.setImageURI(item.thumb);

        helper.setText(R.id.tv_pond_name, item.name);
        LinearLayout llVerify = helper.getView(R.id.ll_verify);
        List<String> verifyList = item.verify;
        int childCount = llVerify.getChildCount();
        for (int index = 0; index < childCount; index++) {
            TextView textView = (TextView) llVerify.getChildAt(index);
            // Slots beyond the list's size are hidden, and so is every slot when the list is null.
            if (verifyList == null || index >= verifyList.size()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(verifyList.get(index));
            }
        }

        View verifyGroup = helper.getView(R.id.ll_verify);
        verifyGroup.setVisibility(verifyList != null && verifyList.size() > 0
                ? View.VISIBLE :
                View.GONE);

        helper.setText(R.id.tv_pond_addr, item.address);
        helper.setText(R.id.tv_pond_distance, item.distance);

        View distanceView = helper.getView(R.id.tv_pond_distance);
        distanceView.setVisibility(TextUtils.isEmpty(item.distance) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(item.total_comment)) {
            helper.setText(R.id.tv_pond_total_comment, "暂无评论");
        } else {
            helper.setText(R.id.tv_pond_total_comment, item.total_comment);
        }

        if (!TextUtils.isEmpty(item.desc)) {
            // The description span is built once per model and then reused; it is not rebuilt if
            // desc changes later.
            if (item.descSpannable == null) {
                SimplifySpanBuild builder = new SimplifySpanBuild(null);
                SpecialTextUnit title = new SpecialTextUnit("简介：", Color.parseColor("#666666"), 11f).A();
                builder.append(title);
                builder.append(item.desc);
                item.descSpannable = builder.build();
            }
            helper.setText(R.id.tv_pond_desc, item.descSpannable);
        } else {
            helper.setText(R.id.tv_pond_desc, "暂无简介");
        }

        View line = helper.getView(R.id.v_bottom_line);
        // Compares the raw adapter position, with no header adjustment, against the data size, so
        // the line hides on the row whose adapter position equals the last data index.
        line.setVisibility(helper.getAdapterPosition() == mData.size() - 1 ?
                View.GONE : View.VISIBLE);
        // The unsubscribe button goes to the item child click listener.
        helper.addOnClickListener(R.id.rtv_unsubscribe);
    }

    /**
     * Binds a coupon's amount, range, requirement, time and description; each optional text is
     * hidden when empty.
     */
    private void convertCouponCommon(BaseViewHolder helper, CouponsModel item) {
        helper.setText(R.id.tv_amount_text, item.amount_txt);
        helper.setText(R.id.tv_range_txt, item.name);

        TextView tvRequireTxt = helper.getView(R.id.require_txt);
        tvRequireTxt.setVisibility(TextUtils.isEmpty(item.require_txt) ? View.GONE : View.VISIBLE);
        tvRequireTxt.setText(item.require_txt);

        TextView tvTimeTxt = helper.getView(R.id.time_txt);
        tvTimeTxt.setVisibility(TextUtils.isEmpty(item.time_txt) ? View.GONE : View.VISIBLE);
        tvTimeTxt.setText(item.time_txt);

        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        tvDesc.setText(item.desc);

        // Status 0 greys out every text and the wave background; any other status sets the row
        // layout's own colours back, so a recycled row that showed a status-0 coupon loses the grey.
        if (item.status == 0) {
            int grayColor = Color.parseColor("#cccccc");
            helper.setTextColor(R.id.tv_amount_flag, grayColor);
            helper.setTextColor(R.id.tv_amount_text, grayColor);
            helper.setTextColor(R.id.tv_range_txt, grayColor);
            helper.setTextColor(R.id.require_txt, grayColor);
            helper.setTextColor(R.id.time_txt, grayColor);
            helper.setTextColor(R.id.tv_desc, grayColor);
            WaveView waveView = helper.getView(R.id.waveView);
            waveView.setBackgroundColor(grayColor);
        } else {
            int redColor = Color.parseColor("#FA2F23");
            helper.setTextColor(R.id.tv_amount_flag, redColor);
            helper.setTextColor(R.id.tv_amount_text, redColor);
            helper.setTextColor(R.id.tv_range_txt, Color.parseColor("#333333"));
            helper.setTextColor(R.id.require_txt, redColor);
            helper.setTextColor(R.id.time_txt, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_desc, Color.parseColor("#999999"));
            WaveView waveView = helper.getView(R.id.waveView);
            waveView.setBackgroundColor(redColor);
        }
    }

    /**
     * Binds the same texts as convertCouponCommon, without the amount and without any colour
     * change.
     */
    private void convertCouponCategory(BaseViewHolder helper, CouponsModel item) {
        helper.setText(R.id.tv_range_txt, item.name);

        TextView tvRequireTxt = helper.getView(R.id.require_txt);
        tvRequireTxt.setVisibility(TextUtils.isEmpty(item.require_txt) ? View.GONE : View.VISIBLE);
        tvRequireTxt.setText(item.require_txt);

        TextView tvTimeTxt = helper.getView(R.id.time_txt);
        tvTimeTxt.setVisibility(TextUtils.isEmpty(item.time_txt) ? View.GONE : View.VISIBLE);
        tvTimeTxt.setText(item.time_txt);

        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        tvDesc.setText(item.desc);
    }

    /**
     * Shows the album image at the URL from getAvailableUrl.
     */
    private void convertFishAlbum(BaseViewHolder helper, FishFarmAlbumModel item) {
        SimpleDraweeView draweeView = helper.getView(R.id.iv_image);
        draweeView.setImageURI(item.getAvailableUrl());
    }

    /**
     * Binds a nearby angler: avatar, a follow button chosen by relation, name, level, distance and
     * gender icon.
     */
    private void convertNearAngler(BaseViewHolder helper, NearAnglerModel item) {
        ((SimpleDraweeView) helper.getView(R.id.avatar_image)).setImageURI(item.avatar);

        SimpleDraweeView followView = helper.getView(R.id.user_follow_btn);
        // Made visible first, so a row recycled from relation 0 shows the button again for other
        // relations.
        followView.setVisibility(View.VISIBLE);
        // Relation 0 hides the follow button, 1 shows one drawable, and 2 and 3 share another.
        // Other values keep the button visible with its previous image.
        switch (item.relation) {
            case 0:
                followView.setVisibility(View.GONE);
                break;
            case 1:
                ImageLoader.setDraweeUri(followView, Uri.parse("res://drawable/2131231222"));
                break;
            case 2:
            case 3:
                ImageLoader.setDraweeUri(followView, Uri.parse("res://drawable/2131231225"));
                break;
        }

        helper.setText(R.id.uname_label, item.username);
        // The level is prefixed with LV and a space, so 3 shows as LV 3.
        helper.setText(R.id.level_image, "LV " + item.level);
        helper.setText(R.id.tv_distance, item.distance);

        ImageView imageView = helper.getView(R.id.iv_gender_mark);
        String genderStr = item.gender;
        // An empty gender is treated as 0; a non-numeric value throws NumberFormatException.
        if (TextUtils.isEmpty(genderStr)) {
            genderStr = "0";
        }
        UserCacheUtils.setGender(imageView, Integer.valueOf(genderStr));

        // Both the follow button and the whole item go to the item child click listener.
        helper.addOnClickListener(R.id.user_follow_btn);
        helper.addOnClickListener(R.id.user_follow_item_layout);
    }

    /**
     * The row's root view is the TextView, and it is set to the hot word.
     */
    private void convertSearchHot(BaseViewHolder helper, String item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item);
    }

    /**
     * Binds an activity message. active_status 2 gives normal colours and hides the finished
     * marker; any other value greys the title and content and shows the marker centred.
     */
    private void convertBanner(BaseViewHolder helper, BannerItem item) {
        SimpleDraweeView imageView = helper.getView(R.id.sdv_message_cover);
        if (item.getActive_status() == 2) {//进行中
            helper.getView(R.id.tv_act_finished).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_message_title, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_message_content, Color.parseColor("#666666"));
        } else {//已结束
            ((TextView) helper.getView(R.id.tv_act_finished)).setGravity(Gravity.CENTER);
            helper.getView(R.id.tv_act_finished).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_message_title, Color.parseColor("#C5C5C5"));
            helper.setTextColor(R.id.tv_message_content, Color.parseColor("#C5C5C5"));
        }

        helper.setText(R.id.rtv_message_time, item.getPublish_time_text());
        imageView.setImageURI(item.getImg());
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getDesc());
    }

    /**
     * Applies the same preparation as setNewData before appending, so each newly loaded page of
     * kind 15 or 14 also gets absolute deadlines.
     */
    @Override
    public void addData(Collection newData) {
        if (viewType == 15) {
            // Kind 15 appends the prepared copy, not the collection that was passed in.
            super.addData(prepareOrderItems(newData));
        } else if (viewType == 14) {
            // Kind 14 rewrites end_time_remainder in place, from seconds left to an absolute epoch
            // time in ms; for example, 90 becomes now + 90000. Each model must go through this
            // only once, because a second pass would read the deadline as seconds again.
            for (GNRecommendInfoModel model : (Collection<GNRecommendInfoModel>) newData) {
                long tempTime = model.end_time_remainder;
                tempTime = tempTime * 1000
                        + System.currentTimeMillis();
                model.end_time_remainder = tempTime;
            }
            super.addData(newData);
        } else {
            super.addData(newData);
        }
    }

    /**
     * Replaces the data after the same per-kind preparation as addData; for kind 14, a null list
     * skips the conversion.
     */
    @Override
    public void setNewData(List newData) {
        if (viewType == 15) {
            super.setNewData(prepareOrderItems(newData));
        } else if (viewType == 14) {
            if (newData != null) {
                for (GNRecommendInfoModel model : (List<GNRecommendInfoModel>) newData) {
                    long tempTime = model.end_time_remainder;
                    tempTime = tempTime * 1000
                            + System.currentTimeMillis();
                    model.end_time_remainder = tempTime;
                }
            }
            super.setNewData(newData);
        } else {
            super.setNewData(newData);
        }
    }

    /**
     * Turns each order's remaining seconds into an absolute deadline and splits its buttons by
     * style. It returns a new list holding every model in the original order; a null input gives
     * an empty list.
     */
    public static ArrayList<GNOrderItemDetailModel> prepareOrderItems(Collection<?> items) {
        ArrayList<GNOrderItemDetailModel> finalItems = new ArrayList<>();
        if (items != null) {
            for (GNOrderItemDetailModel model : (Collection<GNOrderItemDetailModel>) items) {
                // An empty or "0" remain_time leaves end_time_remainder as it was. Any other value
                // must be whole seconds: "120" sets now + 120000, and non-numeric text throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(model.bar.remain_time) &&
                        !"0".equals(model.bar.remain_time)) {
                    long tempTime = Long.parseLong(model.bar.remain_time);
                    tempTime = tempTime * 1000
                            + System.currentTimeMillis();
                    model.bar.end_time_remainder = tempTime;
                }
                // Both lists are rebuilt only when button is non-empty, and buttons with styles
                // other than white and red are dropped. Models without buttons keep whatever lists
                // they had before.
                if (model.button != null && model.button.size() > 0) {
                    model.whiteButtonList = new ArrayList<>();
                    model.redButtonList = new ArrayList<>();
                    for (TargetModel button : model.button) {
                        if ("white".equals(button.style)) {
                            model.whiteButtonList.add(button);
                        } else if ("red".equals(button.style)) {
                            model.redButtonList.add(button);
                        }
                    }
                }
                finalItems.add(model);
            }
        }
        return finalItems;
    }

    /**
     * Shows one child TextView per entry, in order, and hides the rest; for example, 3 children
     * and 2 entries show two and hide the third, and a null list hides all. Entries past the child
     * count are not shown. Every child must be a TextView and every entry a CharSequence.
     */
    public static void fillTextViews(LinearLayout parent, List contents) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView child = (TextView) parent.getChildAt(i);
            if (contents != null && i < contents.size()) {
                child.setVisibility(View.VISIBLE);
                child.setText((CharSequence) contents.get(i));
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Kind 11 reports 3000 for every position; all other kinds use the base adapter's type.
     */
    @Override
    public int getDefItemViewType(int position) {
        switch (viewType) {
            case 11:
                return 3000;
            default:
                return super.getDefItemViewType(position);
        }
    }

    /**
     * Kinds 14 and 15 go to the BaseViewHolder overload below, which restarts their countdown; all
     * other kinds use the base behaviour.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 14:
                onViewAttachedToWindow((BaseViewHolder) holder);
                break;
            case 15:
                onViewAttachedToWindow((BaseViewHolder) holder);
                break;
            default:
                super.onViewAttachedToWindow(holder);
                break;
        }
    }

    /**
     * Restarts a row's countdown when it comes back on screen, since onViewDetachedFromWindow
     * stopped it. The item is looked up again by data position because the holder does not keep
     * the model.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        switch (viewType) {
            case 14:
                super.onViewAttachedToWindow(holder);
                // getItem returns null for an index outside the data, which the null check below
                // handles.
                final int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                CountdownView countdownView = holder.getView(R.id.countdownView);
                GNRecommendInfoModel item = (GNRecommendInfoModel) getItem(position);
                if (item != null && countdownView != null) {
                    final long tempTime = item.end_time_remainder;
                    long endTimeRemain = tempTime - System.currentTimeMillis();
                    if (endTimeRemain > 0) {
                        countdownView.start(endTimeRemain);
                    } else {
                        countdownView.stop();
                        countdownView.allShowZero();
                    }
                }
                break;
            case 15:
                super.onViewAttachedToWindow(holder);
                final int buyGroupListPos = holder.getAdapterPosition() - getHeaderLayoutCount();
                CountdownView countView = holder.getView(R.id.countdownView);
                // startCountdown itself returns on a null item or a null view.
                startCountdown(countView, (GNOrderItemDetailModel) getItem(buyGroupListPos));
                break;
            default:
                super.onViewAttachedToWindow(holder);
                break;
        }
    }

    /**
     * Stops the countdown of kind 14 and 15 rows as they leave the screen. Attaching starts it
     * again from the stored absolute deadline, so the shown time stays correct.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 14: {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                super.onViewDetachedFromWindow(viewHolder);
                CountdownView countdownView = viewHolder.getView(R.id.countdownView);
                if (countdownView != null) {
                    countdownView.stop();
                }
                break;
            }
            case 15: {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                super.onViewDetachedFromWindow(viewHolder);
                CountdownView countView = viewHolder.getView(R.id.countdownView);
                if (countView != null) {
                    countView.stop();
                }
                break;
            }
            default:
                super.onViewDetachedFromWindow(holder);
                break;
        }
    }

    /**
     * Starts the view with the time left until the order's deadline; a deadline 30000 ms after now
     * starts it at 30000. A passed deadline stops the view and shows all zeros. A null item or
     * view is ignored.
     */
    public static void startCountdown(CountdownView countdownView, GNOrderItemDetailModel item) {
        if (item == null || countdownView == null) {
            return;
        }
        final long tempTime = item.bar.end_time_remainder;
        long endTimeRemain = tempTime - System.currentTimeMillis();

        if (endTimeRemain > 0) {
            countdownView.start(endTimeRemain);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    /**
     * Gives listener classes outside the adapter access to its context.
     */
    public static Context getHostContext(MultiTypeAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the same mContext as getHostContext.
     */
    public static Context getAdapterContext(MultiTypeAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the same mContext as getHostContext.
     */
    public static Context getOwnerContext(MultiTypeAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Does nothing without a network connection. Otherwise it toggles the press state, records 1
     * if the button was pressed and 2 if not, adds one to the like count, and posts the like
     * for the thread.
     */
    public static void onLikeClicked(MultiTypeAdapter hostAdapter, View v, int position) {
        // The network check comes first, so an offline tap changes neither the button nor the
        // model.
        if (!CommonUtils.isNetworkAvailable(hostAdapter.mContext)) {
            return;
        }
        AppCommPressButton createIcon = (AppCommPressButton) v;
        createIcon.startPress();
        // startPress toggles the button only when its animation ends, so this is the state before the tap.
        int recommandStates = createIcon.isPressed() ? 1 : 2;
        // position indexes the adapter's data list, and that item must be a PlazaModule.
        PlazaModule thread = (PlazaModule) hostAdapter.getItem(position);
        if (thread.getActionStatus() != null) {
            thread.getActionStatus().setLike(recommandStates);
        }
        // A pressed button takes no taps (pressed clears its listener), so a tap always adds one.
        if (thread.getNums() != null) {
            int addCount = thread.getNums().getRecommend_add() + 1;
            thread.getNums().setRecommend_add(addCount);
        }

        createIcon.isPressed();

        // The thread's tid is sent as thread_id to the like endpoint, and the result goes to
        // HttpResultObserver with the code 16. The list is not refreshed here, so the new count
        // appears on the next bind.
        String obsvCode = ((PlazaModule) hostAdapter.getItem(position)).getThreadInfo().getTid();
        ApiRequest request = ApiRequest.forModule("/app/thread/like");

        request.putParam("thread_id", obsvCode);
        request.method = 1;
        request.fetchData().subscribe(new HttpResultObserver(16));
    }

    /**
     * Opens the author's user info screen for the feed's user_id, using the adapter's context.
     */
    public static void openUserProfile(MultiTypeAdapter hostAdapter, HomeFeeds item) {
        ScaffoldLayout.startUserInfo(hostAdapter.mContext, 0, item.user_id);
    }
}
