// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: normally a build-time transform plus
// a small runtime that logs privacy-sensitive calls. The app calls PrivacySentry.Privacy.h.q() (scrambled names, kept as the caller spells them) before the
// privacy popup is set up; here that call records that the sentry was set up, and watches nothing.
package com.yl.lib.sentry.hook;

public class PrivacySentry {

    public static class Privacy {

        public static final Privacy h = new Privacy();

        private volatile boolean initialized;

        public void q() {
            initialized = true;
        }

        public boolean isInitialized() {
            return initialized;
        }
    }
}
