package com.quatenix.dormelix.ui.mall.seckill.detail;

import java.util.TimerTask;

/**
 * Timer task that drives the seckill countdown.
 */
public final class CountdownTask extends TimerTask {
    public final SeckillDetailAdapter adapter;

    public CountdownTask(SeckillDetailAdapter seckillDetailAdapter) {
        this.adapter = seckillDetailAdapter;
    }

    // Hands each tick to the adapter's handler so the countdown updates on its thread.
    @Override
    public final void run() {
        SeckillDetailAdapter seckillDetailAdapter = this.adapter;
        // Timer ticks run on a background thread, so the view update is posted to the handler.
        seckillDetailAdapter.handler.post(seckillDetailAdapter.countdownRunnable);
    }
}
