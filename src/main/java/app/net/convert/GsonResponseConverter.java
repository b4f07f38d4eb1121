/*
 * Decodes an OkHttp response into the single target Type given at construction. Non-2xx responses
 * throw HttpStatusCodeException carrying a buffered copy of the body. A ResponseBody target gets a
 * buffered body, and a Bitmap target is decoded when the global ResultMode is a BitmapMode. Any
 * other target goes through the Gson instance carried on the request's tag, and each path closes
 * the original body before returning or throwing.
 */
package app.net.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import modes.BitmapMode;
import modes.ResultMode;

import netutil.BodyUtils;

import com.google.gson.reflect.TypeToken;

import rxhttp.wrapper.exception.HttpStatusCodeException;

import tag.RequestTag;
import converter.GsonTag;

public class GsonResponseConverter<T> implements Converter {
    public final Type[] types;

    public GsonResponseConverter(Type type) {
        this.types = new Type[]{type};
    }

    @Override
    public final Object convert(Response response) throws IOException {
        Type type = this.types[0];
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            try {
                throw new HttpStatusCodeException(response.newBuilder().body(BodyUtils.buffer(body)).build());
            } finally {
                body.close();
            }
        } else if (type == ResponseBody.class) {
            try {
                return BodyUtils.buffer(body);
            } finally {
                body.close();
            }
        } else {
            ResultMode mode = ResultMode.instance;
            if (mode instanceof BitmapMode && type == Bitmap.class) {
                try {
                    return BitmapFactory.decodeStream(body.byteStream());
                } finally {
                    body.close();
                }
            } else {
                // Decryption is assumed unless the data-decrypt request header is exactly "false";
                // when it is off and the target is not String, Gson reads the body as a stream
                // instead of a whole string.
                boolean isDecrypt = !"false".equals(response.request().header("data-decrypt"));
                // The request must carry a RequestTag that is a GsonTag; otherwise the cast fails,
                // and a missing tag gives a NullPointerException on the next line.
                GsonTag requestTag = (GsonTag) response.request().tag(RequestTag.class);
                Gson gson = requestTag.gson;

                Object result;
                try {
                    if (!isDecrypt && type != String.class) {
                        Reader reader = body.charStream();
                        result = gson.e(reader, TypeToken.get(type));
                    } else {
                        String json = body.string();

                        if (type == String.class) {
                            return json;
                        }

                        result = gson.fromJson(json, type);
                    }

                    if (result == null) {
                        throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
                    }
                } finally {
                    body.close();
                }

                return result;
            }
        }
    }
}
