/*
 * Turns an OkHttp Response into a decoded object and may throw IOException.
 */
package app.net.convert;

import java.io.IOException;

import okhttp3.Response;

public interface Converter {

    Object convert(Response response)
            throws IOException;
}
