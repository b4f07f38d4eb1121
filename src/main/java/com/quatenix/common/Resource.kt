/*
 * Loading and Error are Resource<Nothing>, and the covariant T lets them stand for any
 * Resource<T>.
 */
package com.quatenix.common

/**
 * 一次加载的状态：加载中、成功（带数据）、失败（带原因）
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val throwable: Throwable) : Resource<Nothing>()
}
