/*
 * Collects form parameters in insertion order and turns them into a POST form body when
 * BaseRequest.build asks prepare for the method and body.
 */
package request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** A POST request: its parameters go in a form body (a null value is left out). */
public class PostRequest extends BaseRequest {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public void addParams(Map params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void putParams(Map params) {
        addParams(params);
    }

    /**
     * Replaces the parameters rather than merging them, so setParams(null) leaves none.
     */
    public void setParams(Map params) {
        this.params.clear();
        addParams(params);
    }

    @Override
    protected Request.Builder prepare(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Each value becomes its String.valueOf text, so 3 gives "3".
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.post(form.build());
    }
}
