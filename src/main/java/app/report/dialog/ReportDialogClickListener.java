package app.report.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;

import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * The "report" button of a report confirm dialog: sends the report of a post (kind 0) or of a
 * second-hand listing (kind 1) and closes the dialog; the server's answer is shown as a toast.
 */
public final class ReportDialogClickListener implements OnDialogButtonClickListener {
    public final String objId;
    public final int kind;

    public ReportDialogClickListener(String objId, int kind) {
        this.objId = objId;
        this.kind = kind;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View view) {
        ApiRequest request = ApiRequest.forModule("/app/common/addReport");
        request.method = 1;
        request.putParam("obj_id", objId);
        request.putParam("obj_type", kind == 0 ? "1" : "8");
        request.putParam("report_type", "6");
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                .subscribe(new HttpResultObserver(2));
        ((MessageDialog) baseDialog).dismiss();
        return false;
    }
}
