// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the body of a voice message, kept as its local file.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voice, int lengthSeconds) {
        this.localUrl = voice.getAbsolutePath();
        this.length = lengthSeconds;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
