package com.quatenix.common.upload;

/** The answer to an UploadHttpClient request: HTTP success, the body and the status message. */
public final class UploadResponse<T> {
    private final boolean successful;
    private final T body;
    private final String message;

    public UploadResponse(boolean successful, T body, String message) {
        this.successful = successful;
        this.body = body;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }
}
