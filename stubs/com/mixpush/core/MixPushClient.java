// Stand-in for MixPush's client (com.mixpush.core, JitPack-only, built on the phone makers' push services): the
// client whose handler holds the logger and the receiver of clicked notifications. No push service registers here:
// the handler logs, and keeps the clicked messages it is handed, in memory.
package com.mixpush.core;

public class MixPushClient {

    private static final MixPushClient INSTANCE = new MixPushClient();
    private final MixPushHandler handler = new MixPushHandler();

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public MixPushHandler getHandler() {
        return handler;
    }
}
