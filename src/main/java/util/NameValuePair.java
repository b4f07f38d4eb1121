package util;

/**
 * One request parameter: a name and its value, as the request builders put them into a query
 * string (app.ufile.request.BaseRequest.buildUrl, app.query.HttpUrls.buildUrl).
 */
public final class NameValuePair {
    public final String name;
    public final Object value;

    public NameValuePair(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
