/*
 * Sends a user report when OK is pressed on the confirmation dialog, using the object id and
 * report type fixed at construction. The request goes to "/app/common/addReport" with the three
 * report fields and is subscribed on the IO scheduler. Results are delivered on the main thread,
 * the stream is tied to the activity's lifecycle, and HttpResultObserver handles the outcome.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import com.quatenix.common.customview.dialog.DialogListener;

import app.download.NavigationUtil;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;

import java.util.HashMap;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

public final class ReportDialogListener extends DialogListener {
    public final PrivateLetterActivity activity;
    public final String objId;
    public final String reportType;

    public ReportDialogListener(String str, String str2, PrivateLetterActivity privateLetterActivity) {
        this.objId = str;
        this.reportType = str2;
        this.activity = privateLetterActivity;
    }

    @Override // com.quatenix.common.customview.dialog.DialogListener
    public final void onOkClick() {
        HashMap hashMap = new HashMap();
        hashMap.put("obj_id", this.objId);
        // obj_type is the constant "3" for every report sent from this listener.
        hashMap.put("obj_type", "3");
        hashMap.put("report_type", this.reportType);
        ApiRequest forModule = ApiRequest.forModule("/app/common/addReport");
        forModule.method = 1;
        forModule.putParams(hashMap);
        // subscribeOn keeps the network call on the IO scheduler, observeOn moves results to the
        // main thread, and bindToLifecycle ties the stream to the activity.
        forModule.createObservable().subscribeOn(IoScheduler.SCHEDULER).observeOn(MainScheduler.get()).compose(NavigationUtil.bindToLifecycle(this.activity)).subscribe(new HttpResultObserver(2));
    }
}
