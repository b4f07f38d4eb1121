/*
 * Turns a URL string and an optional list of name/value pairs into an OkHttp HttpUrl, appending
 * each pair as a query parameter in list order.
 */
package app.query;

import java.util.List;
import java.util.regex.Pattern;

import util.NameValuePair;
import okhttp3.HttpUrl;

public abstract class HttpUrls {
    public static final int ZERO = 0;

    static {
        // Compiled once; the result is not kept.
        Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?");
    }

    public static HttpUrl buildUrl(String s, List list) {
        // A malformed string makes HttpUrl.get throw IllegalArgumentException before the list is
        // read.
        HttpUrl url = HttpUrl.get(s);
        if (list != null && list.size() != 0) {
            HttpUrl.Builder builder = url.newBuilder();
            for (NameValuePair param : (List<NameValuePair>) list) {
                String name = param.name;
                Object value = param.value;
                // A null value adds the bare name, such as ?flag, with no equals sign.
                builder.addQueryParameter(name, value == null ? null : value.toString());
            }
            url = builder.build();
        }
        return url;
    }
}
