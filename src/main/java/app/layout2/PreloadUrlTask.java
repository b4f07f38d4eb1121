/*
 * Deletes one file, but only when its path starts with the start-ad cache path or the upload cache
 * path. Any other path is left alone. The work runs in doInBackground and returns Unit.
 */
package app.layout2;

import kotlin.text.StringsKt;

import app.util.ScaffoldLayout;
import com.quatenix.dormelix.module.ad.app_ad.AppStartAdUtils;

import kotlin.Unit;

import com.blankj.utilcode.util.ThreadUtils.SimpleTask;
import utils.FileUtils;

public final class PreloadUrlTask extends SimpleTask {
    public final String url;

    public PreloadUrlTask(String url) {
        this.url = url;
    }

    @Override
    public final Object doInBackground() {
        String url = this.url;
        // The prefix match is case-sensitive because ignoreCase is false. A path under the ad
        // cache is deleted here; one outside both caches falls through both branches and nothing
        // is deleted.
        if (StringsKt.startsWith(url, AppStartAdUtils.INSTANCE.getCacheDirPath(), false)) {
            FileUtils.delete(url);
        } else if (StringsKt.startsWith(url, ScaffoldLayout.Companion.getUploadCachePath(), false)) {
            FileUtils.delete(url);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final void onSuccess(Object result) {

    }
}
