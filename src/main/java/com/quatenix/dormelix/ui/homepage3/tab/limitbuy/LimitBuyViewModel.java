package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.task.DataInitTask;

/**
 * Holds the countdown state. The handler runs on the main looper so the ticks can update the UI
 * directly.
 */
public final class LimitBuyViewModel extends ViewModel {
    public int tickCount;
    public boolean running;
    public final MutableLiveData stateData = new MutableLiveData();
    public final MutableLiveData loadingData = new MutableLiveData();
    public final Handler handler;
    public final DataInitTask countdownTask;

    public LimitBuyViewModel() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        this.countdownTask = new DataInitTask(this, 20);
    }

    @Override
    public final void onCleared() {
        this.running = false;
        this.tickCount = 0;
        // Removes every pending tick so the countdown task cannot run after the ViewModel is
        // cleared.
        this.handler.removeCallbacksAndMessages(null);
    }
}
