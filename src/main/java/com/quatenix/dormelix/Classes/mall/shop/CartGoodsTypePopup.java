/*
 * Bottom sheet for choosing a product's SKU attributes and a quantity. Depending on
 * goodsTypeAction, confirming adds to the cart, switches the SKU of a cart line, or returns the
 * choice to a callback. skuData, productName, thumbUrl, callback and extraParams are public fields
 * read on the first showPopupWindow, which builds the attribute adapter once the views from
 * onViewCreated exist and applies skuData.defaultSku. Each attribute tap flows through onItemClick
 * into selectAttrItem or restoreSelection. These update isChecked and canCheck on the shared
 * adapter items, rebuild the sorted id key with getSelectedSkuIds, look it up in skuData.skus and
 * redraw price and quantity in refreshSelectedType. onClick then acts on selectedType.
 */
package com.quatenix.dormelix.Classes.mall.shop;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.goods.SkuAttrAdapter;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.welrinix.widget.PlusMinusView;

import app.net.api.ApiRequest;
import app.click2.CartAddObserver;
import app.click2.ClickListener;
import mainthread.MainScheduler;
import schedulers.IoScheduler;
import goods.sku.PriceAttrSectionModel;
import goods.sku.ProductSkuModel;
import goods.sku.SkuAttr;
import s.NameUtils;
import utils.AppUtils;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CartGoodsTypePopup extends BasePopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * One of the GoodsTypeAction values; fixed at construction, it chooses both the confirm
     * behaviour and the quantity rules.
     */
    public final int goodsTypeAction;
    public final Context context;
    public View contentView;
    public PlusMinusView plusMinusView;
    public TextView originalPriceView;
    public TextView nowPriceView;
    public SimpleDraweeView productImage;
    /**
     * The SKU matching the current full attribute selection, or null while the selection key is
     * empty or absent from skuData.skus.
     */
    public ProductTypeModel selectedType;
    public RecyclerView typeRecyclerView;

    public String productName;
    public String thumbUrl;

    /**
     * Attribute list, SKU table and selection rules; until it is set, showPopupWindow shows the
     * popup without building any content.
     */
    public ProductSkuModel skuData;

    public SkuAttrAdapter typeAdapter;
    public Button confirmButton;
    /**
     * Set after the first full setup, so later showPopupWindow calls keep the user's current
     * selection instead of rebuilding it.
     */
    public boolean isContentLoaded;
    public r_2 callback;
    /**
     * Extra parameters merged into both cart requests; it stays empty unless a caller fills it.
     */
    public final HashMap extraParams;

    /**
     * price_id of the SKU resolved from the default selection; on confirm it detects an unchanged
     * choice, and in change mode it is sent as the old price_id.
     */
    public String initialPriceId;
    /**
     * cart_num of that default SKU; outside add mode it fixes the quantity shown.
     */
    public int initialCartNum;

    /**
     * 商品选择弹窗
     */
    public CartGoodsTypePopup(Context context, int goodsTypeAction) {
        super(context);
        this.extraParams = new HashMap<>();

        this.context = context;
        this.goodsTypeAction = goodsTypeAction;
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);

        // View references are bound in onViewCreated, not here.
        setContentView(R.layout.mall_product_select_type);
    }

    /**
     * Builds the lookup key for skuData.skus: the sku_attr_val_id of every checked non-header
     * item, sorted and comma-joined, so checked ids 6644 and 6524 give 6524,6644 whatever their
     * list order. It returns an empty string when nothing is checked.
     */
    public final String getSelectedSkuIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List<PriceAttrSectionModel> data = (List<PriceAttrSectionModel>) (List) typeAdapter.getData();
        ArrayList<String> arrayList = new ArrayList<>();
        for (PriceAttrSectionModel item : data) {
            if (item.isChecked && !item.isHeader) {
                SkuAttr subItem = item.t;
                arrayList.add(subItem.sku_attr_val_id);
            }
        }
        // The sort is lexical, so 12 comes before 9; keys in skuData.skus match only if they use
        // that same order.
        Collections.sort(arrayList);
        for (String item : arrayList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(item);
        }
        return stringBuilder.toString();
    }

    /**
     * Shows the product-level image and prices used while no SKU resolves.
     */
    public final void showDefaultPrice() {
        // 展示商品默认图片和价格
        productImage.setImageURI(thumbUrl);
        String str2;
        SpannableString spannableString;

        // The price texts change only when shop_price_text is set; otherwise both price views keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(skuData.shop_price_text)) {
            nowPriceView.setText("¥" + skuData.shop_price_text);
            if (!TextUtils.isEmpty(skuData.market_price_text)) {
                str2 = skuData.market_price_desc + " ";
                StringBuilder sb = new StringBuilder();
                sb.append(NameUtils.newBuilder(str2));
                sb.append(skuData.market_price_text);
                sb.append(" ");
                spannableString = new SpannableString(sb.toString());
                // The strikethrough starts at str2.length(), the description plus its space, and
                // runs to the end, covering the market price and the trailing space.
                spannableString.setSpan(new StrikethroughSpan(), str2.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originalPriceView.setText(spannableString);
            } else {
                originalPriceView.setText("");
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnOk) {
            // Without a resolved SKU, nothing is sent and a toast asks for a model.
            if (selectedType == null) {
                ToastUtils.show(1, "请选择型号");
                return;
            }
            Context context = CartGoodsTypePopup.this.context;
            final ProductTypeModel selectedType = CartGoodsTypePopup.this.selectedType;
            final HashMap extraParams = CartGoodsTypePopup.this.extraParams;
            // Add mode posts goods_id, the selected price_id and the stepper count, runs the
            // request on the IO scheduler and delivers the result to CartAddObserver on the main
            // thread; the popup stays open here.
            if (goodsTypeAction == GoodsTypeAction.ADD_GOODS) {
                ApiRequest request = ApiRequest.forModule("/appv2/cart/addCart");
                request.platform = 2;
                request.method = 1;
                request.putParam("goods_id", selectedType.goods_id);
                request.putParam("price_id", String.valueOf(selectedType.price_id));
                request.putParam("num", String.valueOf(plusMinusView.getNumber()));
                request.putParams(extraParams);
                request.createObservable()
                        .subscribeOn(IoScheduler.instance)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new CartAddObserver(this, context, 0));
                return;
            }
            // Applies to change and custom modes: for example, initialPriceId 101 with a selected
            // price_id of 101 sends nothing and returns no callback.
            if (String.valueOf(selectedType.price_id).equals(initialPriceId)) {
                // 所选商品类型未变, 关闭弹窗即可
                dismiss();
                return;
            }
            // Change mode sends the original price_id and new_price_id together in one addCart
            // call.
            if (goodsTypeAction == GoodsTypeAction.CHANGE_GOODS_TYPE) {
                // 调用更新购物车接口, 自主完成更新
                ApiRequest request = ApiRequest.forModule("/appv2/cart/addCart");
                request.platform = 2;
                request.method = 1;
                request.putParam("goods_id", selectedType.goods_id);
                request.putParam("price_id", initialPriceId);
                request.putParam("new_price_id", String.valueOf(selectedType.price_id));
                request.putParam("num", String.valueOf(plusMinusView.getNumber()));
                request.putParams(extraParams);
                request.createObservable()
                        .subscribeOn(IoScheduler.instance)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new CartAddObserver(this, context, 1));
                return;
            }
            // CUSTOM
            dismiss();

            if (callback != null) { // 返回所选商品类型信息
                JsonObject o = new JsonObject();
                o.addProperty("goods_id", selectedType.goods_id);
                o.add("new_price_id", new JsonPrimitive(selectedType.price_id));
                this.callback.reloadCart(o);
            }
        } else {
            // The root view also routes its clicks here, so taps on the close icon or the root
            // area dismiss, and other ids are ignored.
            if (viewId == R.id.iv_close || viewId == R.id.rl_select_type_root) {
                dismiss();
            }
        }
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // 点击商品属性
        final PriceAttrSectionModel item = (PriceAttrSectionModel) baseQuickAdapter.getItem(i);
        // Headers, and values ruled out by the current selection, ignore taps.
        if (item.isHeader || !item.canCheck) {
            // 不能操作, 直接跳出
            return;
        }
        // Deselecting works only with several attribute types; with one type, tapping the checked
        // value selects it again. To deselect, the tapped value is unchecked and every value is
        // reset. The remaining ids are then replayed so the canCheck limits are rebuilt from
        // scratch.
        if (item.isChecked && skuData.attrsTypeTotal > 1) {
            // 点击取消 (attrsTypeTotal > 1 才能取消, 若只有一个属性类型, 相当于单选)
            item.isChecked = false;
            // Captured before the reset below, which clears every isChecked.
            String skuIds = getSelectedSkuIds();
            List<PriceAttrSectionModel> data = (List<PriceAttrSectionModel>) (List) typeAdapter.getData();
            for (PriceAttrSectionModel subItem : data) {
                if (!subItem.isHeader) {
                    subItem.isChecked = false;
                    subItem.canCheck = true;
                }
            }
            // If no ids remain, the empty key makes restoreSelection only redraw the list;
            // selectedType is not recomputed on that path.
            restoreSelection(skuIds);
        } else {
            // 点击选中
            selectAttrItem(item, true);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        contentView = view;
        confirmButton = view.findViewById(R.id.btnOk);
        confirmButton.setOnClickListener(this);
        confirmButton.setText("加入购物车");
        view.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        nowPriceView = view.findViewById(R.id.tv_now_price);
        originalPriceView = view.findViewById(R.id.tv_original_price);
        productImage = view.findViewById(R.id.product_img);
        productImage.setOnClickListener(new ClickListener(this, 0));
        typeRecyclerView = view.findViewById(R.id.recyclerView);
        plusMinusView = view.findViewById(R.id.plus_minus_view);
        // Uses the Flexbox row direction with wrapping, so attribute chips flow in rows that wrap
        // onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dp2px(10.0F), AppUtils.dp2px(10.0F)));
        // Stays disabled until refreshSelectedType resolves a SKU and skuData.unClickable is
        // false.
        confirmButton.setEnabled(false);
    }

    /**
     * Redraws the image, prices and quantity stepper for selectedType, falling back to product
     * defaults when it is null; it runs after every change to selectedType.
     */
    public final void refreshSelectedType() {
        if (selectedType == null) {
            showDefaultPrice();
            return;
        }
        productImage.setImageURI(selectedType.thumb);
        nowPriceView.setText("¥" + selectedType.shop_price_text);
        if (!TextUtils.isEmpty(selectedType.market_price_text)) {
            String str2 = selectedType.market_price_desc + " ";
            StringBuilder sb = new StringBuilder();
            sb.append(NameUtils.newBuilder(str2));
            sb.append(selectedType.market_price_text);
            sb.append(" ");
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new StrikethroughSpan(), str2.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceView.setText(spannableString);
        } else {
            originalPriceView.setText("");
        }

        // Outside add mode, the quantity is locked: min, max and value all equal the initial cart
        // count capped at stock, so cart_num 5 with stock_num 3 fixes the stepper at 3.
        if (goodsTypeAction != GoodsTypeAction.ADD_GOODS) {
            int displayNum = this.initialCartNum;

            int stockMaxNum = selectedType.stock_num;
            if (displayNum > stockMaxNum) {
                displayNum = stockMaxNum;
            }

            plusMinusView.setMaxNum(displayNum);
            plusMinusView.setMinNum(displayNum);
            plusMinusView.setNumber(displayNum);
            confirmButton.setEnabled(!skuData.unClickable);
        } else {
            // In add mode, the remaining count is the buyable count minus what is already in the
            // cart, and the maximum never drops below 1; a buyable count of 10 with cart_num 4
            // gives a range of 1 to 6.
            int otherBuyNum = selectedType.getCanBuyCount();
            otherBuyNum -= selectedType.cart_num;
            int maxNum = otherBuyNum <= 0 ? 1 : otherBuyNum;
            plusMinusView.setMinNum(1);
            plusMinusView.setMaxNum(maxNum);
            // The stepper starts at cart_num and is lowered to the remaining count when it reaches
            // it: buyable 10 with cart_num 4 keeps 4, while cart_num 6 gives a remaining count of
            // 4 and a value of 4.
            plusMinusView.setNumber(selectedType.cart_num);
            if (plusMinusView.getNumber() >= otherBuyNum) {
                plusMinusView.setNumber(otherBuyNum);
            }
            confirmButton.setEnabled(!skuData.unClickable);
        }
    }

    @Override
    public final void showPopupWindow() {
        // Content is built once, and only when both the view and skuData exist; later calls just
        // show the popup in its current state.
        if (!isContentLoaded && contentView != null && skuData != null) {
            ((TextView) contentView.findViewById(R.id.product_name)).setText(productName);
            showDefaultPrice();
            typeAdapter = new SkuAttrAdapter(skuData.attrs);
            typeAdapter.setOnItemClickListener(this);
            typeRecyclerView.setAdapter(typeAdapter);
            // Applies the default selection before the initial values are captured, so
            // initialPriceId and initialCartNum describe the SKU it resolves to.
            restoreSelection(skuData.defaultSku);

            // If the default does not resolve, initialPriceId stays null and any later selection
            // counts as changed on confirm.
            if (selectedType != null) {
                initialPriceId = String.valueOf(selectedType.price_id);
                initialCartNum = selectedType.cart_num;
            }

            plusMinusView.setPlusMinusOnClickListener(new FragmentCallbackImpl(this, 15));

            // restoreSelection refreshes only when its last id matches, and any refresh it made
            // ran before initialCartNum was set, so this pass locks the stepper to the right
            // count.
            refreshSelectedType();

            // Non-add modes hide the quantity row, since their count is fixed.
            if (goodsTypeAction != GoodsTypeAction.ADD_GOODS) {
                contentView.findViewById(R.id.rl_change_goods_num).setVisibility(View.GONE);
                contentView.findViewById(R.id.bottom_divider_line).setVisibility(View.INVISIBLE);
            }

            // An unclickable SKU set also blocks the stepper's add control, which
            // refreshSelectedType never touches.
            if (skuData.unClickable) {
                confirmButton.setEnabled(false);
                plusMinusView.setAddEnabled(false);
            }

            isContentLoaded = true;
        }
        super.showPopupWindow();
    }


    /**
     * 恢复数据展示
     *
     * @param defaultSkuIds 列表中 多个sku_val_id 拼接 比如 6524,6644
     */
    public final void restoreSelection(String defaultSkuIds) {
        // Each id is matched against non-header items by sku_attr_val_id and selected in turn, so
        // later ids face the canCheck limits left by earlier ones. Only the last id triggers the
        // redraw and SKU lookup, and ids with no match are skipped.
        String[] data = defaultSkuIds.split(",");
        for (int i = 0, size = data.length; i < size; i++) {
            boolean isLastSelect = i == size - 1;
            String defaultSku = data[i];
            PriceAttrSectionModel item = null;
            BaseQuickAdapter baseQuickAdapter = this.typeAdapter;
            if (baseQuickAdapter != null) {
                List<PriceAttrSectionModel> data2 = baseQuickAdapter.getData();
                for (PriceAttrSectionModel subItem : data2) {
                    if (!subItem.isHeader) {
                        if (subItem.t.sku_attr_val_id.equals(defaultSku)) {
                            item = subItem;
                            break;
                        }
                    }
                }

            }
            if (item != null) {
                // With a single attribute type, hitting a value that cannot be selected stops the
                // whole replay without a redraw; with several types the value is selected
                // regardless.
                if (skuData.attrsTypeTotal != 1 || item.canCheck) {
                    selectAttrItem(item, isLastSelect);
                    continue;
                }
                return;
            }
        }
        // An empty id string selects nothing, so the list is only redrawn.
        if (TextUtils.isEmpty(defaultSkuIds)) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选中属性
     *
     * @param sectionData      选中的sectionData
     * @param refreshSelection 是否影响 selectedType
     */
    public final void selectAttrItem(PriceAttrSectionModel sectionData, boolean refreshSelection) {
        // 点击选中
        List<PriceAttrSectionModel> data = (List<PriceAttrSectionModel>) (List) this.typeAdapter.getData();
        // Within the tapped value's attribute, setChecked keeps only that value checked and clears
        // its siblings, so each attribute is single-choice.
        for (PriceAttrSectionModel subItem : data) {
            if (!subItem.isHeader) {
                if (subItem.t.sku_attr_id.equals(sectionData.t.sku_attr_id)) {
                    subItem.setChecked(subItem.t.sku_attr_val_id.equals(sectionData.t.sku_attr_val_id));
                }
            }
        }

        // skuSelConf maps a value id to the ids still compatible with it for each other attribute.
        // Values outside that list become unselectable and lose their check; for example, an entry
        // mapping an attribute to 7001 and 7002 disables that attribute's value 7003.
        HashMap<String, List<String>> stringListHashMap = skuData.skuSelConf.get(sectionData.t.sku_attr_val_id);
        // A value with no entry leaves every canCheck flag unchanged.
        if (stringListHashMap != null) {
            Set<Map.Entry<String, List<String>>> entrySet = stringListHashMap.entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                List<PriceAttrSectionModel> data2 = (List<PriceAttrSectionModel>) (List) this.typeAdapter.getData();
                for (PriceAttrSectionModel subItemSection : data2) {
                    if (!subItemSection.isHeader) {
                        if (subItemSection.t.sku_attr_id.equals(entry.getKey())) {
                            subItemSection.canCheck = entry.getValue().contains(subItemSection.t.sku_attr_val_id);
                            if (!subItemSection.canCheck && subItemSection.isChecked) {
                                // 相关属性值已不可选, 需取消选中状态
                                subItemSection.isChecked = false;
                            }
                        }
                    }
                }
            }
        }

        // Only when asked is the list redrawn and selectedType looked up by the sorted key; an
        // empty or unknown key leaves it null, and the default prices are shown.
        if (refreshSelection) {
            this.typeAdapter.notifyDataSetChanged();

            String sb = getSelectedSkuIds();
            this.selectedType = !TextUtils.isEmpty(sb) ? skuData.skus.get(sb) : null;
            refreshSelectedType();
        }
    }
}
