/*
 * Handles the two clickable areas of AnswerErrorTipsDialog, chosen by type: 0 for the main button,
 * any other value for the close icon. The main button passes model.btn_target and btn_target_val
 * to handleTarget when the target is non-empty. The close path first runs close_btn_target, if
 * there is one, through handleTarget. It then dismisses the dialog and notifies the listener
 * through onClickTipsPopupClose.
 */
package app.answer.tips;

import android.text.TextUtils;
import android.view.View;

public final class TipsButtonClickListener implements View.OnClickListener {
    public final int type;
    public final AnswerErrorTipsDialog owner;

    public TipsButtonClickListener(AnswerErrorTipsDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AnswerErrorTipsDialog answerErrorTipsDialog = owner;
        String str;
        TipsPopupListener tipsPopupListener;
        switch (type) {
            case 0:
                // A null model or an empty btn_target makes the tap do nothing.
                if (answerErrorTipsDialog.model != null && !TextUtils.isEmpty(answerErrorTipsDialog.model.btn_target)) {
                    str = answerErrorTipsDialog.model.btn_target;
                    answerErrorTipsDialog.handleTarget(str, answerErrorTipsDialog.model.btn_target_val);
                    return;
                }
                return;
            default:
                if (!TextUtils.isEmpty(answerErrorTipsDialog.model.close_btn_target)) {
                    str = answerErrorTipsDialog.model.close_btn_target;
                    answerErrorTipsDialog.handleTarget(str, answerErrorTipsDialog.model.btn_target_val);
                }
                try {
                    // Dismissed whatever handleTarget did, including the cases where it left the
                    // dialog open, so the close icon always closes the popup before the listener
                    // hears of it.
                    answerErrorTipsDialog.dismiss();
                } catch (Exception e) {
                }
                tipsPopupListener = answerErrorTipsDialog.listener;
                if (tipsPopupListener != null) {
                    tipsPopupListener.onClickTipsPopupClose();
                    return;
                }
                return;
        }
    }
}
