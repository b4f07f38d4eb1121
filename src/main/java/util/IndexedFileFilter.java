package util;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the files a cache clean-up deletes; kind 1 (PreloadAdTask, the upload cache of compressed
 * images) takes every file, since each one is a copy made for an upload that is over.
 */
public final class IndexedFileFilter implements FileFilter {
    public final int kind;

    public IndexedFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return true;
    }
}
