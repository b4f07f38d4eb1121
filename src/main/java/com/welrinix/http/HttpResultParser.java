/*
 * Turns the bytes from a DataEmitter into an HttpResult. The emitter goes to
 * ByteBufferListParser's a, and the TransformFuture attached through b receives a ByteBufferList.
 * It wraps the list as an input stream, decodes it with the chosen charset, parses it as JSON with
 * Gson and fills a new HttpResult from the root object. The charset is this object's field if set,
 * else the name taken from the emitter, else the platform default.
 */
package com.welrinix.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.TransformFuture;
import com.koushikdutta.async.parser.AsyncParser;
import com.koushikdutta.async.parser.ByteBufferListParser;
import com.koushikdutta.async.stream.ByteBufferListInputStream;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Parses data emitted from the DataEmitter as JSON into an HttpResult,
 * using the declared charset, or default if none is declared.
 */
public class HttpResultParser implements AsyncParser<HttpResult> {
    /**
     * When non-null, this takes precedence over the emitter's charset name.
     */
    Charset charset;

    @Override
    public Future<HttpResult> a(DataEmitter emitter) {
        // Read here so the transform can capture it; a null value falls through to the platform
        // default charset.
        final String charsetName = emitter.n();

        return new ByteBufferListParser().a(emitter)
                .b(new TransformFuture<HttpResult, ByteBufferList>() {
                    @Override
                    protected void a(ByteBufferList result) throws UnsupportedEncodingException {
                        JsonParser parser = new JsonParser();
                        ByteBufferListInputStream byteBufferInput = new ByteBufferListInputStream(result);

                        InputStreamReader reader;
                        if (charset != null)
                            reader = new InputStreamReader(byteBufferInput, charset);
                        else if (charsetName != null)
                            reader = new InputStreamReader(byteBufferInput, charsetName);
                        else
                            reader = new InputStreamReader(byteBufferInput);

                        JsonElement element = parser.parse(new JsonReader(reader));
                        // JSON null and primitive roots are rejected, so a body such as 42 or "ok"
                        // fails with JsonParseException instead of reaching HttpResult.
                        if (element.isJsonNull() || element.isJsonPrimitive()) {
                            throw new JsonParseException("unable to parse json");
                        }

                        HttpResult chartResult = new HttpResult();
                        chartResult.parseJson(element.getAsJsonObject());
                        b(null, chartResult);
                    }
                });
    }

    @Override
    public Type a() {
        return HttpResult.class;
    }
}
