// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// the dialog cancel listener (under the scrambled name e_2 that a caller uses) that cancels its scope.
package com.drake.net.scope

import android.content.DialogInterface

class e_2(private val scope: AndroidScope) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        scope.cancel()
    }
}
