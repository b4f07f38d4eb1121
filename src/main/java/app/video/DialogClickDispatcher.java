/*
 * Serves as one shared dialog-button listener whose action code picks the effect. Code 0 confirms
 * a JsResult, code 1 calls finishWithoutConfirm on an OrderEvaluateFragment, and any other code
 * handles rejecting the privacy agreement.
 */
package app.video;

import android.content.DialogInterface;
import android.webkit.JsResult;

import cache.AppCache;

import com.quatenix.dormelix.splash.SplashActivity;
import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup;

import groupon.order.OrderEvaluateFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int action;
    public final Object receiver;

    public DialogClickDispatcher(Object receiver, int action) {
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((JsResult) receiver).confirm();
                break;
            case 1:
                ((OrderEvaluateFragment) receiver).finishWithoutConfirm();
                break;
            default:
                dialog.dismiss();
                // The rejection flag is stored before the splash ad is shown. The ad shows only
                // when the popup has a splash holder, and the popup is dismissed either way.
                AppCache.store.putBoolean("is_reject_privacy_mode", true);

                PrivacyAgreementPopup privacyAgreementPopup = (PrivacyAgreementPopup) receiver;
                if (privacyAgreementPopup.splashHolder != null) {
                    ((SplashActivity)privacyAgreementPopup.splashHolder.target).showSplashAd();
                }

                privacyAgreementPopup.dismiss();
        }
    }
}
