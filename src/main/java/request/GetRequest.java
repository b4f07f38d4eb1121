package request;

import okhttp3.Request;

/** A GET request: its parameters are already in the URL. */
public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder prepare(Request.Builder builder) {
        return builder.get();
    }
}
