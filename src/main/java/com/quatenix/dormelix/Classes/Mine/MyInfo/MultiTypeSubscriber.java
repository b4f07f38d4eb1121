/*
 * Routes the result of many unrelated network requests to screen-specific handling, picking the
 * behaviour from an integer type code fixed at construction. Each constructor stores the type plus
 * two untyped slots, target and extra, and passes an activity (or nothing) to the
 * ProgressSubscriber base. _onNext casts the response value and both slots to the classes that
 * branch expects and updates screens, shared user data or EventBus listeners. _onError reports
 * failures per type, and showDialog forces the base dialog for type 12. A caller must pair a type
 * with the constructor that puts the matching objects into target and extra, because a mismatch
 * only shows up as a ClassCastException when a callback runs.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.GiftSpecController;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.download.MediaUtils;
import app.layout2.BaseHelper;
import app.mall.pay.ConfirmIntentFactory;
import app.mall.pay.PayChannel;
import app.net.api.ProgressSubscriber;
import app.order.GiftItemClickListener;
import app.order.SpecSelectClickListener;
import app.picker.IndicatorListener;

import kotlin.collections.CollectionsKt;

import com.alipay.sdk.pay.AlipayHelper;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.FreeBiesTypePopup;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialData;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialPopup;
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.Classes.mall.selectcoupons.CouponSelectionData;
import com.quatenix.dormelix.Classes.mall.selectcoupons.SelectCouponActivity;
import com.quatenix.dormelix.Classes.mall.selectfreight.FreightSelectionData;
import com.quatenix.dormelix.Classes.mall.selectfreight.SelectFreightActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mall.goods.SkuAttrAdapter;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.ui.setting.QrCodeScanActivity;
import com.quatenix.dormelix.ui.user.login.InputSMSCodeFragment;
import com.quatenix.dormelix.ui.user.login.LoginByPhoneFragment;
import com.quatenix.dormelix.ui.user.login.LoginByPwdFragment;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.detail.GroupOnShowActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.wechat.pay.WeCharPayHelper;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import event.UserInfoChangedEvent;

import goods.sku.PriceAttrSectionModel;
import goods.sku.ProductSkuModel;
import goods.sku.SkuAttr;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.quatenix.dormelix.ui.user.login.LoginResultHandler;

import org.greenrobot.eventbus.EventBus;

import app.util.ScaffoldLayout;

import utils.GsonUtils;
import utils.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import utils.ToastUtils;

public final class MultiTypeSubscriber extends ProgressSubscriber {
    /**
     * Selects the branch in _onNext and _onError; values 0 to 14 have their own cases, and any
     * other value, such as the 15 set by the adapter constructor, falls to default.
     */
    public final int type;
    /**
     * The roles of target and extra change with type, e.g. type 1 keeps a CouponsModel in target
     * and a SelectCouponActivity in extra, while type 8 keeps the activity in target and a HashMap
     * in extra.
     */
    public final Object target;
    public final Object extra;

    /**
     * Stores both objects in the order given; fragmentActivity only reaches the base constructor
     * and is not kept in a field here.
     */
    public MultiTypeSubscriber(Object obj, Object obj2, FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void _onNext(Object value) {
        // Stays "0" when the birthday text does not split into three parts, parses to a future
        // date, or throws while parsing.
        String age = "0";
        Object extra = this.extra;
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Type 0: extra is the new birthday text, written to the form row, to the
                // activity's user copy and to the shared UserInfoHelper user, before the
                // recomputed age is stored and UserInfoChangedEvent is posted.
                MyInfoActivity myInfoActivity = (MyInfoActivity) target;
                myInfoActivity.getBinding().mMivItemBirthday.setValue((String) extra);
                myInfoActivity.user.birthday = (String) extra;
                myInfoActivity.refreshUserInfo(myInfoActivity.user);
                UserInfoHelper.getUser().birthday = (String) extra;
                SysUser user = UserInfoHelper.getUser();
                String birthday = (String) extra;
                // Exactly three dash-separated parts are required; text with only year and month
                // skips the calculation and leaves age at "0".
                String[] split = birthday.split("-");
                if (split.length == 3) {
                    Calendar now = Calendar.getInstance();
                    Calendar birth = Calendar.getInstance();
                    try {
                        // Calendar months are zero-based, so the text's month is stored minus 1;
                        // for "1990-05-20" the field holds May. The later comparison adds 1 to
                        // birth.get(Calendar.MONTH), which yields the text's month 5 again against
                        // the one-based currentMonth.
                        birth.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                        // A birthday later than the current moment leaves age at "0" instead of
                        // producing a negative number.
                        if (!birth.after(now)) {
                            int currentYear = now.get(Calendar.YEAR);
                            int currentMonth = now.get(Calendar.MONTH) + 1;
                            int currentDay = now.get(Calendar.DAY_OF_MONTH);
                            int birthYear = birth.get(Calendar.YEAR);
                            int birthMonth = birth.get(Calendar.MONTH) + 1;
                            int birthDay = birth.get(Calendar.DAY_OF_MONTH);
                            int years = currentYear - birthYear;
                            // Subtracts one year when this year's birthday hasn't come yet, e.g. a
                            // year difference of 30 with birth month 5 and current month 3 gives
                            // 29; equal months fall back to comparing days.
                            if (birthMonth > currentMonth || (currentMonth == birthMonth && birthDay > currentDay)) {
                                years--;
                            }
                            age = String.valueOf(years);
                        }
                    } catch (Exception e) {
                        // A non-numeric part ends up here with age still "0"; the user age is
                        // written and the event posted regardless.
                        LogUtils.error(" birth to age parse int error:" + e.getMessage());
                    }
                }
                user.age = age;
                EventBus.getDefault().post(new UserInfoChangedEvent());
                return;
            case 1:
                // Type 1: the server JSON and the chosen coupon id go out in one
                // CouponSelectionData event, and the selection screen in extra is finished only
                // after the post.
                JsonObject couponJson = (JsonObject) value;
                EventBus couponBus = EventBus.getDefault();
                String couponId = ((CouponsModel) target).user_coupon_id;
                CouponSelectionData couponSelectionData = new CouponSelectionData();
                couponSelectionData.params = couponJson;
                couponSelectionData.text = couponId;
                couponBus.post(couponSelectionData);
                ((SelectCouponActivity) extra).finish();
                return;
            case 2:
                // Type 2 follows the same steps as type 1 but posts FreightSelectionData and
                // finishes the SelectFreightActivity held in extra.
                JsonObject freightJson = (JsonObject) value;
                EventBus freightBus = EventBus.getDefault();
                String freightCouponId = ((CouponsModel) target).user_coupon_id;
                FreightSelectionData freightSelectionData = new FreightSelectionData();
                freightSelectionData.text = freightCouponId;
                freightSelectionData.params = freightJson;
                freightBus.post(freightSelectionData);
                ((SelectFreightActivity) extra).finish();
                return;
            case 3:
                // Type 3: the JSON is passed as text together with the extra string and the
                // activity's seckillId to ConfirmIntentFactory, and the result is started from the
                // detail screen.
                JsonObject seckillJson = (JsonObject) value;
                SeckillDetailActivity seckillDetailActivity = (SeckillDetailActivity) target;
                ((SeckillDetailActivity) target).startActivity(ConfirmIntentFactory.buildIntent(seckillDetailActivity, seckillJson.toString(), (String) extra, null, seckillDetailActivity.seckillId, 8));
                return;
            case 4:
                // Type 4: only the JSON and the HashMap in extra are used on success; the
                // ShoppingCartActivity in target matters only in _onError, where the cart is
                // reloaded.
                JsonObject cartJson = (JsonObject) value;
                MediaUtils.launchConfirm(cartJson, (HashMap) extra);
                return;
            case 5:
                HttpResult httpResult = (HttpResult) value;
                // The map in target is the caller's own object, so adding type "2" here also
                // changes the caller's map before it goes to LoginResultHandler with mode 1.
                HashMap hashMap = (HashMap) target;
                hashMap.put("type", "2");
                LoginResultHandler.handleLoginResult(((InputSMSCodeFragment) extra).requireActivity(), httpResult, hashMap, 1);
                return;
            case 6:
                HttpResult httpResult2 = (HttpResult) value;
                // Any non-empty server message is shown whatever the code; only a positive code
                // moves on to the SMS-code screen with the phone number from extra, and a code of
                // 0 or below stays on the current screen.
                if (!TextUtils.isEmpty(httpResult2.message)) {
                    ToastUtils.showShort(httpResult2.message);
                }
                int code = httpResult2.code;
                if (code > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNumber", (String) extra);
                    androidx.navigation.fragment.NavHostFragment.findNavController((LoginByPhoneFragment) target).navigate(R.id.input_sms_code_fragment, bundle, null);
                    return;
                }
                return;
            case 7:
                HttpResult httpResult3 = (HttpResult) value;
                // Type 7 hands the map in extra to LoginResultHandler unchanged, with mode 2
                // instead of the mode 1 used by type 5.
                LoginResultHandler.handleLoginResult(((LoginByPwdFragment) target).requireActivity(), httpResult3, (HashMap) extra, 2);
                return;
            case 8:
                // Types 8 and 9 make the same openConfirmOrder call but keep the slots in reverse
                // order: type 8 keeps the activity in target and the map in extra, and type 9 the
                // other way round, as the four-argument constructor stores them.
                JsonObject detailJson = (JsonObject) value;
                GroupOnDetailActivity groupOnDetailActivity = (GroupOnDetailActivity) target;
                String detailJsonText = detailJson.toString();
                BaseHelper.openConfirmOrder(groupOnDetailActivity, detailJsonText, (HashMap) extra);
                return;
            case 9:
                JsonObject showJson = (JsonObject) value;
                GroupOnShowActivity groupOnShowActivity = (GroupOnShowActivity) extra;
                String showJsonText = showJson.toString();
                HashMap hashMap2 = (HashMap) target;
                BaseHelper.openConfirmOrder(groupOnShowActivity, showJsonText, hashMap2);
                return;
            case 10:
                // Type 10 builds a bottom sheet for picking a gift's spec; the click listeners all
                // refer to specController, so its skuModel, dialog, thumb view and adapter fields
                // are filled in before the sheet is shown.
                ProductSkuModel giftSkuModel = (ProductSkuModel) value;
                SelectGiftActivity selectGiftActivity = (SelectGiftActivity) target;
                ConfirmOrderProductModel confirmOrderProductModel = (ConfirmOrderProductModel) extra;
                GiftSpecController specController = new GiftSpecController(0);
                specController.selectedType = null;
                specController.skuModel = giftSkuModel;
                specController.giftListener = new GiftItemClickListener(selectGiftActivity);
                BottomSheetDialog dialog = new BottomSheetDialog(selectGiftActivity);
                specController.dialog = dialog;
                View view = View.inflate(selectGiftActivity, R.layout.mall_order_gift_price_layout, null);
                SimpleDraweeView thumbView = (SimpleDraweeView) view.findViewById(R.id.sdr_gift_thumb);
                specController.thumbView = thumbView;
                thumbView.setImageURI(confirmOrderProductModel.thumb);
                ((SimpleDraweeView) specController.thumbView).setOnClickListener(new ClickHandler(specController, 28));
                ((TextView) view.findViewById(R.id.tv_gift_name)).setText(confirmOrderProductModel.name);
                view.findViewById(R.id.iv_close).setOnClickListener(new SpecSelectClickListener(specController, 0));
                View okButton = (Button) view.findViewById(R.id.btnOk);
                okButton.setOnClickListener(new SpecSelectClickListener(specController, 1));
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                FlexboxLayoutManager manager = new FlexboxLayoutManager(selectGiftActivity);
                // Direction 0 and wrap 1 are Flexbox's row and wrap constants, so attribute chips
                // run left to right and continue on new lines.
                manager.setFlexDirection(0);
                manager.setFlexWrap(1);
                recyclerView.setLayoutManager(manager);
                // The same 10dp is converted to pixels for both horizontal and vertical gaps
                // between chips.
                int horizontalSpacing = SizeUtils.dp2px(10.0F);
                int verticalSpacing = SizeUtils.dp2px(10.0F);
                recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpacing, verticalSpacing));
                List<PriceAttrSectionModel> attrs = giftSkuModel.attrs;
                com.chad.library.adapter.base.BaseQuickAdapter adapter = new SkuAttrAdapter(attrs);
                specController.attrAdapter = adapter;
                adapter.setOnItemClickListener(specController);
                recyclerView.setAdapter((SkuAttrAdapter) specController.attrAdapter);
                String defaultSku = giftSkuModel.defaultSku;
                // defaultSku holds comma-separated value ids, each preselected in turn; "a,b"
                // gives two passes, and only the second gets isLast set to true.
                String[] skuIds = defaultSku.split(",");
                int skuCount = skuIds.length;
                int index = 0;
                // Preselect the default sku values; a blocked single-type value stops the preselection
                while (true) {
                    if (index < skuCount) {
                        boolean isLast = index == skuCount - 1;
                        String skuId = skuIds[index];
                        com.chad.library.adapter.base.BaseQuickAdapter currentAdapter = (SkuAttrAdapter) specController.attrAdapter;
                        PriceAttrSectionModel section = null;
                        if (currentAdapter != null) {
                            // Header rows are skipped and the first matching value is used; a null
                            // adapter leaves section null, so that id is passed over.
                            Iterator<Object> iterator = currentAdapter.getData().iterator();
                            while (iterator.hasNext()) {
                                PriceAttrSectionModel item = (PriceAttrSectionModel) iterator.next();
                                if (!item.isHeader && item.t.sku_attr_val_id.equals(skuId)) {
                                    section = item;
                                    break;
                                }
                            }
                        }
                        if (section != null) {
                            // With a single attribute type, a matched value that cannot be checked
                            // ends the whole preselection, skipping the remaining ids and the
                            // refresh below; with more types such values still go to checkValue.
                            if (giftSkuModel.attrsTypeTotal == 1 && !section.canCheck) {
                                break;
                            }
                            specController.checkValue(section, isLast);
                        }
                        index++;
                        continue;
                    }
                    // The explicit refresh runs only when defaultSku is empty, once the loop has
                    // run out of ids.
                    if (TextUtils.isEmpty(defaultSku)) {
                        ((SkuAttrAdapter) specController.attrAdapter).notifyDataSetChanged();
                    }
                    break;
                }
                // An unclickable model still shows the sheet, with only the confirm button
                // disabled.
                if (giftSkuModel.unClickable) {
                    okButton.setEnabled(false);
                }
                // The filled view is set as the sheet content, and the sheet closes on back or on
                // an outside touch.
                dialog.setContentView(view);
                ((BottomSheetDialog) specController.dialog).setCancelable(true);
                ((BottomSheetDialog) specController.dialog).setCanceledOnTouchOutside(true);
                ((BottomSheetDialog) specController.dialog).show();
                return;
            case 11:
                HttpResult httpResult4 = (HttpResult) value;
                OrderRePaymentActivity orderRePaymentActivity = (OrderRePaymentActivity) target;
                // Type 11: a negative code shows the message and restores the button; a code of
                // zero or more continues, though missing data only restores the button.
                if (httpResult4.code < 0) {
                    ToastUtils.showShort(httpResult4.message);
                    orderRePaymentActivity.updateButtonState();
                    return;
                }
                JsonObject payData = httpResult4.data;
                if (payData == null) {
                    orderRePaymentActivity.updateButtonState();
                    return;
                }
                // After the response is parsed into PayOrderModel, realPayAmount is replaced by
                // the amount parsed from the activity's PayModel; a parse failure is ignored and
                // keeps the parsed value.
                orderRePaymentActivity.setPayOrderModel(GsonUtils.getGson().fromJson(payData, PayOrderModel.class));
                if (orderRePaymentActivity.getPayOrderModel() != null) {
                    try {
                        PayModel payModel = orderRePaymentActivity.getPayModel();
                        orderRePaymentActivity.getPayOrderModel().realPayAmount = CommonUtils.parseAmount(payModel != null ? payModel.order_amount : null);
                    } catch (Exception ignored) {
                    }
                }
                // The channel in extra decides how pay_info is read: as a string for Alipay, or as
                // a JSON object plus the serialized order model for WeCharPay when isInstallWx is
                // true; other channels get a fixed toast.
                if (((PayChannel) extra) == PayChannel.Alipay) {
                    AlipayHelper.getInstance(orderRePaymentActivity).pay(payData.get("pay_info").getAsString());
                } else if (((PayChannel) extra) == PayChannel.WeCharPay) {
                    if (WeCharPayHelper.getInstance().isInstallWx()) {
                        WeCharPayHelper.getInstance().pay(payData.get("pay_info").getAsJsonObject(), GsonUtils.getGson().toJson(orderRePaymentActivity.getPayOrderModel()));
                    } else {
                        ToastUtils.showShort("抱歉，您尚未安装微信!");
                    }
                } else {
                    ToastUtils.showShort("暂不支持此支付方式");
                }
                // The button state is restored after each channel branch completes.
                orderRePaymentActivity.updateButtonState();
                return;
            case 12:
                ProductSkuModel productSkuModel = (ProductSkuModel) value;
                FreeBiesModel freeBiesModel = (FreeBiesModel) extra;
                // Type 12: an empty sku map ends silently, and the free-gift popup opens only when
                // the detail screen already has skuInfo.
                if (!productSkuModel.skus.isEmpty()) {
                    if (productSkuModel.skus.size() == 1) {
                        ProductTypeModel firstSku = CollectionsKt.first(productSkuModel.skus.values());
                    }
                    GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) target;
                    if (goodsDetailActivity.skuInfo != null) {
                        FreeBiesTypePopup freeBiesTypePopup = new FreeBiesTypePopup(goodsDetailActivity, productSkuModel, freeBiesModel);
                        freeBiesTypePopup.listener = new IndicatorListener(goodsDetailActivity, 1);
                        freeBiesTypePopup.showPopupWindow();
                        return;
                    }
                    return;
                }
                return;
            case 13:
                JsonObject scanJson = (JsonObject) value;
                // Type 13: the scanned string in extra opens the user-info screen and the scanner
                // is closed; on error the scanner is restarted instead so scanning can go on.
                QrCodeScanActivity qrCodeScanActivity = (QrCodeScanActivity) target;
                ScaffoldLayout.openUserInfo(qrCodeScanActivity, 0, (String) extra);
                qrCodeScanActivity.finish();
                return;
            case 14:
                // Type 14 receives an already-typed GoodsPreferentialData and shows it in a popup
                // with the extra string.
                new GoodsPreferentialPopup((GoodsDetailActivity) target, (String) extra, (GoodsPreferentialData) value).showPopupWindow();
                return;
            default:
                // Default, reached by type 15: the message is always shown, and a positive code
                // removes the row from the adapter in target.
                HttpResult httpResult5 = (HttpResult) value;
                ToastUtils.show(1, httpResult5.message);
                if (httpResult5.code > 0) {
                    BaseQuickAdapter commentData = (BaseQuickAdapter) target;
                    BaseViewHolder baseViewHolder = (BaseViewHolder) extra;
                    // The position is read when the response arrives, not when the request was
                    // made, so it reflects rows removed in the meantime.
                    commentData.remove(baseViewHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }

    @Override
    public final void _onError(String message) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.type) {
            case 0:
                ToastUtils.showShort(message);
                return;
            case 1:
                ToastUtils.show(1, message);
                ((SelectCouponActivity) extra).isSubmitting = false;
                return;
            case 2:
                ToastUtils.show(1, message);
                return;
            case 3:
                ToastUtils.showShort(message);
                return;
            case 4:
                ToastUtils.showShort(message);
                ((ShoppingCartActivity) target).loadData();
                return;
            case 5:
                ToastUtils.showShort(message);
                return;
            case 6:
                ToastUtils.showShort(message);
                return;
            case 7:
                ToastUtils.showShort(message);
                return;
            case 8:
                ToastUtils.showShort(message);
                return;
            case 9:
                ToastUtils.show(1, message);
                return;
            case 10:
                ToastUtils.showShort(message);
                return;
            case 11:
                ToastUtils.showShort(message);
                ((OrderRePaymentActivity) target).updateButtonState();
                return;
            case 12:
                ToastUtils.showShort(message);
                return;
            case 13:
                ((QrCodeScanActivity) target).getBinding().zxingView.startSpot();
                ToastUtils.showShort(message);
                return;
            case 14:
                ToastUtils.showShort(message);
                return;
            default:
                ToastUtils.show(1, message);
                return;
        }
    }

    @Override
    public boolean showDialog() {
        switch (this.type) {
            case 12:
                return true;
            default:
                return super.showDialog();
        }
    }

    /**
     * Fixes type 12 with the detail screen as target and the free-gift model as extra, and passes
     * a fixed loading message to the base.
     */
    public MultiTypeSubscriber(GoodsDetailActivity goodsDetailActivity, FreeBiesModel freeBiesModel) {
        super(goodsDetailActivity, "正在加载");
        this.type = 12;
        this.target = goodsDetailActivity;
        this.extra = freeBiesModel;
    }

    /**
     * The activity is both the base's context and target, with the serializable in extra, the
     * layout types 0, 3, 4, 8, 13 and 14 read.
     */
    public MultiTypeSubscriber(AppCompatActivity appCompatActivity, Serializable serializable, int i) {
        super(appCompatActivity);
        this.type = i;
        this.target = appCompatActivity;
        this.extra = serializable;
    }

    /**
     * Only the second activity reaches the base; the first is stored in extra and the serializable
     * in target, the layout types 1, 2 and 9 cast.
     */
    public MultiTypeSubscriber(AppCompatActivity appCompatActivity, AppCompatActivity appCompatActivity2, Serializable serializable, int i) {
        super(appCompatActivity2);
        this.type = i;
        this.target = serializable;
        this.extra = appCompatActivity;
    }

    /**
     * Calls the base with no activity and fixes type 11, with the pay channel kept in extra for
     * choosing the payment branch.
     */
    public MultiTypeSubscriber(OrderRePaymentActivity orderRePaymentActivity, PayChannel payChannel) {
        super();
        this.type = 11;
        this.target = orderRePaymentActivity;
        this.extra = payChannel;
    }

    /**
     * Type 15 has no case of its own, so its results go through the default branches in both
     * callbacks.
     */
    public MultiTypeSubscriber(Activity activity, BaseQuickAdapter commentData, BaseViewHolder baseViewHolder) {
        super(activity);
        this.type = 15;
        this.target = commentData;
        this.extra = baseViewHolder;
    }

    /**
     * Fixes type 6; the phone number in extra is later put into the bundle for the SMS-code
     * screen.
     */
    public MultiTypeSubscriber(String str, LoginByPhoneFragment loginByPhoneFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.type = 6;
        this.extra = str;
        this.target = loginByPhoneFragment;
    }
}
