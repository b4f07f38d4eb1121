/*
 * Sends a request through one RxJava chain. The parameter map is emitted, MediaUploadFunction
 * uploads media and merges the results into it, SubmitFunction posts it, and the HttpResult goes
 * to the supplied LoadingObserver. Both functions receive the same params instance, which is how
 * the upload fields reach the request.
 */
package com.quatenix.common.request

import androidx.lifecycle.ViewModel
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.LoadingObserver
import com.quatenix.modulebase.network.excetpion.DYException
import com.quatenix.modulebase.network.util.RxSchedulers
import io.reactivex.rxjava3.core.Observable

class SendRequestViewModel : ViewModel() {
    /**
     * When set, maps each uploaded image result to the string stored in cache and joined into
     * images; when null, UploadHelper.toImageString is used.
     */
    var uploadCallback: ((UploadImageResult) -> String)? = null

    // Upload results keyed by local path, so a path already uploaded is not uploaded again
    internal val cache: HashMap<String?, Any?> = HashMap()

    /**
     * Image-only form of sendRequest: videoPath and videoParams are null and videoMode is 1, so no
     * video upload happens.
     */
    fun requestData(
        pathUrl: String,
        method: Int,
        params: HashMap<String?, String?>,
        fileList: List<String?>? = null,
        imageMode: Int = 1,
        imageParams: HashMap<String?, String?>? = null,
        loadingObserver: LoadingObserver<HttpResult?>,
    ) = sendRequest(pathUrl, method, params, fileList, imageMode, imageParams, null, 1, null, loadingObserver)

    fun sendRequest(
        pathUrl: String,
        method: Int,
        params: HashMap<String?, String?>,
        fileList: List<String?>? = null,
        imageMode: Int = 1,
        imageParams: HashMap<String?, String?>? = null,
        videoPath: String? = null,
        videoMode: Int = 1,
        videoParams: HashMap<String?, String?>? = null,
        loadingObserver: LoadingObserver<HttpResult?>
    ) {
        // The cache outlives each call, so resending after a failed submit skips files that were
        // already uploaded.
        Observable.just(params)
            .map(
                MediaUploadFunction(
                    videoPath,
                    this@SendRequestViewModel,
                    loadingObserver,
                    videoMode,
                    videoParams,
                    params,
                    fileList,
                    imageMode,
                    imageParams
                )
            )
            .flatMap(SubmitFunction(loadingObserver, pathUrl, method, params))
            // A server error code (below 0) reaches loadingObserver as an error, as RxSchedulers.handleResult
            // reports it; the result itself goes on to the observer.
            .doOnNext { if (it.code < 0) throw DYException(it.message) }
            .compose(RxSchedulers.ioMain())
            .subscribe(loadingObserver)
    }
}
