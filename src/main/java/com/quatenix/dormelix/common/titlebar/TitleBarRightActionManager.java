/*
 * Renders up to two icon buttons and one text button on the right side of a title bar from a JSON
 * config, then handles their clicks. renderNavBtn first resets all three views, then fills them
 * and tags each shown view with its TitleBarRightActionModel plus the raw share and more JSON
 * strings. interceptActionClick reads those tags back. It applies a login check first, then opens
 * the share popup, the more-actions popup or the common link router. Render must run before a
 * click for the tags to exist. The OnUIThread variants post the same work to the top activity's UI
 * thread.
 */
package com.quatenix.dormelix.common.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareCallbackRequest;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.ShareResultCallback;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.groupon.ui.state.SharePopup;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;

import app.share.ShareRequest;
import model.LinkItem;
import popup.MoreActionPopup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TitleBarRightActionManager {
    /**
     * Public entry point that delegates straight to pageShare.
     */
    public static void sharePage(String shareInfo) {
        pageShare(shareInfo);
    }

    /**
     * Any exception during the Glide load is swallowed, so a failed load leaves the slot visible
     * without the new image.
     */
    private static void loadActionImageView(ImageView imageView, String url) {
        try {
            com.bumptech.glide.Glide.with(imageView).load(url).into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the share JSON that renderNavBtn stored on this view; a missing or non-String tag does
     * nothing.
     */
    private static void onClickActionShare(View view) {
        Object share = view.getTag(R.id.action_data_share);
        if (share != null && (share instanceof String)) {
            pageShare((String) share);
        }
    }

    /**
     * Parses the more-actions JSON tag into LinkItem entries and anchors the popup on the clicked
     * view; an empty or null list shows nothing.
     */
    private static void onClickActionMore(View view) {
        Object more = view.getTag(R.id.action_data_more);
        if (more != null && (more instanceof String)) {
            List<LinkItem> moreItems = (List) GsonUtils.getInstance().fromJson((String) more, new TypeToken<ArrayList<LinkItem>>() {}.getType());
            Activity topActivity = AppUtils.getTopActivity();
            if (moreItems != null && !moreItems.isEmpty()) {
                new MoreActionPopup(14).show(view, topActivity, moreItems);
            }
        }
    }

    /**
     * Parses the share info, logs an analytics event, then builds a share popup. The popup always
     * gets items 12 and 11, adds 14 only when qrcode is non-empty and adds 47 only when copy_link
     * is non-empty. For example, qrcode set and copy_link empty gives items 12, 11 and 14.
     */
    private static void pageShare(String shareInfo) {
        final ShareInfoModel shareInfoModel = GsonUtils.fromJson(ShareInfoModel.class, shareInfo);
        // Captured once here and reused later by the result callbacks, which may run after the
        // popup closes.
        final Activity topActivity = AppUtils.getTopActivity();
        MobclickAgent.onEvent(topActivity, "invite_shareBtn_click");
        SharePopup sharePopup = new SharePopup(topActivity, shareInfoModel);
        ShareRequest shareRequest = sharePopup.request;
        shareRequest.title = "分享给朋友";
        // The share link is the qrcode value even when it is empty.
        shareRequest.link = shareInfoModel.qrcode;
        sharePopup.addShareItems(12, 11);
        if (!TextUtils.isEmpty(shareInfoModel.qrcode)) {
            sharePopup.addShareItems(14);
        }
        if (!TextUtils.isEmpty(shareInfoModel.copy_link)) {
            sharePopup.addShareItems(47);
        }
        // Cancel and complete both run the page callback with callback_val; an error does nothing.
        shareRequest.resultCallback = new ShareResultCallback() {
            @Override
            public void onCancel() {
                Activity activity = topActivity;
                // instanceof is false for null, so a missing activity is skipped here without a
                // separate null check.
                if (activity instanceof AppCompatActivity) {
                    ShareCallbackRequest.executeCallBack((AppCompatActivity) activity, shareInfoModel.callback_val);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                Activity activity = topActivity;
                if (activity != null && (activity instanceof AppCompatActivity)) {
                    ShareCallbackRequest.executeCallBack((AppCompatActivity) activity, shareInfoModel.callback_val);
                }
            }
        };
        sharePopup.build().showPopupWindow();
    }

    /**
     * Logs the raw share info, then posts sharePage to the top activity's UI thread.
     */
    public static void pageShareOnUIThread(final String shareInfo) {
        LogUtils.debug(shareInfo);
        AppUtils.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TitleBarRightActionManager.sharePage(shareInfo);
            }
        });
    }

    /**
     * Public wrapper around renderNavBtn.
     */
    public static void renderNavButtons(ImageView action_iv_1, ImageView action_iv_2, TextView action_tv, String navConfig, String shareInfo, String moreInfo) {
        renderNavBtn(action_iv_1, action_iv_2, action_tv, navConfig, shareInfo, moreInfo);
    }

    /**
     * With a null or empty navConfig nothing changes, so the previous buttons and tags stay as
     * they were. Otherwise every slot is reset before the new config is applied.
     */
    private static void renderNavBtn(ImageView action_iv_1, ImageView action_iv_2, TextView action_tv, String navConfig, String shareInfo, String moreInfo) {
        if (!TextUtils.isEmpty(navConfig)) {
            // hide and clear every button before applying the new config
            if (action_iv_1 != null) {
                action_iv_1.setVisibility(View.GONE);
                action_iv_1.setTag(R.id.action_data, null);
                action_iv_1.setTag(R.id.action_data_share, null);
                action_iv_1.setTag(R.id.action_data_more, null);
            }
            if (action_iv_2 != null) {
                action_iv_2.setVisibility(View.GONE);
                action_iv_2.setTag(R.id.action_data, null);
                action_iv_2.setTag(R.id.action_data_share, null);
                action_iv_2.setTag(R.id.action_data_more, null);
            }
            if (action_tv != null) {
                action_tv.setVisibility(View.GONE);
                action_tv.setTag(R.id.action_data, null);
                action_tv.setTag(R.id.action_data_share, null);
                action_tv.setTag(R.id.action_data_more, null);
            }
            // The loop overwrites this value, so the last text-style entry wins.
            TitleBarRightActionModel textAction = null;
            List<TitleBarRightActionModel> btns = (List) GsonUtils.getInstance().fromJson(navConfig, new TypeToken<ArrayList<TitleBarRightActionModel>>() {}.getType());
            // A null or empty parsed list leaves all three views hidden after the reset above.
            if (btns != null && !btns.isEmpty()) {
                List<TitleBarRightActionModel> showIconAction = new ArrayList<TitleBarRightActionModel>();
                // Entries whose show_style is neither "icon" nor "text" are ignored. For example,
                // [icon A, text T1, icon B, icon C, text T2] gives iv1=A, iv2=B and tv=T2, and C
                // is dropped.
                for (TitleBarRightActionModel btn : btns) {
                    if ("icon".equals(btn.show_style)) {
                        showIconAction.add(btn);
                    }
                    if ("text".equals(btn.show_style)) {
                        textAction = btn;
                    }
                }
                // The first two icon-style entries fill the two icon slots in order; text-style
                // entries only fill the text slot.
                if (showIconAction.size() > 0 && action_iv_1 != null) {
                    TitleBarRightActionModel actionModel = showIconAction.get(0);
                    action_iv_1.setVisibility(View.VISIBLE);
                    loadActionImageView(action_iv_1, actionModel.icon);
                    action_iv_1.setTag(R.id.action_data, actionModel);
                    // Every shown slot carries the same share and more strings, so whichever slot
                    // holds a share or more action can handle it.
                    action_iv_1.setTag(R.id.action_data_share, shareInfo);
                    action_iv_1.setTag(R.id.action_data_more, moreInfo);
                }
                if (showIconAction.size() > 1 && action_iv_2 != null) {
                    TitleBarRightActionModel actionModel2 = showIconAction.get(1);
                    action_iv_2.setVisibility(View.VISIBLE);
                    loadActionImageView(action_iv_2, actionModel2.icon);
                    action_iv_2.setTag(R.id.action_data, actionModel2);
                    action_iv_2.setTag(R.id.action_data_share, shareInfo);
                    action_iv_2.setTag(R.id.action_data_more, moreInfo);
                }
                if (textAction != null && action_tv != null) {
                    action_tv.setVisibility(View.VISIBLE);
                    action_tv.setText(textAction.text);
                    // Color.parseColor throws on an unknown color string; that is swallowed, and
                    // the text keeps its current color, which is also kept when textColor is
                    // empty.
                    if (!TextUtils.isEmpty(textAction.textColor)) {
                        try {
                            action_tv.setTextColor(Color.parseColor(textAction.textColor));
                        } catch (Exception e) {
                        }
                    }
                    action_tv.setTag(R.id.action_data, textAction);
                    action_tv.setTag(R.id.action_data_share, shareInfo);
                    action_tv.setTag(R.id.action_data_more, moreInfo);
                }
            }
        }
    }

    /**
     * Logs all three inputs, then posts renderNavButtons to the top activity's UI thread.
     */
    public static void renderNavBtnOnUIThread(final ImageView action_iv_1, final ImageView action_iv_2, final TextView action_tv, final String navConfig, final String shareInfo, final String moreInfo) {
        LogUtils.debug(("navConfig: " + navConfig) + "\nshareInfo: " + shareInfo + "\nmoreInfo: " + moreInfo);
        AppUtils.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TitleBarRightActionManager.renderNavButtons(action_iv_1, action_iv_2, action_tv, navConfig, shareInfo, moreInfo);
            }
        });
    }

    /**
     * Returns true when the click is consumed. It returns false only when the view carries no
     * TitleBarRightActionModel tag, for example because it was never rendered or was reset. The
     * checks run in order: login, share, more, empty target, then the router.
     */
    public static boolean interceptActionClick(View view) {
        Object action_data = view.getTag(R.id.action_data);
        if (action_data == null || !(action_data instanceof TitleBarRightActionModel)) {
            return false;
        }
        TitleBarRightActionModel actionModel = (TitleBarRightActionModel) action_data;
        // action requires login and the user is not logged in: consume the click
        if ("2".equals(actionModel.need_login) && !CommonUtils.checkLogin(view.getContext())) {
            return true;
        }
        if ("share".equals(actionModel.action)) {
            onClickActionShare(view);
            return true;
        }
        if ("more".equals(actionModel.action)) {
            onClickActionMore(view);
            return true;
        }
        // An action with no target is still consumed, but nothing happens.
        if (TextUtils.isEmpty(actionModel.target)) {
            return true;
        }
        // Any non-share, non-more action with a target is handed to the common link router, with
        // target_val, and text passed as the title.
        FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(actionModel.target, actionModel.target_val, actionModel.text));
        return true;
    }
}
