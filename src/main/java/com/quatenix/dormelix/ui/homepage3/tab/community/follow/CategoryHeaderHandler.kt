package com.quatenix.dormelix.ui.homepage3.tab.community.follow

import app.net.api.ApiRequest
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.modulebase.http.HttpResultCallback
import mainthread.MainScheduler
import schedulers.IoScheduler

/**
 * The follow tab's one-key follow of its recommended users (the same request as FollowRecommendCoroutine's); the
 * answer, the followed users' feeds, goes to the callback.
 */
class CategoryHeaderHandler private constructor() {

    fun loadGreatUsers(users: List<GreatUsersModel>, callback: HttpResultCallback<HomePageData>) {
        val request = ApiRequest.forModule("/app/relation/oneKeyFollow")
        request.putParam("follow_uids", users.joinToString(",") { it.uid })
        request.method = 1
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).subscribe(callback)
    }

    companion object {
        val instance = CategoryHeaderHandler()
    }
}
