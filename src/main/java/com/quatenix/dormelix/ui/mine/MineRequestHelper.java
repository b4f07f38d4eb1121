package com.quatenix.dormelix.ui.mine;

import androidx.lifecycle.MutableLiveData;

import scheduling.CoroutineContext;

import com.drake.net.scope.h_2;

import coroutines.MainDispatcherHolder;

import kotlinx.coroutines.android.e_2;
import kotlinx.coroutines.Dispatchers;

public abstract class MineRequestHelper {

    public static final MutableLiveData viewModelStore = new MutableLiveData();

    /**
     * Runs the user tools fetch on the main dispatcher through the net scope.
     */
    public static final void launchRequest() {
        UserToolsFetcher fetcher = new UserToolsFetcher(null);
        // reading the dispatcher holder makes sure it is initialized before the main dispatcher is used
        CoroutineContext defaultDispatcher = Dispatchers.getDefault();
        e_2 mainDispatcher = MainDispatcherHolder.dispatcher;
        new h_2(mainDispatcher).f(fetcher);
    }
}
