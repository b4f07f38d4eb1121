/*
 * Runs when the user confirms deletion of one second-hand post. It sends a delete request for the
 * stored id and lets DeleteResultCallback handle the reply on the main thread. The adapter and
 * position are fixed by ShareDeleteListener when it builds the dialog.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.DialogInterface;

import app.net.api.ApiRequest;

import mainthread.MainScheduler;
import schedulers.IoScheduler;

import java.util.HashMap;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final String objId;
    public final int position;
    public final BaseQuickAdapter adapter;

    public DeleteConfirmListener(BaseQuickAdapter adapter, String objId, int position) {
        this.objId = objId;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The callback keeps the row's item so it can remove that row when the request
        // completes.
        DeleteResultCallback callback = new DeleteResultCallback(this);
        // The parameters identify the object by its id plus the fixed type "secondhand".
        HashMap map = new HashMap<>();
        map.put("obj_id", this.objId);
        map.put("obj_type", "secondhand");
        ApiRequest request = ApiRequest.forModule("/appv3/common/delpublishobject");
        request.putParams(map);
        request.method = 1;
        // The request is subscribed on the IO scheduler and its result is observed on the main
        // scheduler, so the callback runs where it may touch the adapter's views.
        request.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(callback);
    }
}
