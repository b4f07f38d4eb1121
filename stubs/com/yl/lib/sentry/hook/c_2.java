// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the runtime's shared state under the
// scrambled name the app's code uses. c_2 holds the builder the app sets up (DeferredAction kind 4) with its printers,
// the set-up, stopped and privacy-shown flags, the application and the disk cache. The stand-in hooks nothing: it keeps
// what the app reports to it (app.privacy.PrivacyLogger, SdkInitManager) and its printers write that to their files.
package com.yl.lib.sentry.hook;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.DefaultCache;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class c_2 {

    /** The builder the app set up, with its printers; null until then. */
    public static PrivacySentryBuilder a;

    /** Set once by the first set-up; later set-ups do nothing. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    /** Set once watching stopped and every file printer has written its records. */
    public static final AtomicBoolean c = new AtomicBoolean(false);

    /** Whether the privacy popup was confirmed; null until it first is. */
    public static AtomicBoolean d;

    /** The application the sentry was set up with. */
    public static Application e;

    /** The sentry's key-value store, made on first use. */
    public static final Lazy<DefaultCache> f = LazyKt.lazy(DefaultCache::new);

    private c_2() {
    }

    public static Application a() {
        return e;
    }

    /** Logging is on when the "PrivacyOfficer" tag is loggable at debug level. */
    public static boolean c() {
        return Log.isLoggable("PrivacyOfficer", Log.DEBUG);
    }

    /** Logging is on in a debuggable build of the application. */
    public static boolean d() {
        return e != null && (e.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
