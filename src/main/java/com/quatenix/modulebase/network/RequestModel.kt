package com.quatenix.modulebase.network

/**
 * 协程请求的描述（由 RequestBuilder 生成）：完整地址（GET 时已含签名与参数）、请求方式、POST 表单参数与提示开关
 */
class RequestModel(
    val requestUrl: String,
    /** 1 为 GET，其余为 POST */
    val method: Int,
    val requestParams: Map<String, String>,
    val userAgent: String?,
    /** 请求或解析失败时弹出提示 */
    val isShowErrorTip: Boolean,
    /** 成功时弹出服务端 message */
    val isShowSuccessTip: Boolean,
)
