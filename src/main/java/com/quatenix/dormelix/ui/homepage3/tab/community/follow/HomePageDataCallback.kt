/*
 * Passes a successful HomePageData result to Follow2Fragment.onPageRefresh and shows any error
 * message as a long toast.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.modulebase.http.HttpResultCallback

class HomePageDataCallback(
    private val fragment: Follow2Fragment,
    activity: FragmentActivity
) :
    HttpResultCallback<HomePageData>(activity) {
    override fun _onError(message: String) {
        ToastUtils.showLong(message)
    }

    override fun _onNext(result: HomePageData) {
        fragment.onPageRefresh(result)
    }
}
