/*
 * Binds the rows of a seckill goods detail list. Each row's model type is used as its view type,
 * and the price row gets a SeckillCountdownHolder holding two CountdownViews. When a bound price
 * row's info allows a countdown, its holder is stored in priceViewHolders. startCountdown and
 * stopCountdown own one Timer that ticks once per second, and the running flag keeps a second
 * timer from being scheduled. Detaching the adapter from its RecyclerView stops the timer and
 * clears pending handler posts of countdownRunnable.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;

import app.click.DetailItemDelegate;
import app.goods.BannerItemProvider;
import app.goods.ProductEvalDelegate;
import app.goods.detail.ItemActionListener;
import mall.seckill.SeckillCountdownHolder;
import app.task.DataInitTask;

import java.util.ArrayList;
import java.util.Timer;

public final class SeckillDetailAdapter extends MultipleItemRvAdapter {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, and
     * stopCountdown removes countdownRunnable from it.
     */
    public final Handler handler;
    // true while no countdown timer is scheduled
    public boolean running;
    /**
     * Null whenever no countdown is active, because stopCountdown nulls it after cancelling;
     * startCountdown creates a fresh Timer each time.
     */
    public Timer countdownTimer;
    public final DataInitTask countdownRunnable;
    public final RecyclerView.RecycledViewPool host;
    public final SeckillTag adapterCallback;
    public final ItemActionListener dataSource;
    /**
     * Holds at most one entry, under key 0, so each later qualifying bind replaces the earlier
     * price holder. Writes are synchronized on the map itself because Timer tasks run on the
     * Timer's own background thread, not the UI thread.
     */
    public final SparseArray priceViewHolders;

    public SeckillDetailAdapter(ArrayList<GoodsDetailItemModel> dataList, RecyclerView.RecycledViewPool host, SeckillTag callback, ItemActionListener dataSource) {
        super(0, dataList);
        this.handler = new Handler();
        this.running = true;
        this.countdownRunnable = new DataInitTask(this, 21);
        this.host = host;
        this.adapterCallback = callback;
        this.dataSource = dataSource;
        // Called before priceViewHolders is assigned, so nothing reached from finishInitialize() may touch that
        // map yet.
        this.finishInitialize();
        this.priceViewHolders = new SparseArray();
    }

    @Override
    public final int getViewType(Object data) {
        // The model's type field is the view type, so createBaseViewHolder compares it with a
        // layout resource id. For example, an item whose type equals
        // R.layout.seckill_detail_price_recycle_item gets the countdown holder.
        GoodsDetailItemModel dataModel = (GoodsDetailItemModel)data;
        return dataModel.type;
    }

    @Override
    public final BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.seckill_detail_price_recycle_item) {
            // Both CountdownViews are looked up once, when the holder is created, so later binds
            // reuse the cached references instead of searching the view tree again.
            SeckillCountdownHolder countdownHolder = new SeckillCountdownHolder(this.getItemView(viewType, parent));
            countdownHolder.countdownFirst = (CountdownView)countdownHolder.getView(R.id.ctv_price);
            countdownHolder.countdownSecond = (CountdownView)countdownHolder.getView(R.id.ctv_desc);
            holder = countdownHolder;
        } else {
            holder = super.createBaseViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        GoodsDetailItemModel data = (GoodsDetailItemModel)item;
        super.convert(holder, data);
        // The holder is stored only if all three checks pass: the literal type 1020, a holder
        // built by the countdown branch above, and item info that reports it can count down. The
        // instanceof check keeps the cast on the next lines from failing for rows built by the
        // base adapter.
        if (1020 == data.type && holder instanceof SeckillCountdownHolder && ((GoodsDetailInfoModel)data.data).canSeckillCountdown()) {
            synchronized(this.priceViewHolders) {
                this.priceViewHolders.put(0, (SeckillCountdownHolder)holder);
            }
        }

    }

    @Override
    public final void registerItemProvider() {
        // Each provider is registered with the library's delegate, which matches it to item view
        // types when rows are created and bound. The integer passed to DetailItemDelegate selects
        // which instance is built.
        this.mProviderDelegate.registerProvider(new BannerItemProvider(this.dataSource, this.host));
        this.mProviderDelegate.registerProvider(new DetailItemDelegate(20));
        this.mProviderDelegate.registerProvider(new DetailItemDelegate(21));
        this.mProviderDelegate.registerProvider(new DetailItemDelegate(22));
        this.mProviderDelegate.registerProvider(new DetailItemDelegate(19));
        this.mProviderDelegate.registerProvider(new ProductEvalDelegate());
        this.mProviderDelegate.registerProvider(new DetailItemDelegate(18));
    }

    /**
     * Sets running back to true first, so a later startCountdown call is allowed to schedule
     * again. cancel stops future ticks and purge drops the cancelled tasks from the Timer's queue.
     */
    public final void stopCountdown() {
        this.running = true;
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer.purge();
            this.countdownTimer = null;
        }

        // Also clears any post of countdownRunnable still waiting on the handler, so nothing
        // queued before the stop runs afterwards.
        this.handler.removeCallbacks(this.countdownRunnable);
    }

    /**
     * Does nothing while running is false, so repeated calls never stack timers. With delay 0 and
     * period 1000 ms, the first tick runs at once and then about once a second, in fixed-delay
     * mode.
     */
    public final void startCountdown() {
        if (this.running) {
            if (this.countdownTimer != null) {
                // Cancels any timer still referenced even though running reads true, since running
                // is a public field that other code can set.
                this.countdownTimer.cancel();
            }

            this.running = false;
            this.countdownTimer = new Timer();
            this.countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
        }

    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Stops the timer before the base detach, so ticks do not keep running against a list that
        // is no longer shown.
        this.stopCountdown();
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
