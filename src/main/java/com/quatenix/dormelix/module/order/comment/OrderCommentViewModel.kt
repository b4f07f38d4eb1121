/*
 * Loads the data for a goods review page and submits the review. loadCommentInfo fetches info for
 * an order and position, then publishes it through commentInfo, or null if the request fails.
 * submitComment runs one Rx chain. Its map step uploads every video and image that
 * params["comments"] names by local path, reusing results kept in uploadCache, and rewrites each
 * comment map in place to hold the uploaded values. Its flatMap step then posts the whole map as
 * JSON, and progress text and the final result or error go to the caller's LoadingObserver.
 */
package com.quatenix.dormelix.module.order.comment

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.quatenix.common.upload.UploadHelper
import com.quatenix.common.upload.UploadImageResult
import com.quatenix.common.upload.UploadVideoResult
import com.quatenix.dormelix.Classes.mall.myorder.model.GoodCommentSuccessModel
import com.quatenix.modulebase.network.HttpRequests
import com.quatenix.modulebase.network.LoadingObserver
import com.quatenix.modulebase.network.util.RxSchedulers
import com.quatenix.modulebase.util.ErrorMessageHelper
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * 下单评价页面ViewModel
 */

class OrderCommentViewModel : ViewModel() {
    /**
     * A failed load sets null, which still notifies observers, so they must handle a null value as
     * well as a loaded one.
     */
    val commentInfo = MutableLiveData<OrderCommentInfoModel?>()

    /**
     * 获取评价信息
     *
     * @param orderId 订单编号
     */
    fun loadCommentInfo(lifecycleOwner: LifecycleOwner, orderId: String?, position: Int) {
        // The subscription is tied to lifecycleOwner through RxLife, and on failure the error
        // message is shown as a long toast.
        OrderCommentApi.api.getCommentInfo(orderId, position)
            .to(RxLife.to(lifecycleOwner))
            .subscribe(object : LoadingObserver<OrderCommentInfoModel>() {
                override fun onError(e: Throwable) {
                    commentInfo.setValue(null)
                    ToastUtils.showLong(ErrorMessageHelper.messageOf(e))
                }

                override fun onSuccess(t: OrderCommentInfoModel) {
                    commentInfo.setValue(t)
                }
            })
    }

    // 已上传文件缓存：本地路径 -> 上传结果
    private val uploadCache: HashMap<String, Any> = HashMap<String, Any>()

