/*
 * Hosts an Html5Fragment that shows a product's picture-and-text page, beneath a bar with a cart
 * badge, cart entries, a customer-service entry and an add-to-cart button. The "h5_bundle" extra
 * supplies the product id, the price list, the chosen price and quantity, the detail model and the
 * button status, and initData reads them once after the base onCreate. Adding to the cart first
 * raises the badge locally and then calls app/cart/addcart. On success the server's total goes
 * into the shared ProjectConst.sortIndex and is posted on EventBus; on failure restoreCartState
 * puts the badge back to that total. ShopCartSizeModel events update each price's cart counts, and
 * checkSoldOut then works out the button's enabled state and text from them.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.easemob.helpdeskdemo.domain.TrackMessageEntity;
import com.quatenix.dormelix.module.kefu.chat.EaseMobLoginActivity;
import com.easemob.helpdeskdemo.utils.HelpDeskPreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.Html5Fragment;
import com.quatenix.dormelix.Classes.mall.shop.MallShopFragment;
import com.quatenix.dormelix.Classes.mall.shop.ShopCartUtils;
import com.quatenix.dormelix.Classes.mall.shop.model.ShopCartModel;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPicTextActivity extends ProjectNoTitleBarFragmentActivity {
    /**
     * Cart badge. updateCartCount reads its text back as the current cart count, so it must hold
     * digits or be empty.
     */
    @BindView(R.id.title_notice_id)
    TextView title_notice_id;
    @BindView(R.id.btnAddCart)
    Button btnAddCart;

    /**
     * Every bound click needs login, and when requireLogin returns false nothing else runs. The
     * cart entries open MallShopFragment. Add-to-cart either opens the type dialog or adds the
     * single price directly. The service entry opens chat with a product message.
     */
    @OnClick({R.id.mall_detail_right_layout, R.id.mall_my_cart, R.id.btnAddCart, R.id.mall_detail_kefu_layout})
    public void onDetailClick(View v) {
        super.onClick(v);
        if (!CommTool.requireLogin(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.mall_detail_right_layout:
            case R.id.mall_my_cart:
                Bundle bundle = new Bundle();
                // selectedPrice stays null when the bundle had no "priceType" and the dialog has
                // not been used; then no priceId is passed on.
                if (selectedPrice != null) {
                    bundle.putString("priceId", String.valueOf(selectedPrice.price_id));
                }

                ProjectTitleBarFragmentActivity.startActivity(this, ActBundle.create(MallShopFragment.class.getName(), bundle));
                break;
            case R.id.btnAddCart:
                // priceList is null when the bundle had no price list, and the button then does
                // nothing.
                if (priceList == null) {
                    return;
                }

                // With several prices the user picks a type and quantity first, and the dialog's
                // onConfirm does the counting. With one price or none, the button is disabled to
                // block repeat taps and the fly-to-cart animation runs; updateCartCount runs after
                // it ends.
                if (priceList.size() > 1) {
                    showProductTypeDialog();
                } else {
                    setCartButtonState(false);
                    // Built once and reused. It takes the button, the shortcut icon and
                    // picImageView, which initData fills with the product picture.
                    if (shopCartUtils == null) {
                        shopCartUtils = new ShopCartUtils(this, btnAddCart, shortcut, picImageView);
                    }
                    shopCartUtils.startAnimation(new ShopCartUtils.AnimCallBack() {

                        @Override
                        public void onEnd() {
                            updateCartCount();
                        }

                    });
                }
                break;
            case R.id.mall_detail_kefu_layout:
                ProductDetailModel.Goods goods = detailModel.goods;
                // The product id text must parse as an integer; the first image, when there is
                // one, is the message's picture.
                String imgUrl = goods.imgs == null || goods.imgs.isEmpty() ? null : goods.imgs.get(0).url;
                TrackMessageEntity msgItem = new TrackMessageEntity(Integer.valueOf(goods.info.goods_id), goods.info.name, "￥ " + goods.info.shop_price_text, goods.info.name, imgUrl, "");
                // The chat nickname is set to the logged-in user's name before the chat screen
                // opens.
                HelpDeskPreferenceUtils.getInstance(this).setSettingCurrentNick(ProjectApplication.getCurrentUser().username);
                Intent intent = new Intent();
                intent.putExtra("img_selected", -1);
                intent.putExtra("order_chat_info", msgItem.getJSONObject().toString());
                intent.setClass(this, EaseMobLoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Not part of the layout. It only holds the picture for the cart animation and is created and
     * filled in initData.
     */
    private ImageView picImageView;
    private Activity activity;
    private ProductDetailModel detailModel;
    private List<ProductTypeModel> priceList;
    private ProductTypeModel selectedPrice;
    /**
     * Quantity to add. It comes from "selectedTotal" (default 1) and is replaced by the dialog's
     * choice.
     */
    private int selectedTotal;

    private String pageUrl;
    private String pageTitle;
    private Bundle h5Bundle;
    /**
     * Sent as goods_id and compared with ShopCartSizeModel.goods_id to pick this product's events.
     */
    private String productId = null;
    @BindView(R.id.shortcut)
    ImageView shortcut;
    private ShopCartUtils shopCartUtils;
    /**
     * Kept so onDestroy can clear the Glide request.
     */
    SimpleTarget<Bitmap> bitmapTarget;

    public static void newInstance(Activity context, String pageUrl, String title) {
        newInstance(context, pageUrl, title, null);
    }

    public static void newInstance(Activity context, String pageUrl, String title, Bundle bundle) {
        Intent intent = new Intent();
        // The bundle goes under "activity_bundle" in every case, and under "h5_bundle" only when
        // non-null; this class reads only "h5_bundle".
        intent.putExtra("activity_bundle", bundle);
        intent.setClass(context, ProductPicTextActivity.class);
        intent.putExtra("url", pageUrl);
        intent.putExtra("title", title);
        if (null != bundle) {
            intent.putExtra("h5_bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so these fields are already set for anything the base
        // onCreate asks of this class, such as createFragment.
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        h5Bundle = getIntent().getBundleExtra("h5_bundle");
        super.onCreate(savedInstanceState);
        // Used as the context for toasts and the network check inside the request callbacks.
        activity = this;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_product_detail_info;
    }

    @Override
    protected ProjectBaseFragment createFragment() {
        // h5Bundle comes only from the "h5_bundle" extra, which newInstance adds only for a
        // non-null bundle; opening without one uses an empty bundle.
        if (h5Bundle == null) {
            h5Bundle = new Bundle();
        }
        // The zoom flag is written into the passed bundle itself, which is the same object
        // initData later reads.
        h5Bundle.putBoolean("is_enable_zoom_in", true);
        return Html5Fragment.create(pageUrl, pageTitle, h5Bundle);
    }

    @Subscribe
    public void onEventCloseActivity(H5CloseEvent event) {
        // Events with shouldClose false are ignored.
        if (event.shouldClose) {
            backClick(null);
        }
    }

    @Subscribe
    public void onEventClose(ProductDetailActivity.ProductDtailClose close) {
        finish();
    }

    public void setCartButtonState(boolean state) {
        btnAddCart.setEnabled(state);
        // Only the enabled state changes; the text colour is white in both states.
        btnAddCart.setTextColor(Color.WHITE);
    }

    private void initData() {

        // Brings the badge in line with the shared ProjectConst.sortIndex before the bundle is
        // read: a count above 0 is shown, and anything else hides the badge.
        onEventTarget(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, ProjectConst.sortIndex));
        if (h5Bundle != null) {
            // Each serialized entry is optional, and a missing one leaves its field null.
            if (h5Bundle.getSerializable("priceType") != null) {
                selectedPrice = (ProductTypeModel) h5Bundle.getSerializable("priceType");
            }
            productId = h5Bundle.getString("productId");
            this.selectedTotal = h5Bundle.getInt("selectedTotal", 1);
            if (h5Bundle.getSerializable("listPirce") != null) {
                priceList = (List<ProductTypeModel>) h5Bundle.getSerializable("listPirce");
            }
            if (h5Bundle.getSerializable("detailModel") != null) {
                detailModel = (ProductDetailModel) h5Bundle.getSerializable("detailModel");
            }

            // Only a non-empty price list loads the picture and takes the button's text and state
            // from the bundle; otherwise the button is disabled.
            if (priceList != null && priceList.size() != 0) {
                picImageView = new SimpleDraweeView(this);
                String imgUrl = h5Bundle.getString("imgUrl");
                // The "imgUrl" bitmap is requested at 60x110 and put into picImageView when ready.
                // The cart drawable is registered as the error image.
                bitmapTarget = Glide.with(this).asBitmap().load(imgUrl).error(R.drawable.mall_shop_cart)
                        .override(60, 110).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        picImageView.setImageBitmap(bitmap);
                    }
                });
                btnAddCart.setText(h5Bundle.getString("status_text", ""));
                // Enabled only when "status" is exactly "2"; for example "1" or a missing key
                // gives a disabled button.
                setCartButtonState("2".equals(h5Bundle.getString("status", "")));
            } else {
                setCartButtonState(false);
            }
        }
    }

    /**
     * onTypeSelected records each pick and posts RefreshSelectedPrice so other views follow it.
     * onConfirm also records the pick and then counts it into the cart. The dialog opens with the
     * current price and quantity preselected.
     */
    private void showProductTypeDialog() {
        ProductTypeWindowDialog productTypeDialog = new ProductTypeWindowDialog(
                this, priceList, detailModel);
        productTypeDialog.setOnSelectedCallback(new ProductTypeWindowDialog.OnSelectedCallback() {

            @Override
            public void onTypeSelected(ProductTypeModel item, int selectedNum) {
                selectedPrice = item;
                selectedTotal = selectedNum;
                EventBus.getDefault().post(new ProductDetailBaseFragment.RefreshSelectedPrice(item, selectedNum));
            }

            @Override
            public void onConfirm(ProductTypeModel item, int selectedNum) {
                selectedPrice = item;
                selectedTotal = selectedNum;
                updateCartCount();
            }
        });
        productTypeDialog.setSelectedType(selectedPrice, selectedTotal);
        productTypeDialog.setCancelable(true);
        productTypeDialog.show();

    }


    /**
     * Example: with the badge at "3" and selectedTotal 2, the badge becomes "5". With the badge at
     * "" or "0" it becomes "2". Both paths then send selectedPrice and selectedTotal to the
     * server. Integer.parseInt throws on any other non-numeric badge text.
     */
    private void updateCartCount() {
        String countText = title_notice_id.getText().toString();
        int currentCount = 0;
        if (!TextUtils.isEmpty(countText)) {
            if (!"0".equals(countText)) {
                currentCount = Integer.parseInt(countText);
                currentCount += selectedTotal;
                title_notice_id.setText(String.valueOf(currentCount));
                addProductCartToServer(selectedPrice, selectedTotal);
                return;
            }
        }
        // 当购物车显示图标为0或者空时，将所选数量替换为当前值，然后显示
        // 并加入购物车到服务
        currentCount = selectedTotal;
        title_notice_id.setText(String.valueOf(currentCount));
        addProductCartToServer(selectedPrice, selectedTotal);
    }


    /**
     * 调用接口，加入到购物车
     *
     * @param priceInfo ProductTypeModel
     * @param quantity  int
     */
    public void addProductCartToServer(final ProductTypeModel priceInfo, int quantity) {
        // The analytics event is logged on every attempt, including offline ones.
        MobclickAgent.onEvent(this, "mall_goodsDetail_addCart");
        // Without a network the request is skipped; the badge, already raised by the caller, is
        // rolled back and the button re-enabled.
        if (!CommTool.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, "网络连接异常");
            restoreCartState();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Sent as a GET with price_id from the given price, goods_id from productId and num as the
        // quantity.
        params.put("price_id", String.valueOf(priceInfo.price_id));
        params.put("goods_id", productId);
        params.put("num", String.valueOf(quantity));

        RequestExecutor.with(this, ClientTypeEnum.MALL)
                .url("app/cart/addcart")
                .method(RequestMethod.GET)
                .params(params)
                .listener(new RequestListener<HttpResult>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // A negative code means the server refused, and its message is shown.
                        if (result.code < 0) {
                            ToastUtil.showToast(activity, result.message);
                        } else {
                            ToastUtil.showToast(activity, "添加购物车成功");
                            JsonElement list = null;
                            if (result.data != null) {
                                list = result.data.get("carts");
                                // The server's total becomes the shared count and is posted as
                                // REFRESH_HOME_SHOP, so every subscriber's badge can follow it.
                                ProjectConst.sortIndex = result.data.get("totalCartNum").getAsInt();
                                EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, ProjectConst.sortIndex));
                            }
                            if (list != null) {
                                List<ShopCartModel> carts = ProjectConst.getGson().fromJson(list, new TypeToken<ArrayList<ShopCartModel>>() {
                                }.getType());
                                // The first cart entry whose price_id matches selectedPrice is
                                // reported as a ShopCartSizeModel with its cart_num and buy_num.
                                // onEventRefreshShopCart uses it to update the price list.
                                for (ShopCartModel model : carts) {
                                    if (model.info.price_id == selectedPrice.price_id) {
                                        ShopCartSizeModel sizeModel = new ShopCartSizeModel();
                                        sizeModel.goods_id = String.valueOf(productId);
                                        sizeModel.price_id = selectedPrice.price_id;
                                        sizeModel.totalCartNum = model.info.cart_num;
                                        sizeModel.buy_num = model.info.buy_num;
                                        EventBus.getDefault().post(sizeModel);
                                        break;
                                    }
                                }
                            }
                            // Re-checks whether anything is left to buy once the cart has changed.
                            checkSoldOut();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.showToast(activity, "网络连接异常");
                        restoreCartState();
                    }
                }).build().execute();
    }

    @Subscribe
    public void onEventTarget(FishEventTarget eventTarget) {
        if (eventTarget.getTarget() == EventTargetEnum.REFRESH_HOME_SHOP) {
            Object args = eventTarget.getArgs();
            // The argument is parsed as an integer from its text, and a non-numeric value throws.
            // Counts above 0 show the badge and anything else hides it.
            if (args != null && Integer.valueOf(args.toString()) > 0) {
                title_notice_id.setText(args.toString());
                title_notice_id.setVisibility(View.VISIBLE);
            } else {
                title_notice_id.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEventGoShoppingCloce(MallShopFragment.ClickGoShopping shopping) {
        this.finish();
    }

    /**
     * Event for closing this page; shouldClose is false unless the sender sets it.
     */
    public static class H5CloseEvent {
        public boolean shouldClose;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmapTarget is set only when initData loaded a picture, that is when the price list was
        // non-empty.
        if (bitmapTarget != null) {
            Glide.with(getApplicationContext()).clear(bitmapTarget);
        }
    }

    /**
     * Rolls the badge back to the last server total, applies the same show/hide rule, and
     * re-enables the button that was disabled before the request.
     */
    private void restoreCartState() {
        title_notice_id.setText(String.valueOf(ProjectConst.sortIndex));
        onEventTarget(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, ProjectConst.sortIndex));
        setCartButtonState(true);
    }

    private void updateCartButton(boolean enable, String text) {
        setCartButtonState(enable);
        if (!TextUtils.isEmpty(text)) {
            btnAddCart.setText(text);
        }
        // The status is also written into the detail model: "2" when enabled and "other" when not,
        // matching the "2" rule in initData. status_text is replaced even when the empty text
        // leaves the old label on the button.
        detailModel.goods.info.status = enable ? "2" : "other";
        detailModel.goods.info.status_text = text;
    }

    @Subscribe
    public void onEventRefreshShopCart(ShopCartSizeModel event) {
        // Events for other products change nothing here. For this product, every price entry with
        // the event's price_id takes the new cart_num and buy_num. selectedPrice may be a separate
        // object, so its cart_num is set as well.
        if (event.goods_id.equals(productId)) {
            for (ProductTypeModel typeModel : priceList) {
                if (typeModel.price_id == event.price_id) {
                    typeModel.cart_num = event.totalCartNum;
                    typeModel.buy_num = event.buy_num;
                    if (selectedPrice != null && selectedPrice.price_id == event.price_id) {
                        selectedPrice.cart_num = typeModel.cart_num;
                    }
                }
            }
        }
        // Runs for every event, whichever product it names.
        checkSoldOut();
    }

    /**
     * Sold out means no price has getCanBuyCount() minus cart_num above 0. Example: prices with
     * (5, cart 5) and (3, cart 3) are sold out, while (4, cart 2) leaves 2 and keeps the button
     * enabled. An empty list counts as sold out. A null list leaves the button as it is and
     * returns false.
     */
    private boolean checkSoldOut() {
        boolean empty = false;
        if (priceList != null) {
            empty = true;
            for (ProductTypeModel item : priceList) {
                if ((item.getCanBuyCount() - item.cart_num) > 0) {
                    empty = false;
                    break;
                }
            }
            if (empty) {
                updateCartButton(false, ProjectConst.getSaleStatusText(this, ProjectConst.hasPurchased(priceList)));
            } else {
                updateCartButton(true, getString(R.string.add_shop_cart));
            }
        }
        return empty;
    }
}
