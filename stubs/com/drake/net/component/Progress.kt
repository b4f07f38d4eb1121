// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve: the download progress.
package com.drake.net.component

class Progress(val currentByteCount: Long, val totalByteCount: Long) {
    /** The percentage done, 0 to 100; 0 while the length is unknown. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}
