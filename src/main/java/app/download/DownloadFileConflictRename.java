/*
 * Marker value for the rename choice. It carries no state, so every instance equals every other,
 * hashes to 1 and prints as value=true.
 */
package app.download;

/**
 * 重命名选项
 */
public final class DownloadFileConflictRename {

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof DownloadFileConflictRename)) {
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
        return "DownloadFileConflictRename(value=true)";
    }
}
