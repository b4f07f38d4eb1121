// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve: the download progress
// (com.drake.net.component.Progress) under the scrambled name its caller uses; i() is progress(), the percentage done.
package e1

class a_2(val currentByteCount: Long, val totalByteCount: Long) {
    /** The percentage done, 0 to 100; 0 while the length is unknown. */
    fun i(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}
