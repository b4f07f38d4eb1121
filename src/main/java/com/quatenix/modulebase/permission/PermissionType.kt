package com.quatenix.modulebase.permission

/**
 * Why a permission is asked, by the feature that needs it; [desc] is the reason shown with the request.
 */
enum class PermissionType(val desc: String) {
    LOCATION_LOCAL("\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f\uff0c\u7528\u4e8e\u5c55\u793a\u60a8\u6240\u5728\u57ce\u5e02\u7684\u540c\u57ce\u5185\u5bb9"),
}
