// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the body of a video message, kept as the local file
// it was made from and its length in seconds.
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int duration;

    public EMVideoMessageBody(File video, int durationSeconds) {
        this.localUrl = video.getAbsolutePath();
        this.duration = durationSeconds;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getDuration() {
        return duration;
    }
}
