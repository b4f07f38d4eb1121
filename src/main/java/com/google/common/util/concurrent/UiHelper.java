package com.google.common.util.concurrent;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.common.ui.AppCache;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The app's shared helpers that its screens call: the address of a url without
 * its query, a query string from a map, the empty-field check of its forms, and whether the user
 * agreed to the privacy policy, and the goods detail page's address popup.
 */
public final class UiHelper {
    /** In reject-privacy mode; cleared when the user agrees and the app restarts (DialogClickListener kind 3). */
    public static boolean rejectPrivacyMode;

    private UiHelper() {
    }

    /** The url up to its "?", or the whole url when it has no query. */
    public static String urlWithoutQuery(String url) {
        int mark = url.indexOf('?');
        return mark < 0 ? url : url.substring(0, mark);
    }

    /** The pairs as name=value joined by "&", both sides URL-encoded (CommTool.parseQueryParams decodes them). */
    public static String toQueryString(Map params) {
        StringBuilder query = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    private static String encode(Object value) {
        try {
            return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user agreement page (the path the registration page opens it by). */
    public static String userAgreementUrl() {
        return Const.getUrl("h5/about/userAgreement");
    }

    /** The privacy policy page, beside the user agreement. */
    public static String privacyPolicyUrl() {
        return Const.getUrl("h5/about/privacy");
    }

    /** True when the field is empty, after showing message; the forms stop at the first such field. */
    public static boolean toastIfEmpty(TextView field, String message) {
        if (TextUtils.isEmpty(field.getText())) {
            ToastUtils.showShort(message);
            return true;
        }
        return false;
    }

    /** True once the user agreed to the privacy policy (the flag the consent popup's accept stores). */
    public static boolean isPrivacyAgreed() {
        return AppCache.mmkv.getBoolean("is_privacy_agreed", false);
    }

    /**
     * Opens the goods detail page's address popup (ChangeAddressPopup) from its express row: the user's saved addresses,
     * when the page loaded them, above the province/city picker; the pick goes to listener (a_2 kind 24). The popup
     * keeps no region of its own, so express is not read.
     */
    public static void showAddressPopup(Context context, @Nullable GoodsExpressModel express, @Nullable List addresses, @Nullable Object listener) {
        com.quatenix.dormelix.Classes.mall.goods.detail.address.ChangeAddressPopup popup =
                new com.quatenix.dormelix.Classes.mall.goods.detail.address.ChangeAddressPopup(context);
        // Both are read when the content view is created, so they are set before it.
        popup.setAddressList(addresses);
        popup.setAddressSelectListener((com.kongzue.dialogx.util.views.a_2) listener);
        popup.setContentView(R.layout.mall_goods_detail_change_address_layout);
        popup.showPopupWindow();
    }
}
