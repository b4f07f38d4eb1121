package com.quatenix.dormelix.ui.mine.mypublish;

import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

/**
 * Deletes one of the user's own published objects (a thread, pond or shop) by id and type.
 */
public class PublishDeleteRequest {

    public void delete(String objId, String objType, HttpResultCallback<HttpResult> callback) {
        HttpRequestBuilder.create("/appv3/common/delpublishobject")
                .method(1)
                .param("obj_id", objId)
                .param("obj_type", objType)
                .request()
                .subscribe(callback);
    }
}
