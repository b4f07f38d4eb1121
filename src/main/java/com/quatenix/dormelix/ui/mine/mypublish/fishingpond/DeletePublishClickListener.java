/*
 * Dialog button handler that deletes one published object on the server and reports the result to
 * a DeletePublishSubscriber tied to the list position. The caller's type picks the obj_type that
 * is sent and the subscriber's code. Type 0 sends "pond" with 3, type 1 sends "shop" with 4, and
 * any other value sends "thread" with 5. Each branch posts obj_id and obj_type to the same module,
 * runs the request on the IO scheduler and delivers the result on the main thread.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.view.View;

import adapter.DeletePublishSubscriber;
import app.adapter.MultiTypeAdapter;
import app.net.api.ApiRequest;
import schedulers.IoScheduler;
import mainthread.MainScheduler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.HashMap;

public final class DeletePublishClickListener implements OnDialogButtonClickListener {
   public final int type;
   public final BaseQuickAdapter adapter;
   public final String objId;
   public final int position;

   public DeletePublishClickListener(BaseQuickAdapter adapter, String objId, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.objId = objId;
      this.position = position;
   }

   @Override
   public final boolean onClick(BaseDialog baseDialog, View view) {
      // For types 0 and 1 the adapter must be a PublishedPondAdapter, and for any other type a
      // MultiTypeAdapter; otherwise the cast throws ClassCastException.
      switch (type) {
         case 0: {
            DeletePublishSubscriber deletePublishSubscriber =
                new DeletePublishSubscriber(position, 3, (PublishedPondAdapter) adapter);
            HashMap map = new HashMap();
            map.put("obj_id", objId);
            map.put("obj_type", "pond");
            ApiRequest request = ApiRequest.forModule("/appv3/common/delpublishobject");
            request.putParams(map);
            request.method = 1;
            // The network call runs on IO, and observeOn hands the result to the subscriber on the
            // main thread, where it can touch the adapter.
            request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(deletePublishSubscriber);
            break;
         }
         case 1: {
            DeletePublishSubscriber deletePublishSubscriber =
                new DeletePublishSubscriber(position, 4, (PublishedPondAdapter) adapter);
            HashMap map = new HashMap();
            map.put("obj_id", objId);
            map.put("obj_type", "shop");
            ApiRequest request = ApiRequest.forModule("/appv3/common/delpublishobject");
            request.putParams(map);
            request.method = 1;
            request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(deletePublishSubscriber);
            break;
         }
         default: {
            DeletePublishSubscriber deletePublishSubscriber =
                new DeletePublishSubscriber(position, 5, (MultiTypeAdapter) adapter);
            HashMap map = new HashMap();
            map.put("obj_id", objId);
            map.put("obj_type", "thread");
            ApiRequest request = ApiRequest.forModule("/appv3/common/delpublishobject");
            request.putParams(map);
            request.method = 1;
            request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(deletePublishSubscriber);
            break;
         }
      }
      return false;
   }
}
