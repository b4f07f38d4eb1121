/*
 * Clickable span for the privacy agreement popup's text. Type 0 opens the privacy policy URL; any
 * other type opens the user agreement page. Both start WebAgentActivity from the popup's splash
 * activity. Both types draw the link in the same blue, without an underline.
 */
package app.setting.privacy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final PrivacyAgreementPopup popup;
    /**
     * 0 selects the privacy policy link; every other value selects the user agreement.
     */
    public final int type;

    public PrivacyLinkSpan(PrivacyAgreementPopup popup, int i) {
        this.type = i;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                // The user agreement page, at the path the registration page opens it by.
                WebAgentActivity.start(this.popup.splashActivity, Const.getUrl("h5/about/userAgreement"));
                break;
            case 0:

                WebAgentActivity.start(this.popup.splashActivity, UiHelper.privacyPolicyUrl());
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (this.type) {
            default:
                // Replaces ClickableSpan's default look, which would use the theme's link colour
                // and an underline.
                paint.setColor(Color.parseColor("#3997FF"));
                paint.setUnderlineText(false);
                break;
            case 0:

                paint.setColor(Color.parseColor("#3997FF"));
                paint.setUnderlineText(false);
                break;
        }
    }
}
