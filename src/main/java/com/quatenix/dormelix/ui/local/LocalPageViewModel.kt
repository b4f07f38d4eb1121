/*
 * Holds the local page's latest data in pageData, which loadPage fills through
 * LocalRepository.fetchLatest using the caller's lifecycle owner.
 */
package com.quatenix.dormelix.ui.local

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quatenix.dormelix.ui.local.bean.LocalPageData
import com.quatenix.modulebase.http.HttpResultCallback

class LocalPageViewModel : ViewModel() {

    val pageData = MutableLiveData<LocalPageData?>()

    fun loadPage(lifecycleOwner: LifecycleOwner) {
        LocalRepository.fetchLatest(lifecycleOwner, object : HttpResultCallback<LocalPageData?>() {
            override fun _onNext(bean: LocalPageData?) {
                pageData.value = bean
            }

            // A failed request also posts null, so observers see null both on error and for a null
            // body.
            override fun _onError(errorMsg: String?) {
                pageData.value = null
            }
        })
    }
}
