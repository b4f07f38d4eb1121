/*
 * Shows the detail page of a product sold with a countdown: it binds a ProductDetailModel passed
 * in the arguments, loads the product's price types from the "app/goods/prices" endpoint and keeps
 * the host ProductDetailActivity's cart button in step with stock and sale status. The loaded
 * price list drives the type-selection dialog, the sold-out check and the cart calls, while the
 * server time in the same response starts a one-second countdown that ends the sale at zero. A
 * Handler and a Runnable share residualTime and call each other in turn to run that countdown. A
 * video section embeds a player in the media frame and moves it into the full-screen frame on
 * landscape.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.common.customview.banner.ProductGuideBanner;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.common.customview.product.VideoCommentView;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.common.util.TimeUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.VideoCommonTool;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.video.view.LchrVideoPlayView;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProductQiangGouFragment extends ProductDetailBaseFragment {

    @BindView(R.id.product_base_layout) LinearLayout product_base_layout;
    @BindView(R.id.product_scroll_view) ScrollView product_scroll_view;
    @BindView(R.id.product_media_id) RelativeLayout product_media_id;
    @BindView(R.id.banner) ProductGuideBanner productBanner;
    @BindView(R.id.tv_product_name) TextView tv_product_name;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_buy_total) TextView tv_buy_total;
    @BindView(R.id.tv_short_name) TextView tv_short_name;
    @BindView(R.id.freebies_view) FreeBiesView freebiesView;
    @BindView(R.id.tv_original_price) TextView tv_original_price;
    @BindView(R.id.tv_month_buy_total) TextView tv_month_buy_total;
    @BindView(R.id.tv_shipping_place) TextView tv_shipping_place;
    @BindView(R.id.et_product_type) TextView et_product_type;
    @BindView(R.id.tv_product_desc) TextView tv_product_desc;
    @BindView(R.id.comment_view) NotScrollListview commentView;
    @BindView(R.id.video_comment_banner) VideoCommentView video_comment_banner;
    @BindView(R.id.tv_comment_total) TextView tv_comment_total;
    @BindView(R.id.tv_more_comments) TextView tv_more_comments;
    @BindView(R.id.tv_residual_time) TextView tv_residual_time;
    @BindView(R.id.frame_comment_percent) LinearLayout frame_comment_percent;
    @BindView(R.id.fullscreen) FrameLayout fullScreen;
    @BindView(R.id.et_hint_type) TextView et_hint_type;
    /**
     * Stays null until a price request parses successfully; resetSelection treats null as "load
     * first", and getTotalCount reports 0.
     */
    private List<ProductTypeModel> productTypes;
    /**
     * Null until a type is chosen in the dialog or auto-selected when the price list has a single
     * buyable entry; isValid dereferences it, so callers reach isValid only after a selection.
     */
    private ProductTypeModel selectedType;
    private int selectedCount = 0;
    private String productId;
    /**
     * The first image's small_url, captured in bindProductDetail and passed to the picture-text
     * page; it stays null when the detail has no images.
     */
    private String smallImgUrl;
    private ProductDetailModel productDetail;
    /**
     * Set from promote_end_time minus the server time and decremented by one on each countdown
     * tick, about once per second.
     */
    private long residualTime;

    /**
     * Packs the id and the serialized detail into the arguments, which threadDataInited reads
     * back.
     */
    public static ProductQiangGouFragment newInstance(String productId, ProductDetailModel productDetail) {
        ProductQiangGouFragment fragment = new ProductQiangGouFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putSerializable("productDetail", productDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getContentLayout() {
        return R.layout.mall_product_dtail_qianggou_new;
    }

    @Override protected void threadDataInited() {
        super.threadDataInited();

        if (et_product_type != null) {
            et_product_type.setHint(Html
                    .fromHtml("请选择&nbsp;&nbsp;<font color='#333333'>型号</font>"));
            et_product_type.setLongClickable(false);
        }

        // Falls back to "1" when no id was put in the arguments.
        productId = getArguments().getString("productId", "1");

        // The detail argument is optional; without it nothing is bound and no prices are loaded.
        if (getArguments().getSerializable("productDetail") != null) {
            productDetail = (ProductDetailModel) getArguments().getSerializable("productDetail");
            bindProductDetail(productDetail);
            // Only status "2" allows buying (setCartState writes "2" for the addable state); any
            // other status hides the type selector and shows the server's status_text on the cart
            // button.
            if (!"2".equals(productDetail.goods.info.status)) {
                findViewById(R.id.product_type_frame).setVisibility(View.GONE);
                setCartState(false, productDetail.goods.info.status_text);
            } else {
                // A quiet load: no progress dialog, no error toast and no dialog opened
                // afterwards, but it still fills productTypes and starts the countdown.
                loadProductPrices(false);
            }
        }
    }

    @OnClick @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_product_type:
                // The type dialog opens only after requireLogin returns true.
                if (CommTool.requireLogin(getBaseActivity())) {
                    resetSelection();
                }
                break;
            case R.id.layout_servicenote: {
                showServiceNote();
                break;
            }

            default:
                break;
        }
    }

    private void bindProductDetail(final ProductDetailModel detail) {

        List<PlazaImgs> imgs = detail.goods.imgs;

        // The banner is filled only when there is at least one image; it shows the big_url of each
        // image in order.
        if (imgs != null && imgs.size() != 0) {
            //添加在线图片集
            smallImgUrl = imgs.get(0).small_url;
            List<String> list = new ArrayList<>();
            for (PlazaImgs img : imgs) {
                list.add(img.big_url);
            }
            setBannerImages(list);
        }

        tv_product_name.setText(detail.goods.info.name);
        tv_price.setText(detail.goods.info.shop_price_text);
        tv_buy_total.setText(detail.goods.info.buy_num_text);

        //更多短名
        if (!TextUtils.isEmpty(detail.goods.info.short_name)) {
            tv_short_name.setVisibility(View.VISIBLE);
            // The trailing space is written back into the model's short_name, so the same padded
            // text travels in the detail that the banner's "show more" bundle carries.
            detail.goods.info.short_name += " ";
            tv_short_name.setText(detail.goods.info.short_name);
            if (!TextUtils.isEmpty(detail.goods.info.promote_link_text)) {
                // Html turns the anchor into a URLSpan whose start and end mark where the link
                // text sits; those offsets are read before the spans are cleared on a copy, and a
                // ClickableSpan is set over the same range so the click goes to the app's link
                // routing instead of the URL.
                tv_short_name
                        .append(Html.fromHtml(" <a href=0><u>" + detail.goods.info.promote_link_text
                                + "</u></a>"));
                tv_short_name.setMovementMethod(LinkMovementMethod.getInstance());
                final CharSequence text = tv_short_name.getText();
                int end = text.length();
                // The cast holds because TextView.append stores the text as an Editable buffer,
                // which is Spannable.
                Spannable spannable = (Spannable) text;
                URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ssb.clearSpans();
                ssb.setSpan(new ClickableSpan() {
                    @Override public void updateDrawState(TextPaint ds) {
                        // Draws the link in #ff9900 with an underline, since the cleared URLSpan
                        // no longer supplies link styling.
                        ds.setColor(Color.parseColor("#ff9900"));
                        ds.setUnderlineText(true);
                    }

                    @Override public void onClick(View widget) {
                        // Builds the link from the promote target and its value, routes it as a
                        // banner click and logs an analytics event.
                        CommLinkModel linkModel =
                                new CommLinkModel(detail.goods.info.promote_link_target,
                                        detail.goods.info.promote_link_target_val, "");
                        FishCommLinkUtil.getInstance(ProductQiangGouFragment.this)
                                .bannerClick(linkModel);
                        MobclickAgent
                                .onEvent(ProductQiangGouFragment.this.getBaseActivity(),
                                        "mall_shopDetails_moreClick");
                    }
                }, spannable.getSpanStart(urlSpans[0]), spannable.getSpanEnd(urlSpans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_short_name.setText(ssb);
            }
        }

        freebiesView.setClickAgent("mall_shopDetails_click");
        freebiesView.load(this, detail.goods.freebies);

        //原价
        String price_desc = detail.goods.info.market_price_desc == null ? ""
                : detail.goods.info.market_price_desc;
        if (!TextUtils.isEmpty(price_desc)) {
            price_desc += " ";
        }
        // A null market_price_desc is treated as empty, so the span start matches the text.
        String price_text = price_desc + detail.goods.info.market_price_text + " ";
        Spannable spannable = new SpannableString(price_text);
        spannable.setSpan(new StrikethroughSpan(), price_desc.length(), spannable.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_original_price.setText(spannable);
        tv_month_buy_total.setText(detail.goods.info.buy_num_text);
        tv_shipping_place.setText(detail.goods.info.shipping_place);
        String product_desc = detail.goods.info.goods_desc;
        tv_product_desc.setText(TextUtils.isEmpty(product_desc) ? "暂无简介" : product_desc);

        int commentNum = detail.nums.comments; //评论数
        // With no comments the whole comment frame is hidden; otherwise the count is shown and the
        // bundled comments are listed.
        if (commentNum == 0) {
            tv_comment_total.setText(" ( 暂无评价 )");
            findViewById(R.id.frame_comment).setVisibility(View.GONE);
        } else {
            tv_comment_total.setText(" ( " + commentNum + "条 )");
            if (detail.comments != null) {
                ProductDetailComment.create(getBaseActivity()).showComments(commentView, detail.comments);
                // The "more" link is hidden when the bundled list already holds every comment; for
                // example, 3 comments with 3 bundled hide it, and 10 with 3 keep it.
                if (commentNum <= detail.comments.size()) {
                    tv_more_comments.setVisibility(View.GONE);
                } else {
                    // throttleFirst lets the first click in each 500 ms window through and drops
                    // the rest, so rapid taps open the comment page once.
                    RxView.clicks(tv_more_comments).throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override public void call(Void aVoid) {
                                    openCommentPage(productId);
                                }
                            });
                }

                frame_comment_percent.setVisibility(View.VISIBLE);
                RxView.clicks(frame_comment_percent).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override public void call(Void aVoid) {
                                openCommentPage(productId);
                            }
                        });
            }
        }

        // Hands the detail's threads and videos to the video comment banner.
        video_comment_banner.display(detail.threads, detail.videos);

        //加载视频
        if (detail.medias != null && detail.medias.size() > 0) {
            setupVideo(detail.medias.get(0));
        }

        // An is_freebie value of "2" hides the type selector, even when the status allows buying.
        if ("2".equals(detail.goods.info.is_freebie)) {
            findViewById(R.id.product_type_frame).setVisibility(View.GONE);
        }
    }

    private void setBannerImages(List<String> imageUrls) {
        if (productBanner != null) {
            // The page indicator appears only for two or more images.
            productBanner.setIndicatorShow(imageUrls.size() > 1);
            productBanner.startWork(imageUrls, new ProductGuideBanner.OnBannerItemClick() {
                @Override public void onShowMore() {
                    // "Show more" opens the HTML intro page for this goods id, passing the current
                    // selection, count, price list, status and the whole detail so that page can
                    // continue the purchase.
                    String url = Const
                            .buildAppUrl("html/goods/intro?goods_id=" + productId, ClientTypeEnum.MALL);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_H5_IS_ENABLE_XAUTH", false);
                    bundle.putBoolean("key_h5_is_show_animation", false);
                    if (null != selectedType) {
                        bundle.putSerializable("priceType", selectedType);
                    }
                    bundle.putString("productId", productId);
                    if (!TextUtils.isEmpty(smallImgUrl)) {
                        bundle.putString("imgUrl", smallImgUrl);
                    }

                    // productDetail is set before this listener exists, because bindProductDetail
                    // runs only after the detail argument has been read.
                    bundle.putString("status", productDetail.goods.info.status);
                    bundle.putInt("selectedTotal", selectedCount);
                    bundle.putString("status_text", productDetail.goods.info.status_text);

                    if (productTypes != null) {
                        bundle.putSerializable("listPirce", (Serializable) productTypes);
                    }
                    bundle.putSerializable("detailModel", productDetail);

                    ProductPicTextActivity
                            .newInstance(getBaseActivity(), url, "图文详情", bundle);
                }
            });
            productBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override public void onItemClick(int position) {
                    // Opens the album of the detail's images at the tapped position.
                    ProductDetailComment.openAlbum(getBaseActivity(), productDetail.goods.imgs, position);
                }
            });
        }
    }

    /**
     * Delegates to the activity's comment view.
     */
    private void openCommentPage(String goodsId) { activity.showComment(); }

    /* 商品价格信息 */
    private void loadProductPrices(final boolean isFromBuy) {
        // Created on every call but shown only for user-started loads.
        final CustomProgressDialog progressDialog =
               CustomProgressDialog.with(getBaseActivity());
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", productId);
        RequestExecutor.with(getBaseActivity(), ClientTypeEnum.MALL)
                .method(RequestMethod.GET)
                .path("app/goods/prices")
                .params(map)
                .listener(new RequestListener<HttpResult>() {

                    @Override
                    public void onStart() {
                        if (isFromBuy) {
                            progressDialog.setMessage(null);
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // The response can arrive after the fragment has been torn down; it
                        // returns early when the activity or views are gone, after dismissing the
                        // dialog while its activity still stands.
                        if (CommTool.hasNull(getActivity(),
                                progressDialog, et_product_type)) {
                            if (isFromBuy && !progressDialog.getOwnerActivity().isDestroyed()) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        if (isFromBuy) {
                            progressDialog.dismiss();
                        }
                        // A negative code ends handling, with the server message shown only for
                        // user-started loads, so neither the price list nor the countdown is
                        // updated.
                        if (result.code < 0) {
                            if (isFromBuy) {
                                ToastUtil.show(getBaseActivity(), result.message);
                            }
                            return;
                        }

                        if (result.data.has("prices")) {
                            try {
                                // The type is taken from fastjson's TypeReference but parsed by
                                // Gson; a parse failure is printed and leaves productTypes as it
                                // was, which is null on a first load and falls into the empty
                                // check below.
                                productTypes = (List<ProductTypeModel>)
                                        ProjectConst.getGson()
                                                .fromJson(result.data
                                                                .getAsJsonArray("prices")
                                                                .toString(),
                                                        new TypeReference<ArrayList<ProductTypeModel>>() {
                                                        }.getType()
                                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // No price types means nothing can be bought: the cart is disabled
                            // with the sold-out text and the selector made unclickable. Returning
                            // here also skips the serverTime block, so no countdown starts.
                            if (productTypes == null || productTypes.size() == 0) {
                                setCartState(false, ProductQiangGouFragment.this.getString(R.string.alreadySaled));
                                et_product_type.setClickable(false);
                                return;
                            }

                            // A single type is preselected with a count of 1 when it still has
                            // stock; for example, getCanBuyCount 5 with cart_num 5 leaves 0 and
                            // nothing is selected.
                            if (productTypes.size() == 1) {
                                ProductTypeModel item = productTypes.get(0);
                                int i = item.getCanBuyCount() - item.cart_num;
                                if (i > 0) {
                                    updateSelectedType(item, 1);
                                }
                            }

                            // isAllSoldOut runs first on every successful load and refreshes the
                            // cart button; the dialog then reopens only for a user-started load
                            // when some type is still buyable.
                            if (!isAllSoldOut() && isFromBuy && productTypes != null) {
                                ProductQiangGouFragment.this.resetSelection();
                            }
                        }

                        if (result.data.has("serverTime")) {
                            // Counting from the server's clock keeps the device clock out of it;
                            // for example, promote_end_time 1000 and serverTime 940 give 60 ticks.
                            residualTime = productDetail.goods.info.promote_end_time - result.data
                                    .get("serverTime").getAsLong();
                            // Any running chain is cleared first, so only one countdown
                            // decrements residualTime.
                            countdownHandler.removeCallbacksAndMessages(null);
                            countdownHandler.post(countdownTask);
                            // Fades the countdown text in over 300 ms.
                            ObjectAnimator.ofFloat(tv_residual_time, View.ALPHA, 0, 1)
                                    .setDuration(300).start();
                        }

                    }

                    @Override
                    public void onError(Exception exception) {
                        if (isFromBuy) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }).build().execute();
    }

    /**
     * When no prices are loaded it requests them with isFromBuy true, and the success path calls
     * back here to open the dialog unless everything is sold out.
     */
    @Override public void resetSelection() {
        if (productTypes == null) {
            loadProductPrices(true);
            return;
        }

        ProductTypeWindowDialog windowPop =
                new ProductTypeWindowDialog(getBaseActivity(), productTypes, productDetail);
        windowPop.setOnSelectedCallback(new SelectProductTypeImpl());

        // The dialog opens preset to the current type and count.
        windowPop.setSelectedType(selectedType, selectedCount);
        windowPop.setCancelable(true);
        windowPop.show();
    }

    @Override public int getTotalCount() {
        return productTypes == null ? 0 : productTypes.size();
    }

    private class SelectProductTypeImpl implements ProductTypeWindowDialog.OnSelectedCallback {

        /**
         * Confirming both stores the choice and sends it to the cart, while plain type selection
         * only updates the displayed choice and recomputes the sold-out state.
         */
        @Override public void onConfirm(ProductTypeModel item, int count) {
            updateSelectedType(item, count);
            addToCart();
        }

        @Override public void onTypeSelected(ProductTypeModel item, int count) {
            updateSelectedPrice(item, count);
            isAllSoldOut();
        }
    }

    /**
     * Stores the choice and shows it as model and count, for example "M1   2个", then redraws the
     * struck market price for that type in the same way bindProductDetail does.
     */
    private void updateSelectedType(ProductTypeModel item, int count) {
        selectedType = item;
        selectedCount = count; // 更新选择的购物车数量

        String model = item.model + "   " + count + "个";

        // The views are checked because a selection can arrive through the price callback after
        // the view is gone.
        if (et_product_type != null) {
            et_product_type.setText(model);
            et_product_type.setFocusable(false);
            et_product_type.setCursorVisible(false);
            et_hint_type.setText("已选  ");
            String desc = item.market_price_desc == null ? "" : item.market_price_desc;
            if (!TextUtils.isEmpty(desc)) {
                desc += " ";
            }
            final String text = desc + item.market_price_text + " ";
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new StrikethroughSpan(), desc.length(), spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (tv_original_price != null) {
                tv_original_price.setText(spannable);
            }
        }
    }

    @Override public ProductTypeModel getSelectedType() {
        return selectedType;
    }

    /**
     * Forwards the state to the host activity when it is a ProductDetailActivity; an empty text
     * uses the plain button state, and any other text also becomes the button label.
     */
    private void setCartState(boolean isAdd, String text) {
        if (getActivity() instanceof ProductDetailActivity) {
            ProductDetailActivity activity = (ProductDetailActivity) getActivity();
            if (TextUtils.isEmpty(text)) {
                activity.setCartButtonState(isAdd);
            } else {
                activity.setCartAddState(isAdd, text);
            }
        }
        // The model's status is rewritten every time, to "2" when adding is allowed and "other"
        // otherwise, so later reads of status follow this call, not the server's value.
        productDetail.goods.info.status = isAdd ? "2" : "other";
        productDetail.goods.info.status_text = text;
    }

    public void addToCart() {
        // If the remaining stock cannot cover the chosen count, the dialog reopens instead of
        // calling the server.
        if (!isValid()) {
            resetSelection();
        } else {
            if (getActivity() instanceof ProductDetailActivity) {
                ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                activity.addProductCartToServer(selectedType, selectedCount);
            }
        }
    }

    @Override public boolean isValid() {
        // Remaining stock is the buyable count minus what is already in the cart; for example,
        // getCanBuyCount 3 and cart_num 1 leave 2, so a count of 2 passes and 3 fails.
        return selectedType.getCanBuyCount() - selectedType.cart_num >= selectedCount;
    }

    @Override public int getSelectedNum() {
        return selectedCount;
    }

    @Override public void updateSelectedPrice(ProductTypeModel item, int count) {
        updateSelectedType(item, count);
    }

    @Override public void reloadData() {
        // With no selection and an empty selector field the dialog opens; otherwise the current
        // choice goes to the cart, which reopens the dialog when the stock is too low.
        if (selectedType == null && TextUtils.isEmpty(et_product_type.getText().toString())) {
            resetSelection();
        } else {
            addToCart();
        }
    }

    @Override protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Stops the countdown chain so no tick reaches views that are being torn down.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEventRefreshShopCart(ShopCartSizeModel shopCartSizeModel) {
        // Events for other goods are ignored; for this one the matching price entry takes the new
        // cart and buy counts.
        if (shopCartSizeModel.goods_id.equals(productId)) {
            for (ProductTypeModel item : productTypes) {
                if (item.price_id == shopCartSizeModel.price_id) {
                    item.cart_num = shopCartSizeModel.totalCartNum;
                    item.buy_num = shopCartSizeModel.buy_num;
                    // selectedType is updated separately because it can be a different object from
                    // the list entry with the same price_id, for example one that came back from
                    // the dialog.
                    if (selectedType != null && selectedType.price_id == shopCartSizeModel.price_id) {
                        selectedType.cart_num = item.cart_num;
                    }
                }
            }

            // Recomputes the sold-out state so the cart button reflects the new counts.
            isAllSoldOut();
        }
    }

    /* 是否全部卖光 */
    private boolean isAllSoldOut() {
        // Returns false without touching the cart button when the view has no window token, and
        // also when no prices are loaded.
        boolean isAllSoldOut = false;

        if (getView().getWindowToken() == null) {
            return isAllSoldOut;
        }

        if (productTypes != null) {
                    /* 是否总卖光 */
            isAllSoldOut = true;

            // The product counts as sold out only if every type has zero or less left after
            // subtracting its cart count; the first type with stock ends the scan.
            for (int i = 0; i < productTypes.size(); ++i) {
                int storeCount =
                        productTypes.get(i).getCanBuyCount() - productTypes.get(i).cart_num;
                if (storeCount > 0) {
                    isAllSoldOut = false;
                    break;
                }
            }

            if (isAllSoldOut) {
                boolean hasPurchased = ProjectConst.hasPurchased(productTypes);
                // The sold-out label depends on whether the user has already purchased any of the
                // types.
                setCartState(false, ProjectConst.getSaleStatusText(getBaseActivity(), hasPurchased));
            } else {
                setCartState(true, getString(R.string.add_shop_cart));
            }
        }

        return isAllSoldOut;
    }

    /**
     * Handles one countdown tick: at zero or below it shows the end text, disables the cart, hides
     * the selector and removes any queued task; otherwise it shows the formatted time and queues
     * the next tick a second later.
     */
    private Handler countdownHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, residualTime 2: the first post of countdownTask makes it 1 and shows
            // it, and a second later it becomes 0, which ends the sale.
            if (residualTime <= 0) {
                tv_residual_time.setText("抢购已结束");
                setCartState(false, "抢购已结束");
                findViewById(R.id.product_type_frame).setVisibility(View.GONE);
                countdownHandler.removeCallbacks(countdownTask);
            } else {
                tv_residual_time.setText(TimeUtil.formatCountdown(residualTime));
                postDelayed(countdownTask, 1000);
            }
        }
    };

    /**
     * Each run decrements residualTime and then messages the handler, which decides whether to
     * schedule the next run; the two calls alternate until the time runs out.
     */
    private Runnable countdownTask = new Runnable() {
        @Override public void run() {
            --residualTime;
            countdownHandler.sendEmptyMessage(0);
        }
    };

    //region 视频相关

    public void setupVideo(final HomeFeeds data) {
        if (data != null) {
            product_media_id.setVisibility(View.VISIBLE);
            videoPlayView = new LchrVideoPlayView(getActivity());
            final RelativeLayout showView = (RelativeLayout) product_media_id.findViewById(R.id.showview);
            final ViewGroup.LayoutParams mViewGroup = product_media_id.getLayoutParams();
            float h = 38;
            float w = 71;
            mViewGroup.width = Const.connectTimeout;
            mViewGroup.height = (int) (Const.connectTimeout * h / w);
            product_media_id.setLayoutParams(mViewGroup);
            TextView product_title_id = (TextView) showView.findViewById(R.id.product_title_id);
            product_title_id.setText(data.title);
            ImageView backImg = (ImageView) showView.findViewById(R.id.image_bg);
            // The cover image is loaded only when the feed has images, choosing the URL through
            // pickImageUrl.
            if (data.imgs.size() > 0) {
                Glide.with(ProjectApplication.mContext)
                        .load(pickImageUrl(data.imgs.get(0)))
                        .into(backImg);
            }
            // Tapping the cover starts playback; the player stays detached until then.
            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(showView, data);
                }
            });

            videoPlayView.setCompletionListener(
                    new LchrVideoPlayView.CompletionListener() {
                        @Override
                        public void completion(IMediaPlayer player) {
                            // After playback ends the player is stopped and released, its frame
                            // emptied and the cover shown again, found through the frame's parent;
                            // with an empty or missing frame the cover stays hidden.
                            FrameLayout videoFrameLayout =
                                    (FrameLayout) videoPlayView.getParent();

                            videoPlayView.stop();
                            videoPlayView.release();

                            if (videoFrameLayout != null &&
                                    videoFrameLayout.getChildCount() > 0) {
                                videoFrameLayout.removeAllViews();
                                View rl =
                                        (View) videoFrameLayout.getParent();
                                if (rl != null) {
                                    View showView =
                                            rl.findViewById(R.id.showview);
                                    showView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Uses small_img when high definition is forced or the networkAvailable flag is set; otherwise
     * it uses cellular_img, falling back to small_img when that is null.
     */
    private String pickImageUrl(HomeFeeds.Img img) {
        return ProjectConst.alwaysHighDefinition || ProjectConst.networkAvailable ?
                img.small_img :
                img.cellular_img == null ? img.small_img : img.cellular_img;
    }

    /**
     * Both branches run the same sequence of clearing the frame, adding the player, hiding the
     * cover, resuming at pausePosition and logging; on a mobile network that sequence waits for
     * the user to confirm a dialog that names the file size when it is known.
     */
    private void playVideo(final View showView, final HomeFeeds data) {
        final FrameLayout videoFrameLayout =
                (FrameLayout) product_media_id.findViewById(R.id.layout_video);

        if (videoFrameLayout != null) {
            if (IntentUtil.isMobileNetwork(getActivity())) {
                String fileSize = "";
                if (!TextUtils.isEmpty(data.file_size)) {
                    fileSize = ",流量约:" + data.file_size;
                }

                new AlertDialog.Builder(getActivity())
                        .setMessage("正在使用非Wi-Fi网络" + fileSize + "\n播放将产生流量费用")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoFrameLayout.removeAllViews();
                                videoPlayView.setTitle(data.title);
                                videoFrameLayout.addView(videoPlayView);
                                showView.setVisibility(View.GONE);
                                videoPlayView.start(data.media_source, data.media_vid, data.pausePosition);
                                MobclickAgent.onEvent(getBaseActivity(),
                                        "mall_goodsDetail_videoPlay_click");
                                VideoCommonTool.statisticsMediaPlayCount(data);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            } else {
                videoFrameLayout.removeAllViews();
                videoPlayView.setTitle(data.title);
                videoFrameLayout.addView(videoPlayView);
                showView.setVisibility(View.GONE);
                videoPlayView.start(data.media_source, data.media_vid, data.pausePosition);
                MobclickAgent.onEvent(getBaseActivity(),
                        "mall_goodsDetail_videoPlay_click");
                VideoCommonTool.statisticsMediaPlayCount(data);
            }
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayView != null) {
            videoPlayView.onChanged(newConfig);
            // Portrait moves the player back into the inline frame with its controller, shows the
            // page and posts NORMAL; the other branch moves it into the full-screen frame, hides
            // the page and posts FULL.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ||
                    newConfig.orientation == 7) {
                //竖屏缩小处理
                fullScreen.setVisibility(View.GONE);
                fullScreen.removeAllViews();
                FrameLayout videoFrameLayout =
                        (FrameLayout) product_media_id.findViewById(R.id.layout_video);
                videoFrameLayout.removeAllViews();
                videoFrameLayout.addView(videoPlayView);
                videoPlayView.setShowContoller(true);
                videoPlayView.setContorllerVisiable();
                product_base_layout.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(MainFragment.ChangeFullScreen.NORMAL);
            } else {
                //横屏放大处理
                ViewGroup viewGroup = (ViewGroup) videoPlayView.getParent();
                // Without a parent the player is not playing inline, so the landscape move is
                // skipped and no event is posted.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();

                    fullScreen.addView(videoPlayView);
                    fullScreen.setVisibility(View.VISIBLE);
                    product_base_layout.setVisibility(View.GONE);

                    EventBus.getDefault().post(MainFragment.ChangeFullScreen.FULL);
                }
            }
        } else {
            // With no player the full-screen frame is hidden and NORMAL is posted, whatever the
            // orientation.
            fullScreen.setVisibility(View.GONE);
            EventBus.getDefault().post(MainFragment.ChangeFullScreen.NORMAL);
        }
    }

    //endregion

}
