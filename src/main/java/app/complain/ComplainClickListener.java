/*
 * Handles the two taps on the complaint screen, picked by the actionType given at construction.
 * Action 0 checks the chosen reason, the description and the phone number, then uploads the
 * selected photos and submits the form behind a loading dialog. Any other value opens a list
 * dialog of complaint reasons taken from the app's init config. Both paths read the activity's
 * binding, and submitting needs ac.config to be non-null.
 */
package app.complain;

import android.view.View;

import config.AppConstants;
import androidx.appcompat.app.AlertDialog;
import app.layout2.ApiRequestHelper;
import utils.AppUtils;
import utils.ToastUtils;

import com.drake.tooltip.dialog.BubbleDialog;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.request.UploadImagesAndSubmitCoroutine;
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener;
import com.quatenix.dormelix.Classes.publishmsg.ImageResultFormatter;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.mall.complain.ComplainActivity;
import com.quatenix.groupon.ui.detail.DetailLambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ComplainClickListener implements View.OnClickListener {
    public final int actionType;
    public final ComplainActivity activity;

    public ComplainClickListener(ComplainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int currentAction = this.actionType;
        ComplainActivity ac = this.activity;
        // Only 0 submits; every other actionType falls to default and opens the reason picker.
        switch (currentAction) {
            case 0:
                SingleConfigModel singleConfigModel = ac.config;
                // ac.config holds the chosen reason and is checked first. Each check below shows
                // its own toast and returns, so one tap shows at most one message.
                if (singleConfigModel == null) {
                    ToastUtils.show("请选择投诉原因");
                    return;
                }
                // A true result from toastIfEmpty ends the click before any later field is
                // checked.
                if (UiHelper.toastIfEmpty(ac.getBinding().etReason, "请描述您遇到的问题")) {
                    return;
                }
                if (UiHelper.toastIfEmpty(ac.getBinding().etPhone, "请输入联系电话")) {
                    return;
                }
                // The pattern requires exactly 11 digits starting with 1. "13800000000" passes,
                // while "23800000000" or a 10-digit number fails. Because the pattern is anchored,
                // the raw text with spaces also fails.
                if (!AppUtils.isMatch(ac.getBinding().etPhone.getText().toString(), "^[1]\\d{10}$")) {
                    ToastUtils.show("请输入有效手机号");
                    return;
                }
                // The form sends the trimmed description, the phone as typed, which is already
                // validated, and the reason id, or "" when the id is null.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("desc", StringsKt.trim(ac.getBinding().etReason.getText().toString()).toString());
                hashMap.put("tel", ac.getBinding().etPhone.getText().toString());
                hashMap.put("type", singleConfigModel == null || singleConfigModel.id == null ? "" : singleConfigModel.id);
                ImageResultFormatter publishImageConfig = new ImageResultFormatter(5);
                ArrayList<String> selectedPaths = ac.getBinding().ppvPhoto.getSelectedPaths();
                DetailLambda detailLambda = new DetailLambda(ac, 9);
                // The same non-cancelable dialog goes to both launchWithDialog and the coroutine,
                // so the user cannot dismiss it while uploads and submission run.
                BubbleDialog loadingDialog = new BubbleDialog(ac);
                loadingDialog.setCancelable(false);
                // The coroutine gets the selected photo paths and the form map for
                // "app/common/savecomplain". Its result is forwarded to detailLambda, and the
                // Kotlin callback must return Unit.
                ApiRequestHelper.launchWithDialog(ac, loadingDialog, new UploadImagesAndSubmitCoroutine(selectedPaths, hashMap, loadingDialog, 2, "app/common/savecomplain", null, "thumb", publishImageConfig, result -> { detailLambda.invoke(result); return kotlin.Unit.INSTANCE; }, null), 4);
                return;
            default:
                int defaultValue = ComplainActivity.defaultValue;
                String constantValue = AppConstants.CONFIG_NAME;
                List<SingleConfigModel> list = AppInitConfig.getInitInfoModel().service_help.complain_reason;
                // With no configured reasons the tap does nothing.
                if (list.isEmpty()) {
                    return;
                }
                // Names are copied in list order so that the tapped index matches the same list
                // handed to DialogClickListener.
                ArrayList arrayList = new ArrayList();
                Iterator<SingleConfigModel> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().name);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ac);
                DialogClickListener dialogClickListener = new DialogClickListener(7, ac, list);
                builder.setItems((CharSequence[]) arrayList.toArray(new String[0]), dialogClickListener);
                builder.show();
        }
    }
}
