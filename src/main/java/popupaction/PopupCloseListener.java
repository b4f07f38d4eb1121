package popupaction;

import android.view.View;
import android.view.ViewGroup;

import app.ui.popup.AddMorePopup;

/**
 * Tap on the publish menu's background: the menu items animate out and the menu closes
 * (AddMorePopup.hideItems, as the menu's ad line does before opening its link).
 */
public final class PopupCloseListener implements View.OnClickListener {
    public final int kind;
    public final AddMorePopup popup;
    public final ViewGroup itemGroup;

    public PopupCloseListener(int kind, AddMorePopup popup, ViewGroup itemGroup) {
        this.kind = kind;
        this.popup = popup;
        this.itemGroup = itemGroup;
    }

    @Override
    public void onClick(View view) {
        popup.hideItems(itemGroup);
    }
}
