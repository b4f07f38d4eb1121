package refund

import android.graphics.Rect
import app.privacy.timer.DeferredAction
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup
import razerdp.util.KeyboardUtils

/**
 * The return-methods popup's own listeners: with the keyboard up the form is scrolled to its
 * bottom, so the field being typed in stays above the keyboard; a company picked from the menu
 * becomes the express type's right-hand text, which confirm reads as the company.
 */
class ReturnMethodsPopupListener(val popup: OrderReturnMethodsPopup) :
    KeyboardUtils.OnKeyboardChangeListener, OnMenuItemClickListener<BottomMenu> {

    override fun onKeyboardChange(keyboardBounds: Rect?, isVisible: Boolean) {
        if (isVisible) {
            popup.binding.maxScrollView.post(DeferredAction(popup, 2))
        }
    }

    override fun onClick(dialog: BottomMenu?, text: CharSequence?, index: Int): Boolean {
        popup.binding.typeExpressText.setRightString(text)
        return false
    }
}
