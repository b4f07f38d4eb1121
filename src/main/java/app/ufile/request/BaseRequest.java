/*
 * Holds a request's url, body, headers, content type and timeouts, and turns them into OkHttp
 * objects. A subclass fills requestBuilder, then buildRequest sets the User-Agent and builds the
 * request. applyTimeouts derives a client from the timeout fields. buildUrl is a static helper
 * that appends an encoded query string to a url.
 */
package app.ufile.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.NameValuePair;

/**
 * HTTP request base class, stores common parameters, timeouts, and request build logic.
 */
public abstract class BaseRequest {
    public String url;
    /**
     * Request body, a json element {@linkplain com.google.gson.JsonObject} for {@linkplain JsonPostRequest}.
     */
    public Object body;

    /**
     * Milliseconds. A value of zero or less counts as unset in applyTimeouts.
     */
    public long readTimeout;
    public long writeTimeout;
    public long connectTimeout;
    public HashMap headers;
    public MediaType contentType;

    public Request.Builder requestBuilder;

    public static String buildUrl(String url, List pairs) {
        String query = "";

        if (pairs != null && !pairs.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            // Each name and value is URL-encoded as UTF-8, and every value must be a String or the
            // cast fails. Pairs ("a","1") and ("b","x y") give "a=1&b=x+y&".
            for (NameValuePair p : (List<NameValuePair>) pairs) {
                try {
                    buffer.append(URLEncoder.encode(p.name, "UTF-8")).append("=")
                            .append(URLEncoder.encode((String) p.value, "UTF-8"));
                    buffer.append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // drop the trailing '&'
            String tmp = buffer.deleteCharAt(buffer.length() - 1).toString();
            if (tmp != null && tmp.length() != 0) {
                // deleteCharAt changed buffer in place, so this reads the string without the
                // trailing '&'. buildUrl("u", that list) returns "u?a=1&b=x+y".
                query = buffer.toString();
            }
        }
        if (query == null || query.length() == 0) {
            query = "";
        } else {
            query = '?' + query;
        }
        return new StringBuffer(url).append(query).toString();
    }

    /**
     * Append single header to the request.
     */
    public final void addHeader2(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        this.headers.put(key, value);
    }

    /**
     * Finalize and build OkHttp {@linkplain Request} instance.
     */
    public final Request buildRequest() {
        if (requestBuilder != null) {
            // Removing first leaves exactly one User-Agent, replacing any set through headers.
            // requestBuilder must already be set, as createCall in JsonPostRequest does.
            requestBuilder.removeHeader("User-Agent")
                    .addHeader("User-Agent", "Ufile-SDK-Java/Ver-2.6.6");
        }
        return requestBuilder.build();
    }

    /**
     * Applies ufile configured timeout to okhttp, filling unset timeouts with defaults (milliseconds).
     */
    public final OkHttpClient applyTimeouts(OkHttpClient originOkHttpClient) {
        if (originOkHttpClient == null) {
            return null;
        }
        if (this.readTimeout <= 0 && this.writeTimeout <= 0 && this.connectTimeout <= 0) {
            return originOkHttpClient;
        } else {
            // The defaults are written back into the fields. With readTimeout 5000 and the others
            // 0, the new client gets read 5000, write 30000 and connect 10000 ms.
            this.readTimeout = this.readTimeout > 0 ? this.readTimeout : 30000L;
            this.writeTimeout = this.writeTimeout > 0 ? this.writeTimeout : 30000L;
            this.connectTimeout = this.connectTimeout > 0 ? this.connectTimeout : 10000L;

            return originOkHttpClient
                    .newBuilder()
                    .readTimeout(this.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
    }
}
