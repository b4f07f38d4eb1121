/*
 * Shows the basic-information tab of a product detail screen. It binds a serialized
 * ProductDetailModel from the fragment arguments to the views: banner, prices, short-name promo
 * link, comments, freebies and the first video. When the goods status is "2" it also preloads the
 * per-model price list from the mall server. The fetched priceList, selectedType and selectedCount
 * are shared by the model-picker dialog, by the cart button state pushed to ProductDetailActivity
 * and by the add-to-cart path. EventBus cart events patch the cached stock numbers, and one video
 * player view is moved between the inline and full-screen containers on configuration changes.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.common.customview.banner.ProductGuideBanner;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.common.customview.product.VideoCommentView;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.IntentUtil;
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

/**
 * Implements the selection and stock hooks declared by ProductDetailBaseFragment, so the host
 * screen can ask for the chosen model, count and stock, and can trigger add-to-cart through this
 * fragment.
 */
public class ProductBaseInfoFragment extends ProductDetailBaseFragment {
    @BindView(R.id.layout_media_id)
    RelativeLayout product_media_id;
    @BindView(R.id.fl_full_screen)
    FrameLayout fullScreen;
    @BindView(R.id.layout_base)
    LinearLayout product_base_layout;
    @BindView(R.id.iv_price_flag)
    SimpleDraweeView product_price_flag;
    @BindView(R.id.scroll_view)
    ScrollView product_scroll_view;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_short_name)
    TextView tv_short_name;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_shipping_place)
    TextView tv_shipping_place;
    @BindView(R.id.tv_month_buy_total)
    TextView tv_month_buy_total;
    @BindView(R.id.tv_product_desc)
    TextView tv_product_desc;
    @BindView(R.id.et_product_type)
    TextView et_product_type;
    @BindView(R.id.et_hint_type)
    TextView et_hint_type;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.tv_commentMorePercent)
    LinearLayout frame_comment_percent;
    @BindView(R.id.list_comment)
    NotScrollListview commentView;
    @BindView(R.id.tv_more_comments)
    TextView tv_more_comments;
    @BindView(R.id.pb_banner)
    ProductGuideBanner productBanner;
    @BindView(R.id.frame_freebiesGoods)
    FreeBiesView freebiesView;
    @BindView(R.id.video_comment_banner)
    VideoCommentView video_comment_banner;
    /**
     * Quantity chosen for selectedType; it stays 0 until a model is picked. It is handed to the
     * picker dialog and to the picture-text screen.
     */
    private int selectedCount = 0;
    /**
     * Read from the arguments, falling back to "1" when the key is missing.
     */
    private String productId;
    private ProductDetailModel productDetail;
    /**
     * Stays null until loadPrices parses a "prices" array. While it is null, resetSelection
     * fetches prices instead of opening the picker.
     */
    private List<ProductTypeModel> priceList;
    private ProductTypeModel selectedType;
    /**
     * Small URL of the first banner image, forwarded as imgUrl when the picture-text screen opens.
     */
    private String coverImageUrl;

    /**
     * Stores the id and detail under the keys that threadDataInited reads back. The detail travels
     * through putSerializable, so it must be Serializable.
     */
    public static ProductBaseInfoFragment newInstance(String goodId, ProductDetailModel productDetail) {
        ProductBaseInfoFragment fragment = new ProductBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString("productId", goodId);
        args.putSerializable("productDetail", productDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mall_product_dtail_baseinfo;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        if (et_product_type != null) {
            et_product_type.setHint(Html.fromHtml("请选择&nbsp;&nbsp;" + "<font color='#333333'>型号</font>"));
            // Long presses on the model field are turned off, so tapping it is the only
            // interaction.
            et_product_type.setLongClickable(false);
        }
        productId = getArguments().getString("productId", "1");
        if (getArguments().getSerializable("productDetail") != null) {
            productDetail = (ProductDetailModel) getArguments().getSerializable("productDetail");
            bindProductDetail(productDetail);
            if (!"2".equals(productDetail.goods.info.status)) {
                findViewById(R.id.product_type_frame).setVisibility(View.GONE);
                setCartState(false, productDetail.goods.info.status_text);
            } else {
                loadPrices(false);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_servicenote:
                showServiceNote();
                break;
            case R.id.et_product_type:
                if (CommTool.requireLogin(getBaseActivity())) {
                    resetSelection();
                }
                break;
        }
    }


    //---绑定商品详情 begin------------------------------------------------
    private void bindProductDetail(final ProductDetailModel detail) {
        List<PlazaImgs> banners = detail.goods.imgs;
        if (banners != null && banners.size() != 0) {
            // The cover uses the first image's small URL, while the banner itself shows each
            // image's big URL in the same order.
            coverImageUrl = banners.get(0).small_url;
            List<String> imgs = new ArrayList<>();
            for (PlazaImgs detailPlazaImgs : banners) {
                imgs.add(detailPlazaImgs.big_url);
            }
            setBannerImages(imgs);
        }
        String priceFlag = detail.goods.info.tag_mark_img;
        if (!TextUtils.isEmpty(priceFlag)) {
            product_price_flag.setImageURI(Uri.parse(priceFlag));
        }

        tv_product_name.setText(detail.goods.info.name);
        tv_now_price.setText("¥" + detail.goods.info.shop_price_text);

        if (!TextUtils.isEmpty(detail.goods.info.short_name)) {
            // The trailing space is written back into the model field itself, not only into the
            // displayed text.
            detail.goods.info.short_name += " ";
            tv_short_name.setVisibility(View.VISIBLE);
            tv_short_name.setText(detail.goods.info.short_name);
            if (!TextUtils.isEmpty(detail.goods.info.promote_link_text)) {
                // The promo text is wrapped in an HTML anchor only so that Html.fromHtml produces
                // a URLSpan marking exactly where the link text sits. That span's range is reused
                // below for a custom ClickableSpan.
                tv_short_name.append(Html.fromHtml(" <a href=" + 0 + "><u>" + detail
                        .goods.info.promote_link_text + "</u></a>"));
                // LinkMovementMethod is what lets taps on the clickable span reach its onClick.
                tv_short_name.setMovementMethod(LinkMovementMethod.getInstance());
                CharSequence text = tv_short_name.getText();
                int inputEnd = text.length();
                // The cast relies on the view's text being spannable after the appended HTML and
                // the movement method.
                Spannable sp = (Spannable) text;
                URLSpan[] urls = sp.getSpans(0, inputEnd, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Copying the text and clearing every span drops the generated URLSpan and its
                // href of 0, so only the custom span below reacts to taps.
                style.clearSpans();
                ClickableSpan myURLSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff9900")); // 设置文字颜色
                        ds.setUnderlineText(true); // 设置下划线
                    }

                    @Override
                    public void onClick(View widget) {
                        // Routes the tap through the shared link handler using the promo target
                        // type and value, then logs the analytics event.
                        CommLinkModel model = new CommLinkModel(detail.goods.info.promote_link_target, detail.goods.info.promote_link_target_val, "");
                        FishCommLinkUtil.getInstance(ProductBaseInfoFragment.this).bannerClick(model);
                        MobclickAgent.onEvent(getBaseActivity(), "mall_shopDetails_moreClick");
                    }
                };
                // urls[0] is the span from the appended anchor, because the short name before it
                // was set as plain text.
                style.setSpan(myURLSpan, sp.getSpanStart(urls[0]), sp.getSpanEnd(urls[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_short_name.setText(style);
            }
        }
        String price = detail.goods.info.market_price_desc;
        if (!TextUtils.isEmpty(price)) {
            price = price + " ";
        } else {
            price = "";
        }
        // Only the market price and its trailing space are struck through, never the description
        // prefix. Example: description "Was" gives prefix "Was " (length 4) and text "Was 99.00 "
        // (length 10), so the strike covers 4..10. An empty description strikes the whole text.
        Spannable original = new SpannableString(price + detail.goods.info.market_price_text + " ");
        original.setSpan(new StrikethroughSpan(), price.length(), original.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_original_price.setText(original);

        tv_month_buy_total.setText(detail.goods.info.buy_num_text);
        tv_shipping_place.setText(detail.goods.info.shipping_place);

        String desc = detail.goods.info.goods_desc;
        // Falls back to a placeholder text when the description is empty.
        tv_product_desc.setText(TextUtils.isEmpty(desc) ? "暂无简介" : desc);

        freebiesView.setClickAgent("mall_shopDetails_click");
        freebiesView.load(this, detail.goods.freebies);

        int commentTotal = detail.nums.comments;
        // With zero comments the whole comment frame is hidden and no click handlers are set.
        if (commentTotal == 0) {
            tv_comment_total.setText(" ( 暂无评价 )");
            findViewById(R.id.frame_comment).setVisibility(View.GONE);
        } else {
            tv_comment_total.setText(" ( " + commentTotal + "条 )");
            // If comments is null, only the total is shown: no list, no percent frame and no click
            // handlers.
            if (detail.comments != null) {
                ProductDetailComment.create(getBaseActivity()).showComments(commentView, detail.comments);
                // The "more" link is hidden when the inline list already holds every comment. For
                // example, a total of 3 with 3 inline hides it, while 10 with 3 inline keeps it.
                if (commentTotal <= detail.comments.size()) {
                    tv_more_comments.setVisibility(View.GONE);
                } else {
                    // throttleFirst passes only the first tap in each 500 ms window, so a quick
                    // double tap opens the comment list once.
                    RxView.clicks(tv_more_comments).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            openCommentList(productId);
                        }
                    });
                }
                frame_comment_percent.setVisibility(View.VISIBLE);
                RxView.clicks(frame_comment_percent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openCommentList(productId);
                    }
                });
            }
        }
        video_comment_banner.display(detail.threads, null);
        // Only the first media entry gets a player.
        if (detail.medias != null && detail.medias.size() > 0) {
            initVideoPlayer(detail.medias.get(0));
        }
        // Freebie goods ("2" in is_freebie) never show the model picker, even when on sale.
        if ("2".equals(detail.goods.info.is_freebie)) {
            findViewById(R.id.product_type_frame).setVisibility(View.GONE);
        }
    }


    /**
     * The page indicator shows only for more than one image.
     */
    private void setBannerImages(List<String> imgs) {
        if (null != productBanner) {
            productBanner.setIndicatorShow(imgs.size() > 1);
            productBanner.startWork(imgs, new ProductGuideBanner.OnBannerItemClick() {
                @Override
                public void onShowMore() {
                    // The show-more action opens the goods intro page for this productId. The
                    // extras carry the current selection, the cached price list and the model's
                    // status fields.
                    String h5Url = Const.buildAppUrl("html/goods/intro" + "?goods_id=" + productId, ClientTypeEnum.MALL);
                    Bundle data = new Bundle();
                    data.putBoolean("KEY_H5_IS_ENABLE_XAUTH", false);
                    data.putBoolean("key_h5_is_show_animation", false);
                    if (selectedType != null) {
                        data.putSerializable("priceType", selectedType);
                    }
                    data.putString("productId", productId);
                    if (!TextUtils.isEmpty(coverImageUrl)) {
                        data.putString("imgUrl", coverImageUrl);
                    }
                    // The status is read at tap time, so it reflects whatever setCartState last
                    // wrote into productDetail.
                    data.putString("status", productDetail.goods.info.status);
                    data.putInt("selectedTotal", selectedCount);
                    data.putString("status_text", productDetail.goods.info.status_text);
                    if (priceList != null) {
                        data.putSerializable("listPirce", (Serializable) priceList);
                    }
                    data.putSerializable("detailModel", productDetail);
                    ProductPicTextActivity.newInstance(getBaseActivity(), h5Url, "图文详情", data);
                }
            });
            // Positions line up with productDetail.goods.imgs because the banner list was built
            // from it in the same order.
            productBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    //大图浏览
                    ProductDetailComment.openAlbum(getBaseActivity(), productDetail.goods.imgs, position);
                }
            });
        }
    }
    //---绑定商品详情 end------------------------------------------------

    private void openCommentList(String productId) {
        activity.showComment();
    }

    //---获取价格信息 begin------------------------------------------------
    private void loadPrices(final boolean showProgress) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.with(getBaseActivity());
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", productId);
        RequestExecutor.create(getBaseActivity(), ClientTypeEnum.MALL)
                .method(RequestMethod.GET)
                .path("app/goods/prices")
                .params(params)
                .listener(new RequestListener<HttpResult>() {
                    @Override
                    public void onStart() {
                        if (showProgress) {
                            progressDialog.setMessage(null);
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // The response can arrive after the fragment is detached; touching views
                        // or resources then is skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (showProgress) {
                            progressDialog.dismiss();
                        }
                        // A negative code is treated as a server error and leaves priceList
                        // unchanged.
                        if (httpResult.code < 0) {
                            if (showProgress) {
                                ToastUtil.show(getBaseActivity(), httpResult.message);
                            }
                        } else {
                            if (httpResult.data.has("prices")) {
                                try {
                                    // If parsing throws, priceList keeps its previous value. On
                                    // the first load that is null, which the next check treats as
                                    // sold out.
                                    priceList = ProjectConst.getGson().fromJson(httpResult.data.getAsJsonArray("prices").toString(), new TypeReference<ArrayList<ProductTypeModel>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty or missing list disables the cart with the sold-out
                                // text and makes the model field unclickable.
                                if (priceList == null || priceList.size() == 0) {
                                    setCartState(false, getString(R.string.alreadySaled));
                                    et_product_type.setClickable(false);
                                } else {
                                    if (priceList.size() == 1) { // 只有一种型号走这里
                                        ProductTypeModel ptm = priceList.get(0);
                                        // A single model with remaining stock is preselected with
                                        // quantity 1, so the user can add to cart without opening
                                        // the picker.
                                        if (ptm.getCanBuyCount() - ptm.cart_num > 0) {
                                            selectProductType(ptm, 1);
                                        }
                                    }
                                    // updateCartState returns false when at least one model still
                                    // has stock. Only then, and only for a user-initiated fetch,
                                    // the picker opens. priceList is non-null at this point, so
                                    // resetSelection shows the dialog instead of fetching again.
                                    if (!updateCartState() && showProgress) {
                                        if (priceList != null) {
                                            resetSelection();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed request only closes the dialog. priceList stays as it was, so a
                        // null list is fetched again on the next tap.
                        if (showProgress) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }).build().execute();
    }

    @Override
    public void resetSelection() {
        if (priceList == null) {
            loadPrices(true);
        } else {
            ProductTypeWindowDialog dialog = new ProductTypeWindowDialog(getBaseActivity(), priceList, productDetail);
            dialog.setOnSelectedCallback(new SelectProductTypeImpl());
            dialog.setSelectedType(selectedType, selectedCount);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * onTypeSelected gives a live preview while the user changes model or count in the dialog.
     * onConfirm commits that choice and goes on to add it to the cart.
     */
    private class SelectProductTypeImpl implements ProductTypeWindowDialog.OnSelectedCallback {
        @Override
        public void onTypeSelected(ProductTypeModel type, int count) {
            updateSelectedPrice(type, count);
            updateCartState();
        }

        @Override
        public void onConfirm(ProductTypeModel type, int count) {
            selectProductType(type, count);
            ProductBaseInfoFragment.this.addToCart();
        }
    }

    @Override
    public int getPriceCount() {
        // Reports 0 before prices are loaded as well as for an empty list.
        return priceList == null ? 0 : priceList.size();
    }

    /**
     * Records the choice and updates the model field, hint and price labels. For example, model
     * "Red" with count 2 displays "Red   2个". The labels are touched only while the model field
     * view is bound.
     */
    private void selectProductType(ProductTypeModel type, int count) {
        selectedType = type;
        selectedCount = count;

        String modelName = type.model + "   " + count + "个";
        if (null != et_product_type) {
            et_product_type.setText(modelName);
            et_product_type.setFocusable(false);
            et_product_type.setCursorVisible(false);
            et_hint_type.setText("已选  ");

            if (tv_now_price != null) {
                tv_now_price.setText("¥" + type.shop_price_text);
            }
            // Unlike the detail binding, this always adds the separator space, so an empty or
            // missing description still puts one space before the struck price.
            String price = (type.market_price_desc == null ? "" : type.market_price_desc) + " ";
            Spannable original = new SpannableString(price + type.market_price_text + " ");
            original.setSpan(new StrikethroughSpan(), price.length(), original.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (tv_original_price != null) {
                tv_original_price.setText(original);
            }
        }
    }
    //---获取价格信息 end------------------------------------------------


    //---加入购物车 begin------------------------------------------------
    @Override
    public ProductTypeModel getSelectedType() {
        return selectedType;
    }

    /**
     * The host activity is updated only when it is a ProductDetailActivity. An empty text changes
     * only the enabled flag; otherwise the label changes too.
     */
    private void setCartState(final boolean enabled, String status_text) {
        if (getActivity() instanceof ProductDetailActivity) {
            ProductDetailActivity activity = (ProductDetailActivity) getActivity();
            if (TextUtils.isEmpty(status_text)) {
                activity.setCartButtonState(enabled);
            } else {
                activity.setCartAddState(enabled, status_text);
            }
        }
        // The result is mirrored into the shared model: "2" when enabled and "other" when not.
        // Later readers such as the show-more extras see the recomputed state.
        productDetail.goods.info.status = enabled ? "2" : "other";
        productDetail.goods.info.status_text = status_text;
    }


    /**
     * Requires selectedType to be set. When stock is short, the picker reopens so the user can
     * lower the quantity, instead of sending a request.
     */
    public void addToCart() {
        if (!hasEnoughStock()) {
            resetSelection();
        } else {
            if (getActivity() instanceof ProductDetailActivity) {
                ((ProductDetailActivity) getActivity()).addProductCartToServer(selectedType, selectedCount);
            }
        }
    }

    @Override
    public boolean hasEnoughStock() {
        // Stock left is getCanBuyCount minus what is already in the cart. For example, with 5 and
        // 3 in the cart, a count of 2 passes and 3 fails.
        return selectedType.getCanBuyCount() - selectedType.cart_num >= selectedCount;
    }

    @Override
    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public void updateSelectedPrice(ProductTypeModel type, int count) {
        selectProductType(type, count);
    }

    @Override
    public void handleAddToCart() {
        if (selectedType == null && TextUtils.isEmpty(et_product_type.getText().toString())) {
            resetSelection();
        } else {
            addToCart();
        }
    }

    @Subscribe
    public void onEventRefreshShopCart(ShopCartSizeModel model) {
        if (model.goods_id.equals(productId) && priceList != null) {
            for (ProductTypeModel ptunit : priceList) {
                if (ptunit.price_id == model.price_id) {
                    ptunit.cart_num = model.totalCartNum;
                    ptunit.buy_num = model.buy_num;
                    // selectedType is patched separately, so its cart_num agrees even when it is
                    // not the same object as the list entry.
                    if (selectedType != null && selectedType.price_id == model.price_id) {
                        selectedType.cart_num = ptunit.cart_num;
                    }
                }
            }
            updateCartState();
        }
    }

    /**
     * Despite its name, canSelect ends true only when every model has no stock left. It starts
     * true and turns false at the first model whose getCanBuyCount minus cart_num is above 0.
     * Example: models with 0 and 2 left give false and enable the cart. With priceList null it
     * returns false and changes nothing.
     */
    private boolean updateCartState() {
        // 判断库存，修改状态
        boolean canSelect = false;
        if (priceList != null) {
            canSelect = true;
            for (ProductTypeModel item : priceList) {
                if (item.getCanBuyCount() - item.cart_num > 0) {
                    canSelect = false;
                    break;
                }
            }
            if (canSelect) {
                // When sold out, the status text depends on whether the list shows a prior
                // purchase.
                boolean purcharsed = ProjectConst.hasPurchased(priceList);
                setCartState(false, ProjectConst.getSaleStatusText(getBaseActivity(), purcharsed));
            } else {
                setCartState(true, getString(R.string.add_shop_cart));
            }
        }
        return canSelect;
    }

    //---加入购物车 end------------------------------------------------

    public void initVideoPlayer(final HomeFeeds feeds) {
        if (feeds != null) {
            product_media_id.setVisibility(View.VISIBLE);
            videoPlayView = new LchrVideoPlayView(getActivity());
            final RelativeLayout mediaView = (RelativeLayout) product_media_id.findViewById(R.id.showview);
            ViewGroup.LayoutParams layoutParams = product_media_id.getLayoutParams();
            layoutParams.width = Const.connectTimeout;
            // Height is 38/71 of the width, truncated to int. For a width of 710 that gives 380.
            layoutParams.height = (int) (Const.connectTimeout * 38f / 71f);
            product_media_id.setLayoutParams(layoutParams);
            TextView titleView = (TextView) mediaView.findViewById(R.id.product_title_id);
            titleView.setText(feeds.title);//视频标题
            ImageView mediaImg = (ImageView) mediaView.findViewById(R.id.image_bg);//视频背景
            // The cover is loaded only when the feed has at least one image.
            if (feeds.imgs.size() > 0) {
                Glide.with(ProjectApplication.mContext).load(getCoverUrl(feeds.imgs.get(0))).into(mediaImg);
            }
            mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(mediaView, feeds);
                }
            });
            videoPlayView.setCompletionListener(new LchrVideoPlayView.CompletionListener() {
                @Override
                public void completion(IMediaPlayer iMediaPlayer) {
                    // When playback completes, the player is stopped and released and its
                    // container emptied. The cover view ("showview") in the container's parent is
                    // shown again.
                    FrameLayout videoParent = (FrameLayout) videoPlayView.getParent();// 原视图的父容器
                    videoPlayView.stop();
                    videoPlayView.release();
                    if (videoParent != null && videoParent.getChildCount() > 0) {
                        videoParent.removeAllViews();
                        View viewById = (View) videoParent.getParent();
                        if (viewById != null) {
                            viewById.findViewById(R.id.showview).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    private String getCoverUrl(HomeFeeds.Img img) {
        // The small image is used when high definition is forced or networkAvailable is set.
        // Otherwise the cellular image is used, falling back to the small image when it is null.
        if (ProjectConst.alwaysHighDefinition || ProjectConst.networkAvailable) {
            return img.small_img;
        }
        return img.cellular_img == null ? img.small_img : img.cellular_img;
    }

    /**
     * Both branches run the same steps. On a mobile network they run only after the user confirms
     * a dialog showing the file size when known; cancelling leaves the cover in place.
     */
    private void playVideo(final View view, final HomeFeeds feeds) {
        final FrameLayout layoutVideo = (FrameLayout) product_media_id.findViewById(R.id.layout_video);
        if (layoutVideo != null) {
            if (IntentUtil.isMobileNetwork(getActivity())) {
                String size = TextUtils.isEmpty(feeds.file_size) ? "" : ",流量约:" + feeds.file_size;
                new AlertDialog.Builder(getActivity()).setMessage("正在使用非Wi-Fi网络" + size + "\n播放将产生流量费用").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the container first detaches a player left there by an earlier
                        // play, because adding a view that still has a parent throws.
                        layoutVideo.removeAllViews();
                        videoPlayView.setTitle(feeds.title);
                        layoutVideo.addView(videoPlayView);
                        view.setVisibility(View.GONE);
                        // Playback resumes from the feed's saved pausePosition.
                        videoPlayView.start(feeds.media_source, feeds.media_vid, feeds.pausePosition);
                        MobclickAgent.onEvent(getBaseActivity(), "mall_goodsDetail_videoPlay_click");
                        VideoCommonTool.statisticsMediaPlayCount(feeds);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            } else {
                layoutVideo.removeAllViews();
                videoPlayView.setTitle(feeds.title);
                layoutVideo.addView(videoPlayView);
                view.setVisibility(View.GONE);
                videoPlayView.start(feeds.media_source, feeds.media_vid, feeds.pausePosition);
                MobclickAgent.onEvent(getBaseActivity(), "mall_goodsDetail_videoPlay_click");
                VideoCommonTool.statisticsMediaPlayCount(feeds);
            }
        }
    }

    /**
     * Without a player the full-screen frame is just hidden and NORMAL is posted.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayView != null) {
            videoPlayView.onChanged(newConfig);
            // For orientations other than portrait and 7, the player moves into the full-screen
            // frame, the page body is hidden and FULL is posted. For all other orientations it
            // returns to the inline container and NORMAL is posted.
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT && newConfig.orientation != 7) {
                ViewGroup parent = (ViewGroup) videoPlayView.getParent();// 原视图的父容器
                if (parent != null) {
                    // The player must leave its current parent before fullScreen can take it,
                    // since a view has only one parent.
                    parent.removeAllViews();
                    fullScreen.addView(videoPlayView);
                    fullScreen.setVisibility(View.VISIBLE);
                    product_base_layout.setVisibility(View.GONE);
                    EventBus.getDefault().post(MainFragment.ChangeFullScreen.FULL);
                }
            } else {
                fullScreen.setVisibility(View.GONE);
                // The reverse move needs the same step: fullScreen is emptied first, then the
                // inline container, before the player is re-added there with its controller shown.
                fullScreen.removeAllViews();
                FrameLayout videoParent = (FrameLayout) product_media_id.findViewById(R.id.layout_video);// 原视图的父容器
                videoParent.removeAllViews();
                videoParent.addView(videoPlayView);
                videoPlayView.setShowContoller(true);
                videoPlayView.setContorllerVisiable();
                product_base_layout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(MainFragment.ChangeFullScreen.NORMAL);
            }
        } else {
            fullScreen.setVisibility(View.GONE);
            EventBus.getDefault().post(MainFragment.ChangeFullScreen.NORMAL);
        }
    }
}
