/*
 * Holds two shared static LiveData objects and starts the user-tools request. launchRequest runs
 * UserToolsFetcher.INSTANCE.fetch in a coroutine scope on the main dispatcher.
 */
package com.quatenix.dormelix.ui.mine;

import androidx.lifecycle.MutableLiveData;

import com.drake.net.utils.ScopeKt;

import kotlinx.coroutines.Dispatchers;

public abstract class MineRequestHelper {

    public static final MutableLiveData viewModelStore = new MutableLiveData();
    public static final MutableLiveData userToolsLiveData = new MutableLiveData();

    public static final void launchRequest() {
        ScopeKt.scope(Dispatchers.getMain(), UserToolsFetcher.INSTANCE::fetch);
    }
}
