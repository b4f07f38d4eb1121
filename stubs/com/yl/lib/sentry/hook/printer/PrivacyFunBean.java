// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: one recorded call (see
// com.yl.lib.sentry.hook.c_2). Its row, as the app exports it: b, c, a(), e.
package com.yl.lib.sentry.hook.printer;

public final class PrivacyFunBean {

    /** What was called. */
    public final String b;

    /** The call's message. */
    public final String c;

    /** When it was recorded, in milliseconds. */
    public final long e;

    private final String stack;

    public PrivacyFunBean(String title, String message, String stack) {
        this.b = title;
        this.c = message;
        this.stack = stack;
        this.e = System.currentTimeMillis();
    }

    /** The caller's stack. */
    public String a() {
        return stack;
    }
}
