/*
 * Handles the OK button of a confirm dialog in one of three ways chosen by mode. Modes 0 and 1
 * post a report to /app/common/addReport, with object type 12 from the goods evaluation detail
 * page or 9 from the second-hand detail page. Any other mode saves a second-hand publish form as a
 * draft upload row and then leaves the page. data and localReference change meaning and runtime
 * type with mode, and a mismatch throws ClassCastException. Every branch dismisses the dialog
 * itself and onClick returns false.
 */
package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.UnsavedEditsBackCallback;

import app.net.api.ApiRequest;

import com.dbflow5.config.FlowManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.common.upload.UploadUtils;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;

import app.download.NavigationUtil;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

public final class ConfirmDialogClickListener implements OnDialogButtonClickListener {

    /**
     * Modes 0 and 1: id of the reported object. Other modes: the publish form map, which is
     * modified in place.
     */
    public final Serializable data;
    /**
     * Modes 0 and 1: the report type string. Other modes: the back-press callback to switch off.
     */
    public final Object localReference;
    public final BaseV3Activity baseActivity;
    public final int mode;

    public ConfirmDialogClickListener(Serializable data, Object localReference, BaseV3Activity baseActivity, int mode) {
        this.mode = mode;
        this.data = data;
        this.localReference = localReference;
        this.baseActivity = baseActivity;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        int currentMode = this.mode;
        BaseV3Activity activity = this.baseActivity;
        Object reference = this.localReference;
        Serializable serializableData = this.data;
        switch (currentMode) {
            case 0: {
                String commentId = (String) serializableData;
                String reportType = (String) reference;
                GoodsEvalDetailActivity detailActivity = (GoodsEvalDetailActivity) activity;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                int defaultIndex = GoodsEvalDetailActivity.DEFAULT_INDEX;
                ApiRequest request = ApiRequest.forModule("/app/common/addReport");
                request.method = 1;
                request.putParam("obj_id", commentId);
                request.putParam("obj_type", "12");
                request.putParam("report_type", reportType);
                // Runs on the IO scheduler, delivers on the main thread and is composed with the
                // page's lifecycle binding. The result goes to an HttpResultObserver on the page,
                // with code 11 here and 20 in mode 1.
                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).compose(NavigationUtil.bindToLifecycle(detailActivity))
                        .subscribe(new HttpResultObserver(detailActivity, 11));
                // Dismissed straight after subscribing, without waiting for the server's answer.
                messageDialog.dismiss();
                break;
            }
            case 1: {
                String commentId = (String) serializableData;
                String reportType = (String) reference;
                SecondHandDetailActivity detailActivity = (SecondHandDetailActivity) activity;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                int defaultFlag = SecondHandDetailActivity.DEFAULT_FLAG;
                ApiRequest request = ApiRequest.forModule("/app/common/addReport");
                request.method = 1;
                request.putParam("obj_id", commentId);
                request.putParam("obj_type", "9");
                request.putParam("report_type", reportType);
                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).compose(NavigationUtil.bindToLifecycle(detailActivity))
                        .subscribe(new HttpResultObserver(detailActivity, 20));
                messageDialog.dismiss();
                break;
            }
            default: {
                HashMap data = (HashMap) serializableData;
                OnBackPressedCallback callback = (UnsavedEditsBackCallback) reference;
                SecondHandPublishActivity publishActivity = (SecondHandPublishActivity) activity;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                // The draft saved under any earlier upload_pid is deleted before a new one is
                // assigned.
                if (data.get("upload_pid") != null) {
                    com.quatenix.dormelix.Classes.draft.DraftUtils.delete((String) data.get("upload_pid"));
                }
                // The new id, a random number from 0 to 99998, is written into the caller's own
                // map before the upload row is built from it.
                data.put("upload_pid", String.valueOf(new Random().nextInt(99999)));
                UploadTable upload = UploadUtils.createUploadTable(data);
                // Publish type 11 is tagged as a sell draft, any other as a buy draft.
                upload.setTag(publishActivity.getPublishType() == 11 ? "second_hand_sell" : "second_hand_buy");
                upload.setDarft_type("1");
                FlowManager.getModelAdapter(UploadTable.class).save(upload, MainDBManager.getDatabaseWrapper());
                // The callback must be disabled first: while enabled and registered, the back
                // dispatcher would hand this press to it again instead of leaving the page.
                callback.setEnabled(false);
                publishActivity.getOnBackPressedDispatcher().onBackPressed();
                messageDialog.dismiss();
                break;
            }
        }
        return false;
    }
}
