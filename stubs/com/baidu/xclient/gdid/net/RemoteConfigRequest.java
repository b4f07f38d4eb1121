// Stand-in for the remote config request of the Baidu security module's device-id part (gdid, shipped inside Baidu's
// LBS AARs, not served): the config is answered by Baidu's servers, which are not rebuilt, so a fetch gets no answer
// (null), as when the request fails.
package com.baidu.xclient.gdid.net;

import android.content.Context;

public class RemoteConfigRequest {

    public RemoteConfigRequest(Context context, String body) {
    }

    public String fetch() {
        return null;
    }
}
