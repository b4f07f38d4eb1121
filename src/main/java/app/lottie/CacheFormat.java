/*
 * Picks a cache format from a file name's suffix. Each constant holds its suffix, and the
 * temporary form puts ".temp" before it, so JSON gives ".temp.json".
 */
package app.lottie;

import com.airbnb.lottie.utils.Logger;

public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }

    public static CacheFormat forFile(String fileName) {
        for (CacheFormat format : values()) {
            if (fileName.endsWith(format.extension)) {
                return format;
            }
        }
        // A name that matches no suffix falls back to JSON after a warning.
        Logger.warning("Unable to find correct extension for " + fileName);
        return JSON;
    }

    @Override
    public String toString() {
        return extension;
    }
}
