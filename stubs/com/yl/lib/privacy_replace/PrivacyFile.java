// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: normally a build-time transform plus
// a small runtime that logs privacy-sensitive calls; here the watched File is a plain File.
package com.yl.lib.privacy_replace;

import java.io.File;

public class PrivacyFile extends File {

    public PrivacyFile(File parent, String child) {
        super(parent, child);
    }
}
