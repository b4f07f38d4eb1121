package com.quatenix.common.upload;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form POSTs for UploadService, which sends from its own worker thread.
 */
public final class UploadHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private UploadHttpClient() {
    }

    /** Posts params as a form; a failed connection answers unsuccessful with the error's message. */
    public static UploadResponse<String> post(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : null;
            return new UploadResponse<>(response.isSuccessful(), body, response.message());
        } catch (IOException e) {
            return new UploadResponse<>(false, null, e.getMessage());
        }
    }
}
