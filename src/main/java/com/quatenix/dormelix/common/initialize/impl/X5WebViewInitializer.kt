/*
 * Initializer entry named tbs_x5 that runs synchronously; callers must supply needAgreePrivacy
 * because it has no default.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.quatenix.dormelix.common.initialize.SdkInitializer

class X5WebViewInitializer(
    override val name: String = "tbs_x5",
    override val needAgreePrivacy: Boolean,
    override val initAsync: Boolean = false
) : SdkInitializer {

    override fun init(context: Application) {
    }
}
