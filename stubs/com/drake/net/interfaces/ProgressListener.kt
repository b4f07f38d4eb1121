// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve: its download progress
// listener; onProgress is called on the main thread as the bytes of a download arrive (see BaseRequest.addDownloadListener and
// NetConverter's download).
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}
