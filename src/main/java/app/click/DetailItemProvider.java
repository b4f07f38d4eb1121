/*
 * Renders rows and handles their clicks for seven kinds of list rows, picked by the viewType index
 * fixed at construction: pond location, shop entry, store banner header, goods delivery address,
 * goods banner image, collocation strip and service tags, with any other index falling back to the
 * invalid-goods section. convert, onClick, layout and viewType all switch on that same index. The
 * untyped host field carries whatever the chosen case needs, and each case casts it to its own
 * type: the pond detail screen, a MixedListAdapter, a LifecycleOwner, an AddressCallback or a list
 * of image URLs. handleLeeViewAction and openIxraRioMap serve the pond location row.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quatenix.dormelix.Classes.FishFarm.search.ItemSizeDrawable;
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioMapActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressCallback;
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.Collocation;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.leeview.LeeViewHelper;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailLocModel;
import androidx.lifecycle.LifecycleOwner;
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.MultiTypeAdapter;
import app.dormelix.click.ActionClickListener;
import app.download.MediaUtils;
import app.syrinex.detail2.MixedListAdapter;
import app.goods.ExpressTipTarget;
import com.quatenix.dormelix.ui.mall.home.header.adapter.ChildBanner01Adapter;
import app.mall.pay.MultiTypeItemBinder;
import app.shop.model.ShopModel;
import app.tag.TaggedValue;
import com.google.android.flexbox.FlexboxItemDecoration;
import listitem.HeaderItemWrapper;
import app.util2.ImageLoader;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailLauncher;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import shop.model.ShopSummary;
import shop.model.TypedData;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.chad.library3.adapter.base.BaseBinderAdapter;
import com.quatenix.common.util.CommonUtils;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailItemProvider extends BaseItemProvider {
    /**
     * Internal case index, from 0 to 6, with anything else taking the default branch; it is not
     * the type code the adapter sees, which viewType() derives from it.
     */
    public final int viewType;

    /**
     * The type this field must hold depends on viewType, and it stays null unless the host
     * constructor is used or it is assigned from outside; case 1 dereferences it while binding,
     * while the click paths of cases 3 and 4 tolerate null.
     */
    public Object host;

    /**
     * Builds the pond location row (viewType 0); host is read back as the pond detail screen by
     * handleLeeViewAction.
     */
    public DetailItemProvider(FishingPondDetailActivity host) {
        this.viewType = 0;
        this.host = host;
    }

    /**
     * Scans the model's sub_data for entries titled "longitude" and "latitude", taking the first
     * match of each, and opens the map screen from the current top activity only when both values
     * are non-empty. A null sub_data or a missing entry does nothing. Example: sub_data holding a
     * latitude entry but no longitude entry leaves longitude null, so no screen opens.
     */
    public static void openIxraRioMap(PondDetailLocModel model) {
        Activity context = AppUtils.getTopActivity();

        String longitude = null;
        List<TargetModel> list = model.sub_data;
        if (list != null) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                TargetModel mapIndexModel = (TargetModel)iterator.next();
                if (mapIndexModel.title.equals("longitude")) {
                    longitude = mapIndexModel.target_val;
                    break;
                }
            }
        }

        String latitude = null;
        list = model.sub_data;
        if (list != null) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                TargetModel mapIndexModel = (TargetModel)iterator.next();
                if (mapIndexModel.title.equals("latitude")) {
                    latitude = mapIndexModel.target_val;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            Intent intent = new Intent(context, IxraRioMapActivity.class);
            // The map screen receives a ShopSummary with the two coordinates, the model title as
            // address and pond_name as name, under the extra key syriNexBaseInfo.
            ShopSummary syriNexBaseInfo = new ShopSummary();
            syriNexBaseInfo.latitude = latitude;
            syriNexBaseInfo.longitude = longitude;
            syriNexBaseInfo.address = model.title;
            syriNexBaseInfo.name = model.pond_name;
            intent.putExtra("syriNexBaseInfo", syriNexBaseInfo);
            context.startActivity(intent);
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object itemData, int position) {
        switch (this.viewType) {
            case 0 : {
                // Location data arrives wrapped in a TaggedValue whose value is the
                // PondDetailLocModel.
                PondDetailLocModel model = (PondDetailLocModel)((TaggedValue)itemData).value;
                // leeViewStatus 2, 3 and 4 lock the address and phone; any other value shows them.
                boolean isUpgradeLeeView = model.leeViewStatus == 2;
                boolean isApplyLeeView = model.leeViewStatus == 3;
                boolean isForbidden = model.leeViewStatus == 4;
                boolean needUpgrade = isUpgradeLeeView || isApplyLeeView || isForbidden;
                boolean privatePhone = TextUtils.isEmpty(model.tel);
                TextView textView = (TextView)helper.getView(R.id.tv_address);
                // Status 2 shows a fixed login prompt. Status 3 or 4 shows leeViewMessage when it
                // is non-empty, otherwise a fixed upgrade prompt. Unlocked rows show model.title.
                // Example: status 4 with an empty message gives the upgrade prompt, drawn grey by
                // the next line.
                textView.setText(needUpgrade ? (isUpgradeLeeView ? "登录后可查看地址和电话" : (!isApplyLeeView && !isForbidden || TextUtils.isEmpty(model.leeViewMessage) ? "升级钓鱼人APP后查看地址和电话" : model.leeViewMessage)) : model.title);
                textView.setTextColor(Color.parseColor(isForbidden ? "#999999" : "#333333"));
                helper.setText(R.id.tv_distance, model.desc);
                helper.getView(R.id.iv_icon_lock).setVisibility(needUpgrade ? View.VISIBLE : View.GONE);
                // The phone icon appears only on unlocked rows that have a tel value, while the
                // lock icon appears only on locked rows.
                helper.getView(R.id.iv_icon_phone).setVisibility(!needUpgrade && !privatePhone ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_icon_loc).setOnClickListener(new ClickHandler(this, model));
                // The address area and the phone icon share one listener class, told apart by the
                // last argument (0 for address, 1 for phone), and both receive the lock state and
                // status.
                helper.getView(R.id.ll_address).setOnClickListener(new LocationClickListener(this, needUpgrade, model.leeViewStatus, model, 0));
                helper.getView(R.id.iv_icon_lock).setOnClickListener(new ClickDispatcher(model.leeViewStatus, 0, this));
                helper.getView(R.id.iv_icon_phone).setOnClickListener(new LocationClickListener(this, needUpgrade, model.leeViewStatus, model, 1));
            }
            break;

            case 1: {
                // For this case host must be the MixedListAdapter that owns the list, because the
                // bottom-line check below reads its data.
                TypedData viewModel = (TypedData) itemData;
                MixedListAdapter adapter = (MixedListAdapter)this.host;
                ShopModel fish = (ShopModel) viewModel.getData();
                ((SimpleDraweeView)helper.getView(R.id.sdr_pond_thumb)).setImageURI(fish.thumb);
                helper.setText(R.id.tv_pond_name, fish.name);
                LinearLayout llVerify = (LinearLayout)helper.getView(R.id.ll_verify);
                List<String> verify = fish.verify;
                int childCount = llVerify.getChildCount();

                // The verify labels reuse the TextViews already in the layout. Child i shows
                // verify[i] if that entry exists and is hidden otherwise, and tags beyond the
                // child count are dropped. Example: three children and two tags show two labels
                // and hide the third.
                for(int i = 0; i < childCount; ++i) {
                    TextView verifyView = (TextView)llVerify.getChildAt(i);
                    if (verify != null && i < verify.size()) {
                        verifyView.setVisibility(View.VISIBLE);
                        verifyView.setText(verify.get(i));
                    } else {
                        verifyView.setVisibility(View.GONE);
                    }
                }

                View verifyContainer = helper.getView(R.id.ll_verify);
                List<String> verifyList = fish.verify;
                // The container is hidden as a whole when verify is null or empty, so the
                // per-label hiding above only matters for partial lists.
                verifyContainer.setVisibility(verifyList != null && verifyList.size() > 0 ? View.VISIBLE : View.GONE);
                helper.setText(R.id.tv_pond_addr, fish.address);
                helper.setText(R.id.tv_pond_distance, fish.distance);
                helper.getView(R.id.tv_pond_distance).setVisibility(!TextUtils.isEmpty(fish.distance) ? View.VISIBLE : View.GONE);
                // An empty total_comment, like an empty desc below, falls back to fixed
                // placeholder text.
                if (TextUtils.isEmpty(fish.total_comment)) {
                    helper.setText(R.id.tv_pond_total_comment, "暂无评论");
                } else {
                    helper.setText(R.id.tv_pond_total_comment, fish.total_comment);
                }

                if (!TextUtils.isEmpty(fish.desc)) {
                    // The styled description is built once and cached on the model in
                    // descSpannable, so later binds of the same model reuse it, and a changed desc
                    // shows only after descSpannable is cleared.
                    if (fish.descSpannable == null) {
                        SimplifySpanBuild builder = new SimplifySpanBuild(null);
                        SpecialTextUnit style = new SpecialTextUnit("简介：", Color.parseColor("#666666"), 11f);
                        style.A();
                        builder.append(style);
                        builder.append(fish.desc);
                        fish.descSpannable = builder.build();
                    }

                    helper.setText(R.id.tv_pond_desc, fish.descSpannable);
                } else {
                    helper.setText(R.id.tv_pond_desc, "暂无简介");
                }

                // The bottom line is shown only when the next item is also a shop.
                int nextPosition = position + 1;
                // The following entry is cast to TypedData, so it must be one; the last row has no
                // following entry and hides the line.
                boolean nextIsShop = nextPosition < adapter.getData().size()
                        ? ((TypedData) adapter.getData().get(nextPosition)).getData() instanceof ShopModel
                        : false;
                helper.getView(R.id.v_bottom_line).setVisibility(!nextIsShop ? View.GONE : View.VISIBLE);

            }break;

            case 2: {
                HeaderItemModel infoData = (HeaderItemModel) ((HeaderItemWrapper) itemData).data;
                ImageView imgBg = (ImageView) helper.getView(R.id.iv_banner_bg);
                // The background is loaded only when bg_img is non-empty; otherwise the ImageView
                // is left as it was.
                if (!TextUtils.isEmpty(infoData.bg_img)) {
                    ImageLoader.loadImage(imgBg, infoData.bg_img);
                }

                Banner banner = (Banner) helper.getView(R.id.header_banner);
                List<TargetModel> subData = infoData.sub_data;
                // The banner is shown only when sub_data has entries, and each such bind sets a
                // new ChildBanner01Adapter and indicator.
                if (subData != null && !subData.isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setIntercept(false);
                    // In this case host must be a LifecycleOwner; the banner ties its autoplay to
                    // that lifecycle.
                    banner.addBannerLifecycleObserver((LifecycleOwner)this.host);
                    banner.setIndicator(new CircleIndicator(helper.itemView.getContext()));
                    banner.setAdapter(new ChildBanner01Adapter(infoData.sub_data));
                } else {
                    banner.setVisibility(View.GONE);
                }
            }break;

            case 3: {
                GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) itemData;
                GoodsExpressModel model = (GoodsExpressModel) goodsDetailItemModel.data;
                TextView tvAddress = helper.getView(R.id.tv_address);
                tvAddress.setText(model.address_desc);
                TextView tvDeliverTime = helper.getView(R.id.tv_deliver_time);
                tvDeliverTime.setText(model.tips);
                // With no icon the tip is plain dark text. With an icon it turns orange and Glide
                // loads the icon as a bitmap into an ExpressTipTarget that receives the TextView
                // and the model.
                if (TextUtils.isEmpty(model.icon)) {
                    tvDeliverTime.setTextColor(Color.parseColor("#333333"));
                } else {
                    tvDeliverTime.setTextColor(Color.parseColor("#FF6D00"));
                    RequestBuilder builder = Glide.with(tvDeliverTime).asBitmap().load(model.icon);
                    builder.into(new ExpressTipTarget(tvDeliverTime, model));
                }
            }break;

            case 4: {
                GoodsBannerModel goodsBannerModel = (GoodsBannerModel) itemData;
                SimpleDraweeView sdvBanner = helper.getView(R.id.sdr_banner);
                // Only the image URL is bound here; the preview opened on click is driven by the
                // URL list held in host.
                sdvBanner.setImageURI(goodsBannerModel.url);
            }break;

            case 5: {
                GoodsDetailItemModel goodsDetailItemModel = (GoodsDetailItemModel) itemData;
                Object data = goodsDetailItemModel != null ? goodsDetailItemModel.data : null;
                Collocation collocation = (Collocation) data;
                helper.setText(R.id.tv_collocation_title, collocation.getCollocations_title());
                helper.setText(R.id.tv_collocation_desc, collocation.getCollocations_desc());
                RecyclerView rvCollocation = (RecyclerView) helper.getView(R.id.rv_collocation);
                // The layout manager and adapter are recreated on every bind, so the strip always
                // starts from a fresh adapter holding getCollocations().
                rvCollocation.setLayoutManager(new LinearLayoutManager(rvCollocation.getContext(), LinearLayoutManager.HORIZONTAL, false));
                BaseQuickAdapter collocationAdapter = new MultiTypeAdapter(R.layout.mall_goods_detail_collocation_item_layout, 22, null);
                rvCollocation.setAdapter(collocationAdapter);
                collocationAdapter.setNewData((List) collocation.getCollocations());
                // Child clicks inside the strip go to a CallbackDispatcher built from this
                // provider and the code 24.
                collocationAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, 24));
            }break;

            case 6: {
                GoodsDetailItemModel itemModel = (GoodsDetailItemModel) itemData;
                List serviceInfo = (List) itemModel.data;
                RecyclerView rvTag = (RecyclerView) helper.getView(R.id.rv_tag);
                rvTag.setClickable(false);
                // The tag list is set up once per RecyclerView. The first bind installs a
                // row-direction (0), wrapping (1) flexbox layout, the spacing decoration and the
                // adapter. Recycled holders only swap in a fresh copy of the list, so decorations
                // do not pile up across binds.
                if (rvTag.getAdapter() == null) {
                    rvTag.setNestedScrollingEnabled(false);
                    FlexboxLayoutManager laManager = new FlexboxLayoutManager(this.mContext);
                    laManager.setFlexDirection(0);
                    laManager.setFlexWrap(1);
                    rvTag.setLayoutManager(laManager);
                    FlexboxItemDecoration deco = new FlexboxItemDecoration(this.mContext);
                    deco.setDrawable(new ItemSizeDrawable(0));
                    rvTag.addItemDecoration(deco);
                    BaseBinderAdapter adapter = new BaseBinderAdapter(new ArrayList<>(serviceInfo));
                    adapter.addItemBinder(GoodsServiceItem.class, new MultiTypeItemBinder(2));
                    rvTag.setAdapter(adapter);
                } else {
                    RecyclerView.Adapter currentAdapter = rvTag.getAdapter();
                    ((BaseBinderAdapter) currentAdapter).setList(new ArrayList<>(serviceInfo));
                }

                View clickView = helper.getView(R.id.view_click);
                // Taps on view_click go to an ActionClickListener with code 15.
                AppUtils.setClickListener(clickView, new ActionClickListener(this, 15));

            }break;

            default : {
                // Default branch: the wrapper is cast but otherwise unused, and only the
                // clean-invalid-goods button is wired, with action code 26.
                HeaderItemWrapper data = (HeaderItemWrapper) itemData;
                View view = helper.getView(R.id.tv_clean_invalid_goods);
                AppUtils.setClickListener(view, new ActionClickListener(this, 26));

            }break;
        }


    }

    @Override
    public void onClick(BaseViewHolder helper, Object itemData, int position) {
        switch (this.viewType) {
            case 1: {
                TypedData viewModel = (TypedData) itemData;
                ShopModel fish = (ShopModel) viewModel.getData();
                // Opens the shop detail for shop_id from the current top activity.
                SyriNexDetailLauncher.openSyriNexDetail(AppUtils.getTopActivity(), fish.shop_id);
            }break;

            case 3: {
                GoodsDetailItemModel itemModel = (GoodsDetailItemModel) itemData;
                // host must be an AddressCallback that is in fact the GoodsDetailActivity, and a
                // null host skips the click. The deferred action runs only when
                // CommonUtils.isFastClick() reports no fast repeat.
                AddressCallback callback = (AddressCallback) this.host;
                if (callback != null) {
                    GoodsDetailActivity activity = (GoodsDetailActivity) callback;
                    DeferredFeedbackValue getDeferredFeedbackCount = new DeferredFeedbackValue(activity, 24);
                    if (!CommonUtils.isFastClick()) {
                        getDeferredFeedbackCount.invoke();
                    }
                }
            }break;

            case 4: {
                GoodsBannerModel goodsBannerModel = (GoodsBannerModel) itemData;
                // host holds the list of all banner image URLs. The clicked URL is matched by text
                // equality, and its index opens the album preview at that image. Example: URLs [a,
                // b, c] and a click on b open the preview at index 1. A URL not in the list, an
                // empty or null list, or no top activity does nothing.
                ArrayList pagerData = (ArrayList) this.host;
                // Position of the clicked image in the preview list, -1 if absent.
                int bannerIndex = -1;
                if (pagerData != null && pagerData.size() > 0) {
                    for (int i = 0; i < pagerData.size(); ++i) {
                        if (TextUtils.equals((CharSequence) pagerData.get(i), goodsBannerModel.url)) {
                            bannerIndex = i;
                            break;
                        }
                    }
                }

                if (AppUtils.getTopActivity() != null && bannerIndex >= 0) {
                    Activity activity = AppUtils.getTopActivity();
                    MediaUtils.openAlbumPreview(activity, pagerData, bannerIndex, false);
                }


            }break;

            default:
                break;
        }

    }

    @Override
    public final int layout() {
        switch (this.viewType) {
            case 0 : return R.layout.fishingpond_detail_item_location;

            case 1 : return R.layout.syrinex_list_recycle_item;

            case 2 : return R.layout.mall_home_v3_store_banner_01_recycle_item;

            case 3 : return R.layout.mall_goods_detail_item_address_layout;

            case 4 : return R.layout.mall_goods_detail_item_banner_image;

            case 5 : return R.layout.mall_goods_detail_collocation_layout;

            case 6 : return R.layout.mall_goods_detail_item_service_list;

            default :  return R.layout.shoppingcart_v3_invalid_section_recycle_item;
        }
    }

    @Override
    public final int viewType() {
        switch (this.viewType) {
            case 0 : return 20;

            case 1 : return 2;

            case 2 : return 111;

            case 3 : return 1019;

            case 4 : return 2001;

            case 5 : return 1027;

            case 6 :  return 1030;

            default : return 111;
        }
    }




    /**
     * Reacts to a lock status for the pond screen held in host. Status 2 sends the user to login,
     * status 3 shows the limit dialog with the screen's leeViewResult, and any other status,
     * including 4, does nothing.
     */
    public void handleLeeViewAction(int status) {
        FishingPondDetailActivity host = (FishingPondDetailActivity) this.host;
        if (host != null) {
            FishingPondDetailActivity activity = host;
            switch (status) {
                case 2:
                    LeeViewHelper.INSTANCE.toLogin(activity);
                    break;
                case 3:
                    // favoriteLoaded on the activity makes the dialog appear at most once per
                    // screen instance; it is set before showing, so any later call returns early.
                    if (activity.favoriteLoaded) {
                        return;
                    }
                    activity.favoriteLoaded = true;
                    LeeViewHelper.INSTANCE.showLimitDialog(activity, activity.leeViewResult);
                    break;
            }
        }
    }

    /**
     * Used for every index except the pond location row. host stays null here and must be assigned
     * for the cases that read it.
     */
    public DetailItemProvider(int viewType) {
        this.viewType = viewType;
    }

}
