/*
 * Clears two cache directories on a background thread through the SimpleTask from the utility
 * library. The upload cache and the start-ad cache are each emptied through their own file filter.
 * The result is Kotlin's Unit, and onSuccess does nothing.
 */
package app.layout2;

import com.quatenix.dormelix.module.ad.app_ad.AdCoverFileFilter;

import java.io.File;

import app.util.ScaffoldLayout;
import com.quatenix.dormelix.module.ad.app_ad.AppStartAdUtils;

import kotlin.Unit;

import com.blankj.utilcode.util.ThreadUtils.SimpleTask;
import utils.FileUtils;
import util.IndexedFileFilter;

public final class PreloadAdTask extends SimpleTask {

    @Override
    public final Object doInBackground() {
        // The cache path is turned into a File first because deleteFilesInDir takes a directory
        // File, not a path string.
        File dir = FileUtils.getFileByPath(ScaffoldLayout.Companion.getUploadCachePath());
        FileUtils.deleteFilesInDir(dir, new IndexedFileFilter(1));
        File file = FileUtils.getFileByPath(AppStartAdUtils.INSTANCE.getCacheDirPath());
        FileUtils.deleteFilesInDir(file, new AdCoverFileFilter(1));
        return Unit.INSTANCE;
    }

    @Override
    public final void onSuccess(Object result) {

    }
}
