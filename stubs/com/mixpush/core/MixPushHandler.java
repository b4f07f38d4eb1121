// Stand-in for MixPush (see MixPushClient): the client's handler, with its logger and push receiver.
package com.mixpush.core;

public class MixPushHandler {
    private final MixPushLogger logger = new MixPushLogger();
    private final MixPushReceiver receiver = new MixPushReceiver();

    public MixPushLogger getLogger() {
        return logger;
    }

    public MixPushReceiver getPushReceiver() {
        return receiver;
    }
}
