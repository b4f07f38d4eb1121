/*
 * Runnable posted on the popup's handler to close it later: action 0 calls superDismiss, skipping
 * hide animations, and any other value calls the animated dismiss.
 */
package app.ui.popup;

public final class DelayedPopupAction implements Runnable {
    public final int action;
    public final AddMorePopup popup;

    public DelayedPopupAction(AddMorePopup addMorePopup, int i) {
        this.action = i;
        this.popup = addMorePopup;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.popup.superDismiss();
                return;
            default:
                this.popup.dismiss();
                return;
        }
    }
}
