/*
 * Fetches a list of notable users over HTTP and publishes the outcome as a Result through
 * LiveData. loadFishingMasters builds an Rx chain whose JsonObject response is flattened by
 * UserListMapper into one mixed list. The chain then stores either success or failure in
 * mutableResult, which observers read through the read-only result.
 */
package com.quatenix.dormelix.module.community.fishing_master

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel
import com.quatenix.modulebase.network.HttpRequests
import com.quatenix.modulebase.network.LoadingObserver
import com.quatenix.modulebase.network.util.RxSchedulers
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.functions.Function

class FishingMasterViewModel : ViewModel() {

    /**
     * Typed as List<Any> because the items mix String-to-String header pairs with GreatUsersModel
     * entries; only this class writes it.
     */
    private val mutableResult = MutableLiveData<Result<List<Any>>>()
    val result: LiveData<Result<List<Any>>> = mutableResult

    fun loadFishingMasters(lifecycleOwner: LifecycleOwner) {
        // Each call starts a fresh request bound to lifecycleOwner through RxLife, and its outcome
        // replaces the previous value instead of adding to it.
        HttpRequests.get("/app/community/greadList", 1, null).toObservable()
            .compose(RxSchedulers.ioTransformer())
            .compose(RxSchedulers.mainTransformer())
            .map(UserListMapper)
            .compose(RxSchedulers.resultTransformer())
            .to(RxLife.to(lifecycleOwner))
            .subscribe(object : LoadingObserver<List<Any>>() {
                override fun onError(e: Throwable) {
                    // Failure is stored as a value, so observers handle both outcomes from the
                    // same LiveData.
                    mutableResult.value = Result.failure(e)
                }

                override fun onSuccess(t: List<Any>) {
                    mutableResult.value = Result.success(t)
                }

            })
    }

    // Flattens each user group into a (title, color) header pair followed by its users
    object UserListMapper : Function<JsonObject, List<Any>> {

        /**
         * A key whose value is not an JSON array adds neither header nor users; for example,
         * localUsers as an array of two and activeUsers as an object gives [pair, user, user].
         */
        override fun apply(data: JsonObject): List<Any> {
            val list = arrayListOf<Any>()
            data.get("localUsers").run {
                if (isJsonArray) {
                    list.add("附近的明星钓友" to "#3997FF")
                    list.addAll(GsonUtils.getGson().fromJson<List<GreatUsersModel>>(this, GsonUtils.getListType(GreatUsersModel::class.java)))
                }
            }
            // Runs after the local block, so when both keys hold arrays, local users always
            // precede active users.
            data.get("activeUsers").run {
                if (isJsonArray) {
                    list.add("活跃的明星钓友" to "#FF814D")
                    list.addAll(GsonUtils.getGson().fromJson(this, GsonUtils.getListType(GreatUsersModel::class.java)))

                }
            }
            return list
        }
    }
}
