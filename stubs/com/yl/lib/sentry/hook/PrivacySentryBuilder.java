// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: its builder (see c_2). Plain settings; DeferredAction kind 4 fills them in and c_2 keeps the builder.
package com.yl.lib.sentry.hook;

import com.yl.lib.sentry.hook.printer.BasePrinter;

import java.util.ArrayList;

public final class PrivacySentryBuilder {

    /** The printers every reported call goes to. */
    public ArrayList<BasePrinter> a;

    /** How long to watch, in milliseconds, before the results are written out. */
    public long b;

    /** The app's result callback (set, never called by the app). */
    public Object c;

    /** The result file's name, without directory or extension. */
    public String d;

    /** Whether results are watched and written to a file. */
    public boolean e;
}
