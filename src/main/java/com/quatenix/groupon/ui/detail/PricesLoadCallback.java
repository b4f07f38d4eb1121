/*
 * Network-result subscriber reused for three screens, chosen by kind: 0 fills the show activity's
 * goods and prices from a JSON object, 1 builds or refreshes the detail activity's tabs and
 * group-buy bar from a parsed detail model, and any other value fills the whole price fragment
 * page from a JSON object plus the fragment's stored detail model. The owner is cast to the screen
 * that matches the kind, so kind and owner must agree or the cast throws. Errors split the same
 * way: a toast, the detail activity's own error display, or the fragment's error state carrying
 * the message.
 */
package com.quatenix.groupon.ui.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MultiTypeAdapter;
import app.clicks.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import com.quatenix.dormelix.Const.ProjectConst;
import dialog.ActionSheetDialog;
import divider.DividerBuilder;
import app.util2.ImageLoader;
import app.download.NavigationUtil;
import app.click.MultiListener;
import mainthread.MainScheduler;
import app.net.api.ProgressSubscriber;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.quatenix.groupon.model.GNCommentsModel;
import com.quatenix.groupon.model.GNGoodNumModel;
import com.quatenix.groupon.model.GNGoodsInfoModel;
import com.quatenix.groupon.model.GNGoodsModel;
import com.quatenix.groupon.model.GNRecommendGoodsModel;
import com.quatenix.groupon.model.GNRecommendInfoModel;
import com.quatenix.groupon.model.GroupOnDetailModel;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.AppUtils;
import utils.GsonUtils;
import util.SpanTextBuilder;
import utils.ToastUtils;


