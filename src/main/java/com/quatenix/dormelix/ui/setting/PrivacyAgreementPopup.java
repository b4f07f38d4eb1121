/*
 * Shows a full-screen privacy-agreement popup at splash time, unless the user already agreed or
 * reject mode is on; in those cases the splash ad is shown at once. showOrProceed picks the path.
 * On the popup path it builds the popup, stores the splash activity and the dispatcher on it, and
 * shows it. onViewCreated then pads the content below the status bar and wires the deny and agree
 * buttons to PrivacyPopupClickListener with indices 0 and 1. It also builds the notice text with
 * two clickable agreement titles.
 */
package com.quatenix.dormelix.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.splash.SplashActivity;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;

import util.SpanTextBuilder;
import utils.AppUtils;

import app.setting.privacy.PrivacyLinkSpan;
import app.setting.privacy.PrivacyPopupClickListener;

import razerdp.basepopup.BasePopupWindow;

import cache.AppCache;

public class PrivacyAgreementPopup extends BasePopupWindow {
    public boolean agreed;
    public CallbackDispatcher splashHolder;
    public SplashActivity splashActivity;
    public TextView tv;

    public PrivacyAgreementPopup(Context context) {
        super(context);
    }

    public static void showOrProceed(SplashActivity splashActivity, CallbackDispatcher callbackDispatcher) {
        // showSplashAd is called on the dispatcher's target, not on the splashActivity argument,
        // which only serves as the popup's context and stored activity.
        SplashActivity splashActivity2 = (SplashActivity) callbackDispatcher.target;
        // Either the stored reject-mode flag or a prior agreement skips the popup entirely and
        // goes straight to the splash ad.
        if (AppCache.preferences.getBoolean("is_reject_privacy_mode", false)) {
            int unused = SplashActivity.DEFAULT_VALUE;
            splashActivity2.showSplashAd();
            return;
        }
        if (UiHelper.isPrivacyAgreed()) {
            int unused = SplashActivity.DEFAULT_VALUE;
            splashActivity2.showSplashAd();
            return;
        }
        PrivacyAgreementPopup privacyAgreementPopup = new PrivacyAgreementPopup(splashActivity);
        privacyAgreementPopup.agreed = false;
        privacyAgreementPopup.splashActivity = splashActivity;
        privacyAgreementPopup.setContentView(R.layout.privacy_agreement_full_layout);
        // Outside taps and the back key (below) are both disabled, so the deny and agree buttons
        // are the only way out of the popup.
        privacyAgreementPopup.setOutSideDismiss(false);
        privacyAgreementPopup.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The popup covers the whole screen.
        privacyAgreementPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        privacyAgreementPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        privacyAgreementPopup.setBackPressEnable(false);
        privacyAgreementPopup.splashHolder = callbackDispatcher;
        privacyAgreementPopup.showPopupWindow();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        View contentView = findViewById(R.id.ll_content);
        // Top padding is the status bar height plus 44 dp, e.g. a 24 px status bar and dpToPx(44)
        // of 88 give 112 px.
        contentView.setPadding(contentView.getPaddingLeft(), AppUtils.getStatusBarHeight() + AppUtils.dpToPx(44.0f), contentView.getPaddingRight(), contentView.getPaddingBottom());
        this.tv = (TextView) findViewById(R.id.tv_rest);
        // The social disclosure line is hidden when the resource flag turns it off.
        if (!view.getResources().getBoolean(R.bool.show_social_disclosure)) {
            findViewById(R.id.tv_desc_social).setVisibility(View.GONE);
        }
        AppUtils.setClickListener(findViewById(R.id.stv_deny), new PrivacyPopupClickListener(this, 0));
        AppUtils.setClickListener(findViewById(R.id.stv_agree), new PrivacyPopupClickListener(this, 1));
        // The click span is assigned right after each bracketed title is appended, pairing
        // PrivacyLinkSpan index 1 with the user agreement title and index 0 with the privacy
        // policy title; create() is called only after the last segment.
        SpanTextBuilder spanBuilder = SpanTextBuilder.with(this.tv);
        spanBuilder.append("关于更多注册使用和您个人信息的相关问题，请详见");
        spanBuilder.append("《用户使用协议》");
        spanBuilder.enableLinkMovement();
        spanBuilder.clickSpan = new PrivacyLinkSpan(this, 1);
        spanBuilder.append("和");
        spanBuilder.append("《隐私政策》");
        spanBuilder.enableLinkMovement();
        spanBuilder.clickSpan = new PrivacyLinkSpan(this, 0);
        spanBuilder.append("全文，请您认真阅读并充分理解，如您同意我们的政策内容，请点击同意并继续使用本软件，我们会不断完善技术和安全管理，保护您的个人信息。");
        spanBuilder.create();
    }
}
