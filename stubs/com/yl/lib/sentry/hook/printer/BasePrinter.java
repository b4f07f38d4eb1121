// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the printer type (see
// com.yl.lib.sentry.hook.c_2): told each reported call.
package com.yl.lib.sentry.hook.printer;

public interface BasePrinter {

    void a(String title, String message, String stack);
}
