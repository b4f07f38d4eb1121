/*
 * Loads subject data for a Tab through SubjectRepository and publishes the result as a LiveData
 * list that observers read.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.modulebase.http.HttpResultCallback as HttpResultSubscriber

class SubjectPageViewModel : ViewModel() {
    private val liveData = MutableLiveData<List<Any>>()

    /**
     * Exposes the same mutable instance, so callers can also write to it.
     */
    val getLiveData: MutableLiveData<List<Any>>
        get() = liveData

    fun loadSubjects(lifecycleOwner: LifecycleOwner, tabConfig: Tab) {
        SubjectRepository.fetchSubjects(
            lifecycleOwner, tabConfig,
            object : HttpResultSubscriber<List<Any>?>() {
                override fun _onNext(list: List<Any>?) {
                    getLiveData.value = list
                }

                override fun _onError(str: String?) {
                    // A failure also yields null, so observers cannot tell an error from a null
                    // result.
                    getLiveData.value = null
                }
            })
    }
}
