/*
 * Loads the nearby and active featured users with one GET request. The request runs on the IO
 * scheduler, and its result is mapped through EmptyConsumer(2) and then GreatUsersMapper into the
 * header-and-users list. That list is delivered on the main thread to ActionCallback(this, 1),
 * with the chain passed through NavigationUtil.bindLifecycle for the given owner.
 */
package com.quatenix.dormelix.module.community.fishing_master;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Observable;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback;
import com.quatenix.modulebase.network.NetRequests;

import app.adapter3.EmptyConsumer;
import app.download.NavigationUtil;

import mainthread.MainScheduler;
import schedulers.IoScheduler;

public final class GreatUsersViewModel extends ViewModel {
    public final MutableLiveData usersLiveData = new MutableLiveData();
    /**
     * users is the same LiveData object as usersLiveData, not a copy, so observers of either name
     * see the same values.
     */
    public final MutableLiveData users = usersLiveData;

    /**
     * 用于获取用户列表
     * 接口 /app/community/greadList 同时返回附近的和活跃的明星钓友
     */
    public final void loadGreatUsers(LifecycleOwner owner) {
        Observable.wrap(NetRequests.createGetRequest("/app/community/greadList", 1, null).toObservable())
                .map(new EmptyConsumer(2))
                .map(GreatUsersMapper.INSTANCE)
                .subscribeOn(IoScheduler.io)
                .observeOn(MainScheduler.get())
                .compose(NavigationUtil.bindLifecycle(owner))
                .subscribe(new ActionCallback(this, 1));
    }
}
