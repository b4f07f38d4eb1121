/*
 * Click handler for the privacy agreement popup's buttons. Type 0 shows a non-cancelable
 * confirmation dialog: its negative button goes to DialogClickDispatcher kind 2, and its positive
 * button just closes the dialog. Any other type marks the popup agreed and dismisses it, then
 * queues a follow-up action on the UI thread 120 ms later.
 */
package app.setting.privacy;

import android.view.View;

import app.video.DialogClickDispatcher;

import com.quatenix.dormelix.ui.setting.PrivacyAgreementPopup;

import utils.ThreadUtils;

import androidx.appcompat.app.AlertDialog;

import weather.DispatchRunnable;

public final class PrivacyPopupClickListener implements View.OnClickListener {
    public final PrivacyAgreementPopup popup;
    public final int type;

    public PrivacyPopupClickListener(PrivacyAgreementPopup popup, int i) {
        this.type = i;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default:
                PrivacyAgreementPopup popup = this.popup;
                // The agreed flag turns a second click into a no-op, so the dismiss and the
                // delayed action happen only once.
                if (!popup.agreed) {
                    popup.agreed = true;
                    popup.dismiss();
                    // Queued on the UI thread 120 ms after dismiss() has been called.
                    ThreadUtils.runOnUiThreadDelayed(new DispatchRunnable(popup, 16), 120L);
                    break;
                }
                break;
            case 0:

                PrivacyAgreementPopup popup2 = this.popup;
                AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(popup2.splashActivity);
                listDialogBuilder.setMessage("不同意隐私政策，您仍可使用基本浏览功能；天气指数、附近钓场、发帖、商城等需要相应信息或权限的功能可能无法使用。");
                final AlertDialog.Builder builder = listDialogBuilder.setTitle("提示");
                builder.setNegativeButton("不同意", new DialogClickDispatcher(popup2, 2));
                builder.setPositiveButton("我再想想", new DismissDialogListener());
                // Non-cancelable, so the user has to pick one of the two buttons.
                builder.setCancelable(false);
                builder.show();
                break;
        }
    }
}
