/*
 * Stateless value type: every DownloadTempFile equals every other one, hashes to 1 and prints the
 * same fixed string, so all instances are interchangeable.
 */
package app.download;

public final class DownloadTempFile {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DownloadTempFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "DownloadTempFile(value=true)";
    }
}
