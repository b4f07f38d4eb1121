/*
 * Loads maintenance info for one ordered goods item and submits a maintenance request with images.
 * loadMaintenanceInfo returns a parsed GoodsMaintenanceInfo stream for the caller to subscribe to.
 * submitMaintenance subscribes itself: it uploads each image path missing from uploadedImages,
 * writes the joined results into params under imgs, then posts params as a form and hands the
 * HttpResult to the caller's observer.
 */
package com.quatenix.dormelix.module.order.maintenance

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.quatenix.common.upload.UploadHelper
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.modulebase.network.HttpRequests
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.LoadingObserver
import com.quatenix.modulebase.network.util.RxSchedulers
import io.reactivex.rxjava3.core.Observable

class MaintenanceApplyViewModel : ViewModel() {

    /**
     * Upload results keyed by local path, kept across calls so that a repeated submit skips images
     * already uploaded.
     */
    val uploadedImages = HashMap<String, UploadImageResult>()

    fun loadMaintenanceInfo(orderGoodsId: String): Observable<GoodsMaintenanceInfo> {
        return HttpRequests.request(
            "/appv2/order/addmaintain", 2, hashMapOf<String, String>().apply {
                this["order_goods_id"] = orderGoodsId
            }
        )
            .toObservable()
            .compose(RxSchedulers.ioThread())
            .compose(RxSchedulers.handleResult())
            .map { json: JsonObject -> GsonUtils.getGson().fromJson(json, GoodsMaintenanceInfo::class.java) }
            .compose(RxSchedulers.mainThread())
    }


    fun submitMaintenance(
        params: HashMap<String, String>,
        imagePathList: List<String>,
        observer: LoadingObserver<HttpResult>
    ) {
        Observable.just(imagePathList)
            .map {
                val extra = hashMapOf<String, Any>("type" to "thumb")
                var index = 0
                for (path in imagePathList) {
                    index++
                    observer.showProgress("上传图片 $index/${imagePathList.size}")
                    // Progress still counts cached paths, so the shown total always equals
                    // imagePathList.size.
                    if (!uploadedImages.containsKey(path)) {
                        //如果没有加入缓存
                        uploadedImages[path] =
                            UploadHelper.uploadImage(path, 2, extra)
                    }
                }

                // 将上传后的urlList 转换为对象列表
                val imageObjectList = mutableListOf<UploadImageResult>().apply {
                    for (s in imagePathList) {
                        // Results are rebuilt in imagePathList order. The non-null assertion holds
                        // because the loop above stored every path, and a duplicate path is
                        // uploaded once but listed twice.
                        add(uploadedImages[s]!!)
                    }
                }
                // params is changed in place, so the caller's map gains the imgs entry.
                params["imgs"] = UploadHelper.joinImages(*imageObjectList.toTypedArray())
                params
            }
            .flatMap {
                observer.showProgress("保存信息")
                // Unlike loadMaintenanceInfo, this response goes on as HttpResult with no
                // handleResult step or parsing.
                return@flatMap HttpRequests.requestForm("/appv2/order/savemaintain", 2, params)
                    .toObservable()
                    .compose(RxSchedulers.ioThread())
            }
            .compose(RxSchedulers.mainThread())
            .subscribe(observer)
    }
}
