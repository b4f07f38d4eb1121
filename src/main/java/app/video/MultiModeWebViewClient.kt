/*
 * Supplies WebView page callbacks whose behaviour depends on mode, with target cast to a different
 * type in each mode. Mode 0 routes app-scheme and selected scheme links to a BaseWebFragment. Mode
 * 1 drives a VideoUrlParserServiceKt through page load and a URL-encoded callback. Mode 2 shows or
 * hides a ProgressBar, and any other mode only defers to BaseWebViewClient. In mode 1, a parse
 * request queued before the page finished is replayed from onPageFinished, and the later callback
 * URL counts only when its vid matches the pending one.
 */
package app.video

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.quatenix.common.SchemeHandler
import com.quatenix.common.webview.BaseWebViewClient
import com.quatenix.dormelix.videoplayer.ContentLengthFetcher
import com.quatenix.dormelix.videoplayer.VideoInfo
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt
import consumers.RequestBody2
import io.reactivex.rxjava3.core.Observable
import java.net.URLDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import utils.ToastUtils

class MultiModeWebViewClient(val target: Any, val mode: Int) : BaseWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when(mode) {
            1 -> {
                // pageFinished is set before the queued parse is replayed. The replay needs both
                // pendingUrl and pendingVid to be non-empty.
                super.onPageFinished(view, url)
                (target as VideoUrlParserServiceKt).pageFinished = true
                if(!TextUtils.isEmpty((target as VideoUrlParserServiceKt).pendingUrl) && !TextUtils.isEmpty((target as VideoUrlParserServiceKt).pendingVid)) {
                    (target as VideoUrlParserServiceKt).parse(
                        (target as VideoUrlParserServiceKt).pendingUrl,
                        (target as VideoUrlParserServiceKt).pendingVid
                    )
                }
            }
            2 -> {
                // Mode 2 hides the bar when loading ends, and onPageStarted shows it again for
                // each new load.
                super.onPageFinished(view, url)
                (target as ProgressBar).visibility = View.GONE
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(mode) {
            2 -> {
                super.onPageStarted(view, url, favicon)
                (target as ProgressBar).visibility = View.VISIBLE
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when(mode) {
            0 -> {
                // URLs handled by SchemeHandler are consumed. URLs containing either listed scheme
                // go to the fragment's webClientUtil, whose result is returned after onUrlChanged
                // reports the URL. Everything else falls back to the base client. Because of
                // url!!, a null url that SchemeHandler does not take throws.
                if(SchemeHandler.handleAppScheme(url)) {
                    true
                } else if(url!!.contains("dormelix123://") || url!!.contains("taobao://")) {
                    (target as BaseWebFragment).run {
                        val loading = webClientUtil.shouldOverrideUrlLoading(view, url)
                        onUrlChanged(url)
                        loading
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
            // Mode 1 always returns true. The text after "?" is split into pairs on _DYR_AND_, and
            // each pair on _DYR_EQUAL_, with both sides URL-decoded. For example,
            // "x?vid_DYR_EQUAL_a_DYR_AND_state_DYR_EQUAL_1" yields vid=a and state=1. Without "?",
            // indexOf gives -1, so the whole URL is parsed.
            1 -> {
                // Parse the callback parameters carried in the URL
                val paramsMap: MutableMap<String?, String?> = HashMap()
                try {
                    val param = url?.substring(
                        url.indexOf("?") +
                                1
                    )?.split("_DYR_AND_".toRegex())
                    if (param != null) {
                        if (param.size >= 1) {
                            for (str in param) {
                                // Regex split keeps trailing empty strings, so they are dropped
                                // here. "k_DYR_EQUAL_" becomes just "k", has no value and is
                                // skipped.
                                val keyValue = str.split("_DYR_EQUAL_".toRegex()).let { parts ->
                                    // 按 Java split 的规则去掉末尾的空串
                                    if (parts.size > 1) parts.dropLastWhile { it.isEmpty() } else parts
                                }
                                val key =
                                    URLDecoder.decode(keyValue[0], "UTF-8")
                                if (keyValue.size > 1) {
                                    val value =
                                        URLDecoder.decode(keyValue[1], "UTF-8")
                                    paramsMap[key] = value
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                val durationStr = paramsMap["fileurl"]
                val vid = paramsMap["vid"]
                val state = paramsMap["state"]

                // A missing state or state "2" is reported as a missing video. Any other state
                // continues only when vid matches the pending request, so callbacks for older
                // requests are ignored.
                if (state == null || "2" == state) {
                    ToastUtils.show("视频地址不存在")
                } else {
                    if (vid == (target as VideoUrlParserServiceKt).pendingVid) {
                        // vid 与当前请求的 vid 相等时才继续处理
                        if ((target as VideoUrlParserServiceKt).directResult) {
                            val videoInfo = VideoInfo()
                            videoInfo.url = vid
                            videoInfo.duration = durationStr
                            (target as VideoUrlParserServiceKt).onParsed(videoInfo)
                        } else {
                            val fetcher = ContentLengthFetcher(durationStr)
                            Observable.create(fetcher)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RequestBody2(7, target, vid, durationStr))
                        }
                    }
                }
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
