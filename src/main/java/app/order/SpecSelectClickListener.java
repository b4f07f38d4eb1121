package app.order;

import android.view.View;

import androidx.appcompat.widget.a0_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity;

import utils.ToastUtils;

public final class SpecSelectClickListener implements View.OnClickListener {

  public final int mode;
  public final a0_2 dialog;

  public SpecSelectClickListener(a0_2 dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    switch (mode) {
      case 0:
        ((BottomSheetDialog) this.dialog.a).dismiss();
        break;
      default:
        // Without a selected model the sheet stays open and the user is asked to choose one.
        if (this.dialog.d == null) {
          ToastUtils.show(1, "请选择型号");
        } else {
          ((BottomSheetDialog) this.dialog.a).dismiss();
          // The sheet closes first; selectGift is then called only when a gift listener is
          // attached.
          if (this.dialog.e_4 != null) {
            GiftItemClickListener listener = (GiftItemClickListener) this.dialog.e_4;
            int flag = SelectGiftActivity.DEFAULT_FLAG;
            listener.activity.selectGift((ProductTypeModel)this.dialog.d);
          }

        }
        break;
    }
  }
}
