// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the printer type under the scrambled
// name the app's code uses (see com.yl.lib.sentry.hook.c_2): told each reported call.
package com.yl.lib.sentry.hook.printer;

public interface b_2 {

    void a(String title, String message, String stack);
}
