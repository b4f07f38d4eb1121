/*
 * Finds a video file's size and passes resolved urls to the parser service. As an
 * ObservableOnSubscribe, it makes a blocking HTTP request to the stored url, emits one Long byte
 * count and then completes. As a Function, it passes the stored url and a resolved url to
 * VideoUrlParserServiceKt.Companion.parse.
 */
package com.quatenix.dormelix.videoplayer;

import utils.GsonUtils;
import utils.LogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

public final class ContentLengthFetcher implements ObservableOnSubscribe, Function {
    public final String url;

    public ContentLengthFetcher(String url) {
        this.url = url;
    }

    @Override
    public Object apply(Object value) {
        String acturalUrl = (String) value;
        return VideoUrlParserServiceKt.Companion.parse(this.url, acturalUrl);
    }

    // Emits the Content-Length of the url, following a single 302 redirect.
    @Override
    public void subscribe(ObservableEmitter emitter) {
        String url = this.url;
        HttpURLConnection actualHCon = null;

        try {
            URLConnection connection = (new URL(url)).openConnection();
            actualHCon = (HttpURLConnection) connection;
            // Auto-redirects are turned off so a 302 can be seen and its Location logged; the 4
            // second limit covers connecting, not reading.
            actualHCon.setConnectTimeout(4000);
            actualHCon.setInstanceFollowRedirects(false);
            // Only a 302 is followed, and only once; any other status, including other redirects,
            // has its own headers read below. A missing Location makes new URL throw, which goes
            // to onError.
            if (actualHCon.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = actualHCon.getHeaderField("Location");
                actualHCon.disconnect();
                URLConnection redirected = (new URL(location)).openConnection();
                actualHCon = (HttpURLConnection) redirected;
                LogUtils.log("跳转地址:" + location);
            }

            // getHeaderFields makes the request on the current connection if it has not been made
            // yet.
            Map headerFields = actualHCon.getHeaderFields();
            LogUtils.log("headerFields:" + GsonUtils.toJson(headerFields));
            // Empty headers or a missing Content-Length emit 0 instead of failing.
            if (headerFields != null && headerFields.get("Content-Length") != null) {
                List values = (List) headerFields.get("Content-Length");
                // Only the first value is used; a non-numeric value throws NumberFormatException,
                // which reaches onError.
                String contentLength = (String) values.get(0);
                emitter.onNext(Long.parseLong(contentLength));
            } else {
                emitter.onNext(0L);
            }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            // Disconnects whichever connection is current, which is the redirected one after a
            // 302.
            if (actualHCon != null) {
                actualHCon.disconnect();
            }
        }

    }
}