    /**
     * 提交评论
     */
    fun submitComment(
        params: HashMap<String, Any>,
        position: Int,
        loadingObserver: LoadingObserver<GoodCommentSuccessModel>
    ) {
        //第一步：上传视频 图片 ，并替换参数
        Observable.just<HashMap<String, Any>>(params)
            .map<HashMap<String, Any>>(object : Function<HashMap<String, Any>, HashMap<String, Any>> {
                @Throws(Exception::class)
                override fun apply(mutableMap: HashMap<String, Any>): HashMap<String, Any> {
                    // Paths are gathered across all comments first, so progress counts over the
                    // whole submission: 3 images in one comment and 2 in another show 1/5 through
                    // 5/5.
                    val imagePaths: MutableList<String> = mutableListOf()
                    val videoPaths: MutableList<String> = mutableListOf()

                    // This is the same map object that mutableMap refers to, because
                    // Observable.just(params) emits params itself, so the edits below change the
                    // caller's map.
                    val comments = params["comments"]
                    val listComments: List<HashMap<String, Any>> =
                        comments as List<HashMap<String, Any>>
                    //组装图片 和 视频
                    for (commentMap in listComments) {
                        // Each comment map must hold a List under image_path_list and a non-null
                        // String under video_path, or the cast throws and the chain ends in
                        // onError.
                        val urlList: List<String> =
                            commentMap["image_path_list"] as List<String>
                        imagePaths.addAll(urlList)
                        val videoPath: String = commentMap["video_path"] as String
                        if (!TextUtils.isEmpty(videoPath)) {
                            videoPaths.add(videoPath)
                        }
                    }
                    // Inside apply this shadows the outer params and is only the extra data sent
                    // with each upload.
                    val params: HashMap<String, Any> =
                        hashMapOf<String, Any>("type" to "goods_comment")

                    //上传视频
                    var index = 0
                    for (s in videoPaths) {
                        index++
                        loadingObserver.showProgress("正在上传视频 " + index + "/" + videoPaths.size)
                        // A path already in uploadCache, for example from an earlier submit that
                        // failed at a later step, is not uploaded again but still counts toward
                        // the shown progress.
                        if (!uploadCache.containsKey(s)) {
                            val uploadVideoResult: UploadVideoResult =
                                UploadHelper.uploadVideo(s, 2, params)
                            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
                            map["video_url"] = uploadVideoResult.videoUrl
                            map["video_thumb"] = uploadVideoResult.thumb
                            map["video_width"] = uploadVideoResult.width
                            map["video_height"] = uploadVideoResult.height
                            map["video_direction"] = uploadVideoResult.direction
                            // Video entries are cached as a map of five fields and image entries
                            // as the joined String, which is why the reads below cast by kind.
                            uploadCache[s] = map
                        }
                    }

                    //上传图片
                    index = 0
                    for (item in imagePaths) {
                        index++
                        loadingObserver.showProgress("正在上传图片 " + index + "/" + imagePaths.size)
                        if (!uploadCache.containsKey(item)) {
                            val uploadImageResult: UploadImageResult =
                                UploadHelper.uploadImage(item, 2, params)
                            uploadCache[item] = UploadHelper.joinImages(uploadImageResult)
                        }
                    }

                    // This second pass swaps local paths for uploaded values, and every path met
                    // here was stored in uploadCache by the loops above.
                    for (commentMap in listComments) {
                        val urlList: List<String> =
                            commentMap["image_path_list"] as List<String>
                        val imageUrls = StringBuilder()
                        // Uploaded values are joined with commas in image_path_list order, so
                        // paths a and b give "ua,ub" and an empty list gives an empty string.
                        for (item in urlList) {
                            if (imageUrls.length > 0) {
                                imageUrls.append(",")
                            }
                            imageUrls.append(uploadCache[item] as String)
                        }
                        commentMap["images"] = imageUrls.toString()
                        // The local path list is dropped so that only the uploaded form reaches
                        // the server.
                        commentMap.remove("image_path_list")

                        val videoPath: String = commentMap["video_path"] as String
                        // When video_path is empty it stays in the map and no video fields are
                        // added.
                        if (!TextUtils.isEmpty(videoPath)) {
                            val cacheInfo: Map<String, String> =
                                uploadCache[videoPath] as Map<String, String>
                            // Copies video_url, video_thumb, video_width, video_height and
                            // video_direction into the comment itself.
                            commentMap.putAll(cacheInfo)
                            commentMap.remove("video_path")
                        }
                    }

                    // Returns the same map, which now holds upload results where the local paths
                    // were.
                    return mutableMap
                }
            }) // 第二步：保存记录
            .flatMap<GoodCommentSuccessModel>(object : Function<HashMap<String, Any>, ObservableSource<out GoodCommentSuccessModel>> {
                override fun apply(mutableMap: HashMap<String, Any>): ObservableSource<out GoodCommentSuccessModel> {
                    loadingObserver.showProgress("正在保存数据")
                    val finalParams = mutableMap
                    var requestMethod = "/appv2/goodscomment/addComment"
                    // A position of 1 posts a first review, and any other value posts an appended
                    // review.
                    if (position != 1) {
                        requestMethod = "/appv2/goodscomment/addAppendComment"
                    }
                    val requestParams = HashMap<String, String>()
                    // The server receives the whole rewritten map as one JSON string in the form
                    // field data.
                    requestParams["data"] = GsonUtils.toJson(finalParams)
                    return HttpRequests.requestForm(requestMethod, 2, requestParams)
                        .toObservable()
                        .compose(RxSchedulers.ioThread())
                        .compose(RxSchedulers.handleResult())
                        .map<GoodCommentSuccessModel>(object : Function<JsonObject, GoodCommentSuccessModel> {
                            // Gson turns the result payload that passed handleResult into
                            // GoodCommentSuccessModel.
                            override fun apply(jsonObject: JsonObject): GoodCommentSuccessModel {
                                return GsonUtils.getGson().fromJson(
                                    jsonObject,
                                    GoodCommentSuccessModel::class.java
                                )
                            }
                        }).compose(RxSchedulers.mainThread<GoodCommentSuccessModel>())
                }
            }).compose(RxSchedulers.mainThread<GoodCommentSuccessModel>())
            .subscribe(loadingObserver)
    }
}
