// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// runMain under the scrambled class name c_2 that callers use: c_2.a(block).
package com.drake.net.utils

object c_2 {
    @JvmStatic
    fun a(block: () -> Unit) = runMain(block)
}
