package com.quatenix.dormelix.videoplayer

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.webkit.WebView
import app.video.MultiModeWebViewClient
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.LogUtils

/**
 * Parses a video's playable address in a hidden WebView. The WebView loads the address the caller
 * gives as videoType and then calls that page's parse(url, vid) script; the page answers by
 * navigating to a callback url that [MultiModeWebViewClient] (mode 1) reads and hands back here.
 * The result is posted on the EventBus as a [VideoInfo] and a [VideoParserEvent], then the
 * service stops.
 */
class VideoUrlParserServiceKt : Service() {

    var pageFinished = false
    var pendingUrl: String? = null
    var pendingVid: String? = null

    /** When true the callback's fileurl is the result as it stands; otherwise its size is fetched first. */
    var directResult = false

    @JvmField var durationSeconds = 0L
    @JvmField var fileDuration = ""
    @JvmField var fileSize = 0L

    private var webView: WebView? = null
    private var loadedUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = MultiModeWebViewClient(this@VideoUrlParserServiceKt, 1)
            webChromeClient = JsAlertChromeClient()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            durationSeconds = intent.getStringExtra("videoDuration")?.toLongOrNull() ?: 0L
            parse(intent.getStringExtra("videoType"), intent.getStringExtra("videoId"))
        }
        return START_NOT_STICKY
    }

    /** Calls the loaded page's script, or loads the page first and keeps the request until it has finished. */
    fun parse(url: String?, vid: String?) {
        if (url.isNullOrEmpty() || vid.isNullOrEmpty()) {
            return
        }
        pendingUrl = url
        pendingVid = vid
        if (pageFinished && url == loadedUrl) {
            webView?.loadUrl("javascript:parse(${JSONObject.quote(url)},${JSONObject.quote(vid)})")
        } else {
            pageFinished = false
            loadedUrl = url
            webView?.loadUrl(url)
        }
    }

    fun handleVideoInfo(info: VideoInfo) {
        onParsed(info)
    }

    /** info.url is the vid and info.duration the playable address. */
    fun onParsed(info: VideoInfo) {
        LogUtils.log("video parsed: ${info.url} duration=$fileDuration size=$fileSize")
        EventBus.getDefault().post(info)
        EventBus.getDefault().post(VideoParserEvent(info.url, info.duration))
        stopSelf()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun parseVideo(context: Context, source: String?, vid: String?, duration: String?) {
            val intent = Intent(context, VideoUrlParserServiceKt::class.java)
            intent.putExtra("videoType", source)
            intent.putExtra("videoId", vid)
            intent.putExtra("videoDuration", duration)
            context.startService(intent)
        }

        @JvmStatic
        fun applyFileSize(service: VideoUrlParserServiceKt, fileSize: Long) {
            service.fileSize = fileSize
        }

        /** Pairs a url with the address it resolved to. */
        fun parse(url: String?, actualUrl: String?): Observable<VideoInfo> = Observable.just(VideoInfo(url, actualUrl))
    }
}
