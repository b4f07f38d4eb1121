/*
 * Accepts directory entries whose name begins with a fixed prefix. The directory argument is
 * ignored.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String filename) {
        // Case-sensitive; for example, prefix "log_" accepts "log_1.txt" but not "Log_1.txt".
        return filename.startsWith(this.prefix);
    }
}
