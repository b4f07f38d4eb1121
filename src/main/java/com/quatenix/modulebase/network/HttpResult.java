/*
 * Holds a parsed JSON API response: the envelope's timestamp, code, message and tipmsg, plus its
 * data as either an object or an array. Each entry point records the request and headers when it
 * has them, then passes the body text to parse(String), which also copies any timestamp into
 * NetRequests.lastSyncTime.
 */
package com.quatenix.modulebase.network;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import logging.Logger2;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;
import utils.GsonUtils;

@Keep
public class HttpResult {
    /**
     * 当前网络请求的request对象
     */
    public Request request;
    /**
     * 当前网络请求的header对象
     */
    public Headers headers;
    /**
     * timestamp
     */
    public long timestamp;
    /**
     * code
     */
    public int code;
    /**
     * tipmsg
     */
    public String tipmsg;
    /**
     * message
     */
    public String message;
    /**
     * data中的json对象
     */
    public JsonObject data = new JsonObject();

    public JsonArray dataJsonArray = new JsonArray();

  

    public void parse(String rawString) {
        // Null or empty text leaves every field unchanged; keys missing from the JSON also keep
        // their earlier values, so a reused instance can mix two responses.
        if (TextUtils.isEmpty(rawString)) return;
        Logger2.log("http request", rawString);
        // The root is taken to be a JSON object; anything else fails here.
        JsonObject rootJsonObject = GsonUtils.fromJson(JsonObject.class, rawString);
        if (rootJsonObject.has("timestamp")) {
            timestamp = rootJsonObject.get("timestamp").getAsLong();
            // This is a shared static, so the last parsed timestamp wins across all results.
            NetRequests.lastSyncTime = timestamp;
        }
        if (rootJsonObject.has("code")) {
            code = rootJsonObject.get("code").getAsInt();
        }
        if (rootJsonObject.has("message")) {
            message = rootJsonObject.get("message").getAsString();
        }
        if (rootJsonObject.has("tipmsg")) {
            tipmsg = rootJsonObject.get("tipmsg").getAsString();
        }
        JsonElement jsonElement = rootJsonObject.get("data");
        if (jsonElement != null) {
            // data and dataJsonArray start empty and only the matching one is replaced; a
            // primitive or JSON null under "data" leaves both empty.
            if (jsonElement instanceof JsonObject) {
                data = jsonElement.getAsJsonObject();
            } else if (jsonElement instanceof JsonArray) {
                dataJsonArray = jsonElement.getAsJsonArray();
            }
        }
    }

    /**
     * Unlike parse(Response), read and parse failures reach the caller.
     */
    public void parseWithoutTryCatch(Response response) throws IOException {
        request = response.request();
        headers = response.headers();
        BufferedSource responseStream = Okio.buffer(response.body().source());
        parse(responseStream.readUtf8());
    }

    public void parse(Response response) {
        try {
            request = response.request();
            headers = response.headers();
            BufferedSource responseStream = Okio.buffer(response.body().source());
            parse(responseStream.readUtf8());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parse(Request request, Headers headers, String rawString) {
        this.request = request;
        this.headers = headers;
        parse(rawString);
    }
}
