/*
 * A view model that owns the upload cache and runs the submit pipeline. The parameters go through
 * UploadAndMergeFunction to upload media, then through RequestBody2 and MultiAction. The work is
 * subscribed on the IO scheduler, and results reach the progress reporter on the main thread.
 */
package com.quatenix.common.request;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.dormelix.ui.svip.applyparts.PartsPageMapper;

import java.util.ArrayList;
import java.util.HashMap;

import mainthread.MainScheduler;
import app.goods.MultiAction;
import io.reactivex.rxjava3.core.Observable;
import consumers.RequestBody2;
import schedulers.IoScheduler;

public final class UploadViewModel extends ViewModel {
    /**
     * When non-null, image uploads cache file ids instead of file URLs.
     */
    public PartsPageMapper applyParts;
    public final HashMap uploadResults;

    public UploadViewModel() {
        super();
        this.uploadResults = new HashMap();
    }

    public final void submit(String method, HashMap params, ArrayList imagePaths, int uploadType, HashMap uploadOptions, String videoPath, HashMap uploadedCache, RequestObserver progressReporter) {
        // The same params map is both emitted and filled by the upload step, so the caller's map
        // is changed in place.
        Observable.just(params).map(new UploadAndMergeFunction(videoPath,

                this, progressReporter, uploadedCache, params, imagePaths, uploadType, uploadOptions)).flatMap(new RequestBody2(4, progressReporter,

                method, params)).map(new MultiAction(2)).subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.mainThread()).subscribe(progressReporter);
    }
}