import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PricesLoadCallback extends ProgressSubscriber {
    public final Object owner;
    public final int kind;

    public PricesLoadCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void _onError(final String message) {
        switch (kind) {
            case 0:
                ToastUtils.show(1,message);
                break;
            case 1:
                // getClass() is a null check; a null message throws before anything is shown.
                message.getClass();
                GroupOnDetailActivity detailActivity = ((GroupOnDetailActivity) owner);
                detailActivity.showError(message);
                break;
            default:
                message.getClass();
                GroupOnPriceFragment fragment = (GroupOnPriceFragment) owner;
                // The state view may be absent, so each step checks for null before switching to
                // the error state.
                MultiStateView3 multiStateView = fragment.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
                }
                // An empty message leaves the error layout's own default text in place.
                if (!message.isEmpty()) {
                    TextView view = null;
                    MultiStateView3 stateView = fragment.getMultiStateView();
                    if (stateView != null) {
                        View stateLayout = ((StateLayoutManager) stateView).stateLayout;
                        if (stateLayout != null) {
                            // The message is written only when the state layout exists and
                            // contains the error text view.
                            view = (TextView) stateLayout.findViewById(R.id.tv_msv_error_message);
                            if (view != null) {
                                view.setText(message);
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public final void _onNext(Object data_) {
        // Declared outside the switch so the recommend-list condition in kind 1 can assign and
        // test it in one expression.
        Collection<?> recommendInfoModels;
        switch (kind) {
            case 0:
                // Kind 0 expects a JSON object with "goods" and "prices" members.
                JsonObject resultData = (JsonObject)data_;
                GroupOnShowActivity activity = (GroupOnShowActivity) owner;

                // A fresh goods model replaces any earlier one, so repeated results never merge
                // into old data.
                GNGoodsModel goodsModel = new GNGoodsModel();

                activity.goods = goodsModel;
                GNGoodsInfoModel goodsInfo = GsonUtils.getGson().fromJson(resultData.get("goods"),GNGoodsInfoModel.class);
                activity.goods.info = goodsInfo;
                activity.goods.imgs = new ArrayList();
                PlazaImgs thumbImg = new PlazaImgs();
                // Needs the "goods" member: Gson returns null for a missing element, which leaves
                // info null and makes this line throw.
                thumbImg.setUrl(activity.goods.info.thumb);
                activity.goods.imgs.add(thumbImg);
                // Prices are copied into a new list; a missing "prices" member yields null, and
                // addAll then throws.
                activity.goodsPrices = new ArrayList();
                activity.goodsPrices.addAll((Collection<? extends GNGoodsPriceModel>) GsonUtils.getGson().fromJson(resultData.get("prices"),new GoodsPriceListType().getType()));
                break;
            case 1:
                // Kind 1 receives an already-parsed detail model; getClass() rejects null.
                GroupOnDetailModel detailModel = (GroupOnDetailModel) data_;
                detailModel.getClass();
                GroupOnDetailActivity detailActivity = (GroupOnDetailActivity) owner;
                // The model is stored on the activity before any views are built from it.
                detailActivity.detailModel = detailModel;
                // The pager is built only once. Later results keep the existing fragments and
                // refresh only the bottom bar and the recommend strip.
                if (detailActivity.getBinding().viewPager.getAdapter() == null) {
                    ArrayList<String> tabTitles;
                    GroupOnPagerAdapter adapter;
                    ArrayList<Fragment> fragments = new ArrayList();
                    // Tab titles read goods, details, reviews; their order must match the order in
                    // which fragments are added below.
                    tabTitles = CollectionsKt.arrayListOf(new String [] {"商品","详情","评价"});
                    GroupOnPriceFragment pricesFragment = new GroupOnPriceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("detailModel", detailModel);
                    pricesFragment.setArguments(bundle);
                    // The price tab receives the whole detail model as a parcelable argument and
                    // is also kept on the activity as skuFragment.
                    detailActivity.skuFragment = pricesFragment;
                    fragments.add(pricesFragment);

                    // The intro and comments tabs need only the goods id; a null id fails the
                    // getClass() check.
                    String identifier = detailModel.goods.info.goods_id;
                    identifier.getClass();
                    Fragment intoWebFragment = new GoodsIntroWebFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("goodsId", identifier);
                    intoWebFragment.setArguments(arguments);
                    fragments.add(intoWebFragment);

                    identifier = detailModel.goods.info.goods_id;
                    identifier.getClass();
                    Fragment commentsFragment = new GroupOnDetailListFragment();
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putString("goodsId", identifier);
                    commentsFragment.setArguments(fragmentBundle);
                    fragments.add(commentsFragment);

                    // The offscreen limit equals the tab count (3), so once all tabs are created
                    // ViewPager keeps every one of them alive when the user switches tabs.
                    detailActivity.getBinding().viewPager.setOffscreenPageLimit(fragments.size());
                    ViewPager viewPager = detailActivity.getBinding().viewPager;
                    FragmentManager manager = detailActivity.getSupportFragmentManager();
                    Objects.requireNonNull(manager);
                    adapter = new GroupOnPagerAdapter(manager, 0, fragments);
                    viewPager.setAdapter(adapter);
                    detailActivity.getBinding().tabLayout.setViewPager(detailActivity.getBinding().viewPager, tabTitles.toArray(new String[0]));
                    detailActivity.getBinding().tabLayout.setOnTabSelectListener(new androidx.appcompat.widget.r_2(detailActivity, 27));
                } else if (detailActivity.skuFragment == null) {
                    Iterable fragments = detailActivity.getSupportFragmentManager().getFragments();
                    fragments.getClass();
                    ArrayList<GroupOnPriceFragment> result = new ArrayList();
                    Iterator fragment = fragments.iterator();
                    while (true) {
                        if (!fragment.hasNext()) break;
                        Object element = fragment.next();
                        if (element instanceof GroupOnPriceFragment) result.add((GroupOnPriceFragment) element);
                    }
                    detailActivity.skuFragment = CollectionsKt.firstOrNull(result);
                }

                detailActivity.getBinding().tvGroupBuyText.setText(detailModel.goods.info.status_text);
                // An empty people-count text hides its label, so no blank tag is shown.
                if (TextUtils.isEmpty(detailModel.goods.info.people_num_text)) {
                    detailActivity.getBinding().tvGroupBuyType.setVisibility(View.GONE);
                } else {
                    detailActivity.getBinding().tvGroupBuyType.setVisibility(View.VISIBLE);
                    detailActivity.getBinding().tvGroupBuyType.setText(detailModel.goods.info.people_num_text);
                }

                // The recommend strip is hidden first and shown again only when the status-1
                // branch below finds items, so recommendations from an earlier result never stay
                // on screen.
                detailActivity.getBinding().rlLootAllFrame.setVisibility(View.GONE);
                detailActivity.resetState();

                // Status 2 gives the buy button its active colour and makes the activity its click
                // handler. Any other status greys the button out and removes the listener, so taps
                // do nothing.
                if (detailModel.goods.info.groupon_status == 2) {
                    detailActivity.getBinding().llGroupBuyGo.setBackgroundColor(Color.parseColor("#de1111"));
                    AppUtils.setClickListener(detailActivity.getBinding().llGroupBuyGo, detailActivity);
                } else {
                    detailActivity.getBinding().llGroupBuyGo.setBackgroundColor(Color.parseColor("#666666"));
                    detailActivity.getBinding().llGroupBuyGo.setOnClickListener(null);

                    // Only status 1 also shows recommended goods, and only when the response
                    // carries a non-empty list; status 3, for example, gets a grey button and no
                    // strip.
                    if (detailModel.goods.info.groupon_status == 1) {
                        GNRecommendGoodsModel recommendGoods = detailModel.recommend_goods;
                        if (recommendGoods != null &&
                            (recommendInfoModels = recommendGoods.list) != null &&
                            !recommendInfoModels.isEmpty()) {

                            detailActivity.getBinding().rlLootAllFrame.setVisibility(View.VISIBLE);
                            detailActivity.getBinding().tvLootAllText.setText(recommendGoods.title);

                            // The adapter uses the recommend item layout, and item taps go to a
                            // listener bound to the detail activity.
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(R.layout.groupon_detail_product_recommend_item_layout, 13,null);
                            multiTypeAdapter.setOnItemClickListener(new MultiListener(detailActivity,28));
                            multiTypeAdapter.setNewData(recommendGoods.list);

                            detailActivity.getBinding().rvRecommendGoods.setHasFixedSize(true);
                            // The recommend list scrolls horizontally.
                            detailActivity.getBinding().rvRecommendGoods.setLayoutManager(new LinearLayoutManager(detailActivity, LinearLayoutManager.HORIZONTAL, false));

                            // A decoration is added only when none exists. This block can run on
                            // every result, and without the check the 10 dp white gaps would
                            // stack.
                            if (detailActivity.getBinding().rvRecommendGoods.getItemDecorationCount() == 0) {
                                RecyclerView rvRecommendGoods = detailActivity.getBinding().rvRecommendGoods;

                                DividerBuilder dividerBuilder = new DividerBuilder(detailActivity, 1);
                                dividerBuilder.setSize(AppUtils.dp2px(10));
                                dividerBuilder.setColorRes(R.color.white);

                                rvRecommendGoods.addItemDecoration(dividerBuilder.buildHorizontal());
                            }

                            detailActivity.getBinding().rvRecommendGoods.setAdapter(multiTypeAdapter);
                            detailActivity.resetState();
                        }
                    }
                }

                // Content is shown whichever branch ran above, if a state view exists.
                MultiStateView3 multiStateView = detailActivity.getMultiStateView();
                if (multiStateView != null) {
                    ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                }
                break;
            default:
                // The default branch expects the JSON object from the price request; apart from
                // "prices", the page is filled from the fragment's stored detailModel, not from
                // this object.
                JsonObject obj_ = (JsonObject) data_;
                GroupOnPriceFragment fragment = (GroupOnPriceFragment) owner;
                obj_.getClass();
                // Without a "prices" member nothing is built, and the error path shows a fixed
                // goods-info error message instead.
                if (obj_.get("prices") != null) {
                    Object priceObj = GsonUtils.getGson().fromJson(obj_.get("prices"),new GoodsPriceTypeToken().getType());
                    priceObj.getClass();
                    
                    ArrayList<GNGoodsPriceModel> priceModels = (ArrayList<GNGoodsPriceModel>)priceObj;
                    // The prices are copied into a new list that is owned by the fragment.
                    ArrayList<GNGoodsPriceModel> arrayList = new ArrayList();
                    arrayList.addAll(priceModels);
                    fragment.goodsPrices = arrayList;
                    fragment.binding.getClass();
                    // Taps on the select-model view are forwarded to the fragment's click handler.
                    AppUtils.setClickListener(fragment.binding.selectModelView, new GroupOnTabClickListener(fragment,0));
                    fragment.binding.getClass();
                    SmartRefreshLayout smartRefreshLayout = fragment.binding.refreshLayout;

                    // Load more is handled by a delayed task, described in that listener.
                    smartRefreshLayout.setOnLoadMoreListener(new GroupOnRecommendListener(fragment));
                    
                    // Everything below needs the detail model from the fragment's arguments. If it
                    // is null, only the prices and the two listeners are set, and the page still
                    // switches to content.
                    if (fragment.detailModel != null) {
                        GNGoodsModel goodsModel_ = fragment.detailModel.goods;
                        List<PlazaImgs> imgs = goodsModel_.imgs;
                        ArrayList<TargetModel> arrayList2 = new ArrayList();
                        if (imgs != null && !imgs.isEmpty()) {
                            for (PlazaImgs plazaImg : imgs) {
                                TargetModel targetModel = new TargetModel();
                                String url_str;
                                // For each image, the global Wi-Fi flag, read at this moment,
                                // picks the full URL or the cellular URL; a null chosen URL throws
                                // at the getClass() check.
                                if (ProjectConst.isWifi) {
                                    url_str = plazaImg.url;
                                }
                                else {
                                    url_str = plazaImg.cellular_url;
                                }

                                url_str.getClass();
                                targetModel.img = url_str;
                                arrayList2.add(targetModel);
                            }
                        }

                        fragment.binding.getClass();
                        // The banner is given the list even when it is empty, because no images
                        // were present.
                        fragment.binding.tmbvGoodsImages.setData(arrayList2);
                        fragment.binding.getClass();
                        // The banner callback is a method reference on an action-sheet dialog
                        // built with the fragment and the raw image list, which may be null.
                        fragment.binding.tmbvGoodsImages.setCustomCallBack(new ActionSheetDialog(25, fragment, imgs)::onItemClick);

                        GNGoodsInfoModel info = goodsModel_.info;
                        // The goods info must be present; a null info throws here.
                        info.getClass();
                        fragment.binding.getClass();
                        fragment.binding.tvColonelPriceLable.setText(info.price_desc);
                        fragment.binding.getClass();
                        fragment.binding.tvColonelPriceText.setText(info.price_text);
                        // The background image is loaded only when a URL is given, so the layout's
                        // own background stays otherwise.
                        if (!TextUtils.isEmpty(info.price_bg_img)) {
                            fragment.binding.getClass();
                            ImageLoader.loadImageWithPlaceholder(fragment.binding.ivColonelPriceBg, info.price_bg_img, R.drawable.image_placeholder, R.drawable.image_placeholder,300);
                        }

                        // The market-price line is the description followed by the text. The
                        // strikethrough flag is set only when a text is appended, before create()
                        // builds the span.
                        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                        if (!TextUtils.isEmpty(info.market_price_desc)) {
                            spanTextBuilder.append(info.market_price_desc);
                        }

                        if (!TextUtils.isEmpty(info.market_price_text)) {
                            spanTextBuilder.append(info.market_price_text);
                            spanTextBuilder.strikethrough = true;
                        }

                        fragment.binding.getClass();
                        fragment.binding.tvSpellPrice.setText(spanTextBuilder.create());
                        fragment.binding.getClass();
                        fragment.binding.tvSalesTotal.setText(info.buy_num_text);
                        fragment.binding.getClass();
                        fragment.binding.tvGoodsName.setText(info.name);
                        fragment.binding.getClass();
                        fragment.binding.tvPromoteDesc.setText(info.promote_desc);
                        fragment.binding.getClass();
                        // An empty promotion description hides its view, so no empty row takes
                        // space.
                        fragment.binding.tvPromoteDesc.setVisibility(TextUtils.isEmpty(info.promote_desc) ? View.GONE : View.VISIBLE);
                        fragment.binding.getClass();
                        fragment.binding.tvPostageText.setText(info.shipping_place);
                        fragment.binding.getClass();
                        // Only the string "1" hides the postage label; any other value, including
                        // null, shows it.
                        fragment.binding.tvPostageLable.setVisibility("1".equals(info.free_shiping) ? View.GONE : View.VISIBLE);
                        fragment.binding.getClass();
                        fragment.binding.tvGoodsDesc.setText(info.goods_desc);
                        fragment.binding.getClass();
                        fragment.binding.tvGoodsDesc.setVisibility(TextUtils.isEmpty(info.goods_desc) ? View.GONE : View.VISIBLE);
                        List<GNRecommendInfoModel> recommendModels = fragment.detailModel.recommend_groupon;
                        // The group-buy region is shown only when recommend_groupon has items;
                        // otherwise the whole region is hidden.
                        if (recommendModels != null && !recommendModels.isEmpty()) {
                            fragment.binding.getClass();
                            View.OnClickListener groupBuyListener = new GroupOnTabClickListener(fragment,2);
                            // Kind 2 forwards the "more group buys" row to the fragment's click
                            // handler.
                            AppUtils.setClickListener(fragment.binding.rlMoreGroupBuy, groupBuyListener);
                            fragment.binding.getClass();
                            fragment.binding.groupBuyListView.setHasFixedSize(true);
                            fragment.binding.getClass();
                            // Nested scrolling is turned off so this list moves with the outer
                            // scrolling page.
                            fragment.binding.groupBuyListView.setNestedScrollingEnabled(false);
                            fragment.binding.getClass();
                            RecyclerView groupBuyListView = fragment.binding.groupBuyListView;
                            groupBuyListView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                            fragment.binding.getClass();
                            RecyclerView recyclerView = fragment.binding.groupBuyListView;
                            FragmentActivity activity2 = fragment.requireActivity();

                            DividerBuilder groupBuyDivider = new DividerBuilder(activity2,0);
                            groupBuyDivider.setColorRes(R.color.CD7D7D7);
                            groupBuyDivider.setSize(1);
                            groupBuyDivider.setMargin(AppUtils.dp2px(10));

                            recyclerView.addItemDecoration(groupBuyDivider.build());
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(14);
                            // Child-view taps in each row open that row's link target through the
                            // recommend listener.
                            multiTypeAdapter.setOnItemChildClickListener(new GroupOnRecommendListener(fragment));
                            multiTypeAdapter.setNewData(recommendModels);
                            
                            fragment.binding.getClass();
                            fragment.binding.groupBuyListView.setAdapter(multiTypeAdapter);
                        } else {
                            fragment.binding.getClass();
                            fragment.binding.llGroupBuyRegion.setVisibility(View.GONE);
                        }

                        // The rule region needs a rule model that has an image. Tapping the region
                        // dispatches with the fragment and that model.
                        TargetModel ruleModel = fragment.detailModel.grouponRuleInfo;
                        if (ruleModel != null && !TextUtils.isEmpty(ruleModel.img)) {
                            fragment.binding.getClass();

                            View.OnClickListener clickListener = new ClickDispatcher(fragment,ruleModel,18);
                            fragment.binding.llRuleRegion.setOnClickListener(clickListener);
                            fragment.binding.getClass();
                            ImageLoader.loadImageWithPlaceholder(fragment.binding.ivRuleDetail, ruleModel.img, R.drawable.image_placeholder, R.drawable.image_placeholder,300);
                        } else {
                            fragment.binding.getClass();
                            fragment.binding.llRuleRegion.setVisibility(View.GONE);
                        }

                        List<GNCommentsModel> lists = fragment.detailModel.comments;
                        // The comment region appears only when the detail model carries comments;
                        // otherwise it is hidden entirely.
                        if (lists != null && !lists.isEmpty()) {
                            fragment.binding.getClass();
                            RelativeLayout commentLayout = fragment.binding.rlComment;
                            fragment.binding.getClass();
                            View[] commentsView = {commentLayout,fragment.binding.tvMoreComments};
                            View.OnClickListener commentsClickListener = new GroupOnTabClickListener(fragment, 1);
                            // The comment header and the "more comments" view share one forwarding
                            // listener of kind 1.
                            AppUtils.setClickListeners(commentsClickListener, commentsView);

                            String comments;
                            GNGoodNumModel numModel;
                            // With nums.comments of 8, the label reads "（8 条 ）". If nums is null,
                            // the label keeps its layout text.
                            if (fragment.detailModel != null &&
                                (numModel = fragment.detailModel.nums) != null) {
                                fragment.binding.getClass();
                                comments = "（" + numModel.comments;
                                fragment.binding.tvCommentTotal.setText(comments + " 条 ）");
                            }

                            fragment.binding.getClass();
                            fragment.binding.commentListView.setHasFixedSize(true);
                            fragment.binding.getClass();
                            fragment.binding.commentListView.setNestedScrollingEnabled(false);
                            fragment.binding.getClass();
                            RecyclerView commentListView = fragment.binding.commentListView;
                            commentListView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                            fragment.binding.getClass();
                            RecyclerView commentsRecyclerView = fragment.binding.commentListView;
                            FragmentActivity commentsActivity = fragment.requireActivity();

                            DividerBuilder commentsDivider = new DividerBuilder(commentsActivity, 0);
                            commentsDivider.setColorRes(R.color.CD7D7D7);
                            commentsDivider.setSize(1);
                            commentsRecyclerView.addItemDecoration(commentsDivider.build());
                            // The comment rows come from the detail model's preloaded list, not
                            // from the paged comments data source.
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(12);

                            multiTypeAdapter.setNewData(lists);
                            fragment.binding.getClass();
                            fragment.binding.commentListView.setAdapter(multiTypeAdapter);
                        } else {
                            fragment.binding.getClass();
                            fragment.binding.llCommentRegion.setVisibility(View.GONE);
                        }

                        // After one second, a timer built on the io scheduler and observed on the
                        // main thread runs the fragment callback with code 3. The chain is
                        // composed with the fragment's lifecycle binding.
                        io.reactivex.rxjava3.core.Observable.timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .compose(NavigationUtil.bindLifecycle(fragment))
                        .subscribe(new FragmentCallbackImpl(fragment,3));
                    }
                    
                    // The content state is applied whether or not the detail model was present.
                    multiStateView = fragment.getMultiStateView();
                    if (multiStateView != null) {
                        ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                    }
                } else {
                    // A response without "prices" goes through the same error path as a failed
                    // request, setting the fragment's error state.
                    _onError("商品信息异常");
                }
        }
    }
}
