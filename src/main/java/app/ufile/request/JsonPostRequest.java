package app.ufile.request;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Creates json body HTTP request.
 */
public final class JsonPostRequest extends BaseRequest {
    /**
     * Creates okhttp object to execute request directly.
     */
    public final Call createCall(OkHttpClient originOkHttpClient) {
        // A null body becomes an empty JsonObject, whose toString is posted. A body of any other type
        // fails the cast.
        if (body == null) {
            body = new JsonObject();
        }
        RequestBody requestBody = RequestBody.create(contentType,
                ((JsonObject) body).toString());
        requestBuilder = new Request.Builder().post(requestBody);
        requestBuilder.url(url);
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        // headers() replaces every header on the builder, so buildRequest must run after it for
        // the User-Agent to survive.
        requestBuilder.headers(Headers.of(this.headers));
        return applyTimeouts(originOkHttpClient).newCall(buildRequest());
    }
}
