/*
 * Drives the buttons of a gift spec bottom sheet: mode 0 simply closes the sheet, and any other
 * mode confirms the chosen spec. Confirming needs a selectedType on the controller and passes it
 * to the activity held by the controller's gift listener.
 */
package app.order;

import android.view.View;

import androidx.appcompat.widget.GiftSpecController;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity;

import utils.ToastUtils;

public final class SpecSelectClickListener implements View.OnClickListener {

  public final int mode;
  public final GiftSpecController controller;

  public SpecSelectClickListener(GiftSpecController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  public void onClick(View v) {
    switch (mode) {
      case 0:
        ((BottomSheetDialog) this.controller.dialog).dismiss();
        break;
      default:
        // With nothing selected, a toast asks the user to pick a model and the sheet stays open.
        if (this.controller.selectedType == null) {
          ToastUtils.show(1, "请选择型号");
        } else {
          ((BottomSheetDialog) this.controller.dialog).dismiss();
          if (this.controller.giftListener != null) {
            // The listener must be a GiftItemClickListener or this cast throws ClassCastException.
            GiftItemClickListener listener = (GiftItemClickListener) this.controller.giftListener;
            int flag = SelectGiftActivity.DEFAULT_FLAG;
            listener.activity.selectGift((ProductTypeModel)this.controller.selectedType);
          }

        }
        break;
    }
  }
}
