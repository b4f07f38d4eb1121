/*
 * Validates a price typed into an input dialog. On success it stores the price on the given
 * ChargeType and hands that ChargeType back to the activity. Each rejection shows a toast and
 * leaves the dialog open. Every branch returns true, which keeps the dialog from closing by
 * itself, so the success path dismisses it explicitly.
 */
package charge;

import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.quatenix.dormelix.ui.fishingpond.add.chargetype.SelectChargeTypeActivity;

import utils.ToastUtils;

public final class PriceInputClickListener implements OnInputDialogButtonClickListener {
    public final ChargeType chargeType;
    public final SelectChargeTypeActivity activity;

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view, String str) {
        InputDialog inputDialog = (InputDialog) baseDialog;
        int i = SelectChargeTypeActivity.DEFAULT_VALUE;
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show(1, "请输入金额");
            return true;
        } else if (!TextUtils.isDigitsOnly(str)) {
            ToastUtils.show(1, "请输入数字金额");
            return true;
        } else if (str.length() > 4) {
            ToastUtils.show(1, "金额最多输入4位");
            return true;
        } else {
            int parseInt;
            try {
                parseInt = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                ToastUtils.show(1, "请输入数字金额");
                return true;
            }
            // Digits-only text can still be all zeros, such as "0" or "000". These parse to 0 and
            // are rejected here.
            if (parseInt <= 0) {
                ToastUtils.show(1, "金额需大于0");
                return true;
            }
            // item_price keeps the raw text while item_name comes from the parsed value, so "007"
            // is stored as "007" and labelled "7元".
            this.chargeType.item_price = str;
            this.chargeType.item_name = parseInt + "元";
            inputDialog.dismiss();
            // The activity receives the same ChargeType instance given to the constructor, now
            // updated with the price.
            this.activity.finishWithSelection(true, this.chargeType);
            return true;
        }
    }

    public PriceInputClickListener(SelectChargeTypeActivity selectChargeTypeActivity, ChargeType chargeType) {
        this.activity = selectChargeTypeActivity;
        this.chargeType = chargeType;
    }
}
