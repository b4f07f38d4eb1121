// Stand-in for MixPush's client (com.mixpush.core, JitPack-only, built on the phone makers' push services), under
// the scrambled names its callers use: h.d() is the client, c() its handler, whose a() is the logger and c() the
// receiver of clicked notifications. No push service registers here: the handler logs, and keeps the clicked
// messages it is handed, in memory.
package com.mixpush.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class h {

    public static class Logger {
        public void log(String tag, String message) {
            Log.d("MixPush-" + tag, message);
        }
    }

    public static class Receiver {
        private final List<MixPushMessage> clicked = new ArrayList<>();

        /** A notification of this message was clicked. */
        public synchronized void b(Context context, MixPushMessage message) {
            clicked.add(message);
        }
    }

    public static class Handler {
        private final Logger logger = new Logger();
        private final Receiver receiver = new Receiver();

        public Logger a() {
            return logger;
        }

        public Receiver c() {
            return receiver;
        }
    }

    private static final h INSTANCE = new h();
    private final Handler handler = new Handler();

    public static h d() {
        return INSTANCE;
    }

    public Handler c() {
        return handler;
    }
}
