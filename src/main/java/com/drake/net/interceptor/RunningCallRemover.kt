/*
 * When invoked, removes the chain's call from NetworkConfig.runningCalls, pruning entries whose
 * get() returns null as it scans.
 */
package com.drake.net.interceptor

import config.NetworkConfig
import okhttp3.Interceptor

class RunningCallRemover(private val chain: Interceptor.Chain) : () -> Unit {
    override fun invoke() {
        val iterator = NetworkConfig.runningCalls.iterator()
        while (iterator.hasNext()) {
            val call = iterator.next().get()
            if (call == null) {
                iterator.remove()
                continue
            }
            if (call.equals(chain.call())) { // 找到当前请求的 call 对象，相等就移除
                iterator.remove()
                // Only the first equal entry is removed; entries after it are not checked.
                break
            }
        }
    }
}
