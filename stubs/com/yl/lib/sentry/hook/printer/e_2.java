// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the file printer the app makes, under
// the scrambled name its code uses (see com.yl.lib.sentry.hook.c_2 and a_2). The app also hands it a print callback and
// the watch time; the stand-in writes on flush only, so it keeps neither.
package com.yl.lib.sentry.hook.printer;

public final class e_2 extends a_2 {

    public e_2(String filePath, Object printCallback, Long watchTime) {
        super(filePath);
    }
}
