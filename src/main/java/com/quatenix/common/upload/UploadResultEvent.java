package com.quatenix.common.upload;

/**
 * Posted on the EventBus by the upload service as a background upload moves on: 1 started,
 * 3 succeeded, 4 failed. Lists of the user's content reload on 3.
 */
public class UploadResultEvent {
    public static final int STARTED = 1;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;

    public final int status;

    public UploadResultEvent(int status) {
        this.status = status;
    }
}
