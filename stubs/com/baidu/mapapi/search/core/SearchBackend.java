// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers. Each search asks the backend's
// stand-in (stubs/server MapSearchApi, at the address the system property dormelix.api.base names) off the main thread and hands its answer's data to
// the search on the main thread, as the SDK answers asynchronously; no answer (null) when the server is not running or answers an error.
package com.baidu.mapapi.search.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class SearchBackend {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Receives the answer's data on the main thread, null when there is none. */
    public interface Delivery {
        void deliver(JSONObject data);
    }

    private SearchBackend() {
    }

    public static void ask(String path, Map<String, String> params, Delivery delivery) {
        String base = System.getProperty("dormelix.api.base");
        new Thread(() -> {
            JSONObject data = null;
            if (base != null) {
                Uri.Builder url = Uri.parse(base + path).buildUpon();
                for (Map.Entry<String, String> param : params.entrySet()) url.appendQueryParameter(param.getKey(), param.getValue());
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(url.build().toString()).openConnection();
                    try (InputStream in = http.getInputStream()) {
                        JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        data = reply.optInt("code", -1) >= 0 ? reply.optJSONObject("data") : null;
                    }
                } catch (Exception e) {
                    data = null;
                }
            }
            JSONObject answer = data;
            MAIN.post(() -> delivery.deliver(answer));
        }, "map-search").start();
    }

    /** One place of an answer. */
    public static PoiInfo place(JSONObject o) {
        PoiInfo info = new PoiInfo();
        info.uid = o.optString("uid");
        info.name = o.optString("name");
        info.address = o.optString("address");
        info.province = o.optString("province");
        info.city = o.optString("city");
        info.area = o.optString("district");
        info.location = new LatLng(o.optDouble("lat"), o.optDouble("lng"));
        return info;
    }
}
