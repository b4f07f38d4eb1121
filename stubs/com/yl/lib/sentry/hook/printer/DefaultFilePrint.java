// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the file printer the app makes (see
// com.yl.lib.sentry.hook.c_2 and BaseFilePrinter). The app also hands it a print callback and
// the watch time; the stand-in writes on flush only, so it keeps neither.
package com.yl.lib.sentry.hook.printer;

public final class DefaultFilePrint extends BaseFilePrinter {

    public DefaultFilePrint(String filePath, Object printCallback, Long watchTime) {
        super(filePath);
    }
}
