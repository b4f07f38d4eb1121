package util;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the files a cache clean-up deletes; kind 1 (PreloadAdTask, the upload cache of compressed
 * images) takes every file, since each one is a copy made for an upload that is over.
 * Kind 0 (HtmlTemplateUpdater, the html_tmp folder after an update) takes every file, as the update copied them all.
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
