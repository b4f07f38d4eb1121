package com.quatenix.dormelix.ui.secondhand.state;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.DialogInterface;

import adapter.DeleteCallback;
import request.RequestBuilder;

import mainthread.MainScheduler;
import schedulers.IoScheduler;

import java.util.HashMap;

/**
 * Runs the server delete after the user confirms.
 */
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
        // The callback keeps the row position so it can act on that row when the request
        // completes.
        DeleteCallback callback = new DeleteCallback(this.position, 6, this);
        HashMap map = new HashMap<>();
        map.put("obj_id", this.objId);
        map.put("obj_type", "secondhand");
        RequestBuilder request = RequestBuilder.create("/appv3/common/delpublishobject");
        request.setParams(map);
        // method 1 is the request mode this endpoint is called with.
        request.method = 1;
        // The request runs on the IO scheduler, and the result is delivered on the main thread so
        // the callback can touch views.
        request.build().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(callback);
    }
}
