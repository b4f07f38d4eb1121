/*
 * Holds the limit-buy page's countdown and data loading. The countdown keeps the seconds left in
 * tickCount plus a running flag, and schedules countdownTask on a main-thread Handler one second
 * ahead. Start, pause, resume and stop all act on that one handler. Page loads run in the
 * ViewModel's coroutine scope, which is cancelled when the ViewModel is cleared.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.quatenix.modulebase.network.RequestData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.task.DataInitTask;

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

    /** Counts down from the given seconds; the countdown task publishes each tick to loadingData. */
    public final void startCountDown(int seconds) {
        this.tickCount = seconds;
        this.running = true;
        // Every pending message is cleared first, so calling start again restarts the countdown
        // instead of running two schedules side by side.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.countdownTask, 1000L);
    }

    public final void stopCountDown() {
        // Does the same reset as onCleared: running goes false, tickCount goes to zero and all
        // pending callbacks are removed. After that, resumeCountDown does nothing until
        // startCountDown is called again.
        onCleared();
    }

    /** Keeps the seconds left, so resumeCountDown goes on from there. */
    public final void pauseCountDown() {
        this.running = false;
        this.handler.removeCallbacks(this.countdownTask);
    }

    public final void resumeCountDown() {
        // Only a paused countdown with time left resumes. After a pause at 30 seconds the next
        // tick is posted one second later. A countdown already running, or one stopped with
        // tickCount 0, is left alone.
        if (!this.running && this.tickCount > 0) {
            this.running = true;
            this.handler.postDelayed(this.countdownTask, 1000L);
        }
    }

    /** Loads the page; LimitBuyDataLoader sets it (or null on failure) on stateData. */
    public final void fetchData(RequestData request) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LimitBuyDataLoader(request, this).load(scope, continuation));
    }

    @Override
    public final void onCleared() {
        this.running = false;
        this.tickCount = 0;
        // Removing the callbacks keeps the main-thread handler from running the countdown task
        // once this ViewModel is cleared.
        this.handler.removeCallbacksAndMessages(null);
    }
}
