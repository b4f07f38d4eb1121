/*
 * Wraps another Converter so that results come back inside an HttpRawResponse holding a copy of
 * the response with a replacement body. Error responses and 204/205 responses get a null body and
 * are closed here. Other successful responses are decoded by the delegate, which receives the
 * original response with its body still open.
 */
package app.net.convert;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

import entity.HttpRawResponse;
import entity.RawResponseBody;
import logging.ErrorLogger;
import netutil.BodyUtils;

public final class DelegatingConverter implements Converter {
    public final Converter delegate;

    public DelegatingConverter(Converter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object convert(Response response) throws IOException {
        ResponseBody body = response.body();
        // The copy's body is built only from the original's content type and length, while status,
        // headers and request are carried over by newBuilder.
        Response rawResponse = response.newBuilder().body(new RawResponseBody(body.contentType(), body.contentLength())).build();
        if (!rawResponse.isSuccessful()) {
            HttpRawResponse errorResponse;
            try {
                // The buffered error body is only checked for presence.
                Objects.requireNonNull(BodyUtils.buffer(body), "body == null");
                if (rawResponse.isSuccessful()) {
                    throw new IllegalArgumentException("rawResponse should not be successful response");
                }
                errorResponse = new HttpRawResponse(rawResponse, null);
            } finally {
                // Closing in finally releases the body even if buffering throws.
                body.close();
            }

            return errorResponse;
        } else {
            HttpRawResponse emptyResponse;
            // 204 No Content and 205 Reset Content carry no body to decode, so the delegate is
            // skipped.
            switch(rawResponse.code()) {
                case 204:
                case 205:
                    body.close();
                    if (rawResponse.isSuccessful()) {
                        emptyResponse = new HttpRawResponse(rawResponse, null);
                        return emptyResponse;
                    }

                    ErrorLogger.e("rawResponse must be successful response");
                    return null;
                default:
                    if (rawResponse.isSuccessful()) {
                        return new HttpRawResponse(rawResponse, this.delegate.convert(response));
                    } else {
                        ErrorLogger.e("rawResponse must be successful response");
                        return null;
                    }
            }
        }
    }
}
